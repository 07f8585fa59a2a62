package app.hilt;

/**
 * Only combines the interfaces that ActivityRetainedComponent implements; adds no members itself.
 */
public abstract class ActivityRetainedComponentBase
    implements kc.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, qc.a_2 {}
