/*
 * Request body for editing a user, where either field may be left null.
 */
package com.dalmedor.core.user.request

data class EditUserRequest(
    val emailSignature: String? = null,
    val name: String? = null
)
