package com.dalmedor.proemailer.viewModels;

import com.dalmedor.core.user.response.GetRedirectUrlResponse;

import kotlinx.coroutines.flow.MutableStateFlow;

@zc.e(c = "com.dalmedor.proemailer.viewModels.InboxViewModel$launchDashUrl$1$3$emit$2", f = "InboxViewModel.kt", l = {}, m = "invokeSuspend")
public final class RedirectUrlCollector extends zc.i_2 implements ed.p_2 {
  public Object item;
  public final InboxViewModel $viewModel;

  public RedirectUrlCollector(InboxViewModel $viewModel, xc.d_2<? super RedirectUrlCollector> $completion) {
    super(2, (xc.d_2) $completion);
    this.$viewModel = $viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    a1.b_2.l0($result);
    GetRedirectUrlResponse response = (GetRedirectUrlResponse) this.item;
    MutableStateFlow<InboxViewModel.UiEvent> events = this.$viewModel.mutableEvents;
    InboxViewModel.UiEvent current;
    // Retry until compareAndSet wins. The previous event is discarded, not merged, so the
    // LaunchUrl always replaces whatever is current.
    do {
      current = events.getValue();
    } while (!events.compareAndSet(current, new InboxViewModel.UiEvent.LaunchUrl(response.getRedirectUrl())));
    return tc.n.a;
  }

  @Override
  public final xc.d_2<tc.n> create(Object it, xc.d_2<?> $completion) {
    RedirectUrlCollector collector = new RedirectUrlCollector(this.$viewModel, (xc.d_2) $completion);
    // invokeSuspend reads the emitted response from item, so each run must come from create.
    collector.item = it;
    return (xc.d_2<tc.n>) (xc.d_2) collector;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((RedirectUrlCollector) (Object) create((GetRedirectUrlResponse) p1, (xc.d_2) p2)).invokeSuspend(tc.n.a);
  }
}
