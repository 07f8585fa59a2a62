/*
 * Back-navigation action for HomeActivity: it pops the top fragment back-stack entry, and finishes
 * the activity when there is nothing to pop or popping fails.
 */
package com.dalmedor.proemailer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeBackHandler extends Lambda<Unit> implements Function0<Unit> {
    public final HomeActivity activity;

    public HomeBackHandler(HomeActivity activity) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Only a false popBackStackImmediate() finishes the activity; any exception also finishes it.
        try {
            if (!this.activity.getSupportFragmentManager().popBackStackImmediate()) {
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
