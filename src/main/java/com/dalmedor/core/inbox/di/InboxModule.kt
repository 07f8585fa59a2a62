package com.dalmedor.core.inbox.di

import com.dalmedor.core.inbox.service.InboxService
import http.HttpClient
import inject.Provider
import network.getRetrofit

class InboxModule {

    /**
     * The client goes in as a Provider and is handed to getRetrofit unchanged, not resolved here.
     */
    fun providesInboxService(client: Provider<HttpClient>): InboxService {
        return getRetrofit(client).create(InboxService::class.java)
    }
}
