package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ThemeKt;
import com.dalmedor.proemailer.viewModels.InboxViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps SettingsContentLambda in AppTheme with false as the first argument, passing the same
 * trainingData and contentFragment through.
 */
public final class InboxContentLambda extends Lambda implements Function2 {
	public final InboxViewModel.TrainingData trainingData;
	public final SettingsFragment2 contentFragment;

	@Override public final Object invoke(Object composerArg, Object changed) {
		Composer composer = (Composer) composerArg;
		// Same skip condition as SettingsContentLambda: skipToGroupEnd() is called instead of
		// drawing.
		if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, -1068156957, true, new SettingsContentLambda(this.trainingData, this.contentFragment)), composer, 48, 1);
		}
		return Unit.INSTANCE;
	}

	public InboxContentLambda(InboxViewModel.TrainingData trainingData, SettingsFragment2 settingsFragment) {
		super(2);
		this.trainingData = trainingData;
		this.contentFragment = settingsFragment;
	}
}
