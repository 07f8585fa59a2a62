/*
 * Builds SubscriptionRepository objects from two dependencies. Each get asks one provider for a
 * BillingManager and the other for a SubscriptionRemoteDataSource, then newInstance passes both to
 * the repository constructor. create and the constructor only store the providers. Nothing is
 * cached, so each get makes a new repository.
 */
package com.dalmedor.core.subscription.repository;

import com.dalmedor.core.subscription.datasource.SubscriptionRemoteDataSource;

import billing.BillingManager;

import javax.inject.Provider;
public final class SubscriptionRepository_Factory implements Provider<SubscriptionRepository> {
  /**
   * Queried first in get, because Java evaluates arguments left to right.
   */
  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<SubscriptionRemoteDataSource> subscriptionRemoteDataSourceProvider;

  public SubscriptionRepository_Factory(Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionRemoteDataSource> subscriptionRemoteDataSourceProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.subscriptionRemoteDataSourceProvider = subscriptionRemoteDataSourceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // The billing manager is fetched before the data source. If the first provider throws, the
    // data source provider is never asked.
    return newInstance(billingManagerProvider.get(), subscriptionRemoteDataSourceProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionRemoteDataSource> subscriptionRemoteDataSourceProvider) {
    return new SubscriptionRepository_Factory(billingManagerProvider, subscriptionRemoteDataSourceProvider);
  }

  public static SubscriptionRepository newInstance(BillingManager billingManager,
      SubscriptionRemoteDataSource subscriptionRemoteDataSource) {
    return new SubscriptionRepository(billingManager, subscriptionRemoteDataSource);
  }
}
