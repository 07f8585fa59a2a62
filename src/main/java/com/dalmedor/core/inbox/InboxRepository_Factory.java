/*
 * Builds an InboxRepository for Dagger from an InboxDataSource taken from the injected provider.
 * Each get() call asks the provider for a data source and constructs a new repository, so this
 * factory never reuses a repository between calls.
 */
package com.dalmedor.core.inbox;

import com.dalmedor.core.inbox.datasource.InboxDataSource;

import javax.inject.Provider;
public final class InboxRepository_Factory implements Provider {
  private final Provider<InboxDataSource> inboxDataSourceProvider;

  public InboxRepository_Factory(Provider<InboxDataSource> inboxDataSourceProvider) {
    this.inboxDataSourceProvider = inboxDataSourceProvider;
  }

  @Override
  public InboxRepository get() {
    return newInstance(inboxDataSourceProvider.get());
  }

  public static InboxRepository_Factory create(Provider<InboxDataSource> inboxDataSourceProvider) {
    return new InboxRepository_Factory(inboxDataSourceProvider);
  }

  public static InboxRepository newInstance(InboxDataSource inboxDataSource) {
    return new InboxRepository(inboxDataSource);
  }
}
