package com.dalmedor.core.data

/**
 * successCode is non-null; data is absent on an empty success; code and message may be null.
 */
data class BaseResponse<T>(
    val data: T?,
    val successCode: String,

    val code: Int?,
    val message: String?

)
