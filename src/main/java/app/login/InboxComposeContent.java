/*
 * Supplies the inbox fragment's Compose content. Unless the composer can skip, it wraps
 * InboxStateContent in AppTheme as a composable lambda.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InboxComposeContent extends Lambda implements Function2 {

    public final InboxFragment fragment;

    public InboxComposeContent(InboxFragment inboxFragment) {
        super(2);
        this.fragment = inboxFragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Skips only when changed masked with 11 gives 2 and the composer allows skipping. For
        // example, 10 & 11 = 10, so it renders.
        if ((((Number) changed).intValue() & 11) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            ThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda((Composer) composer, 957361755, true, new InboxStateContent(fragment)), (Composer) composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
