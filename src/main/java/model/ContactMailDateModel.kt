package model

/**
 * One recipient token of the compose screen: the address, the name shown on the token (the part
 * before '@') and whether the address is valid.
 */
data class ContactMailDateModel(
    val name: String,
    @JvmField val email: String,
    val isValid: Boolean,
    val displayText: String = name,
)
