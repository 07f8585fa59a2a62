package com.dalmedor.core.network

import android.content.Context
import android.net.ConnectivityManager
import app.network.NetworkException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request at once with NetworkException when the device has no connection.
 */
class NetworkConnectionInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (manager.activeNetworkInfo?.isConnected != true) throw NetworkException()
        return chain.proceed(chain.request())
    }
}
