package com.dalmedor.proemailer.viewModels;

import kotlinx.coroutines.flow.MutableStateFlow;

@zc.e(c = "com.dalmedor.proemailer.viewModels.LoginViewModel$setNewUser$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginViewModel.kt */
public final class SetNewUserCollector extends zc.i_2 implements ed.p_2 {
  public final boolean $newUser;

  public final LoginViewModel viewModel;

  public SetNewUserCollector(LoginViewModel viewModel, boolean newUser, xc.d_2<? super SetNewUserCollector> $completion) {
    super(2, (xc.d_2) $completion);
    this.viewModel = viewModel;
    this.$newUser = newUser;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    a1.b_2.l0($result);
    MutableStateFlow<LoginViewModel.LoginViewState> mutableStateFlow = this.viewModel.mutableState;
    boolean newUser = this.$newUser;
    LoginViewModel.LoginViewState value;
    LoginViewModel.LoginViewState loginViewState;
    // Recompute from the latest value on every retry so a concurrent change to other fields is
    // kept.
    do {
      value = mutableStateFlow.getValue();
      // Mask 13 = 1+4+8, so the first, third and fourth fields keep their current values and only
      // the second becomes newUser.
      loginViewState = LoginViewModel.LoginViewState.copy$default(value, false, newUser, null, null, 13);
    } while (!mutableStateFlow.compareAndSet(value, loginViewState));
    return tc.n.a;
  }

  @Override
  public final xc.d_2<tc.n> create(Object value, xc.d_2<?> $completion) {
    // The emitted value is ignored; only newUser matters.
    return (xc.d_2<tc.n>) (xc.d_2) new SetNewUserCollector(this.viewModel, this.$newUser, (xc.d_2) $completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SetNewUserCollector) (Object) create((vf.b0_2) p1, (xc.d_2) p2)).invokeSuspend(tc.n.a);
  }
}
