package com.dalmedor.core.setupAccount;

import com.dalmedor.core.setupAccount.datasource.SetupAccountDataSource;

import sc.a_2;

/**
 * Each get() constructs a fresh SetupAccountRepository, and this factory keeps no instance between
 * calls.
 */
public final class SetupAccountRepository_Factory implements a_2<SetupAccountRepository> {
  private final a_2<SetupAccountDataSource> setupAccountDataSourceProvider;

  public SetupAccountRepository_Factory(
      a_2<SetupAccountDataSource> setupAccountDataSourceProvider) {
    this.setupAccountDataSourceProvider = setupAccountDataSourceProvider;
  }

  @Override
  public SetupAccountRepository get() {
    // The data source is fetched from its provider on every call, never when the factory is built.
    return newInstance(setupAccountDataSourceProvider.get());
  }

  public static SetupAccountRepository_Factory create(
      a_2<SetupAccountDataSource> setupAccountDataSourceProvider) {
    return new SetupAccountRepository_Factory(setupAccountDataSourceProvider);
  }

  public static SetupAccountRepository newInstance(
      SetupAccountDataSource setupAccountDataSource) {
    return new SetupAccountRepository(setupAccountDataSource);
  }
}
