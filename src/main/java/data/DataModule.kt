package data

/**
 * Provides the app's DataStore (the Context.dataStore delegate); SingletonComponent holds what it
 * provides.
 */
class DataModule
