/*
 * Supplies an InboxService to Dagger by calling InboxModule.providesInboxService with the
 * OkHttpClient wrapped as a Lazy. get() builds that wrapper from clientProvider on each call and
 * forwards to the static providesInboxService. That static method can also be called directly with
 * an already built Lazy.
 */
package com.dalmedor.core.inbox.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import com.dalmedor.core.inbox.service.InboxService;

import dagger.Lazy;
import app.di.DoubleCheck;

import javax.inject.Provider;
public final class InboxModule_ProvidesInboxServiceFactory implements Provider {
    private final Provider<OkHttpClient> clientProvider;
    private final InboxModule module;

    public InboxModule_ProvidesInboxServiceFactory(InboxModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override // javax.inject.Provider
    public InboxService get() {
        return providesInboxService(this.module, DoubleCheck.lazy(this.clientProvider));
    }

    public static InboxModule_ProvidesInboxServiceFactory create(InboxModule module, Provider<OkHttpClient> clientProvider) {
        return new InboxModule_ProvidesInboxServiceFactory(module, clientProvider);
    }

    public static InboxService providesInboxService(InboxModule instance, Lazy<OkHttpClient> client) {
        InboxService service = instance.providesInboxService(client);
        // Rejects a null service from the module with a NullPointerException, so dependents never
        // receive null from this factory.
        Preconditions.checkNotNull(service);
        return service;
    }
}
