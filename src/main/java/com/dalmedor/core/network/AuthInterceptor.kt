package com.dalmedor.core.network

import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token as a Bearer header and the stored user id. A request that carries
 * its own Authorization header keeps it.
 */
class AuthInterceptor(private val authTokenLocalDatasource: AuthTokenLocalDatasource) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = authTokenLocalDatasource.getAuthToken()
        if (chain.request().header("Authorization") == null && token != null) {
            builder.header("Authorization", "Bearer $token")
        }
        builder.header("userId", authTokenLocalDatasource.getUserId())
        return chain.proceed(builder.build())
    }
}
