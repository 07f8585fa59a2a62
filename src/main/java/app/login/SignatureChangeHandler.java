/*
 * Forwards each new signature string to the settings view model by launching
 * launchDashUrlContinuation in the view model's scope.
 */
package app.login;

import androidx.lifecycle.ViewModelKt;

import com.dalmedor.proemailer.viewModels.LaunchDashUrlContinuationKt;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SignatureChangeHandler extends Lambda implements Function1 {
    public final SettingsFragment2 fragment;

    public SignatureChangeHandler(SettingsFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String value throws ClassCastException here; null passes this cast and is then
        // rejected by the check below.
        String signature = (String) value;

        Intrinsics.checkNotNullParameter(signature, "it");
        int defaultTab = SettingsFragment2.DEFAULT_VALUE;
        SettingsViewModel viewModel = this.fragment.getViewModel();

        // Throws NullPointerException if the view model is null, before anything is launched.
        viewModel.getClass();

        // Each call starts its own coroutine and returns at once; earlier launches are not
        // cancelled, so several can be running in the view model's scope at the same time.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LaunchDashUrlContinuationKt.launchDashUrlContinuation(viewModel, signature, continuation));
        return Unit.INSTANCE;
    }
}
