/*
 * Edits a preferences DataStore: updateData copies current values into mutable preferences, runs
 * the transform, and stores the result.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit) =
    updateData { prefs -> prefs.toMutablePreferences().also { transform(it) } }
