package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.splashscreen.response.ForceUpdateResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one Boolean per upstream result, so non-success results reach downstream as false
 * rather than being dropped.
 */
class SplashForceUpdateMapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Result<ForceUpdateResponse>> {
    override suspend fun emit(value: Result<ForceUpdateResponse>) {
        // An update is forced only for a successful response with a priority above 4
        val isForceUpdate =
            if (value is Result.Success) value.data.updatePriority > 4 else false
        // With updatePriority 5 this emits true. With 4 it emits false.
        downstream.emit(isForceUpdate)
    }
}
