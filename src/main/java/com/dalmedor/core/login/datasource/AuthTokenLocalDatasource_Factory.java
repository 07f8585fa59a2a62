/*
 * Builds an AuthTokenLocalDatasource around a SharedPreferences instance from the injected
 * provider. Each get() call fetches preferences from the provider and constructs a new
 * AuthTokenLocalDatasource on them. newInstance performs the same construction for a caller that
 * already holds preferences.
 */
package com.dalmedor.core.login.datasource;

import android.content.SharedPreferences;

import javax.inject.Provider;
public final class AuthTokenLocalDatasource_Factory implements Provider {
  private final Provider<SharedPreferences> preferenceProvider;

  public AuthTokenLocalDatasource_Factory(Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public AuthTokenLocalDatasource get() {
    return newInstance(preferenceProvider.get());
  }

  public static AuthTokenLocalDatasource_Factory create(
      Provider<SharedPreferences> preferenceProvider) {
    return new AuthTokenLocalDatasource_Factory(preferenceProvider);
  }

  public static AuthTokenLocalDatasource newInstance(SharedPreferences preference) {
    return new AuthTokenLocalDatasource(preference);
  }
}
