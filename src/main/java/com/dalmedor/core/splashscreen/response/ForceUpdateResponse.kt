/*
 * Update check result, with a default for each field so it can be built without arguments.
 */
package com.dalmedor.core.splashscreen.response

data class ForceUpdateResponse(
    val minVersionCode: String = "",
    val updatePriority: Int = 0
)
