package util

object LogUtils {
    /**
     * Writes a debug line tagged with the owner's class name.
     */
    @JvmStatic
    fun log(owner: Any, message: String) = logging.log(owner, message)
}

/**
 * Writes the error to the log, tagged with the receiver's class name.
 */
fun Any.logError(e: Throwable) = logging.logError(this, e)
