/*
 * Builds a PermissionLocalDataSource on top of SharedPreferences taken from the injected provider.
 * Every get() call fetches preferences and constructs a fresh PermissionLocalDataSource through
 * newInstance. newInstance can also be called directly when a SharedPreferences object is already
 * at hand.
 */
package com.dalmedor.core.login.datasource;

import android.content.SharedPreferences;

import javax.inject.Provider;
public final class PermissionLocalDataSource_Factory implements Provider {
  private final Provider<SharedPreferences> preferenceProvider;

  public PermissionLocalDataSource_Factory(Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public PermissionLocalDataSource get() {
    return newInstance(preferenceProvider.get());
  }

  public static PermissionLocalDataSource_Factory create(
      Provider<SharedPreferences> preferenceProvider) {
    return new PermissionLocalDataSource_Factory(preferenceProvider);
  }

  public static PermissionLocalDataSource newInstance(SharedPreferences preference) {
    return new PermissionLocalDataSource(preference);
  }
}
