package com.dalmedor.core.data

/**
 * The outcome of a backend call: data, a success without data, or an error with the server's
 * message when there is one. The on* functions run their block for their own case and return the
 * result, so they chain; being inline, their blocks may call suspend functions.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    object EmptySuccess : Result<Nothing>()

    data class Error(val exception: Throwable, val message: String? = null) : Result<Nothing>()

    inline fun onSuccess(block: (T) -> Unit): Result<T> {
        if (this is Success) block(data)
        return this
    }

    inline fun onEmptySuccess(block: () -> Unit): Result<T> {
        if (this is EmptySuccess) block()
        return this
    }

    inline fun onError(block: (String) -> Unit): Result<T> {
        if (this is Error) block(message ?: exception.message ?: "Something went wrong")
        return this
    }

    inline fun onErrorException(block: (Throwable) -> Unit): Result<T> {
        if (this is Error) block(exception)
        return this
    }
}

/**
 * Wraps any non-null receiver in Result.Success; nullable types are rejected.
 */
fun <L : Any> L.toSuccess(): Result<L> = Result.Success(this)
