/*
 * Tracks whether microphone, contacts and Bluetooth permissions are being requested for the first
 * time, persisting one boolean per permission in SharedPreferences. Stored values are read once at
 * construction and cached. Getters answer from the cache, and setters commit to storage before
 * updating it.
 */
package com.dalmedor.core.login.datasource

import android.content.SharedPreferences
import androidx.core.content.edit

class PermissionLocalDataSource(private val preference: SharedPreferences) {
    /**
     * A key never written reads as true, so on a fresh install all three permissions report first
     * time.
     */
    private var _isFirstTimeMicrophonePermission =
        preference.getBoolean(IS_FIRST_TIME_MICROPHONE_PERMISSION, true)
    private var _isFirstTimeContactsPermission =
        preference.getBoolean(IS_FIRST_TIME_CONTACTS_PERMISSION, true)
    private var _isFirstTimeBluetoothPermission =
        preference.getBoolean(IS_FIRST_TIME_BLUETOOTH_PERMISSION, true)

    /**
     * Getters return these cached copies and never reread preferences, so a write made through
     * another instance on the same preferences is not seen here.
     */
    private var isFirstTimeMicrophonePermission = _isFirstTimeMicrophonePermission
    private var isFirstTimeContactsPermission = _isFirstTimeContactsPermission
    private var isFirstTimeBluetoothPermission = _isFirstTimeBluetoothPermission

    companion object {
        const val IS_FIRST_TIME_MICROPHONE_PERMISSION = "IS_FIRST_TIME_MICROPHONE_PERMISSION"
        const val IS_FIRST_TIME_CONTACTS_PERMISSION = "IS_FIRST_TIME_CONTACTS_PERMISSION"
        const val IS_FIRST_TIME_BLUETOOTH_PERMISSION = "IS_FIRST_TIME_BLUETOOTH_PERMISSION"
    }

    /**
     * Example: after setFirstTimeMicrophonePermission(false) this returns false at once, and a
     * newly built instance reads false from storage.
     */
    fun isFirstTimeMicrophonePermission(): Boolean {
        return isFirstTimeMicrophonePermission
    }

    /**
     * Writes synchronously with commit, then updates the cached flag that the getter reads.
     */
    fun setFirstTimeMicrophonePermission(value: Boolean) {
        preference.edit(commit = true) {
            putBoolean(IS_FIRST_TIME_MICROPHONE_PERMISSION, value)
        }
        isFirstTimeMicrophonePermission = value
    }

    fun isFirstTimeContactsPermission(): Boolean {
        return isFirstTimeContactsPermission
    }

    fun setFirstTimeContactsPermission(value: Boolean) {
        preference.edit(commit = true) {
            putBoolean(IS_FIRST_TIME_CONTACTS_PERMISSION, value)
        }
        isFirstTimeContactsPermission = value
    }

    fun isFirstTimeBluetoothPermission(): Boolean {
        return isFirstTimeBluetoothPermission
    }

    fun setFirstTimeBluetoothPermission(value: Boolean) {
        preference.edit(commit = true) {
            putBoolean(IS_FIRST_TIME_BLUETOOTH_PERMISSION, value)
        }
        isFirstTimeBluetoothPermission = value
    }
}
