/*
 * Builds a LoginDataSource from a LoginService obtained through the injected provider. get() asks
 * for the service and wraps it in a new LoginDataSource on every call. create() and newInstance
 * give the same result for callers holding a provider or a service.
 */
package com.dalmedor.core.login.datasource;

import com.dalmedor.core.login.service.LoginService;

import javax.inject.Provider;
public final class LoginDataSource_Factory implements Provider {
  private final Provider<LoginService> loginServiceProvider;

  public LoginDataSource_Factory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginDataSource get() {
    return newInstance(loginServiceProvider.get());
  }

  public static LoginDataSource_Factory create(Provider<LoginService> loginServiceProvider) {
    return new LoginDataSource_Factory(loginServiceProvider);
  }

  public static LoginDataSource newInstance(LoginService loginService) {
    return new LoginDataSource(loginService);
  }
}
