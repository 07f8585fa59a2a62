package com.dalmedor.core.data

/**
 * data and successCode are non-null; code and message may be null.
 */
data class BaseResponse<T>(
    val data: T,
    val successCode: String,

    val code: Int?,
    val message: String?

)
