/*
 * Submits the one-time code automatically: after each edit, if the field holds exactly five
 * characters, it launches an AuthenticateOtpCoroutine in the login view model's scope with that
 * text. Other lengths, and a null editable, do nothing.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import com.dalmedor.proemailer.viewModels.AuthenticateOtpCoroutine;
import com.dalmedor.proemailer.viewModels.LoginViewModel;
import com.dalmedor.proemailer.databinding.FragmentLoginBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OtpTextWatcher implements TextWatcher {
	public final LoginFragment loginFragment;
	public final FragmentLoginBinding binding;

	public OtpTextWatcher(LoginFragment loginFragment, FragmentLoginBinding fragmentLoginBinding) {
		this.loginFragment = loginFragment;
		this.binding = fragmentLoginBinding;
	}

	@Override // android.text.TextWatcher
	public final void afterTextChanged(Editable editable) {
		boolean hasFiveChars;
		boolean submit = false;
		// Only an exact length of 5 submits. Typing "1234" does nothing, "12345" submits, and a
		// sixth character does not. Deleting back to five characters submits again, so every pass
		// through length 5 starts another authentication.
		if (editable != null && editable.length() == 5) {
			hasFiveChars = true;
		} else {
			hasFiveChars = false;
		}
		if (hasFiveChars) {
			submit = true;
		}
		if (submit != false) {
			int i = LoginFragment.DEFAULT_ZERO;
			LoginViewModel viewModel = this.loginFragment.getViewModel();
			AppCompatEditText otpEditText = this.binding.edtOtp;
			Intrinsics.checkNotNullExpressionValue(otpEditText, "edtOtp");
			viewModel.getClass();
			// The code is copied into a local before launch, so the coroutine authenticates the
			// text as it stood at this edit even if the field changes later.
			String code = otpEditText.getText().toString();
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AuthenticateOtpCoroutine(viewModel, code).invoke(continuation));
		}
	}

	@Override // android.text.TextWatcher
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override // android.text.TextWatcher
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
