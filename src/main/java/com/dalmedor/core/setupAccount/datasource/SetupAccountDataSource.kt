/*
 * Wraps each SetupAccountService call in nullableRequestOnFlow, so callers such as
 * SetupAccountRepository receive a Flow of Result instead of calling the service directly.
 */
package com.dalmedor.core.setupAccount.datasource

import app.network.nullableRequestOnFlow
import com.dalmedor.core.data.Result
import com.dalmedor.core.setupAccount.request.GenerateTokenRequest
import com.dalmedor.core.setupAccount.service.SetupAccountService
import kotlinx.coroutines.flow.Flow

class SetupAccountDataSource(private val setupAccountService: SetupAccountService) {

    /**
     * The request goes to the service unchanged, and the lambda is handed to nullableRequestOnFlow
     * rather than called here.
     */
    fun generateToken(generateTokenRequest: GenerateTokenRequest): Flow<Result<Any>> =
        nullableRequestOnFlow { setupAccountService.generateToken(generateTokenRequest) }

    fun revokeAccess(): Flow<Result<Any>> =
        nullableRequestOnFlow { setupAccountService.revokeAccess() }


    fun watchGmail(): Flow<Result<Any>> =
        nullableRequestOnFlow { setupAccountService.watchGmail() }
}
