package app.inbox;

import c0.k4_2;

import f0.h_2;

import j9.b_2;

import fd.i_2;
import ed.p_2;

import tc.n;

public final class SearchTextLambda extends i_2 implements p_2 {
    public static final SearchTextLambda instance = new SearchTextLambda();

    public SearchTextLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((h_2) composer, ((Number) changed).intValue());
        return n.a;
    }

    public final void invoke(h_2 composer, int changed) {
        // Mask 11 keeps bits 1, 2 and 8; only the value 2 allows skipping, as in the
        // three-argument lambdas.
        if ((changed & 11) != 2 || !composer.t()) {
            k4_2.b("Search", null, v0.q_2.b(v0.q_2.b, 0.5f), b_2.Q1(14), null, null, null, 0, null, null, 0, 0, false, 0, null, null, composer, 3462, 0, 65522);
        } else {
            composer.y();
        }
    }
}
