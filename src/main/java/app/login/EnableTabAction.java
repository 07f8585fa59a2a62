/*
 * Re-enables a tab view and restores full opacity unless it is selected, undoing the 0.2 alpha
 * that DisableTabAction applies.
 */
package app.login;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableTabAction extends Lambda implements Function1 {
    public static final EnableTabAction INSTANCE = new EnableTabAction();

    public EnableTabAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object tab) {
        View it = (TabLayout.TabView) tab;

        Intrinsics.checkNotNullParameter(it, "it");
        it.setEnabled(true);
        // A selected tab's alpha is left alone; DisableTabAction never dims a selected tab, so
        // nothing needs restoring there.
        if (!it.isSelected()) {
            it.setAlpha(1.0F);
        }
        return Unit.INSTANCE;
    }
}
