/*
 * Handles a click for one of three screens, chosen by the integer kind: login, send mail or
 * settings. Each branch casts target and payload to the pair that kind expects, reads the current
 * input or state, and launches a coroutine in that screen's view model scope. The click therefore
 * returns at once, and the work runs afterwards on the values read here. One instance keeps a
 * single target and payload for its whole life, so a given listener always drives the same screen.
 */
package app.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import com.dalmedor.core.user.model.PlanDetail;
import com.dalmedor.proemailer.databinding.FragmentLoginBinding;
import com.dalmedor.proemailer.viewModels.GenerateOtpFunctionKt;
import com.dalmedor.proemailer.viewModels.LaunchDashUrlContinuationKt;
import com.dalmedor.proemailer.viewModels.LoginViewModel;
import com.dalmedor.proemailer.viewModels.SendMailContinuation;
import com.dalmedor.proemailer.viewModels.SendMailViewModel;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;
import com.dalmedor.proemailer.viewModels.UpdateFlowStateCollector;
import com.dalmedor.proemailer.databinding.FragmentSendMailBinding;
import fragment.LoginStep;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import mail.ThreadMessage;
import model.ContactMailDateModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for login, 1 for send mail, and any other value for
     * settings.
     */
    public final int kind;
    /**
     * Declared as LoginStep but cast to a concrete fragment in onClick, so it must be the fragment
     * type that kind names.
     */
    public final LoginStep target;
    /**
     * Untyped partner of target: a login binding, a send-mail binding or a PlanDetail, matched to
     * kind.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them, so a mismatched kind only fails when a click
     * arrives.
     */
    public ActionClickListener2(LoginStep target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        LoginStep target = this.target;
        // Kind 0 expects LoginFragment with FragmentLoginBinding, and kind 1 expects
        // SendMailFragment with FragmentSendMailBinding. Any other kind expects SettingsFragment2 with
        // PlanDetail, and a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) target;
                FragmentLoginBinding loginBinding = (FragmentLoginBinding) payload;
                int flag = LoginFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullParameter(loginBinding, "$this_with");
                // Reads the flow state once from the view model's current state value, and both
                // comparisons below use this snapshot.
                LoginViewModel.LoginFlowState currentState = ((LoginViewModel.LoginViewState) loginFragment.getViewModel().state.getValue()).flowState;
                LoginViewModel.LoginFlowState flowState = LoginViewModel.LoginFlowState.Idle.INSTANCE;
                // From Idle, the click starts OTP generation through GenerateOtpFunction, with the
                // view model as receiver and the launch continuation passed on.
                if (Intrinsics.areEqual(currentState, flowState)) {
                    LoginViewModel loginViewModel = loginFragment.getViewModel();
                    loginViewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GenerateOtpFunctionKt.GenerateOtpFunction(loginViewModel, continuation));
                } else if (Intrinsics.areEqual(currentState, LoginViewModel.LoginFlowState.Pending.INSTANCE)) {
                    // From Pending, the OTP field is cleared first and the flow is then set back
                    // to Idle. Once the state reads Idle, the next click takes the generate branch
                    // again.
                    loginBinding.edtOtp.setText(null);
                    LoginViewModel viewModel = loginFragment.getViewModel();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(flowState, "flowState");
                    // UpdateFlowStateCollector receives the view model, Idle (flowState still
                    // holds Idle.INSTANCE) and null as its third argument.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFlowStateCollector(viewModel, flowState, null));
                }
                // A flow state other than Idle or Pending reaches here with no effect.
                return;
            case 1:
                SendMailFragment sendMailFragment = (SendMailFragment) target;
                FragmentSendMailBinding sendMailBinding = (FragmentSendMailBinding) payload;
                int flag2 = SendMailFragment.ZERO;
                Intrinsics.checkNotNullParameter(sendMailFragment, "this$0");
                Intrinsics.checkNotNullParameter(sendMailBinding, "$this_with");
                SendMailViewModel sendMailViewModel = sendMailFragment.getViewModel();
                // Token list from the To field. Each element is read as a ContactMailDateModel,
                // and only its email is kept.
                Iterable toTokens = sendMailBinding.toEmailView.getEmailList();
                // To addresses go into toEmails and CC addresses into ccEmails. Either
                // list may be empty.
                ArrayList toEmails = new ArrayList(CollectionsKt.collectionSizeOrDefault(toTokens, 10));
                // The list is presized to the token count when the iterable is a Collection, and
                // to 10 otherwise.
                for (Iterator iterator = toTokens.iterator(); iterator.hasNext();) {
                    toEmails.add(((ContactMailDateModel) iterator.next()).email);
                }
                Iterable ccTokens = sendMailBinding.ccEmailView.getEmailList();
                ArrayList ccEmails = new ArrayList(CollectionsKt.collectionSizeOrDefault(ccTokens, 10));
                for (ContactMailDateModel token : (Iterable<ContactMailDateModel>) ccTokens) {
                    ccEmails.add(token.email);
                }
                AppCompatEditText edtSubjectMail = sendMailBinding.edtSubjectMail;
                Intrinsics.checkNotNullExpressionValue(edtSubjectMail, "edtSubjectMail");
                // Subject is the field's current text as a plain string, with no trimming or
                // validation here.
                String subject = edtSubjectMail.getText().toString();
                AppCompatEditText edtBodyMail = sendMailBinding.edtBodyMail;
                Intrinsics.checkNotNullExpressionValue(edtBodyMail, "edtBodyMail");
                String body = edtBodyMail.getText().toString();
                // The fragment's threadMessage value is passed on unchanged, with no null check
                // here.
                ThreadMessage threadMessage = (ThreadMessage) sendMailFragment.threadMessage.getValue();
                // sendType depends on the enum's ordinal, so reordering the ViewType constants
                // changes which send type is used.
                int viewTypeOrdinal = sendMailFragment.getViewType().ordinal();
                int sendType;
                // Maps the view type ordinal: 0 becomes 2, 1 or 2 becomes 1, and 3 stays 3. Any
                // other ordinal throws NoWhenBranchMatchedException.
                if (viewTypeOrdinal != 0) {
                    if (viewTypeOrdinal != 1 && viewTypeOrdinal != 2) {
                        if (viewTypeOrdinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        sendType = 3;
                    } else {
                        sendType = 1;
                    }
                } else {
                    sendType = 2;
                }
                sendMailViewModel.getClass();
                Intrinsics.checkNotNullParameter(subject, "subjectText");
                Intrinsics.checkNotNullParameter(body, "bodyText");
                // The argument order is sendType, subject, CC, body, thread message, then To, so CC
                // precedes To here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(sendMailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendMailContinuation(sendType, subject, ccEmails, body, threadMessage, toEmails, sendMailViewModel).execute(continuation));
                // The click returns before the mail goes out, and the coroutine uses the values
                // captured above rather than the live fields.
                return;
            default:
                // Passes the plan's query parameter to launchDashUrlContinuation as the redirect
                // page.
                SettingsFragment2 settingsFragment = (SettingsFragment2) target;
                PlanDetail planDetail = (PlanDetail) payload;
                int flag3 = SettingsFragment2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(planDetail, "$planDetail");
                SettingsViewModel settingsViewModel = settingsFragment.getViewModel();
                // getQueryParam() is forwarded without a null check.
                String redirectPage = planDetail.getQueryParam();
                settingsViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LaunchDashUrlContinuationKt.launchDashUrlContinuation(settingsViewModel, redirectPage, continuation));

                return;
        }
    }
}
