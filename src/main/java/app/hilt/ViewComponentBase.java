/*
 * Abstract type for the fragment-level component, joining the app's fragment injection and
 * callback interfaces with the fragment view-model entry point and the fragment component
 * interface.
 */
package app.hilt;

import app.login.FragmentInjector;
import app.login.FragmentInjector2;
import app.login.InjectionReadyCallback;
import app.login.ItemCallback;
import app.login.ReadyCallback;
import app.login.ResultCallback;
import app.login.ResultCallback2;
import app.login.ViewRefresher;

public abstract class ViewComponentBase
    implements ItemCallback,
    ViewRefresher,
    ResultCallback,
    FragmentInjector,
    ResultCallback2,
    ReadyCallback,
    InjectionReadyCallback,
    FragmentInjector2,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.internal.GeneratedComponent {}
