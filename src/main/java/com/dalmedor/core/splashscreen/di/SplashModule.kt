/*
 * Builds the SplashScreenService implementation with the getRetrofit helper, handing it the
 * OkHttpClient as a dagger Lazy.
 */
package com.dalmedor.core.splashscreen.di

import okhttp3.OkHttpClient
import com.dalmedor.core.splashscreen.service.SplashScreenService
import dagger.Lazy
import app.network.getRetrofit

class SplashModule {

    fun providesSplashService(client: Lazy<OkHttpClient>): SplashScreenService =
        getRetrofit(client)
            .create(SplashScreenService::class.java)
}
