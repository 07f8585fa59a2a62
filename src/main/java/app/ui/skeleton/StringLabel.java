package app.ui.skeleton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLabel {

    /**
     * Shows the pe_0_1 string resource at 24sp in FontWeight.Normal and black. Bit 0 of defaults
     * means the modifier was omitted, and it is then replaced with Modifier.Companion.
     */
    public static final void showLabel(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2 = modifier;
        Composer currentComposer = composer.startRestartGroup(786019921);
        // An omitted modifier sets its slot to 6. Otherwise the slot (mask 14) is set to 4 or 2
        // from currentComposer.changed, unless the caller already set it.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (currentComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            if ((defaults & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            // The modifier sits in the low slot here but is Text's second argument, so shifting
            // left by 3 moves it into mask 112.
            SkeletonForwards.text(StringResources_androidKt.stringResource(com.dalmedor.proemailer.R.string.pe_0_1, currentComposer, 0), modifier2, SkeletonForwards.getBlack(), TextUnitKt.getSp(24), null, FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, null, null, currentComposer, ((dirty << 3) & 112) | 200064, 0, 65488);
        }
        ScopeUpdateScope scope = currentComposer.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = modifier2;
            // Re-run this composable with the same arguments when the scope is invalidated.
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The resolved modifier goes back with the same defaults, so an omitted
                    // modifier still resolves to Modifier.Companion.
                    showLabel(restartModifier, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
