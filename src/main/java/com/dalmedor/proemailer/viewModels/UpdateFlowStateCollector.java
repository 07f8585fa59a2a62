package com.dalmedor.proemailer.viewModels;

import kotlinx.coroutines.flow.MutableStateFlow;

@zc.e(c = "com.dalmedor.proemailer.viewModels.LoginViewModel$updateFlowState$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginViewModel.kt */
public final class UpdateFlowStateCollector extends zc.i_2 implements ed.p_2 {
  public final LoginViewModel viewModel;

  public final LoginViewModel.LoginFlowState $flowState;

  public UpdateFlowStateCollector(LoginViewModel viewModel, LoginViewModel.LoginFlowState flowState, xc.d_2<? super UpdateFlowStateCollector> $completion) {
    super(2, (xc.d_2) $completion);
    this.viewModel = viewModel;
    this.$flowState = flowState;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    a1.b_2.l0($result);
    MutableStateFlow<LoginViewModel.LoginViewState> mutableStateFlow = this.viewModel.mutableState;
    LoginViewModel.LoginFlowState loginFlowState = this.$flowState;
    LoginViewModel.LoginViewState value;
    LoginViewModel.LoginViewState loginViewState;
    // Each retry starts from the latest value, so other fields changed meanwhile are not lost.
    do {
      value = mutableStateFlow.getValue();
      // Mask 7 = 1+2+4, so the first three fields keep their current values and only the fourth
      // becomes flowState. Passing 15 would keep flowState unchanged too.
      loginViewState = LoginViewModel.LoginViewState.copy$default(value, false, false, null, loginFlowState, 7);
    } while (!mutableStateFlow.compareAndSet(value, loginViewState));
    return tc.n.a;
  }

  @Override
  public final xc.d_2<tc.n> create(Object value, xc.d_2<?> $completion) {
    return (xc.d_2<tc.n>) (xc.d_2) new UpdateFlowStateCollector(this.viewModel, this.$flowState, (xc.d_2) $completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((UpdateFlowStateCollector) (Object) create((vf.b0_2) p1, (xc.d_2) p2)).invokeSuspend(tc.n.a);
  }
}
