/*
 * Turns tab selection on the login screen into the view model's new-user flag by launching a
 * SetNewUserCollector in the view model's scope. Each selection launches a fresh coroutine, and
 * because reselection is ignored, tapping the tab that is already selected sends nothing again.
 */
package app.login;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.tabs.TabLayout;
import com.dalmedor.proemailer.viewModels.LoginViewModel;
import com.dalmedor.proemailer.viewModels.SetNewUserCollector;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Listener for login tabs; only onTabSelected reacts, and the other two do nothing.
 */
public final class LoginTabListener implements TabLayout.OnTabSelectedListener {
    public final LoginFragment loginFragment;

    public LoginTabListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Boxed so that a null tab reaches the checks below as a null position rather than needing
        // a separate branch.
        Integer position;
        if (tab != null) {
            position = tab.getPosition();
        } else {
            position = null;
        }
        LoginFragment loginFragment = this.loginFragment;
        // A null tab, or a position other than 0 or 1, changes nothing. 0 passes true and 1 passes
        // false to SetNewUserCollector.
        if (position == null || position.intValue() != 0) {
            if (position != null && position.intValue() == 1) {
                int i = LoginFragment.DEFAULT_ZERO;
                LoginViewModel viewModel = loginFragment.getViewModel();
                // Launched in the view model's scope, so the update outlives the fragment's view
                // and is cancelled only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetNewUserCollector(viewModel, false, null));
                return;
            }
            return;
        }
        int i2 = LoginFragment.DEFAULT_ZERO;
        LoginViewModel viewModel = loginFragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetNewUserCollector(viewModel, true, null));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
