package app.datastore

import androidx.datastore.core.DataStore

/**
 * Reads pass straight through. Each update's transform must return MutablePreferences, or the cast
 * throws.
 */
internal class PreferenceDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override val data get() = delegate.data

    // The transformed preferences are frozen so they can no longer be mutated.
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences) =
        delegate.updateData { prefs -> (transform(prefs) as MutablePreferences).apply { frozen.set(true) } }
}
