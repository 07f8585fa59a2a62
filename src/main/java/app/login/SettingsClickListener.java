/*
 * Handles clicks for two owners, chosen by an integer code. Code 0 comes from the settings host
 * and saves the signature by launching updateUser in the settings view model's scope. Any other
 * code comes from the plans screen and asks its interaction listener to open settings in the
 * from-setup mode.
 */
package app.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dalmedor.proemailer.viewModels.SettingsViewModel;
import com.dalmedor.proemailer.viewModels.UpdateUserCoroutineKt;
import com.dalmedor.proemailer.databinding.FragmentSettingsBinding;
import fragment.LoginStep;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
	public final int clickAction;
	public final LoginStep owner;

	@Override public final void onClick(View view) {
		int clickAction = this.clickAction;
		LoginStep owner = this.owner;
		switch (clickAction) {
			// Save reads the signature text from the content fragment's binding at click time and
			// passes it to updateUser.
			case 0: {
				// The owner must match the code: a PlansFragment given code 0, or a settings host
				// given any other code, fails with ClassCastException.
				SettingsFragment settingsFragment = (SettingsFragment) owner;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				SettingsFragment2 contentFragment = (SettingsFragment2) settingsFragment.contentFragmentLazy.getValue();
				SettingsViewModel viewModel = contentFragment.getViewModel();
				ViewBinding binding = contentFragment.getBinding();
				// Throws NullPointerException if the content fragment's binding is still null when
				// the button is clicked.
				Intrinsics.checkNotNull(binding);
				AppCompatEditText signatureEditText = ((FragmentSettingsBinding) binding).edtEmailSignature;
				Intrinsics.checkNotNullExpressionValue(signatureEditText, "binding.edtEmailSignature");
				String signature = signatureEditText.getText().toString();
				viewModel.getClass();
				Intrinsics.checkNotNullParameter(signature, "signature");
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateUserCoroutineKt.updateUser(viewModel, signature, continuation));
				return;
			}
			default: {
				PlansFragment plansFragment = (PlansFragment) owner;
				int i = PlansFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(plansFragment, "this$0");
				// The listener field must have been set before the click; otherwise this throws
				// UninitializedPropertyAccessException naming onInteractionListener instead of
				// navigating.
				PlansFragment.PlansFragmentListener plansFragmentListener = plansFragment.onInteractionListener;
				if (plansFragmentListener != null) {
					plansFragmentListener.openSettings(plansFragment, SettingsFragment2.ViewType.FromSetup);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("onInteractionListener");
					throw null;
				}
			}
		}
	}

	public SettingsClickListener(LoginStep owner, int clickAction) {
		this.clickAction = clickAction;
		this.owner = owner;
	}
}
