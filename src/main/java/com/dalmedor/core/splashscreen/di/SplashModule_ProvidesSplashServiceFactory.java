package com.dalmedor.core.splashscreen.di;

import a1.b_2;

import ag.v_2;

import com.dalmedor.core.splashscreen.service.SplashScreenService;

import sc.a_2;

public final class SplashModule_ProvidesSplashServiceFactory implements a_2<SplashScreenService> {
  private final SplashModule module;

  private final a_2<v_2> clientProvider;

  public SplashModule_ProvidesSplashServiceFactory(SplashModule module,
      a_2<v_2> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SplashScreenService get() {
    // get() never calls clientProvider.get() itself; the module receives the wrapped provider and
    // decides when to read it.
    return providesSplashService(module, rc.a_2.a(clientProvider));
  }

  public static SplashModule_ProvidesSplashServiceFactory create(SplashModule module,
      a_2<v_2> clientProvider) {
    return new SplashModule_ProvidesSplashServiceFactory(module, clientProvider);
  }

  /**
   * Every call asks the module again, so sharing one service across calls is up to the module.
   */
  public static SplashScreenService providesSplashService(SplashModule instance,
      ic.a_2<v_2> clientProvider) {
    SplashScreenService service = instance.providesSplashService(clientProvider);
    // rejects a null result from the module
    b_2.f(service);
    return service;
  }
}
