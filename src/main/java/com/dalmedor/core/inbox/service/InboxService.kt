/*
 * Declares the mail HTTP endpoints as Retrofit suspend calls: reading and searching Gmail threads
 * with page-token paging, listing AI-mode messages by page number, and reading one thread's
 * messages. It also covers sending, forwarding, marking AI messages read and drafting AI replies
 * or new mails. Each call returns the raw Retrofit Response around a BaseResponse, so callers must
 * check the HTTP status and body themselves.
 */
package com.dalmedor.core.inbox.service

import com.dalmedor.core.data.BasePaginationResponse
import com.dalmedor.core.data.BaseResponse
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

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InboxService {
    /**
     * Passing a null token leaves out the pageToken parameter, since Retrofit omits null query
     * values.
     */
    @GET("v1/pro-emailer/gmail/read-threads")
    suspend fun readThreads(@Query("pageToken") token: String?): Response<BaseResponse<ReadThreadsResponse>>

    /**
     * searchString is always sent. token behaves as in readThreads, so search results page the
     * same way and share ReadThreadsResponse.
     */
    @GET("v1/pro-emailer/gmail/search")
    suspend fun searchThreads(
        @Query("searchStr") searchString: String,
        @Query("pageToken") token: String?
    ): Response<BaseResponse<ReadThreadsResponse>>

    /**
     * Pages by an integer page number rather than a token, and the list comes wrapped in
     * BasePaginationResponse.
     */
    @GET("v1/pro-emailer/ai-mode/messages")
    suspend fun getAiThreadMails(
        @Query("pageNo") pageNo: Int
    ): Response<BaseResponse<BasePaginationResponse<AiThreadResponse>>>

    @GET("v1/pro-emailer/gmail/read-thread-messages")
    suspend fun readMessagesByThreadId(
        @Query("threadId") threadId: String
    ): Response<BaseResponse<ThreadMessagesListResponse>>

    /**
     * Returns the same SendMailResponse type as sendMessage, so a forward result and a send result
     * can be handled alike.
     */
    @POST("v1/pro-emailer/gmail/forward")
    suspend fun fwdMessage(
        @Body forwardMailRequest: ForwardMailRequest
    ): Response<BaseResponse<SendMailResponse>>

    @POST("v1/pro-emailer/gmail/send")
    suspend fun sendMessage(
        @Body sendMailRequest: SendMailRequest
    ): Response<BaseResponse<SendMailResponse>>

    /**
     * The payload type is Any, so no typed result is declared for this call.
     */
    @POST("v1/pro-emailer/ai-mode/messages/mark-as-read")
    suspend fun markAiMessagesAsRead(
        @Body markAiMessagesRequest: MarkAiMessagesRequest
    ): Response<BaseResponse<Any>>

    @POST("v1/pro-emailer/ai-reply/email-reply")
    suspend fun generateAiReply(
        @Body generateReplyRequest: GenerateReplyRequest
    ): Response<BaseResponse<GenerateReplyResponse>>

    /**
     * Sits beside generateAiReply under the ai-reply path but drafts a new mail rather than a
     * reply.
     */
    @POST("v1/pro-emailer/ai-reply/new-email")
    suspend fun generateAiMail(
        @Body generateMailRequest: GenerateMailRequest
    ): Response<BaseResponse<GenerateMailResponse>>
}
