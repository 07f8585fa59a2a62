package app.login;

import android.view.View;

import databinding.FragmentLoginBinding;

/**
 * Hides nsvTranscription when given true and shows it when given false. A null argument fails on
 * unboxing.
 */
public final class TranscriptionVisibilityLambda extends fd.i_2 implements ed.l_2 {
	public final FragmentLoginBinding binding;

	public TranscriptionVisibilityLambda(FragmentLoginBinding fragmentLoginBinding) {
		super(1);
		this.binding = fragmentLoginBinding;
	}

	@Override
	public final Object invoke(Object obj) {
		boolean z = !((Boolean) obj).booleanValue();
		View nestedScrollView = this.binding.nsvTranscription;
		fd.g_2.e(nestedScrollView, "nsvTranscription");
		nestedScrollView.setVisibility(z ? 0 : 8);
		return tc.n.a;
	}
}
