package com.dalmedor.core.setupAccount.di;

import a1.b_2;

import ag.v_2;

import com.dalmedor.core.setupAccount.service.SetupAccountService;

import sc.a_2;

public final class SetupAccountModule_ProvidesSetupAccountServiceFactory implements a_2<SetupAccountService> {
  private final SetupAccountModule module;

  private final a_2<v_2> clientProvider;

  public SetupAccountModule_ProvidesSetupAccountServiceFactory(SetupAccountModule module,
      a_2<v_2> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SetupAccountService get() {
    // No client is resolved here: get() never calls clientProvider.get() itself, and the module
    // receives the wrapped provider and reads it as it needs.
    return providesSetupAccountService(module, rc.a_2.a(clientProvider));
  }

  public static SetupAccountModule_ProvidesSetupAccountServiceFactory create(
      SetupAccountModule module, a_2<v_2> clientProvider) {
    return new SetupAccountModule_ProvidesSetupAccountServiceFactory(module, clientProvider);
  }

  /**
   * This is static so the module call and its null rule can run without a factory instance.
   */
  public static SetupAccountService providesSetupAccountService(SetupAccountModule instance,
      ic.a_2<v_2> clientProvider) {
    SetupAccountService service = instance.providesSetupAccountService(clientProvider);
    // rejects a null result from the module
    b_2.f(service);
    return service;
  }
}
