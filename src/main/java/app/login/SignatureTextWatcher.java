package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmedor.proemailer.viewModels.SettingsSetSignatureCoroutine;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;
import databinding.SettingsBinding;

/**
 * On every signature edit, this sends the text to the settings view model and scrolls the page to
 * the signature field.
 */
public final class SignatureTextWatcher implements TextWatcher {
	public final SettingsFragment2 contentFragment;
	public final SettingsBinding binding;

	public SignatureTextWatcher(SettingsFragment2 settingsFragment, SettingsBinding settingsBinding) {
		this.contentFragment = settingsFragment;
		this.binding = settingsBinding;
	}

	@Override // android.text.TextWatcher
	public final void afterTextChanged(Editable editable) {
		SettingsViewModel viewModel = this.contentFragment.getViewModel();
		// String.valueOf turns a null Editable into the text "null" instead of failing.
		String valueOf = String.valueOf(editable);
		viewModel.getClass();
		t2.e.u(y8.r_2.g0(viewModel), null, 0, new SettingsSetSignatureCoroutine(viewModel, valueOf, null), 3);
		SettingsBinding settingsBinding = this.binding;
		// The scroll target is the field's x and y truncated to int, relative to its parent.
		settingsBinding.rootView.smoothScrollTo((int) settingsBinding.edtEmailSignature.getX(), (int) settingsBinding.edtEmailSignature.getY());
	}

	@Override // android.text.TextWatcher
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override // android.text.TextWatcher
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
