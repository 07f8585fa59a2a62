package com.dalmedor.core.user.di;

import a1.b_2;

import ag.v_2;

import com.dalmedor.core.user.service.UserDetailsService;

import sc.a_2;

public final class UserDetailsModule_ProvidesUserDetailServiceFactory implements a_2<UserDetailsService> {
  private final UserDetailsModule module;

  private final a_2<v_2> clientProvider;

  public UserDetailsModule_ProvidesUserDetailServiceFactory(UserDetailsModule module,
      a_2<v_2> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public UserDetailsService get() {
    // No caching here: every get() asks the module for a new service.
    return providesUserDetailService(module, rc.a_2.a(clientProvider));
  }

  public static UserDetailsModule_ProvidesUserDetailServiceFactory create(UserDetailsModule module,
      a_2<v_2> clientProvider) {
    return new UserDetailsModule_ProvidesUserDetailServiceFactory(module, clientProvider);
  }

  /**
   * Static so a module and client can produce the service without a factory; the result passes
   * through b_2.f before return.
   */
  public static UserDetailsService providesUserDetailService(UserDetailsModule instance,
      ic.a_2<v_2> client) {
    UserDetailsService service = instance.providesUserDetailService(client);
    b_2.f(service);
    return service;
  }
}
