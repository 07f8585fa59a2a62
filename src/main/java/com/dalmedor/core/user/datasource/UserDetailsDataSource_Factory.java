/*
 * Creates UserDetailsDataSource objects from the same three kinds of dependency as the plan data
 * source. get asks the providers for a UserDetailsService, a Preferences DataStore and a Moshi
 * instance, in that order. newInstance passes them to the data source constructor. No instance is
 * kept, so each get builds a new data source. Sharing of the store or Moshi follows the providers'
 * own scoping.
 */
package com.dalmedor.core.user.datasource;

import com.dalmedor.core.user.service.UserDetailsService;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
public final class UserDetailsDataSource_Factory implements Provider<UserDetailsDataSource> {
  private final Provider<UserDetailsService> userDetailsServiceProvider;

  /**
   * Yields the Preferences DataStore passed to each new data source.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<Moshi> moshiProvider;

  public UserDetailsDataSource_Factory(Provider<UserDetailsService> userDetailsServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Moshi> moshiProvider) {
    this.userDetailsServiceProvider = userDetailsServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UserDetailsDataSource get() {
    // Providers are called left to right, so a failure in the service provider stops the store and
    // Moshi providers from being asked.
    return newInstance(userDetailsServiceProvider.get(), dataStoreProvider.get(), moshiProvider.get());
  }

  public static UserDetailsDataSource_Factory create(
      Provider<UserDetailsService> userDetailsServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Moshi> moshiProvider) {
    return new UserDetailsDataSource_Factory(userDetailsServiceProvider, dataStoreProvider, moshiProvider);
  }

  public static UserDetailsDataSource newInstance(UserDetailsService userDetailsService,
      DataStore<Preferences> dataStore, Moshi moshi) {
    return new UserDetailsDataSource(userDetailsService, dataStore, moshi);
  }
}
