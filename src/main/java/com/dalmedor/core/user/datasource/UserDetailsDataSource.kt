/*
 * Combines remote user calls, each wrapped as a flow by requestOnFlow or nullableRequestOnFlow,
 * with a Preferences DataStore that caches the current user as encoded JSON plus an inbox flag.
 * The suspend writers edit the store, and the two flows re-read it, emitting only when their own
 * key changes.
 */
package com.dalmedor.core.user.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.dalmedor.core.user.model.User
import com.dalmedor.core.user.request.EditUserRequest
import com.dalmedor.core.user.service.UserDetailsService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import app.network.nullableRequestOnFlow
import app.network.requestOnFlow
import util.decodeValue
import util.encodeValue

class UserDetailsDataSource(
    private val userDetailsService: UserDetailsService,
    private val dataStore: DataStore<Preferences>,
    private val moshi: Moshi,
) {
    fun editUser(
        editUserRequest: EditUserRequest,
    ) = nullableRequestOnFlow {
        userDetailsService.editUser(
            editUserRequest = editUserRequest
        )
    }

    /**
     * Keys are overwritten, not removed, so the blank user string reads back as a default User and
     * the flag as false.
     */
    suspend fun clearData() {
        dataStore.edit {
            it[User.DATA_STORE_KEY] = ""
            it[INBOX_STATE] = false
        }
    }

    fun deleteUser() = nullableRequestOnFlow {
        userDetailsService.deleteUser()
    }

    fun getRedirectUrl(
        redirectPage: String,
    ) = requestOnFlow {
        userDetailsService.getRedirectUrl(
            redirectPage = redirectPage,
        )
    }

    fun getUser() = requestOnFlow {
        userDetailsService.getUser()
    }

    // Falls back to an empty User when nothing is stored or the stored value can't be read
    val userDetailsFlow = dataStore.data
        .catch {
            // A failed read becomes empty preferences, so the flow yields a default User instead
            // of terminating.
            emit(emptyPreferences())
        }
        .distinctUntilChangedBy {
            // Skips emissions caused only by edits to other keys, such as the inbox flag.
            it[User.DATA_STORE_KEY]
        }
        .map { preferences ->
            preferences[User.DATA_STORE_KEY]
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // Any decode or parse failure gives null, which the elvis below turns into a
                    // default User.
                    try {
                        moshi.adapter(User::class.java).fromJson(decodeValue(it) ?: "")
                    } catch (e: Exception) {
                        null
                    }
                } ?: User()
        }

    val inboxStateFlow = dataStore.data
        .catch {
            emit(emptyPreferences())
        }
        .distinctUntilChangedBy {
            it[INBOX_STATE]
        }
        .map {
            it[INBOX_STATE] ?: false
        }

    /**
     * The stored value is what inboxStateFlow emits.
     */
    suspend fun updateInboxState(isAiMode: Boolean) {
        dataStore.edit {
            it[INBOX_STATE] = isAiMode
        }
    }

    suspend fun updateUserDetails(user: User) {
        dataStore.edit {
            // Stores the encoded form that userDetailsFlow decodes; a null encoding is stored as a
            // blank string, which reads back as a default User.
            it[User.DATA_STORE_KEY] = encodeValue(
                moshi
                    .adapter(User::class.java)
                    .toJson(user)
            ) ?: ""
        }
    }

    companion object {
        val INBOX_STATE = booleanPreferencesKey("inbox state")
    }
}
