package com.dalmedor.core.subscription.di

import ag.v_2
import com.dalmedor.core.subscription.service.SubscriptionService
import ic.a_2
import network.getRetrofit

class SubscriptionModule {

  /**
   * Retrofit builds the SubscriptionService implementation from its annotated interface methods,
   * using a Retrofit instance made from client.
   */
  fun providesSubscriptionService(client: a_2<v_2>): SubscriptionService {
    return getRetrofit(client).create(SubscriptionService::class.java)
  }
}
