package app.hilt;

/**
 * Only combines the activity-level interfaces that ActivityComponent implements; declares no
 * members.
 */
public abstract class ActivityComponentBase implements HomeActivityInjector, nc.a_2.a_3,
    dagger.hilt.android.internal.managers.f_2.a_2, qc.a_2 {}
