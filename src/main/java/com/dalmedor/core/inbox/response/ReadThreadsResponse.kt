/*
 * A list of thread entries plus a page token, both empty by default.
 */
package com.dalmedor.core.inbox.response

data class ReadThreadsResponse(
    val messages: List<ThreadResponse> = emptyList(),
    val nextPageToken: String = "",
)
