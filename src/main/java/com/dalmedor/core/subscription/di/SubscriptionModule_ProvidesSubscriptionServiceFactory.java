package com.dalmedor.core.subscription.di;

import a1.b_2;

import ag.v_2;

import com.dalmedor.core.subscription.service.SubscriptionService;

import sc.a_2;

public final class SubscriptionModule_ProvidesSubscriptionServiceFactory implements a_2<SubscriptionService> {
  private final SubscriptionModule module;

  private final a_2<v_2> clientProvider;

  public SubscriptionModule_ProvidesSubscriptionServiceFactory(SubscriptionModule module,
      a_2<v_2> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SubscriptionService get() {
    // No client is fetched here; the module gets clientProvider wrapped and controls when it is
    // read.
    return providesSubscriptionService(module, rc.a_2.a(clientProvider));
  }

  public static SubscriptionModule_ProvidesSubscriptionServiceFactory create(
      SubscriptionModule module, a_2<v_2> clientProvider) {
    return new SubscriptionModule_ProvidesSubscriptionServiceFactory(module, clientProvider);
  }

  /**
   * This is static so a service can be built from a module directly, and the same null rule
   * applies whichever route is used.
   */
  public static SubscriptionService providesSubscriptionService(SubscriptionModule instance,
      ic.a_2<v_2> clientProvider) {
    SubscriptionService service = instance.providesSubscriptionService(clientProvider);
    // rejects a null result from the module
    b_2.f(service);
    return service;
  }
}
