/*
 * Builds an AuthInterceptor from an AuthTokenLocalDatasource obtained through the injected
 * provider. get() requests the data source and constructs a new interceptor on every call. The
 * same AuthTokenLocalDatasource type is also a dependency of LoginRepository_Factory and
 * TokenAuthenticator_Factory in this code.
 */
package com.dalmedor.core.network;

import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource;

import javax.inject.Provider;
public final class AuthInterceptor_Factory implements Provider {
  private final Provider<AuthTokenLocalDatasource> authTokenLocalDatasourceProvider;

  public AuthInterceptor_Factory(
      Provider<AuthTokenLocalDatasource> authTokenLocalDatasourceProvider) {
    this.authTokenLocalDatasourceProvider = authTokenLocalDatasourceProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(authTokenLocalDatasourceProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<AuthTokenLocalDatasource> authTokenLocalDatasourceProvider) {
    return new AuthInterceptor_Factory(authTokenLocalDatasourceProvider);
  }

  public static AuthInterceptor newInstance(AuthTokenLocalDatasource authTokenLocalDatasource) {
    return new AuthInterceptor(authTokenLocalDatasource);
  }
}
