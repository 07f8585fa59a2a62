/*
 * Stores one nullable token in SharedPreferences under a fixed key; the getter returns null when
 * nothing is saved.
 */
package com.dalmedor.core.firebasepushnotification.datasource

import android.content.SharedPreferences

class FirebaseNotifLocalDataSource(private val preference: SharedPreferences) {
    var firebaseToken: String?
        get() = preference.getString(FIREBASE_TOKEN,null)
        set(value) {
            with(preference.edit()) {
                // Putting null removes the key, so the getter then returns null.
                putString(FIREBASE_TOKEN, value)
                apply()
            }
        }

    companion object {
        private const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
    }
}
