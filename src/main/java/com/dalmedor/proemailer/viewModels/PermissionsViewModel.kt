/*
 * Queries the local permission data source at construction for whether the microphone, contacts
 * and Bluetooth permissions are being asked for the first time.
 */
package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import com.dalmedor.core.login.datasource.PermissionLocalDataSource

class PermissionsViewModel(
    permissionDataSource: PermissionLocalDataSource
) : ViewModel() {
    init {
        // The three flags are read once, in this order, each time the model is created.
        val isFirstTimeMicrophonePermission = permissionDataSource.isFirstTimeMicrophonePermission()
        val isFirstTimeContactsPermission = permissionDataSource.isFirstTimeContactsPermission()
        val isFirstTimeBluetoothPermission = permissionDataSource.isFirstTimeBluetoothPermission()
    }
}
