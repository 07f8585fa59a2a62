package app.login;

import com.dalmedor.proemailer.viewModels.InboxViewModel;
import f0.d0_2$b;
import theme.ThemeKt;

/**
 * Wraps SettingsContentLambda in AppTheme with false as the first argument, passing the same
 * inboxViewModel and contentFragment through.
 */
public final class InboxContentLambda extends fd.i_2 implements ed.p_2 {
	public final InboxViewModel.TrainingData inboxViewModel;
	public final SettingsFragment2 contentFragment;

	@Override public final Object invoke(Object obj, Object obj2) {
		f0.h_2 composer = (f0.h_2) obj;
		// Same skip condition as SettingsContentLambda: y() is called instead of drawing.
		if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
			composer.y();
		} else {
			d0_2$b runtimeMarker = f0.d0_2.a_5;
			ThemeKt.AppTheme(false, y8.r_2.H(composer, -1068156957, new SettingsContentLambda(this.inboxViewModel, this.contentFragment)), composer, 48, 1);
		}
		return tc.n.a;
	}

	public InboxContentLambda(InboxViewModel.TrainingData trainingData, SettingsFragment2 settingsFragment) {
		super(2);
		this.inboxViewModel = trainingData;
		this.contentFragment = settingsFragment;
	}
}
