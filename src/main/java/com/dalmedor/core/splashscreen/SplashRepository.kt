/*
 * Requests the update priority for a version number by putting it in a ForceUpdateRequest. The
 * suspending service call is passed to requestOnFlow, which yields a Flow of Result.
 */
package com.dalmedor.core.splashscreen

import app.network.requestOnFlow
import com.dalmedor.core.data.Result
import com.dalmedor.core.splashscreen.request.ForceUpdateRequest
import com.dalmedor.core.splashscreen.response.ForceUpdateResponse
import com.dalmedor.core.splashscreen.service.SplashScreenService
import kotlinx.coroutines.flow.Flow

class SplashRepository(private val splashScreenService: SplashScreenService) {

    fun getUpdatePriorityByCurrentVersion(currentVersion: Int): Flow<Result<ForceUpdateResponse>> = requestOnFlow {
        splashScreenService.getUpdatePriority(ForceUpdateRequest(currentVersion))
    }
}
