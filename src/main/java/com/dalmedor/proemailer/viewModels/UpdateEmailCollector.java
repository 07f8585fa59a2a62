package com.dalmedor.proemailer.viewModels;

import kotlinx.coroutines.flow.MutableStateFlow;

@zc.e(c = "com.dalmedor.proemailer.viewModels.LoginViewModel$updateEmail$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginViewModel.kt */
public final class UpdateEmailCollector extends zc.i_2 implements ed.p_2 {
  public final String $email;

  public final LoginViewModel viewModel;

  public UpdateEmailCollector(LoginViewModel viewModel, String email, xc.d_2<? super UpdateEmailCollector> $completion) {
    super(2, (xc.d_2) $completion);
    this.viewModel = viewModel;
    this.$email = email;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    a1.b_2.l0($result);
    MutableStateFlow<LoginViewModel.LoginViewState> mutableStateFlow = this.viewModel.mutableState;
    String str = this.$email;
    LoginViewModel.LoginViewState value;
    LoginViewModel.LoginViewState loginViewState;
    // Rebuild from the freshest value each retry so concurrent updates to other fields survive.
    do {
      value = mutableStateFlow.getValue();
      // Mask 11 = 1+2+8, so the first, second and fourth fields are kept and only the third
      // becomes email.
      loginViewState = LoginViewModel.LoginViewState.copy$default(value, false, false, str, null, 11);
    } while (!mutableStateFlow.compareAndSet(value, loginViewState));
    return tc.n.a;
  }

  @Override
  public final xc.d_2<tc.n> create(Object value, xc.d_2<?> $completion) {
    // The emitted value is unused.
    return (xc.d_2<tc.n>) (xc.d_2) new UpdateEmailCollector(this.viewModel, this.$email, (xc.d_2) $completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((UpdateEmailCollector) (Object) create((vf.b0_2) p1, (xc.d_2) p2)).invokeSuspend(tc.n.a);
  }
}
