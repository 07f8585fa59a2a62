package app.login;

import androidx.compose.runtime.Composer;
import com.dalmedor.proemailer.viewModels.InboxViewModel;
import app.ui.skeleton.TrainingScoreKt;
import app.ui.skeleton.TrainingScoreScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument lambda that calls TrainingScore with TrainingScoreScreen.Settings and a
 * SignatureChangeHandler bound to contentFragment.
 */
public final class SettingsContentLambda extends Lambda implements Function2 {
	public final InboxViewModel.TrainingData trainingData;
	public final SettingsFragment2 contentFragment;

	@Override public final Object invoke(Object composerArg, Object changed) {
		Composer composer = (Composer) composerArg;
		// When the masked flags equal 2 and composer.getSkipping() is true, it calls
		// skipToGroupEnd() instead of drawing.
		if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			TrainingScoreScreen screen = TrainingScoreScreen.Settings;
			// A new handler is built on every call that draws.
			SignatureChangeHandler signatureChangeHandler = new SignatureChangeHandler(this.contentFragment);
			TrainingScoreKt.TrainingScore(this.trainingData, screen, signatureChangeHandler, composer, 48);
		}
		return Unit.INSTANCE;
	}

	public SettingsContentLambda(InboxViewModel.TrainingData trainingData, SettingsFragment2 settingsFragment) {
		super(2);
		this.trainingData = trainingData;
		this.contentFragment = settingsFragment;
	}
}
