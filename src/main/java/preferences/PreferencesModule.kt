package preferences

/**
 * Provides the SharedPreferences named after the package (SingletonComponent.provideSharedPreferences).
 */
class PreferencesModule
