/*
 * Exposes SplashModule's providesSplashService method as a Provider. get builds a Dagger Lazy over
 * the OkHttpClient provider and calls the static helper. The helper invokes the module method,
 * checks its result and returns it. Repeated get calls invoke the module each time.
 */
package com.dalmedor.core.splashscreen.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import com.dalmedor.core.splashscreen.service.SplashScreenService;

import javax.inject.Provider;
public final class SplashModule_ProvidesSplashServiceFactory implements Provider<SplashScreenService> {
  private final SplashModule module;

  private final Provider<OkHttpClient> clientProvider;

  public SplashModule_ProvidesSplashServiceFactory(SplashModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SplashScreenService get() {
    // The Lazy defers the client lookup until the module asks for it, then keeps that client. A
    // new Lazy per call means two services do not share this memo.
    return providesSplashService(module, dagger.internal.DoubleCheck.lazy(clientProvider));
  }

  public static SplashModule_ProvidesSplashServiceFactory create(SplashModule module,
      Provider<OkHttpClient> clientProvider) {
    return new SplashModule_ProvidesSplashServiceFactory(module, clientProvider);
  }

  public static SplashScreenService providesSplashService(SplashModule instance,
      dagger.Lazy<OkHttpClient> clientProvider) {
    SplashScreenService service = instance.providesSplashService(clientProvider);
    // rejects a null result from the module
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
