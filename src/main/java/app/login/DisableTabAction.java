/*
 * Disables a tab view and dims it to 20% opacity, unless it is the selected tab, which keeps its
 * current alpha.
 */
package app.login;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisableTabAction extends Lambda implements Function1 {
    public static final DisableTabAction INSTANCE = new DisableTabAction();

    public DisableTabAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object tab) {
        // A non-TabView argument throws ClassCastException here, before the null check runs.
        View it = (TabLayout.TabView) tab;

        Intrinsics.checkNotNullParameter(it, "it");
        it.setEnabled(false);
        // A selected tab becomes disabled but keeps its alpha, so it stays as visible as before.
        if (!it.isSelected()) {
            it.setAlpha(0.2F);
        }
        return Unit.INSTANCE;
    }
}
