package com.dalmedor.core.user.datasource;

import com.dalmedor.core.user.service.UserDetailsService;

import ec.v_2;

import sc.a_2;

import t3.i_2;

import app.datastore.d_2;

/**
 * Each get() builds a new CurrentPlanDataSource, and the service, data store and moshi providers
 * are all resolved again per call.
 */
public final class CurrentPlanDataSource_Factory implements a_2<CurrentPlanDataSource> {
  private final a_2<UserDetailsService> userDetailsServiceProvider;

  private final a_2<i_2<d_2>> dataStoreProvider;

  private final a_2<v_2> moshiProvider;

  public CurrentPlanDataSource_Factory(a_2<UserDetailsService> userDetailsServiceProvider,
      a_2<i_2<d_2>> dataStoreProvider, a_2<v_2> moshiProvider) {
    this.userDetailsServiceProvider = userDetailsServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CurrentPlanDataSource get() {
    // Providers are read left to right (service, then data store, then moshi); an exception from
    // one leaves the later ones uncalled.
    return newInstance(userDetailsServiceProvider.get(), dataStoreProvider.get(), moshiProvider.get());
  }

  public static CurrentPlanDataSource_Factory create(
      a_2<UserDetailsService> userDetailsServiceProvider,
      a_2<i_2<d_2>> dataStoreProvider, a_2<v_2> moshiProvider) {
    return new CurrentPlanDataSource_Factory(userDetailsServiceProvider, dataStoreProvider, moshiProvider);
  }

  public static CurrentPlanDataSource newInstance(UserDetailsService userDetailsService,
      i_2<d_2> dataStore, v_2 moshi) {
    return new CurrentPlanDataSource(userDetailsService, dataStore, moshi);
  }
}
