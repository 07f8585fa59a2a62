package com.dalmedor.core.setupAccount.datasource;

import com.dalmedor.core.setupAccount.service.SetupAccountService;

import sc.a_2;

/**
 * Each get() constructs a fresh SetupAccountDataSource and keeps no reference to it afterwards.
 */
public final class SetupAccountDataSource_Factory implements a_2<SetupAccountDataSource> {
  private final a_2<SetupAccountService> setupAccountServiceProvider;

  public SetupAccountDataSource_Factory(
      a_2<SetupAccountService> setupAccountServiceProvider) {
    this.setupAccountServiceProvider = setupAccountServiceProvider;
  }

  @Override
  public SetupAccountDataSource get() {
    return newInstance(setupAccountServiceProvider.get());
  }

  public static SetupAccountDataSource_Factory create(
      a_2<SetupAccountService> setupAccountServiceProvider) {
    return new SetupAccountDataSource_Factory(setupAccountServiceProvider);
  }

  /**
   * This builds directly from a given service and skips the provider; get() goes through here so
   * both routes build the object the same way.
   */
  public static SetupAccountDataSource newInstance(
      SetupAccountService setupAccountService) {
    return new SetupAccountDataSource(setupAccountService);
  }
}
