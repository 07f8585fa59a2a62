package com.dalmedor.core.splashscreen.di

import ag.v_2
import com.dalmedor.core.splashscreen.service.SplashScreenService
import ic.a_2
import network.getRetrofit

class SplashModule {

    /**
     * Each call asks Retrofit for a new proxy, so callers should keep the returned instance.
     */
    fun providesSplashService(client: a_2<v_2>): SplashScreenService =
        getRetrofit(client)
            .create(SplashScreenService::class.java)
}
