/*
 * Provides SetupAccountService from getRetrofit, handing over the OkHttpClient still wrapped in
 * dagger Lazy, so resolving it is left to getRetrofit.
 */
package com.dalmedor.core.setupAccount.di

import com.dalmedor.core.setupAccount.service.SetupAccountService
import app.network.getRetrofit
import okhttp3.OkHttpClient
import dagger.Lazy
import retrofit2.create

class SetupAccountModule {

    fun providesSetupAccountService(client: Lazy<OkHttpClient>): SetupAccountService =
        getRetrofit(client).create()
}
