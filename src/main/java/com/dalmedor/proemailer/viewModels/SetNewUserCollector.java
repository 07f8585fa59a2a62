/*
 * Coroutine body that writes a newUser flag into LoginViewModel's login view state and keeps its
 * other fields. The flag and the view model are fixed at construction. create copies them into a
 * new instance and ignores its value argument, and invoke runs that copy straight to completion.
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

@DebugMetadata(c = "com.dalmedor.proemailer.viewModels.LoginViewModel$setNewUser$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginViewModel.kt */
public final class SetNewUserCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  // Copied into every instance that create makes; it is the only input the state update uses.
  public final boolean newUser;

  public final LoginViewModel viewModel;

  public SetNewUserCollector(LoginViewModel viewModel, boolean newUser, Continuation<? super SetNewUserCollector> $completion) {
    super(2, (Continuation) $completion);
    this.viewModel = viewModel;
    this.newUser = newUser;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    MutableStateFlow<LoginViewModel.LoginViewState> mutableStateFlow = this.viewModel.mutableState;
    boolean newUser = this.newUser;
    LoginViewModel.LoginViewState value;
    LoginViewModel.LoginViewState loginViewState;
    // Compare-and-set retry: a concurrent change between read and write makes the loop re-read, so
    // the other fields are not lost. E.g. state (true, false, "a@b", S) with newUser true becomes
    // (true, true, "a@b", S).
    do {
      value = mutableStateFlow.getValue();
      // The first, third and fourth fields keep their current values and only the second becomes
      // newUser.
      loginViewState = value.copy(value.isLoading(), newUser, value.getEmail(), value.flowState);
    } while (!mutableStateFlow.compareAndSet(value, loginViewState));
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
    return (Continuation<Unit>) (Continuation) new SetNewUserCollector(this.viewModel, this.newUser, (Continuation) $completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 is cast to CoroutineScope only to match create's call; create does not use it.
    return ((SetNewUserCollector) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
