package util

/**
 * The text without surrounding whitespace, as compared for the "re:" and "fwd:" prefixes.
 */
fun String.normalizeText(): String = trim()
