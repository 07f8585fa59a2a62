/*
 * Caches the user's current plan in a Preferences DataStore as encoded Moshi JSON under one key
 * and exposes it as a Flow. The network request in getCurrentPlan is separate and stores nothing;
 * only updateCurrentPlan writes the cache.
 */
package com.dalmedor.core.user.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.network.requestOnFlow
import com.dalmedor.core.user.response.CurrentPlanResponse
import com.dalmedor.core.user.service.UserDetailsService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import util.decodeValue
import util.encodeValue

class CurrentPlanDataSource constructor(
    private val userDetailsService: UserDetailsService,
    private val dataStore: DataStore<Preferences>,
    private val moshi: Moshi
) {

    fun getCurrentPlan() = requestOnFlow {
        userDetailsService.getCurrentPlan()
    }

    /**
     * Read errors become empty preferences, and only a change in this key's raw string triggers
     * re-parsing.
     */
    val currentPlanFlow: Flow<CurrentPlanResponse> =
        dataStore.data
            .catch { emit(emptyPreferences()) }
            .distinctUntilChangedBy { it[CurrentPlanResponse.DATA_STORE_KEY] }
            .map {
                // Missing or blank values, or a null from fromJson, fall through to the default
                // CurrentPlanResponse.
                it[CurrentPlanResponse.DATA_STORE_KEY]?.takeIf { it.isNotBlank() }?.run {
                    try {
                        val jsonAdapter = moshi.adapter(CurrentPlanResponse::class.java)
                        // Stored values are transformed before saving, so undo that before parsing
                        jsonAdapter.fromJson(decodeValue(this) ?: "")
                    } catch (e: Exception) {
                        // Any decode or parse failure also yields the default instead of failing
                        // the flow.
                        CurrentPlanResponse()
                    }
                } ?: CurrentPlanResponse()
            }

    suspend fun updateCurrentPlan(currentPlanResponse: CurrentPlanResponse) {
        dataStore.edit {
            // If encodeValue returns null, an empty string is stored, which reads back as the
            // default.
            it[CurrentPlanResponse.DATA_STORE_KEY] =
                encodeValue(moshi.adapter(CurrentPlanResponse::class.java).toJson(currentPlanResponse)) ?: ""
        }
    }

    suspend fun clearData() {
        // The key is blanked rather than removed; currentPlanFlow treats both the same.
        dataStore.edit { it[CurrentPlanResponse.DATA_STORE_KEY] = "" }
    }
}
