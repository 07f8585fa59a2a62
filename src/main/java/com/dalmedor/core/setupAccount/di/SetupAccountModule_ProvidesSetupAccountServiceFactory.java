/*
 * Adapts SetupAccountModule's providesSetupAccountService method to the Provider interface. get
 * wraps the OkHttpClient provider in a Dagger Lazy and passes it with the module to the static
 * helper. The helper calls the module method and returns its result. Each get call reaches the
 * module again, so caching of the service is left to whoever holds this factory.
 */
package com.dalmedor.core.setupAccount.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import com.dalmedor.core.setupAccount.service.SetupAccountService;

import javax.inject.Provider;
public final class SetupAccountModule_ProvidesSetupAccountServiceFactory implements Provider<SetupAccountService> {
  private final SetupAccountModule module;

  private final Provider<OkHttpClient> clientProvider;

  public SetupAccountModule_ProvidesSetupAccountServiceFactory(SetupAccountModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SetupAccountService get() {
    // DoubleCheck.lazy delays fetching the client until the module calls get on the Lazy. After
    // that first fetch, the same client is returned from that Lazy. A new Lazy is made per call
    // here, so that memo covers only one service.
    return providesSetupAccountService(module, dagger.internal.DoubleCheck.lazy(clientProvider));
  }

  public static SetupAccountModule_ProvidesSetupAccountServiceFactory create(
      SetupAccountModule module, Provider<OkHttpClient> clientProvider) {
    return new SetupAccountModule_ProvidesSetupAccountServiceFactory(module, clientProvider);
  }

  public static SetupAccountService providesSetupAccountService(SetupAccountModule instance,
      dagger.Lazy<OkHttpClient> clientProvider) {
    SetupAccountService service = instance.providesSetupAccountService(clientProvider);
    // rejects a null result from the module
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
