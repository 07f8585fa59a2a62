/*
 * Gives callers one entry point for inbox operations, each returning a Flow of Result that comes
 * straight from InboxDataSource. Most methods forward their argument unchanged. Two of them choose
 * between data source calls: readThreads by whether a search string is given, and sendMailRequest
 * by the runtime type of the request. The class keeps no state beyond the data source it is given.
 */
package com.dalmedor.core.inbox

import com.dalmedor.core.data.BasePaginationResponse
import com.dalmedor.core.data.Result
import com.dalmedor.core.inbox.datasource.InboxDataSource
import com.dalmedor.core.inbox.request.ForwardMailRequest
import com.dalmedor.core.inbox.request.GenerateMailRequest
import com.dalmedor.core.inbox.request.GenerateReplyRequest
import com.dalmedor.core.inbox.request.MailRequest
import com.dalmedor.core.inbox.request.SendMailRequest
import com.dalmedor.core.inbox.response.AiThreadResponse
import com.dalmedor.core.inbox.response.GenerateAIResponse
import com.dalmedor.core.inbox.response.ReadThreadsResponse
import com.dalmedor.core.inbox.response.SendMailResponse
import com.dalmedor.core.inbox.response.ThreadMessagesListResponse
import kotlinx.coroutines.flow.Flow

class InboxRepository(private val inboxDataSource: InboxDataSource) {

    fun generateAiMail(generateMailRequest: GenerateMailRequest): Flow<Result<GenerateAIResponse>> =
        inboxDataSource.generateAiMail(generateMailRequest)

    fun generateAiReply(generateReplyRequest: GenerateReplyRequest): Flow<Result<GenerateAIResponse>> =
        inboxDataSource.generateAiReply(generateReplyRequest)

    /**
     * The return type is inferred from InboxDataSource.markAiThreadsAsRead, so it follows any
     * change to that method's type.
     */
    fun markAiThreadsAsRead(list: List<String>) = inboxDataSource.markAiThreadsAsRead(list)

    fun readMessagesByThreadId(threadId: String): Flow<Result<ThreadMessagesListResponse>> =
        inboxDataSource.readMessagesByThreadId(threadId)

    // A search string switches from the plain thread listing to the search endpoint
    fun readThreads(searchString: String? = null, token: String? = null): Flow<Result<ReadThreadsResponse>> =
        if (searchString != null) {
            // Any non-null value goes to search, an empty string included, and the token is passed
            // unchanged to either call.
            inboxDataSource.searchThreads(searchString, token)
        } else {
            inboxDataSource.readThreads(token)
        }

    /**
     * A SendMailRequest is sent as is. Every other MailRequest is cast to ForwardMailRequest, so a
     * subtype that is neither throws ClassCastException here, before any Flow is returned.
     */
    fun sendMailRequest(mailRequest: MailRequest): Flow<Result<SendMailResponse>> =
        if (mailRequest is SendMailRequest) {
            inboxDataSource.sendMessage(mailRequest)
        } else {
            inboxDataSource.fwdMessage(mailRequest as ForwardMailRequest)
        }

    /**
     * The page number is forwarded without any range check.
     */
    fun getAiThreads(page: Int): Flow<Result<BasePaginationResponse<AiThreadResponse>>> =
        inboxDataSource.getAiThreadMails(page)
}
