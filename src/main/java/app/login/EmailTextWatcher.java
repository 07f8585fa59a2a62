/*
 * Keeps the login view model's email in step with the email field. After every edit it launches an
 * UpdateEmailCollector in the view model's scope with the field's current text, then has the
 * fragment refresh its Next button state.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import com.dalmedor.proemailer.viewModels.LoginViewModel;
import com.dalmedor.proemailer.viewModels.UpdateEmailCollector;
import com.dalmedor.proemailer.databinding.FragmentLoginBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EmailTextWatcher implements TextWatcher {
	public final LoginFragment loginFragment;
	public final FragmentLoginBinding binding;

	public EmailTextWatcher(LoginFragment loginFragment, FragmentLoginBinding fragmentLoginBinding) {
		this.loginFragment = loginFragment;
		this.binding = fragmentLoginBinding;
	}

	@Override // android.text.TextWatcher
	public final void afterTextChanged(Editable editable) {
		int i = LoginFragment.DEFAULT_ZERO;
		LoginFragment loginFragment = this.loginFragment;
		LoginViewModel viewModel = loginFragment.getViewModel();
		AppCompatEditText emailEditText = this.binding.edtEmail;
		Intrinsics.checkNotNullExpressionValue(emailEditText, "edtEmail");
		// getClass() serves only as a null check on the view model, throwing NullPointerException
		// before any coroutine is launched.
		viewModel.getClass();
		// The text is read from the bound field rather than from the editable argument, and launch
		// does not wait for the collector, so the button refresh on the next line runs without
		// waiting for it.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateEmailCollector(viewModel, emailEditText.getText().toString(), null));
		loginFragment.updateNextButtonState();
	}

	@Override // android.text.TextWatcher
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override // android.text.TextWatcher
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
