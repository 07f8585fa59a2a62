package com.dalmedor.core.setupAccount

import com.dalmedor.core.data.Result
import com.dalmedor.core.setupAccount.datasource.SetupAccountDataSource
import com.dalmedor.core.setupAccount.request.GenerateTokenRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Passes each call straight to the data source, adding no caching, mapping or error handling of
 * its own.
 */
class SetupAccountRepository(private val setupAccountDataSource: SetupAccountDataSource) {

    /**
     * Results of creating the user's account from the app; the app creates none, so it stays empty.
     */
    val userCreationResultFlow: Flow<Result<Any>> = emptyFlow()

    fun generateToken(generateTokenRequest: GenerateTokenRequest): Flow<Result<Any>> =
        setupAccountDataSource.generateToken(generateTokenRequest)

    fun revokeAccess(): Flow<Result<Any>> =
        setupAccountDataSource.revokeAccess()

    fun watchGmail(): Flow<Result<Any>> =
        setupAccountDataSource.watchGmail()
}
