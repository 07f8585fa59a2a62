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
import mail2.ThreadMessage;
import model.ContactMailDateModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One listener serves three screens. The kind value picks the branch and fixes how target and
 * payload are cast.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final LoginStep target;
    public final Object payload;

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
                LoginFragment this$0 = (LoginFragment) target;
                FragmentLoginBinding this_with = (FragmentLoginBinding) payload;
                int flag = LoginFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                LoginViewModel.LoginFlowState currentState = ((LoginViewModel.LoginViewState) this$0.getViewModel().state.getValue()).flowState;
                LoginViewModel.LoginFlowState flowState = LoginViewModel.LoginFlowState.Idle.INSTANCE;
                // Idle requests an OTP, and Pending clears the OTP field and resets to Idle. Any
                // other state ignores the click.
                if (Intrinsics.areEqual(currentState, flowState)) {
                    LoginViewModel viewModel1 = this$0.getViewModel();
                    viewModel1.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GenerateOtpFunctionKt.GenerateOtpFunction(viewModel1, continuation));
                } else if (Intrinsics.areEqual(currentState, LoginViewModel.LoginFlowState.Pending.INSTANCE)) {
                    // The field is cleared before the state returns to Idle.
                    this_with.edtOtp.setText(null);
                    LoginViewModel viewModel = this$0.getViewModel();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(flowState, "flowState");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFlowStateCollector(viewModel, flowState, null));
                }
                return;
            case 1:
                SendMailFragment this$02 = (SendMailFragment) target;
                FragmentSendMailBinding this_with2 = (FragmentSendMailBinding) payload;
                int flag2 = SendMailFragment.ZERO;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                SendMailViewModel viewModel2 = this$02.getViewModel();
                Iterable emailList1 = this_with2.toEmailView.getEmailList();
                // To addresses go into destination1 and CC addresses into destination2. Either
                // list may be empty.
                ArrayList destination1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(emailList1, 10));
                for (Iterator iterator3 = emailList1.iterator(); iterator3.hasNext();) {
                    destination1.add(((ContactMailDateModel) iterator3.next()).email);
                }
                Iterable emailList2 = this_with2.ccEmailView.getEmailList();
                ArrayList destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(emailList2, 10));
                for (ContactMailDateModel token : (Iterable<ContactMailDateModel>) emailList2) {
                    destination2.add(token.email);
                }
                AppCompatEditText edtSubjectMail = this_with2.edtSubjectMail;
                Intrinsics.checkNotNullExpressionValue(edtSubjectMail, "edtSubjectMail");
                String str = edtSubjectMail.getText().toString();
                AppCompatEditText edtBodyMail = this_with2.edtBodyMail;
                Intrinsics.checkNotNullExpressionValue(edtBodyMail, "edtBodyMail");
                String str2 = edtBodyMail.getText().toString();
                ThreadMessage threadMessage = (ThreadMessage) this$02.threadMessage.getValue();
                int viewTypeOrdinal = this$02.getViewType().ordinal();
                int ordinal;
                // Maps the view type ordinal: 0 becomes 2, 1 or 2 becomes 1, and 3 stays 3. Any
                // other ordinal throws NoWhenBranchMatchedException.
                if (viewTypeOrdinal != 0) {
                    if (viewTypeOrdinal != 1 && viewTypeOrdinal != 2) {
                        if (viewTypeOrdinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ordinal = 3;
                    } else {
                        ordinal = 1;
                    }
                } else {
                    ordinal = 2;
                }
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(str, "subjectText");
                Intrinsics.checkNotNullParameter(str2, "bodyText");
                // The argument order is ordinal, subject, CC, body, thread message, then To, so CC
                // precedes To here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendMailContinuation(ordinal, str, destination2, str2, threadMessage, destination1, viewModel2).execute(continuation));
                return;
            default:
                SettingsFragment2 this$03 = (SettingsFragment2) target;
                PlanDetail planDetail = (PlanDetail) payload;
                int flag3 = SettingsFragment2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(planDetail, "$planDetail");
                SettingsViewModel viewModel3 = this$03.getViewModel();
                // The plan's query param is passed unchanged to the launched continuation.
                String param = planDetail.getQueryParam();
                viewModel3.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LaunchDashUrlContinuationKt.launchDashUrlContinuation(viewModel3, param, continuation));

                return;
        }
    }
}
