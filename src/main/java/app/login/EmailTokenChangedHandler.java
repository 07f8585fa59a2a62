/*
 * Handles every email token event by having SendMailFragment refresh its send button. The event
 * itself is only checked for null, so every kind of event is treated alike.
 */
package app.login;

import com.dalmedor.proemailer.ui.components.tokenViews.EmailView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailTokenChangedHandler extends Lambda<Unit> implements Function1<EmailView.TokenEvent, Unit> {
    public final SendMailFragment fragment;

    public EmailTokenChangedHandler(SendMailFragment sendMailFragment) {
        super(1);
        this.fragment = sendMailFragment;
    }

    @Override
    public final Unit invoke(EmailView.TokenEvent it) {
        Intrinsics.checkNotNullParameter((EmailView.TokenEvent) it, "it");
        fragment.updateSendButton();
        return Unit.INSTANCE;
    }
}
