/*
 * Turns each inbox operation into a Flow of Result by running one InboxService call inside
 * requestOnFlow, or inside nullableRequestOnFlow when marking AI threads as read. Each method
 * passes its arguments to the service unchanged, except markAiThreadsAsRead, which wraps the
 * thread ids in a MarkAiMessagesRequest. The class holds no state besides the service, so no call
 * order is required between its methods. Each service call is handed to the helper as a lambda, so
 * the helper decides when the request actually runs.
 */
package com.dalmedor.core.inbox.datasource

import com.dalmedor.core.data.BasePaginationResponse
import com.dalmedor.core.data.Result
import com.dalmedor.core.inbox.request.ForwardMailRequest
import com.dalmedor.core.inbox.request.GenerateMailRequest
import com.dalmedor.core.inbox.request.GenerateReplyRequest
import com.dalmedor.core.inbox.request.MarkAiMessagesRequest
import com.dalmedor.core.inbox.request.SendMailRequest
import com.dalmedor.core.inbox.response.AiThreadResponse
import com.dalmedor.core.inbox.response.GenerateMailResponse
import com.dalmedor.core.inbox.response.GenerateReplyResponse
import com.dalmedor.core.inbox.response.ReadThreadsResponse
import com.dalmedor.core.inbox.response.SendMailResponse
import com.dalmedor.core.inbox.response.ThreadMessagesListResponse
import com.dalmedor.core.inbox.service.InboxService
import kotlinx.coroutines.flow.Flow
import app.network.nullableRequestOnFlow
import app.network.requestOnFlow

class InboxDataSource(private val inboxService: InboxService) {

    /**
     * InboxRepository.sendMailRequest reaches this for any request that is not a SendMailRequest.
     */
    fun fwdMessage(forwardMailRequest: ForwardMailRequest): Flow<Result<SendMailResponse>> = requestOnFlow {
        inboxService.fwdMessage(forwardMailRequest)
    }

    fun generateAiMail(generateMailRequest: GenerateMailRequest): Flow<Result<GenerateMailResponse>> = requestOnFlow {
        inboxService.generateAiMail(generateMailRequest)
    }

    fun generateAiReply(generateReplyRequest: GenerateReplyRequest): Flow<Result<GenerateReplyResponse>> = requestOnFlow {
        inboxService.generateAiReply(generateReplyRequest)
    }

    /**
     * This is the only method built on nullableRequestOnFlow, and its return type is inferred from
     * that helper. The id list is neither checked nor filtered here, so an empty list still
     * reaches the service call.
     */
    fun markAiThreadsAsRead(list: List<String>) = nullableRequestOnFlow {
        inboxService.markAiMessagesAsRead(MarkAiMessagesRequest(list))
    }

    fun readMessagesByThreadId(threadId: String): Flow<Result<ThreadMessagesListResponse>> = requestOnFlow {
        inboxService.readMessagesByThreadId(threadId)
    }

    /**
     * InboxRepository.readThreads calls this when a search string is present, and the nullable
     * token is forwarded as is.
     */
    fun searchThreads(search: String, token: String?): Flow<Result<ReadThreadsResponse>> = requestOnFlow {
        inboxService.searchThreads(search, token)
    }

    fun sendMessage(sendMailRequest: SendMailRequest): Flow<Result<SendMailResponse>> = requestOnFlow {
        inboxService.sendMessage(sendMailRequest)
    }

    /**
     * The page value is passed straight to the service, with no bounds applied here.
     */
    fun getAiThreadMails(page: Int): Flow<Result<BasePaginationResponse<AiThreadResponse>>> = requestOnFlow {
        inboxService.getAiThreadMails(page)
    }

    /**
     * This is the no-search branch of InboxRepository.readThreads, and the token may be null.
     */
    fun readThreads(token: String?): Flow<Result<ReadThreadsResponse>> = requestOnFlow {
        inboxService.readThreads(token)
    }
}
