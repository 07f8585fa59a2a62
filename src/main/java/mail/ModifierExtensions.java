package mail;

import ed.Function0;
import ed.Function3;

import f0.d0_2;
import f0.d0_2$b;

import fd.Intrinsics;
import fd.Lambda;

import s.r_2;

import tc.Unit;

import u.l_2;
import u.m_2;

public final class ModifierExtensions {

    public static final q0.h_2 clickable(q0.h_2 $this$clickable, Function0<Unit> onClick) {
        Intrinsics.f($this$clickable, "<this>");
        Intrinsics.f(onClick, "onClick");
        // The receiver is wrapped through q0.g_2.b with a ClickableComposed that holds onClick.
        return q0.g_2.b($this$clickable, new ClickableComposed(onClick));
    }

    private static final class ClickableComposed extends Lambda implements Function3 {
        private final Function0<Unit> onClick;

        ClickableComposed(Function0<Unit> onClick) {
            super(3);
            this.onClick = onClick;
        }

        @Override // ed.Function3
        public final Object invoke(Object receiver, Object composerObject, Object changedFlags) {
            q0.h_2 $this$composed = (q0.h_2) receiver;
            f0.h_2 composer = (f0.h_2) composerObject;
            androidx.activity.e.e((Number) changedFlags, $this$composed, "$this$composed", composer, 2040758040);
            d0_2$b marker = d0_2.a_5;
            // An m_2 is created and handed to composer.C only when composer.f() returns
            // f0.h_2.a_2.a. Otherwise the value composer.f() returned is passed to r_2.c as is.
            Object remembered = composer.f();
            if (remembered == f0.h_2.a_2.a) {
                remembered = new m_2();
                composer.C(remembered);
            }
            q0.h_2 modifier = r_2.c($this$composed, (l_2) remembered, e0.q_2.a(composer, 6, 6), false, null, onClick, 28);
            composer.G();
            return modifier;
        }
    }
}
