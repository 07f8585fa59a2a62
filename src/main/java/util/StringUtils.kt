package util

import android.util.Log

object StringUtils {
    /**
     * Writes a debug line tagged with the owner's class name.
     */
    @JvmStatic
    fun log(owner: Any, message: String) {
        Log.d(owner.javaClass.simpleName, message)
    }
}

/**
 * Writes the error to the log, tagged with the receiver's class name.
 */
fun Any.logError(e: Throwable) {
    Log.e(javaClass.simpleName, e.message, e)
}
