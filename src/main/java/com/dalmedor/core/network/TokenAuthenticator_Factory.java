/*
 * Builds a TokenAuthenticator from an AuthRefreshService and an AuthTokenLocalDatasource. get()
 * takes one instance from each provider, the refresh service first, and constructs a new
 * authenticator on every call. newInstance does the same construction for callers that already
 * hold both objects.
 */
package com.dalmedor.core.network;

import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource;

import javax.inject.Provider;
public final class TokenAuthenticator_Factory implements Provider {
  private final Provider<AuthRefreshService> authRefreshServiceProvider;

  private final Provider<AuthTokenLocalDatasource> authTokenLocalDatasourceProvider;

  public TokenAuthenticator_Factory(Provider<AuthRefreshService> authRefreshServiceProvider,
      Provider<AuthTokenLocalDatasource> authTokenLocalDatasourceProvider) {
    this.authRefreshServiceProvider = authRefreshServiceProvider;
    this.authTokenLocalDatasourceProvider = authTokenLocalDatasourceProvider;
  }

  @Override
  public TokenAuthenticator get() {
    return newInstance(authRefreshServiceProvider.get(), authTokenLocalDatasourceProvider.get());
  }

  public static TokenAuthenticator_Factory create(
      Provider<AuthRefreshService> authRefreshServiceProvider,
      Provider<AuthTokenLocalDatasource> authTokenLocalDatasourceProvider) {
    return new TokenAuthenticator_Factory(authRefreshServiceProvider, authTokenLocalDatasourceProvider);
  }

  /**
   * The parameter order matches the TokenAuthenticator constructor, and the fields and create()
   * keep that order too. Because the two provider types differ, swapping them in a call would fail
   * to compile rather than silently mix up the dependencies.
   */
  public static TokenAuthenticator newInstance(AuthRefreshService authRefreshService,
      AuthTokenLocalDatasource authTokenLocalDatasource) {
    return new TokenAuthenticator(authRefreshService, authTokenLocalDatasource);
  }
}
