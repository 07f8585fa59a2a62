/*
 * Supplies an AuthRefreshService to Dagger by calling AuthModule.providesAuthRefreshService with a
 * concrete OkHttpClient. The inbox, login and Firebase service factories pass the client as a
 * Lazy, but this get() calls okHttpClientProvider.get() itself. A client is therefore requested
 * before the module method runs.
 */
package com.dalmedor.core.network.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import com.dalmedor.core.network.AuthRefreshService;

import javax.inject.Provider;
public final class AuthModule_ProvidesAuthRefreshServiceFactory implements Provider {
    private final AuthModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public AuthModule_ProvidesAuthRefreshServiceFactory(AuthModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override // javax.inject.Provider
    public AuthRefreshService get() {
        return providesAuthRefreshService(this.module, this.okHttpClientProvider.get());
    }

    public static AuthModule_ProvidesAuthRefreshServiceFactory create(AuthModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new AuthModule_ProvidesAuthRefreshServiceFactory(module, okHttpClientProvider);
    }

    public static AuthRefreshService providesAuthRefreshService(AuthModule module, OkHttpClient okHttpClient) {
        AuthRefreshService service = module.providesAuthRefreshService(okHttpClient);
        // A null service from the module stops here with a NullPointerException instead of
        // reaching dependents.
        Preconditions.checkNotNull(service);
        return service;
    }
}
