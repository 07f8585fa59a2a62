/*
 * Supplies SetupAccountDataSource objects. get fetches a SetupAccountService from the stored
 * provider and passes it to newInstance, which calls the data source constructor. No instance is
 * kept here, so every get call constructs a fresh data source.
 */
package com.dalmedor.core.setupAccount.datasource;

import com.dalmedor.core.setupAccount.service.SetupAccountService;

import javax.inject.Provider;
public final class SetupAccountDataSource_Factory implements Provider<SetupAccountDataSource> {
  private final Provider<SetupAccountService> setupAccountServiceProvider;

  public SetupAccountDataSource_Factory(
      Provider<SetupAccountService> setupAccountServiceProvider) {
    this.setupAccountServiceProvider = setupAccountServiceProvider;
  }

  @Override
  public SetupAccountDataSource get() {
    // Each call asks the provider again, so sharing of the service across data sources follows
    // that provider's scoping.
    return newInstance(setupAccountServiceProvider.get());
  }

  public static SetupAccountDataSource_Factory create(
      Provider<SetupAccountService> setupAccountServiceProvider) {
    return new SetupAccountDataSource_Factory(setupAccountServiceProvider);
  }

  public static SetupAccountDataSource newInstance(
      SetupAccountService setupAccountService) {
    return new SetupAccountDataSource(setupAccountService);
  }
}
