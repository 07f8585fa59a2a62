/*
 * Builds SetupAccountRepository objects for a Dagger graph. get asks the held provider for one
 * SetupAccountDataSource and hands it to newInstance, which runs the repository constructor.
 * create and the public constructor only wrap that provider. Nothing is cached, so each get call
 * returns a new repository.
 */
package com.dalmedor.core.setupAccount;

import com.dalmedor.core.setupAccount.datasource.SetupAccountDataSource;

import javax.inject.Provider;
public final class SetupAccountRepository_Factory implements Provider<SetupAccountRepository> {
  private final Provider<SetupAccountDataSource> setupAccountDataSourceProvider;

  public SetupAccountRepository_Factory(
      Provider<SetupAccountDataSource> setupAccountDataSourceProvider) {
    this.setupAccountDataSourceProvider = setupAccountDataSourceProvider;
  }

  @Override
  public SetupAccountRepository get() {
    // The data source is requested again on every call, so whether repositories share one depends
    // on how the passed provider is scoped.
    return newInstance(setupAccountDataSourceProvider.get());
  }

  public static SetupAccountRepository_Factory create(
      Provider<SetupAccountDataSource> setupAccountDataSourceProvider) {
    return new SetupAccountRepository_Factory(setupAccountDataSourceProvider);
  }

  public static SetupAccountRepository newInstance(
      SetupAccountDataSource setupAccountDataSource) {
    return new SetupAccountRepository(setupAccountDataSource);
  }
}
