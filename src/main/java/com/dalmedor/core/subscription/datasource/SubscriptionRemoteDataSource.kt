/*
 * Turns subscription server calls into Flows of Result: each method hands one suspending
 * SubscriptionService call to requestOnFlow. The service is a public property, so callers can
 * reach it directly too.
 */
package com.dalmedor.core.subscription.datasource

import app.network.requestOnFlow
import com.dalmedor.core.data.Result
import com.dalmedor.core.subscription.request.SubscriptionVerificationRequest
import com.dalmedor.core.subscription.response.PlansTextResponse
import com.dalmedor.core.subscription.response.SubscriptionVerificationResponse
import com.dalmedor.core.subscription.service.SubscriptionService
import kotlinx.coroutines.flow.Flow

class SubscriptionRemoteDataSource(
    val service: SubscriptionService
) {

    /**
     * Passes the verification request to the service unchanged, with no checks made here.
     */
    fun verifySubscription(
        verificationRequest: SubscriptionVerificationRequest
    ): Flow<Result<SubscriptionVerificationResponse>> = requestOnFlow {
        service.verifySubscription(verificationRequest)
    }

    fun getPlanText(): Flow<Result<PlansTextResponse>> = requestOnFlow {
        service.getPlansText()
    }
}
