package app.login;

import f0.d0_2$b;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import theme.ThemeKt;

public final class InboxComposeContent extends Lambda implements Function2 {

    public final InboxFragment fragment;

    public InboxComposeContent(InboxFragment inboxFragment) {
        super(2);
        this.fragment = inboxFragment;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        if ((((Number) obj).intValue() & 11) == 2 && ((f0.h_2) composer).t()) {
            ((f0.h_2) composer).y();
        } else {
            d0_2$b marker = f0.d0_2.a_5;
            // Nests InboxStateContent inside AppTheme so the inbox renders within the theme.
            ThemeKt.AppTheme(false, y8.r_2.H((f0.h_2) composer, 957361755, new InboxStateContent(fragment)), (f0.h_2) composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
