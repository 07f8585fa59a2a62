package com.dalmedor.core.firebasepushnotification.di

import app.network.getRetrofit
import com.dalmedor.core.firebasepushnotification.service.FirebaseNotifAPIService
import dagger.Lazy
import okhttp3.OkHttpClient

class FirebasePushNotifModule {

    /**
     * The client comes as a Lazy, not an instance, so getRetrofit decides when to obtain it.
     */
    fun providesFirebaseNotifService(client: Lazy<OkHttpClient>): FirebaseNotifAPIService =
        getRetrofit(client)
            .create(FirebaseNotifAPIService::class.java)
}
