package app.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalmedor.proemailer.viewModels.SettingsViewModel;
import com.dalmedor.proemailer.viewModels.UpdateUserCoroutine;
import databinding.SettingsBinding;
import fragment.LoginStep;

/**
 * One listener class serving two screens. clickAction picks the branch, and that branch decides
 * which LoginStep subtype owner must be, because each branch casts it.
 */
public final class SettingsClickListener implements View.OnClickListener {
	public final int clickAction;
	public final LoginStep owner;

	@Override public final void onClick(View view) {
		int clickAction = this.clickAction;
		LoginStep owner = this.owner;
		switch (clickAction) {
			// Save reads the signature text from the content fragment's binding at click time and
			// passes it to UpdateUserCoroutine.
			case 0: {
				SettingsFragment settingsFragment = (SettingsFragment) owner;
				fd.g_2.f(settingsFragment, "this$0");
				SettingsFragment2 shortcut = (SettingsFragment2) settingsFragment.contentFragmentLazy.getValue();
				SettingsViewModel viewModel = shortcut.getViewModel();
				v4.a_2 binding = shortcut.binding;
				fd.g_2.c(binding);
				AppCompatEditText appCompatEditText = ((SettingsBinding) binding).edtEmailSignature;
				fd.g_2.e(appCompatEditText, "binding.edtEmailSignature");
				String str = appCompatEditText.getText().toString();
				viewModel.getClass();
				fd.g_2.f(str, "signature");
				t2.e.u(y8.r_2.g0(viewModel), null, 0, new UpdateUserCoroutine(viewModel, str, null), 3);
				return;
			}
			// Any value other than 0 is the plans screen. Without an onInteractionListener this
			// branch always throws.
			default: {
				PlansFragment plansFragment = (PlansFragment) owner;
				int i = PlansFragment.DEFAULT_VALUE;
				fd.g_2.f(plansFragment, "this$0");
				PlansFragment.PlansFragmentListener plansFragmentListener = plansFragment.onInteractionListener;
				if (plansFragmentListener != null) {
					plansFragmentListener.onPlanSelected(plansFragment, SettingsFragment2.ViewType.FromSetup);
					return;
				} else {
					fd.g_2.l("onInteractionListener");
					throw null;
				}
			}
		}
	}

	public SettingsClickListener(LoginStep loginStep, int i) {
		this.clickAction = i;
		this.owner = loginStep;
	}
}
