package com.dalmedor.core.firebasepushnotification.di

import network.getRetrofit
import com.dalmedor.core.firebasepushnotification.service.FirebaseNotifAPIService
import javax.inject.Provider
import okhttp3.OkHttpClient

class FirebasePushNotifModule {

    /**
     * The client comes as a Provider, not an instance, so getRetrofit decides when to obtain it.
     */
    fun providesFirebaseNotifService(client: Provider<OkHttpClient>): FirebaseNotifAPIService =
        getRetrofit(client)
            .create(FirebaseNotifAPIService::class.java)
}
