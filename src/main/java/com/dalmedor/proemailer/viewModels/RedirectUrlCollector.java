/*
 * Coroutine body that turns a GetRedirectUrlResponse into a LaunchUrl event on InboxViewModel's
 * event flow. invoke hands each response to create, which makes a new instance carrying it. It
 * then runs invokeSuspend on that instance, which completes without suspending.
 */
package com.dalmedor.proemailer.viewModels;

import com.dalmedor.core.user.response.GetRedirectUrlResponse;

import kotlinx.coroutines.flow.MutableStateFlow;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalmedor.proemailer.viewModels.InboxViewModel$launchDashUrl$1$3$emit$2", f = "InboxViewModel.kt", l = {}, m = "invokeSuspend")
public final class RedirectUrlCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  // Holds the emitted value. It is cast to GetRedirectUrlResponse in invokeSuspend, so a value of
  // another type fails there.
  public Object response;
  public final InboxViewModel viewModel;

  public RedirectUrlCollector(InboxViewModel viewModel, kotlin.coroutines.Continuation<? super RedirectUrlCollector> $completion) {
    super(2, (kotlin.coroutines.Continuation) $completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    kotlin.ResultKt.throwOnFailure($result);
    GetRedirectUrlResponse response = (GetRedirectUrlResponse) this.response;
    MutableStateFlow<InboxViewModel.UiEvent> events = this.viewModel.mutableEvents;
    InboxViewModel.UiEvent current;
    // The new event does not depend on the value read, so the loop only repeats when a concurrent
    // write lands between read and compareAndSet. The new LaunchUrl then replaces whatever event
    // was there.
    do {
      current = events.getValue();
    } while (!events.compareAndSet(current, new InboxViewModel.UiEvent.LaunchUrl(response.getRedirectUrl())));
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object it, kotlin.coroutines.Continuation<?> $completion) {
    RedirectUrlCollector collector = new RedirectUrlCollector(this.viewModel, (kotlin.coroutines.Continuation) $completion);
    // invokeSuspend reads the emitted response from this.response, so each run must come from create.
    collector.response = it;
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((RedirectUrlCollector) (Object) create((GetRedirectUrlResponse) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
