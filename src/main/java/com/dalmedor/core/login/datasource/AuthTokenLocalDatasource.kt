/*
 * Stores the session's auth token, refresh token and user id in the given SharedPreferences. Each
 * setter writes synchronously, and each getter reads back from preferences rather than from a
 * field.
 */
package com.dalmedor.core.login.datasource

import android.content.SharedPreferences
import androidx.core.content.edit

class AuthTokenLocalDatasource(private val preference: SharedPreferences) {

    private var authToken: String? = null
    private var refreshToken: String? = null

    companion object {
        const val AUTH_TOKEN = "AUTH_TOKEN"
        const val USER_ID = "USER_ID"
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
    }

    fun clearData() {
        // Removes the stored tokens and user id; the setters below also clear the cached fields
        preference.edit().remove(AUTH_TOKEN).apply()
        preference.edit().remove(REFRESH_TOKEN).apply()
        preference.edit().remove(USER_ID).apply()
        setAuthToken(null)
        setRefreshToken(null)
    }

    /**
     * Commits before returning, so a getAuthToken call right after sees the new value; storing
     * null makes SharedPreferences drop the key.
     */
    fun setAuthToken(value: String?) {
        preference.edit(commit = true) {
            putString(AUTH_TOKEN, value)
        }
        authToken = value
    }

    fun setRefreshToken(value: String?) {
        preference.edit(commit = true) {
            putString(REFRESH_TOKEN, value)
        }
        refreshToken = value
    }

    fun setUserId(value: String) {
        preference.edit(commit = true) {
            putString(USER_ID, value)
        }
    }

    /**
     * Each token is written in its own commit, auth token first.
     */
    fun updateTokens(authToken: String, refreshToken: String) {
        setAuthToken(authToken)
        setRefreshToken(refreshToken)
    }

    /**
     * Returns null when the key is absent or was cleared.
     */
    fun getAuthToken(): String? = preference.getString(
        AUTH_TOKEN, null
    )

    fun getRefreshToken(): String? = preference.getString(
        REFRESH_TOKEN,
        null,
    )

    /**
     * Returns an empty string when no user id is stored, never null.
     */
    fun getUserId(): String {
        return preference.getString(USER_ID, "") ?: ""
    }
}
