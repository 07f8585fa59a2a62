package com.dalmedor.proemailer;

import fd.i_2;

import tc.n;

public final class HomeBackHandler extends i_2 implements ed.a_2 {
    public final HomeActivity activity;

    public HomeBackHandler(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object E() {
        // Only a false M() finishes the activity; any exception also finishes it.
        try {
            if (!this.activity.getSupportFragmentManager().M()) {
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.finish();
        }
        return n.a;
    }
}
