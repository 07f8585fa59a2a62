/*
 * Creates SubscriptionRemoteDataSource objects. get fetches a SubscriptionService from the stored
 * provider and passes it to newInstance, which calls the data source constructor. Nothing is held
 * back, so each get returns a new data source.
 */
package com.dalmedor.core.subscription.datasource;

import com.dalmedor.core.subscription.service.SubscriptionService;

import javax.inject.Provider;
public final class SubscriptionRemoteDataSource_Factory implements Provider<SubscriptionRemoteDataSource> {
  private final Provider<SubscriptionService> serviceProvider;

  public SubscriptionRemoteDataSource_Factory(Provider<SubscriptionService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SubscriptionRemoteDataSource get() {
    // The service is fetched on every call, so its sharing follows the provider's scoping.
    return newInstance(serviceProvider.get());
  }

  public static SubscriptionRemoteDataSource_Factory create(
      Provider<SubscriptionService> serviceProvider) {
    return new SubscriptionRemoteDataSource_Factory(serviceProvider);
  }

  public static SubscriptionRemoteDataSource newInstance(SubscriptionService service) {
    return new SubscriptionRemoteDataSource(service);
  }
}
