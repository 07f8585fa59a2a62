package com.dalmedor.core.splashscreen;

import com.dalmedor.core.splashscreen.service.SplashScreenService;

import sc.a_2;

/**
 * Each get() constructs a fresh SplashRepository, and nothing is held between calls.
 */
public final class SplashRepository_Factory implements a_2<SplashRepository> {
  private final a_2<SplashScreenService> splashScreenServiceProvider;

  /**
   * The provider is only stored, so a null provider fails with NullPointerException at get(), not
   * here.
   */
  public SplashRepository_Factory(a_2<SplashScreenService> splashScreenServiceProvider) {
    this.splashScreenServiceProvider = splashScreenServiceProvider;
  }

  @Override
  public SplashRepository get() {
    return newInstance(splashScreenServiceProvider.get());
  }

  public static SplashRepository_Factory create(
      a_2<SplashScreenService> splashScreenServiceProvider) {
    return new SplashRepository_Factory(splashScreenServiceProvider);
  }

  public static SplashRepository newInstance(SplashScreenService splashScreenService) {
    return new SplashRepository(splashScreenService);
  }
}
