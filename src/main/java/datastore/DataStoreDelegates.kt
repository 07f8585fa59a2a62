@file:JvmName("DataStoreDelegates")

package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences DataStore: the stored user, plan and inbox mode.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")
