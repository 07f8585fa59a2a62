package app.datastore

import androidx.datastore.core.DataStore

/**
 * The transform edits an unfrozen copy of the current map, never the stored instance.
 */
suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit) =
    updateData { prefs -> MutablePreferences(prefs.asMap().toMutableMap(), false).also { transform(it) } }
