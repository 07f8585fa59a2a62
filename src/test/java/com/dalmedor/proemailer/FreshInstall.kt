package com.dalmedor.proemailer

import android.content.Context
import androidx.datastore.preferences.core.edit
import datastore.dataStore
import kotlinx.coroutines.runBlocking

/**
 * A new install: the DataStore the process keeps between tests is emptied (Robolectric gives each
 * test new files, but the store stays in memory).
 */
fun freshInstall(context: Context) = runBlocking {
    context.dataStore.edit { it.clear() }
}
