/*
 * Builds a NetworkConnectionInterceptor from an Android Context supplied by the injected provider.
 * Each get() call fetches a Context and constructs a new interceptor with it through newInstance.
 */
package com.dalmedor.core.network;

import android.content.Context;

import javax.inject.Provider;
public final class NetworkConnectionInterceptor_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public NetworkConnectionInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkConnectionInterceptor_Factory create(
      Provider<Context> contextProvider) {
    return new NetworkConnectionInterceptor_Factory(contextProvider);
  }

  public static NetworkConnectionInterceptor newInstance(Context context) {
    return new NetworkConnectionInterceptor(context);
  }
}
