/*
 * Supplies a FirebaseNotifAPIService to Dagger by calling
 * FirebasePushNotifModule.providesFirebaseNotifService, which receives the OkHttpClient as a Lazy
 * rather than as a built client. The instance get() path and the static
 * providesFirebaseNotifService path end in the same module call and the same null check, so a
 * component can use either one.
 */
package com.dalmedor.core.firebasepushnotification.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import com.dalmedor.core.firebasepushnotification.service.FirebaseNotifAPIService;

import dagger.Lazy;
import app.di.DoubleCheck;

import javax.inject.Provider;
public final class FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory implements Provider {
    private final Provider<OkHttpClient> clientProvider;
    private final FirebasePushNotifModule module;

    public FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory(FirebasePushNotifModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * get() never calls clientProvider.get() itself. It passes the module a Lazy built by
     * DoubleCheck.lazy from that provider.
     */
    @Override // javax.inject.Provider
    public FirebaseNotifAPIService get() {
        return providesFirebaseNotifService(this.module, DoubleCheck.lazy(this.clientProvider));
    }

    public static FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory create(FirebasePushNotifModule module, Provider<OkHttpClient> clientProvider) {
        return new FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory(module, clientProvider);
    }

    public static FirebaseNotifAPIService providesFirebaseNotifService(FirebasePushNotifModule instance, Lazy<OkHttpClient> client) {
        FirebaseNotifAPIService service = instance.providesFirebaseNotifService(client);
        // If the module returns null, this throws a NullPointerException here instead of passing
        // null on to dependents.
        Preconditions.checkNotNull(service);
        return service;
    }
}
