/*
 * Handles an email token event by refreshing the send button and then logging each address
 * currently in the To field. It needs the send-mail binding to read the To token list, and the CC
 * field is not logged.
 */
package app.login;

import com.dalmedor.proemailer.databinding.FragmentSendMailBinding;
import com.dalmedor.proemailer.ui.components.tokenViews.EmailView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.ContactMailDateModel;
import logging.LoggingKt;

import java.util.Iterator;

public final class EmailTokenClickHandler extends Lambda<Unit> implements Function1<EmailView.TokenEvent, Unit> {
    public final SendMailFragment fragment;
    public final FragmentSendMailBinding binding;

    public EmailTokenClickHandler(SendMailFragment sendMailFragment, FragmentSendMailBinding sendMailBinding) {
        super(1);
        this.fragment = sendMailFragment;
        this.binding = sendMailBinding;
    }

    @Override
    public final Unit invoke(EmailView.TokenEvent it) {
        Intrinsics.checkNotNullParameter((EmailView.TokenEvent) it, "it");
        fragment.updateSendButton();
        Iterator iterator = binding.toEmailView.getEmailList().iterator();
        while (iterator.hasNext()) {
            // Writes one log line per To token, so an empty To field logs nothing.
            String message = "email : " + ((ContactMailDateModel) iterator.next()).email;
            LoggingKt.log(fragment, message);
        }
        return Unit.INSTANCE;
    }
}
