/*
 * Maps a Boolean to the visibility of the transcription scroll view, inverted: true hides it with
 * GONE and false shows it.
 */
package app.login;

import android.view.View;

import com.dalmedor.proemailer.databinding.FragmentLoginBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TranscriptionVisibilityLambda extends Lambda implements Function1 {
	public final FragmentLoginBinding binding;

	public TranscriptionVisibilityLambda(FragmentLoginBinding fragmentLoginBinding) {
		super(1);
		this.binding = fragmentLoginBinding;
	}

	@Override
	public final Object invoke(Object obj) {
		// The argument must be a non-null Boolean; null fails with NullPointerException on
		// unboxing, and any other type fails with ClassCastException.
		boolean visible = !((Boolean) obj).booleanValue();
		View nestedScrollView = this.binding.nsvTranscription;
		Intrinsics.checkNotNullExpressionValue(nestedScrollView, "nsvTranscription");
		nestedScrollView.setVisibility(visible ? View.VISIBLE : View.GONE);
		return Unit.INSTANCE;
	}
}
