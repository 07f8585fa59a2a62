/*
 * Request body carrying the current version number as an Int.
 */
package com.dalmedor.core.splashscreen.request

data class ForceUpdateRequest(
    val currentVersion: Int
)
