/*
 * Lets WorkManager build workers through Hilt's injected worker factory and log at INFO level and
 * above.
 */
package com.dalmedor.proemailer

import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.hilt.BaseApplication
import javax.inject.Inject

class App : BaseApplication(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * The getter reads the lateinit workerFactory, so WorkManager must ask for this only after
     * Hilt has injected the application.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.INFO)
            .build()
}
