/*
 * Builds the LoginService Retrofit interface from a dagger-lazy OkHttp client.
 */
package com.dalmedor.core.login.di

import app.network.getRetrofit
import com.dalmedor.core.login.service.LoginService
import dagger.Lazy
import okhttp3.OkHttpClient

class LoginModule {

    fun providesLoginService(client: Lazy<OkHttpClient>): LoginService {
        return getRetrofit(client).create(LoginService::class.java)
    }
}
