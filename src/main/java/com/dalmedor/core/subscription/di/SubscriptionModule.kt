/*
 * Creates SubscriptionService by asking Retrofit to implement the interface, using the Retrofit
 * that getRetrofit builds from the client still wrapped in dagger.Lazy.
 */
package com.dalmedor.core.subscription.di

import okhttp3.OkHttpClient
import com.dalmedor.core.subscription.service.SubscriptionService
import dagger.Lazy
import app.network.getRetrofit

class SubscriptionModule {

  fun providesSubscriptionService(client: Lazy<OkHttpClient>): SubscriptionService {
    return getRetrofit(client).create(SubscriptionService::class.java)
  }
}
