/*
 * Creates the UserDetailsService implementation from the Retrofit that getRetrofit builds over the
 * lazily supplied OkHttp client.
 */
package com.dalmedor.core.user.di

import okhttp3.OkHttpClient
import com.dalmedor.core.user.service.UserDetailsService
import dagger.Lazy
import app.network.getRetrofit

class UserDetailsModule {
    fun providesUserDetailService(client: Lazy<OkHttpClient>): UserDetailsService =
            getRetrofit(client).create(UserDetailsService::class.java)
}
