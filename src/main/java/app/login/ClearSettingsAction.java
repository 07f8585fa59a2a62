/*
 * Confirm action for a dialog: it dismisses the dialog, then starts the view model's revoke-access
 * coroutine in viewModelScope, and returns at once.
 */
package app.login;

import app.ui.ActionDialog;
import com.dalmedor.proemailer.viewModels.RevokeGmailAccessCoroutine;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSettingsAction extends Lambda implements Function0 {
    public final ActionDialog dialog;
    public final SettingsFragment2 settingsFragment;

    public ClearSettingsAction(ActionDialog appDialog, SettingsFragment2 settingsFragment2) {
        super(0);
        this.dialog = appDialog;
        this.settingsFragment = settingsFragment2;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        SettingsViewModel viewModel = this.settingsFragment.getViewModel();
        // Throws NullPointerException if getViewModel returned null; by then the dialog is already
        // dismissed and nothing has been launched.
        viewModel.getClass();
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared, not when the dialog closes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RevokeGmailAccessCoroutine(viewModel).run(continuation));
        return Unit.INSTANCE;
    }
}
