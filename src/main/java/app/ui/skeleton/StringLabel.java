package app.ui.skeleton;

import c0.TextKt;

import ed.Function2;

import f0.Composer;
import f0.ComposerImpl;
import f0.y1_2;

import q0.Modifier;

import tc.Unit;

import v0.Color;

import w1.FontWeight;

public final class StringLabel {

    /**
     * Shows the pe_0_1 string resource at Q1(24) in FontWeight.A and Color.b. Bit 0 of defaults
     * means the modifier was omitted, and it is then replaced with Modifier.Companion.w.
     */
    public static final void showLabel(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2 = modifier;
        ComposerImpl composerImpl = composer.q(786019921);
        // An omitted modifier sets its slot to 6. Otherwise the slot (mask 14) is set to 4 or 2
        // from composerImpl.I, unless the caller already set it.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.I(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && composerImpl.t()) {
            composerImpl.y();
        } else {
            if ((defaults & 1) != 0) {
                modifier2 = Modifier.Companion.w;
            }
            // The modifier sits in the low slot here but is TextKt.b's second argument, so
            // shifting left by 3 moves it into mask 112.
            TextKt.b(j9.b_2.b3(com.dalmedor.proemailer.R.string.pe_0_1, composerImpl), modifier2, Color.b, j9.b_2.Q1(24), null, FontWeight.A, null, 0L, null, null, 0L, 0, false, 0, null, null, composerImpl, ((dirty << 3) & 112) | 200064, 0, 65488);
        }
        ScopeRestart:
        {
            y1_2 scope = composerImpl.V();
            if (scope != null) {
                final Modifier restartModifier = modifier2;
                // Re-run this composable with the same arguments when the scope is invalidated.
                scope.d = new Function2() {
                    @Override
                    public final Object invoke(Object composerArg, Object changedArg) {
                        Composer composer2 = (Composer) composerArg;
                        ((Number) changedArg).intValue();
                        // The resolved modifier goes back with the same defaults, so an omitted
                        // modifier still resolves to Modifier.Companion.w.
                        showLabel(restartModifier, composer2, changed | 1, defaults);
                        return Unit.a;
                    }
                };
            }
        }
    }
}
