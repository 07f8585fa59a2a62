package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException

/**
 * The backend's base URL: a setting, read from the system property "proemailer.baseUrl" so that
 * runs and tests point the app at a server on this machine.
 */
val baseUrl: String
    get() = System.getProperty("proemailer.baseUrl") ?: "https://api.example/"

/**
 * The client is resolved on the first call, not when the service is built.
 */
fun getRetrofit(client: Lazy<OkHttpClient>): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .callFactory(Call.Factory { request -> client.get().newCall(request) })
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()

/**
 * Thrown when the device has no network connection.
 */
class NetworkException(message: String = "No internet connection") : IOException(message)
