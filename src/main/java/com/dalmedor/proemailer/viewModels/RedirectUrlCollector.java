package com.dalmedor.proemailer.viewModels;

import com.dalmedor.core.user.response.GetRedirectUrlResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.dalmedor.proemailer.viewModels.InboxViewModel$launchDashUrl$1$3$emit$2", f = "InboxViewModel.kt", l = {}, m = "invokeSuspend")
public final class RedirectUrlCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object item;
  public final InboxViewModel $viewModel;

  public RedirectUrlCollector(InboxViewModel $viewModel, Continuation<? super RedirectUrlCollector> $completion) {
    super(2, (Continuation) $completion);
    this.$viewModel = $viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    GetRedirectUrlResponse response = (GetRedirectUrlResponse) this.item;
    MutableStateFlow<InboxViewModel.UiEvent> events = this.$viewModel.getMutableEvents();
    InboxViewModel.UiEvent current;
    // Retry until compareAndSet wins. The previous event is discarded, not merged, so the
    // LaunchUrl always replaces whatever is current.
    do {
      current = events.getValue();
    } while (!events.compareAndSet(current, new InboxViewModel.UiEvent.LaunchUrl(response.getRedirectUrl())));
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object it, Continuation<?> $completion) {
    RedirectUrlCollector collector = new RedirectUrlCollector(this.$viewModel, (Continuation) $completion);
    // invokeSuspend reads the emitted response from item, so each run must come from create.
    collector.item = it;
    return (Continuation<Unit>) (Continuation) collector;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((RedirectUrlCollector) (Object) create((GetRedirectUrlResponse) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
