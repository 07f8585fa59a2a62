/*
 * The token comes from the AuthTokenLocalDatasource behind the settings repository and is sent as
 * a Bearer value. Both view model reads go through the same fragment, and requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package app.login;

import androidx.fragment.app.FragmentActivity;
import app.ui.ActionDialog;
import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource;
import com.dalmedor.proemailer.fcm.workers.FcmWorker;
import com.dalmedor.proemailer.viewModels.LogOutContinuationKt;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Confirm action of the log-out dialog: it queues the push token's DELETE work, then starts
 * logout, then dismisses the dialog.
 */
public final class DeleteAccountAction extends Lambda implements Function0 {
    public final ActionDialog dialog;
    public final SettingsFragment2 settingsFragment;

    public DeleteAccountAction(ActionDialog appDialog, SettingsFragment2 settingsFragment2) {
        super(0);
        this.settingsFragment = settingsFragment2;
        this.dialog = appDialog;
    }

    @Override
    public final Object invoke() {
        FcmWorker.Companion companion = FcmWorker.Companion;
        SettingsFragment2 settingsFragment2 = this.settingsFragment;
        FragmentActivity requireActivity = settingsFragment2.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        SettingsViewModel viewModel = settingsFragment2.getViewModel();
        // The cast assumes the repository's local datasource is an AuthTokenLocalDatasource, and
        // the token is read here, before logout is launched. For example, a stored token abc is
        // sent as Bearer abc, while a null, empty or spaces-only token is passed as null.
        String authToken = ((AuthTokenLocalDatasource) viewModel.getSettingsRepository().getLocalDatasource()).getAuthToken();
        // A missing or blank token is sent as no authorization header.
        companion.enqueue(requireActivity,
                (authToken == null || StringsKt.isBlank(authToken)) ? null
                : "Bearer " + ((AuthTokenLocalDatasource) viewModel.getSettingsRepository().getLocalDatasource()).getAuthToken());
        SettingsViewModel viewModel2 = settingsFragment2.getViewModel();
        viewModel2.getClass();
        // launch returns immediately, so the dialog is dismissed without waiting for logout to
        // finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LogOutContinuationKt.logOutContinuation(viewModel2, continuation));
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
