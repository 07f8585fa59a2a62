/*
 * Builds a LoginRepository for Dagger from two dependencies, a LoginDataSource and an
 * AuthTokenLocalDatasource. get() takes one instance from each provider in that order and passes
 * both to newInstance, which calls the LoginRepository constructor. Every call yields a new
 * repository.
 */
package com.dalmedor.core.login;

import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource;
import com.dalmedor.core.login.datasource.LoginDataSource;

import javax.inject.Provider;
public final class LoginRepository_Factory implements Provider {
  private final Provider<LoginDataSource> loginDataSourceProvider;

  private final Provider<AuthTokenLocalDatasource> authTokenLocalDatasourceProvider;

  public LoginRepository_Factory(Provider<LoginDataSource> loginDataSourceProvider,
      Provider<AuthTokenLocalDatasource> authTokenLocalDatasourceProvider) {
    this.loginDataSourceProvider = loginDataSourceProvider;
    this.authTokenLocalDatasourceProvider = authTokenLocalDatasourceProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance(loginDataSourceProvider.get(), authTokenLocalDatasourceProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<LoginDataSource> loginDataSourceProvider,
      Provider<AuthTokenLocalDatasource> authTokenLocalDatasourceProvider) {
    return new LoginRepository_Factory(loginDataSourceProvider, authTokenLocalDatasourceProvider);
  }

  /**
   * The argument order must match the LoginRepository constructor: the LoginDataSource comes
   * first, then the AuthTokenLocalDatasource. The constructor, create() and get() all keep this
   * same pairing.
   */
  public static LoginRepository newInstance(LoginDataSource loginDataSource,
      AuthTokenLocalDatasource authTokenLocalDatasource) {
    return new LoginRepository(loginDataSource, authTokenLocalDatasource);
  }
}
