package common

/**
 * Provides the Moshi instance and the plain and authenticated OkHttp clients; SingletonComponent
 * holds what it provides.
 */
class CommonModule
