package com.dalmedor.core.inbox.di

import com.dalmedor.core.inbox.service.InboxService
import okhttp3.OkHttpClient
import dagger.Lazy
import app.network.getRetrofit

class InboxModule {

    /**
     * The client goes in as a Lazy and is handed to getRetrofit unchanged, not resolved here.
     */
    fun providesInboxService(client: Lazy<OkHttpClient>): InboxService {
        return getRetrofit(client).create(InboxService::class.java)
    }
}
