package app.login;

import androidx.fragment.app.FragmentActivity;
import app.ui.AppDialog;
import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource;
import com.dalmedor.proemailer.fcm.workers.FcmWorker;
import com.dalmedor.proemailer.viewModels.LogOutContinuation;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;

/**
 * Confirm action for account deletion: it queues the DELETE work, then starts logout, then
 * dismisses the dialog.
 */
public final class DeleteAccountAction extends fd.i_2 implements ed.a_2 {
    public final AppDialog dialog;
    public final SettingsFragment2 settingsFragment;

    public DeleteAccountAction(AppDialog appDialog, SettingsFragment2 settingsFragment2) {
        super(0);
        this.settingsFragment = settingsFragment2;
        this.dialog = appDialog;
    }

    @Override
    public final Object E() {
        FcmWorker.Companion companion = FcmWorker.factory;
        SettingsFragment2 settingsFragment2 = this.settingsFragment;
        FragmentActivity requireActivity = settingsFragment2.requireActivity();
        fd.g_2.e(requireActivity, "requireActivity()");
        SettingsViewModel viewModel = settingsFragment2.getViewModel();
        // The token is read before LogOutContinuation starts, so the request is built before
        // logout begins.
        String authToken = ((AuthTokenLocalDatasource) viewModel.authRepository.authTokenDatasource).getAuthToken();
        // A missing or blank token is sent as no authorization header.
        FcmWorker.Companion.enqueueWork(companion, requireActivity, null,
                (authToken == null || uf.j_2.P(authToken)) ? null
                : "Bearer " + ((AuthTokenLocalDatasource) viewModel.authRepository.authTokenDatasource).getAuthToken(), "DELETE", 2);
        // Logout starts only after the DELETE work is queued, and the dialog closes last.
        SettingsViewModel viewModel2 = settingsFragment2.getViewModel();
        viewModel2.getClass();
        t2.e.u(y8.r_2.g0(viewModel2), null, 0, new LogOutContinuation(viewModel2, null), 3);
        this.dialog.dismiss();
        return tc.n.a;
    }
}
