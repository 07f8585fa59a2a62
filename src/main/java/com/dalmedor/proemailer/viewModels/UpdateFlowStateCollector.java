/*
 * Coroutine body that puts a new LoginFlowState into LoginViewModel's login view state, leaving
 * loading, newUser and email as they are. The target state and the view model come from the
 * constructor. create copies both into a new instance and ignores its value argument. invoke runs
 * that instance through invokeSuspend at once, as it has no suspension point.
 */
package com.dalmedor.proemailer.viewModels;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.dalmedor.proemailer.viewModels.LoginViewModel$updateFlowState$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginViewModel.kt */
public final class UpdateFlowStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public final LoginViewModel viewModel;

  // The same value is carried into every instance that create makes.
  public final LoginViewModel.LoginFlowState flowState;

  public UpdateFlowStateCollector(LoginViewModel viewModel, LoginViewModel.LoginFlowState flowState, Continuation<? super UpdateFlowStateCollector> $completion) {
    super(2, (Continuation) $completion);
    this.viewModel = viewModel;
    this.flowState = flowState;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    MutableStateFlow<LoginViewModel.LoginViewState> mutableStateFlow = this.viewModel.mutableState;
    LoginViewModel.LoginFlowState loginFlowState = this.flowState;
    LoginViewModel.LoginViewState value;
    LoginViewModel.LoginViewState loginViewState;
    // Compare-and-set retry: if another update wins between getValue and compareAndSet, the copy
    // is rebuilt from the newer state so that update's fields survive. E.g. (true, false, "a@b",
    // X) with flowState Y ends as (true, false, "a@b", Y).
    do {
      value = mutableStateFlow.getValue();
      // The first three fields keep their current values and only the fourth becomes flowState.
      loginViewState = value.copy(value.isLoading(), value.getNewUser(), value.getEmail(), loginFlowState);
    } while (!mutableStateFlow.compareAndSet(value, loginViewState));
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
    return (Continuation<Unit>) (Continuation) new UpdateFlowStateCollector(this.viewModel, this.flowState, (Continuation) $completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((UpdateFlowStateCollector) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
