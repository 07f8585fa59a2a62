/*
 * A flow of booleans that collects its upstream force-update results through
 * SplashForceUpdateMapper, giving one boolean for each upstream result.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.splashscreen.response.ForceUpdateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SplashForceUpdateFlow(
     val upstream: Flow<Result<ForceUpdateResponse>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SplashForceUpdateMapper(collector))
    }
}
