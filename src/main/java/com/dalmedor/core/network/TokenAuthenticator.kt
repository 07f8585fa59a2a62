package com.dalmedor.core.network

import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource
import com.dalmedor.core.login.request.RefreshTokenRequest
import events.EmptyEvent
import events.EventBus
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401, trades the stored refresh token for new tokens, stores them and retries the request
 * once with the new access token. Gives up (returns null) without a refresh token, when the
 * refresh fails, or when the retried request was refused too. A refused refresh ends the session
 * (bus type 1).
 */
class TokenAuthenticator(
    private val authRefreshService: AuthRefreshService,
    private val authTokenLocalDatasource: AuthTokenLocalDatasource,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val refreshToken = authTokenLocalDatasource.getRefreshToken() ?: return null
        val tokens = try {
            authRefreshService.refreshToken(RefreshTokenRequest(refreshToken)).execute().body()?.data
        } catch (e: Exception) {
            null
        } ?: return null.also { EventBus.publish(1, EmptyEvent) }
        authTokenLocalDatasource.updateTokens(tokens.accessToken, tokens.refreshToken)
        return response.request.newBuilder()
            .header("Authorization", "Bearer ${tokens.accessToken}")
            .build()
    }
}
