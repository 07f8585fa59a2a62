/*
 * Builds UserDetailsRepository objects from two data sources. get draws a UserDetailsDataSource
 * and a CurrentPlanDataSource from the stored providers, in that order. It then gives both to
 * newInstance, which calls the repository constructor. The providers are only held, never
 * replaced. No repository is cached, so every get call creates a new one.
 */
package com.dalmedor.core.user;

import com.dalmedor.core.user.datasource.CurrentPlanDataSource;
import com.dalmedor.core.user.datasource.UserDetailsDataSource;

import javax.inject.Provider;
public final class UserDetailsRepository_Factory implements Provider<UserDetailsRepository> {
  private final Provider<UserDetailsDataSource> userDetailsDataSourceProvider;

  private final Provider<CurrentPlanDataSource> currentPlanDataSourceProvider;

  public UserDetailsRepository_Factory(
      Provider<UserDetailsDataSource> userDetailsDataSourceProvider,
      Provider<CurrentPlanDataSource> currentPlanDataSourceProvider) {
    this.userDetailsDataSourceProvider = userDetailsDataSourceProvider;
    this.currentPlanDataSourceProvider = currentPlanDataSourceProvider;
  }

  @Override
  public UserDetailsRepository get() {
    // Arguments are evaluated left to right, so the user details source is requested first. An
    // exception from that provider stops the plan provider from being asked.
    return newInstance(userDetailsDataSourceProvider.get(), currentPlanDataSourceProvider.get());
  }

  public static UserDetailsRepository_Factory create(
      Provider<UserDetailsDataSource> userDetailsDataSourceProvider,
      Provider<CurrentPlanDataSource> currentPlanDataSourceProvider) {
    return new UserDetailsRepository_Factory(userDetailsDataSourceProvider, currentPlanDataSourceProvider);
  }

  public static UserDetailsRepository newInstance(
      UserDetailsDataSource userDetailsDataSource,
      CurrentPlanDataSource currentPlanDataSource) {
    return new UserDetailsRepository(userDetailsDataSource, currentPlanDataSource);
  }
}
