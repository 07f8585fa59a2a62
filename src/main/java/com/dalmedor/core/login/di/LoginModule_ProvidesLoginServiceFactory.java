/*
 * Supplies a LoginService to Dagger by calling LoginModule.providesLoginService with the
 * OkHttpClient provider wrapped as a Lazy by DoubleCheck.lazy. get() builds a new wrapper on each
 * call and forwards it to the static providesLoginService. That static method also serves callers
 * that already hold a Lazy client.
 */
package com.dalmedor.core.login.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import com.dalmedor.core.login.service.LoginService;

import dagger.Lazy;
import app.di.DoubleCheck;

import javax.inject.Provider;
public final class LoginModule_ProvidesLoginServiceFactory implements Provider {
    private final Provider<OkHttpClient> clientProvider;
    private final LoginModule module;

    public LoginModule_ProvidesLoginServiceFactory(LoginModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override // javax.inject.Provider
    public LoginService get() {
        return providesLoginService(this.module, DoubleCheck.lazy(this.clientProvider));
    }

    public static LoginModule_ProvidesLoginServiceFactory create(LoginModule module, Provider<OkHttpClient> clientProvider) {
        return new LoginModule_ProvidesLoginServiceFactory(module, clientProvider);
    }

    public static LoginService providesLoginService(LoginModule instance, Lazy<OkHttpClient> client) {
        LoginService service = instance.providesLoginService(client);
        // A null LoginService from the module fails here with a NullPointerException instead of
        // being handed on.
        Preconditions.checkNotNull(service);
        return service;
    }
}
