package app.login;

import com.dalmedor.proemailer.ui.components.tokenViews.EmailView;
import databinding.SendMailBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tokens.EmailToken;
import util.Utils;

import java.util.Iterator;

/**
 * Refreshes the send button, then logs every To address, on each token event.
 */
public final class EmailTokenClickHandler extends Lambda implements Function1 {
    public final SendMailFragment fragment;
    public final SendMailBinding binding;

    public EmailTokenClickHandler(SendMailFragment sendMailFragment, SendMailBinding sendMailBinding) {
        super(1);
        this.fragment = sendMailFragment;
        this.binding = sendMailBinding;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((EmailView.TokenEvent) it, "it");
        SendMailFragment.updateSendButton(fragment);
        // Every event logs the whole To list, and an empty list logs nothing.
        Iterator iterator2 = binding.toEmailView.getEmailList().iterator();
        while (iterator2.hasNext()) {
            String message = "email : " + ((EmailToken) iterator2.next()).email;
            Utils.log(fragment, message);
        }
        return Unit.INSTANCE;
    }
}
