package util

import android.util.Base64

/**
 * The reversible encoding of the JSON values kept in the DataStore: Base64 of the UTF-8 text.
 * Null in, null out; a value that isn't valid Base64 decodes to null.
 */
fun encodeValue(value: String?): String? =
    value?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }

fun decodeValue(value: String?): String? = try {
    value?.let { String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8) }
} catch (e: IllegalArgumentException) {
    null
}
