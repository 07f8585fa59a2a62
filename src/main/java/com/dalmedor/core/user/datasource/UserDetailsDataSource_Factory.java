package com.dalmedor.core.user.datasource;

import com.dalmedor.core.user.service.UserDetailsService;

import ec.v_2;

import sc.a_2;

import t3.i_2;

import app.datastore.d_2;

/**
 * Each get() yields a new UserDetailsDataSource whose three inputs are resolved again on that
 * call.
 */
public final class UserDetailsDataSource_Factory implements a_2<UserDetailsDataSource> {
  private final a_2<UserDetailsService> userDetailsServiceProvider;

  private final a_2<i_2<d_2>> dataStoreProvider;

  private final a_2<v_2> moshiProvider;

  public UserDetailsDataSource_Factory(a_2<UserDetailsService> userDetailsServiceProvider,
      a_2<i_2<d_2>> dataStoreProvider, a_2<v_2> moshiProvider) {
    this.userDetailsServiceProvider = userDetailsServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UserDetailsDataSource get() {
    // Resolution order is service, data store, moshi, fixed by argument order; a throw from an
    // earlier provider stops the later ones.
    return newInstance(userDetailsServiceProvider.get(), dataStoreProvider.get(), moshiProvider.get());
  }

  public static UserDetailsDataSource_Factory create(
      a_2<UserDetailsService> userDetailsServiceProvider,
      a_2<i_2<d_2>> dataStoreProvider, a_2<v_2> moshiProvider) {
    return new UserDetailsDataSource_Factory(userDetailsServiceProvider, dataStoreProvider, moshiProvider);
  }

  /**
   * This builds without any provider, using exactly the three objects passed in.
   */
  public static UserDetailsDataSource newInstance(UserDetailsService userDetailsService,
      i_2<d_2> dataStore, v_2 moshi) {
    return new UserDetailsDataSource(userDetailsService, dataStore, moshi);
  }
}
