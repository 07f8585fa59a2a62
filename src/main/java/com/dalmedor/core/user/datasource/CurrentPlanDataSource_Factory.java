/*
 * Creates CurrentPlanDataSource objects from three dependencies. get requests a
 * UserDetailsService, a DataStore of Preferences and a Moshi instance from the stored providers,
 * in that order. newInstance passes them to the data source constructor. Every get builds a new
 * data source. Whether the store or Moshi instance is shared across them depends only on the
 * scoping of the providers given to create.
 */
package com.dalmedor.core.user.datasource;

import com.dalmedor.core.user.service.UserDetailsService;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
public final class CurrentPlanDataSource_Factory implements Provider<CurrentPlanDataSource> {
  private final Provider<UserDetailsService> userDetailsServiceProvider;

  /**
   * Supplies the Preferences DataStore handed to each new data source.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<Moshi> moshiProvider;

  public CurrentPlanDataSource_Factory(Provider<UserDetailsService> userDetailsServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Moshi> moshiProvider) {
    this.userDetailsServiceProvider = userDetailsServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CurrentPlanDataSource get() {
    // The three providers are queried left to right. An exception from an earlier one means later
    // ones are not asked.
    return newInstance(userDetailsServiceProvider.get(), dataStoreProvider.get(), moshiProvider.get());
  }

  public static CurrentPlanDataSource_Factory create(
      Provider<UserDetailsService> userDetailsServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Moshi> moshiProvider) {
    return new CurrentPlanDataSource_Factory(userDetailsServiceProvider, dataStoreProvider, moshiProvider);
  }

  public static CurrentPlanDataSource newInstance(UserDetailsService userDetailsService,
      DataStore<Preferences> dataStore, Moshi moshi) {
    return new CurrentPlanDataSource(userDetailsService, dataStore, moshi);
  }
}
