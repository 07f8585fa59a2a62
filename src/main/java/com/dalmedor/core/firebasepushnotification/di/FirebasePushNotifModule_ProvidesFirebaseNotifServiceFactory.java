package com.dalmedor.core.firebasepushnotification.di;

import a1.NullChecks;

import ag.OkHttpClient;

import com.dalmedor.core.firebasepushnotification.service.FirebaseNotifAPIService;

import ic.Lazy;

import app.di.DoubleCheck;

import sc.Provider;

public final class FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory implements Provider {
    private final Provider<OkHttpClient> clientProvider;
    private final FirebasePushNotifModule module;

    public FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory(FirebasePushNotifModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override // sc.Provider
    public FirebaseNotifAPIService get() {
        // Each call wraps clientProvider in a new Lazy instead of calling get() on it, so the
        // client is passed on unresolved.
        return providesFirebaseNotifService(this.module, DoubleCheck.lazy(this.clientProvider));
    }

    public static FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory create(FirebasePushNotifModule module, Provider<OkHttpClient> clientProvider) {
        return new FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory(module, clientProvider);
    }

    public static FirebaseNotifAPIService providesFirebaseNotifService(FirebasePushNotifModule instance, Lazy<OkHttpClient> client) {
        // The module's result goes through checkNotNull before it reaches any caller.
        FirebaseNotifAPIService service = instance.providesFirebaseNotifService(client);
        NullChecks.checkNotNull(service);
        return service;
    }
}
