package app.login;

import com.dalmedor.proemailer.viewModels.InboxViewModel;
import app.ui.skeleton.ActionBarState;
import app.ui.skeleton.TrainingScoreKt;
import f0.d0_2$b;

/**
 * Two-argument lambda that calls TrainingScore with ActionBarState.Settings and a
 * SignatureChangeHandler bound to contentFragment.
 */
public final class SettingsContentLambda extends fd.i_2 implements ed.p_2 {
	public final InboxViewModel.TrainingData inboxViewModel;
	public final SettingsFragment2 contentFragment;

	@Override public final Object invoke(Object obj, Object obj2) {
		f0.h_2 composer = (f0.h_2) obj;
		// When the masked flags equal 2 and composer.t() is true, it calls y() instead of drawing.
		if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
			composer.y();
		} else {
			d0_2$b runtimeMarker = f0.d0_2.a_5;
			ActionBarState actionBarState = ActionBarState.Settings;
			// A new handler is built on every call that draws.
			SignatureChangeHandler signatureChangeHandler = new SignatureChangeHandler(this.contentFragment);
			TrainingScoreKt.TrainingScore(this.inboxViewModel, actionBarState, signatureChangeHandler, composer, 48);
		}
		return tc.n.a;
	}

	public SettingsContentLambda(InboxViewModel.TrainingData trainingData, SettingsFragment2 settingsFragment) {
		super(2);
		this.inboxViewModel = trainingData;
		this.contentFragment = settingsFragment;
	}
}
