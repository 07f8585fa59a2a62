/*
 * Mirrors the signature field into the settings view model. After each edit it launches
 * setSignatureCoroutine in the view model's scope with the new text, then scrolls the settings
 * root toward the signature field.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmedor.proemailer.viewModels.SettingsSetSignatureCoroutineKt;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;
import com.dalmedor.proemailer.databinding.FragmentSettingsBinding;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SignatureTextWatcher implements TextWatcher {
	public final SettingsFragment2 contentFragment;
	public final FragmentSettingsBinding binding;

	public SignatureTextWatcher(SettingsFragment2 settingsFragment, FragmentSettingsBinding settingsBinding) {
		this.contentFragment = settingsFragment;
		this.binding = settingsBinding;
	}

	@Override // android.text.TextWatcher
	public final void afterTextChanged(Editable editable) {
		SettingsViewModel viewModel = this.contentFragment.getViewModel();
		// String.valueOf turns a null editable into the four-character text "null" rather than
		// throwing.
		String signature = String.valueOf(editable);
		viewModel.getClass();
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SettingsSetSignatureCoroutineKt.setSignatureCoroutine(viewModel, signature, continuation));
		FragmentSettingsBinding settingsBinding = this.binding;
		// The target is the field's position within its parent, truncated to whole pixels. It is
		// recomputed on every edit, so while the field does not move, typing keeps requesting the
		// same scroll.
		settingsBinding.getRoot().smoothScrollTo((int) settingsBinding.edtEmailSignature.getX(), (int) settingsBinding.edtEmailSignature.getY());
	}

	@Override // android.text.TextWatcher
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override // android.text.TextWatcher
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
