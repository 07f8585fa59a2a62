/*
 * Builds an AuthRefreshService through Retrofit, sending requests to baseUrl over the caller's
 * OkHttpClient and converting bodies with a fresh Gson instance.
 */
package com.dalmedor.core.network.di

import app.network.baseUrl
import com.google.gson.Gson
import com.dalmedor.core.network.AuthRefreshService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

class AuthModule {

    /**
     * Each call builds a new Retrofit instance.
     */
    fun providesAuthRefreshService(okHttpClient: OkHttpClient): AuthRefreshService =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
            .create()
}
