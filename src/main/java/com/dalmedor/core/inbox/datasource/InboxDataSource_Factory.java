/*
 * Builds an InboxDataSource from an InboxService supplied by the injected provider. get() fetches
 * the service on every call and wraps it in a fresh InboxDataSource. newInstance does the same
 * construction for callers that already hold a service.
 */
package com.dalmedor.core.inbox.datasource;

import com.dalmedor.core.inbox.service.InboxService;

import javax.inject.Provider;
public final class InboxDataSource_Factory implements Provider {
  private final Provider<InboxService> inboxServiceProvider;

  public InboxDataSource_Factory(Provider<InboxService> inboxServiceProvider) {
    this.inboxServiceProvider = inboxServiceProvider;
  }

  @Override
  public InboxDataSource get() {
    return newInstance(inboxServiceProvider.get());
  }

  public static InboxDataSource_Factory create(Provider<InboxService> inboxServiceProvider) {
    return new InboxDataSource_Factory(inboxServiceProvider);
  }

  public static InboxDataSource newInstance(InboxService inboxService) {
    return new InboxDataSource(inboxService);
  }
}
