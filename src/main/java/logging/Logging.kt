package logging

import android.util.Log

/**
 * A debug line in the log, tagged with the simple class name of source.
 */
fun log(source: Any, message: String) {
    Log.d(source.javaClass.simpleName, message)
}

/**
 * An error in the log with its stack trace, tagged with the simple class name of source.
 */
fun logError(source: Any, error: Throwable) {
    Log.e(source.javaClass.simpleName, error.message, error)
}
