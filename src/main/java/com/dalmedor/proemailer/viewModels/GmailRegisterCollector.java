/*
 * Coroutine body that reports a received message string through SettingsViewModel.showError. It
 * then sets the first field of the view state to false while keeping signature and validity.
 * invoke makes a fresh instance through create carrying the message and runs it straight through,
 * as there is no suspension point.
 */
package com.dalmedor.proemailer.viewModels;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.dalmedor.proemailer.viewModels.SettingsViewModel$registerForGmail$1$4$emit$2", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GmailRegisterCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  // Set only by create; it holds the incoming value, which is cast to String when the body runs.
  public Object message;
  public final SettingsViewModel viewModel;

  public GmailRegisterCollector(SettingsViewModel viewModel, Continuation<? super GmailRegisterCollector> $completion) {
    super(2, (Continuation) $completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows if the resume value carries a failure.
    ResultKt.throwOnFailure($result);
    String message = (String) this.message;
    SettingsViewModel viewModel = this.viewModel;
    viewModel.showError(message);
    MutableStateFlow<SettingsViewModel.ViewState> viewState;
    SettingsViewModel.ViewState value;
    // Compare-and-set retry: if another writer changes the state between read and write, the loop
    // re-reads and copies again so that change is not overwritten.
    do {
      viewState = viewModel.getMutableViewState();
      value = viewState.getValue();
    } while (!viewState.compareAndSet(value,
            value.copy(false, value.getSignature(), value.isValid())));
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object it, Continuation<?> $completion) {
    GmailRegisterCollector collector = new GmailRegisterCollector(this.viewModel, (Continuation) $completion);
    collector.message = it;
    return (Continuation<Unit>) (Continuation) collector;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((GmailRegisterCollector) (Object) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
