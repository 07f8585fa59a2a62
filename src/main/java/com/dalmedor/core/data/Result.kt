package com.dalmedor.core.data

/**
 * Wraps any non-null receiver in Result.Success; nullable types are rejected.
 */
fun <L : Any> L.toSuccess(): Result<L> = Result.Success(this)
