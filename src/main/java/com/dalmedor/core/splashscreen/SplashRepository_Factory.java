/*
 * Constructs SplashRepository objects. get pulls a SplashScreenService from the stored provider
 * and gives it to newInstance, which runs the repository constructor. Nothing is cached, so every
 * get yields a new repository.
 */
package com.dalmedor.core.splashscreen;

import com.dalmedor.core.splashscreen.service.SplashScreenService;

import javax.inject.Provider;
public final class SplashRepository_Factory implements Provider<SplashRepository> {
  private final Provider<SplashScreenService> splashScreenServiceProvider;

  public SplashRepository_Factory(Provider<SplashScreenService> splashScreenServiceProvider) {
    this.splashScreenServiceProvider = splashScreenServiceProvider;
  }

  @Override
  public SplashRepository get() {
    // The service is requested on each call; whether repositories share it depends on the
    // provider's scoping.
    return newInstance(splashScreenServiceProvider.get());
  }

  public static SplashRepository_Factory create(
      Provider<SplashScreenService> splashScreenServiceProvider) {
    return new SplashRepository_Factory(splashScreenServiceProvider);
  }

  public static SplashRepository newInstance(SplashScreenService splashScreenService) {
    return new SplashRepository(splashScreenService);
  }
}
