package com.dalmedor.core.subscription.repository;

import com.dalmedor.core.subscription.datasource.SubscriptionRemoteDataSource;

import billing.BillingManager;

import sc.a_2;

/**
 * Each get() builds a new SubscriptionRepository from one BillingManager and one
 * SubscriptionRemoteDataSource fetched for that call.
 */
public final class SubscriptionRepository_Factory implements a_2<SubscriptionRepository> {
  private final a_2<BillingManager> billingManagerProvider;

  private final a_2<SubscriptionRemoteDataSource> subscriptionRemoteDataSourceProvider;

  public SubscriptionRepository_Factory(a_2<BillingManager> billingManagerProvider,
      a_2<SubscriptionRemoteDataSource> subscriptionRemoteDataSourceProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.subscriptionRemoteDataSourceProvider = subscriptionRemoteDataSourceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Java evaluates arguments left to right, so billingManagerProvider is always asked before
    // subscriptionRemoteDataSourceProvider; if the first throws, the second is never called.
    return newInstance(billingManagerProvider.get(), subscriptionRemoteDataSourceProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      a_2<BillingManager> billingManagerProvider,
      a_2<SubscriptionRemoteDataSource> subscriptionRemoteDataSourceProvider) {
    return new SubscriptionRepository_Factory(billingManagerProvider, subscriptionRemoteDataSourceProvider);
  }

  public static SubscriptionRepository newInstance(BillingManager billingManager,
      SubscriptionRemoteDataSource subscriptionRemoteDataSource) {
    return new SubscriptionRepository(billingManager, subscriptionRemoteDataSource);
  }
}
