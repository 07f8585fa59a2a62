/*
 * Turns SubscriptionModule's providesSubscriptionService method into a Provider. get wraps the
 * OkHttpClient provider in a Dagger Lazy and calls the static helper. The helper runs the module
 * method, checks the result and returns it. No service is stored, so each get reaches the module
 * again.
 */
package com.dalmedor.core.subscription.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import com.dalmedor.core.subscription.service.SubscriptionService;

import javax.inject.Provider;
public final class SubscriptionModule_ProvidesSubscriptionServiceFactory implements Provider<SubscriptionService> {
  private final SubscriptionModule module;

  private final Provider<OkHttpClient> clientProvider;

  public SubscriptionModule_ProvidesSubscriptionServiceFactory(SubscriptionModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SubscriptionService get() {
    // DoubleCheck.lazy postpones fetching the client until the module calls get on it, and returns
    // that same client afterwards. A fresh Lazy is built for each call, so the memo covers only
    // one service.
    return providesSubscriptionService(module, dagger.internal.DoubleCheck.lazy(clientProvider));
  }

  public static SubscriptionModule_ProvidesSubscriptionServiceFactory create(
      SubscriptionModule module, Provider<OkHttpClient> clientProvider) {
    return new SubscriptionModule_ProvidesSubscriptionServiceFactory(module, clientProvider);
  }

  public static SubscriptionService providesSubscriptionService(SubscriptionModule instance,
      dagger.Lazy<OkHttpClient> clientProvider) {
    SubscriptionService service = instance.providesSubscriptionService(clientProvider);
    // rejects a null result from the module
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
