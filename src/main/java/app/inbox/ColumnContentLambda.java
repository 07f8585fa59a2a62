package app.inbox;

import androidx.compose.ui.platform.g2_2;
import androidx.compose.ui.platform.w0_2;

import f0.h_2;
import f0.l2_2;

import j1.b0_2;

import l1.w_2$a;

import v.i1_2;

import fd.g_2;
import fd.i_2;
import ed.q_2;

import tc.n;

public final class ColumnContentLambda extends i_2 implements q_2 {
    public static final ColumnContentLambda instance = new ColumnContentLambda();

    public ColumnContentLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((w.f_2) scope, (h_2) composer, ((Number) changed).intValue());
        return n.a;
    }

    public final void invoke(w.f_2 scope, h_2 composer, int changed) {
        g_2.f(scope, "$this$item");
        // Mask 81 keeps bits 1, 16 and 64; skipping is possible only when those bits equal exactly
        // 16.
        if ((changed & 81) != 16 || !composer.t()) {
            q0.h_2 columnModifier = i1_2.c(q0.h_2.a_2.w);
            q0.b_2.a_2 alignment = q0.a_2.a_3.k;
            composer.e(-483455358);
            b0_2 measurePolicy = v.l_2.a(v.d_2.b, alignment, composer);
            composer.e(-1323940314);
            g2.b_2 density = (g2.b_2) composer.l(w0_2.e_3);
            g2.j_2 layoutDirection = (g2.j_2) composer.l(w0_2.k_3);
            g2_2 viewConfiguration = (g2_2) composer.l(w0_2.o_3);
            w_2$a nodeFactory = l1.f_2.a_2.b_4;
            m0.a_2 content = j1.q_2.b(columnModifier);
            // Any composer whose v() is not an f0.d_2 stops here; the throw raises
            // NullPointerException if L() returns.
            if (!(composer.v() instanceof f0.d_2)) {
                androidx.activity.q_2.L();
                throw null;
            }
            // Create or reuse the layout node, then set its properties.
            composer.s();
            if (composer.n()) {
                composer.z(nodeFactory);
            } else {
                composer.B();
            }
            composer.u();
            x6.a_2.E0(composer, measurePolicy, l1.f_2.a_2.e_3);
            x6.a_2.E0(composer, density, l1.f_2.a_2.d_4);
            x6.a_2.E0(composer, layoutDirection, l1.f_2.a_2.f);
            x6.a_2.E0(composer, viewConfiguration, l1.f_2.a_2.g);
            composer.h();
            // Child content runs after the node's properties are set and before the inner groups
            // open.
            content.invoke(new l2_2(composer), composer, 0);
            // Five e() calls in all are closed by five G() calls below; keep them balanced when
            // editing.
            composer.e(2058660585);
            composer.e(-1163856341);
            composer.e(-1663012499);
            q0.h_2 sizedModifier = i1_2.f(q0.h_2.a_2.w, 28);
            long color = v0.q_2.b;
            wb.d_2.b(sizedModifier, color, 0.0f, composer, 54, 4);
            composer.G();
            composer.G();
            composer.G();
            composer.H();
            composer.G();
            composer.G();
            return;
        }
        composer.y();
    }
}
