package app.login;

import app.ui.AppDialog;
import com.dalmedor.proemailer.viewModels.RevokeGmailAccessCoroutine;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;

/**
 * Confirm action that closes the dialog first, then starts RevokeGmailAccessCoroutine on the
 * settings view model.
 */
public final class ClearSettingsAction extends fd.i_2 implements ed.a_2 {
    public final AppDialog dialog;
    public final SettingsFragment2 settingsFragment;

    public ClearSettingsAction(AppDialog appDialog, SettingsFragment2 settingsFragment2) {
        super(0);
        this.dialog = appDialog;
        this.settingsFragment = settingsFragment2;
    }

    @Override
    public final Object E() {
        this.dialog.dismiss();
        SettingsViewModel viewModel = this.settingsFragment.getViewModel();
        viewModel.getClass();
        t2.e.u(y8.r_2.g0(viewModel), null, 0, new RevokeGmailAccessCoroutine(viewModel, null), 3);
        return tc.n.a;
    }
}
