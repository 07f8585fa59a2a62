package com.dalmedor.proemailer.viewModels;

import kotlinx.coroutines.flow.MutableStateFlow;

@zc.e(c = "com.dalmedor.proemailer.viewModels.SettingsViewModel$registerForGmail$1$4$emit$2", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GmailRegisterCollector extends zc.i_2 implements ed.p_2 {
  public Object email;
  public final SettingsViewModel $viewModel;

  public GmailRegisterCollector(SettingsViewModel $viewModel, xc.d_2<? super GmailRegisterCollector> $completion) {
    super(2, (xc.d_2) $completion);
    this.$viewModel = $viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    a1.b_2.l0($result);
    String it = (String) this.email;
    SettingsViewModel viewModel = this.$viewModel;
    // The error is shown before the state changes, even when the CAS loop has to retry.
    viewModel.showError(viewModel, it);
    MutableStateFlow<SettingsViewModel.SettingsViewState> viewState;
    SettingsViewModel.SettingsViewState value;
    do {
      viewState = viewModel.mutableViewState;
      value = viewState.getValue();
    } while (!viewState.compareAndSet(value,
            SettingsViewModel.SettingsViewState.copy$default(value, false, null, false, 6)));
    return tc.n.a;
  }

  @Override
  public final xc.d_2<tc.n> create(Object it, xc.d_2<?> $completion) {
    GmailRegisterCollector collector = new GmailRegisterCollector(this.$viewModel, (xc.d_2) $completion);
    collector.email = it;
    return (xc.d_2<tc.n>) (xc.d_2) collector;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((GmailRegisterCollector) (Object) create((String) p1, (xc.d_2) p2)).invokeSuspend(tc.n.a);
  }
}
