/*
 * Runs when an ActionDialog is confirmed: it starts deleteUserContinuation in the settings view
 * model's scope and then closes the dialog.
 */
package app.login;

import androidx.lifecycle.ViewModelKt;

import app.ui.ActionDialog;

import com.dalmedor.proemailer.viewModels.DeleteUserContinuationKt;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClearDataAction extends Lambda implements Function0 {
    public final SettingsFragment2 fragment;
    public final ActionDialog dialog;

    public ClearDataAction(ActionDialog dialog, SettingsFragment2 fragment) {
        super(0);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Goes through the fragment's lazy holder, so the first use may create the view model from
        // the parent-or-self store.
        SettingsViewModel viewModel = this.fragment.getViewModel();

        // Throws NullPointerException if the view model is null, before anything is launched.
        viewModel.getClass();
        // The coroutine belongs to the view model's scope rather than to the dialog or the view,
        // so it keeps running after the dismiss below; launch returns at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteUserContinuationKt.deleteUserContinuation(viewModel, continuation));

        // Dismisses right after launching, without waiting for the delete to finish.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
