package app.hilt;

/**
 * App-wide interfaces; SingletonComponent fills inject(App) with the worker factory.
 */
public abstract class SingletonComponentBase implements Injector, lc.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, qc.a_2 {}
