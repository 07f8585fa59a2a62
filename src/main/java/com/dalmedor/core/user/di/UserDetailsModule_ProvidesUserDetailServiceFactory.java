/*
 * Dagger provider that builds a UserDetailsService from UserDetailsModule, handing the module a
 * lazily resolved OkHttpClient instead of a ready client.
 */
package com.dalmedor.core.user.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import com.dalmedor.core.user.service.UserDetailsService;

import javax.inject.Provider;
public final class UserDetailsModule_ProvidesUserDetailServiceFactory implements Provider<UserDetailsService> {
  private final UserDetailsModule module;

  /**
   * This provider is not queried at construction; it is only read through the Lazy built in get().
   */
  private final Provider<OkHttpClient> clientProvider;

  public UserDetailsModule_ProvidesUserDetailServiceFactory(UserDetailsModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public UserDetailsService get() {
    // Each call wraps the provider in a fresh DoubleCheck.lazy and calls the module again. The
    // provider is then queried only when that Lazy's get() is first called, and at most once per
    // Lazy.
    return providesUserDetailService(module, dagger.internal.DoubleCheck.lazy(clientProvider));
  }

  /**
   * Works the same as the constructor, and neither argument is checked for null here.
   */
  public static UserDetailsModule_ProvidesUserDetailServiceFactory create(UserDetailsModule module,
      Provider<OkHttpClient> clientProvider) {
    return new UserDetailsModule_ProvidesUserDetailServiceFactory(module, clientProvider);
  }

  /**
   * Static so a module and client can produce the service without a factory; the result passes
   * through Preconditions.checkNotNullFromProvides before return.
   */
  public static UserDetailsService providesUserDetailService(UserDetailsModule instance,
      dagger.Lazy<OkHttpClient> client) {
    UserDetailsService service = instance.providesUserDetailService(client);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
