@file:JvmName("Utils")

package util

import android.util.Log

/**
 * Debug log line tagged with the caller's class name.
 */
fun log(owner: Any, message: String) {
    Log.d(owner.javaClass.simpleName, message)
}
