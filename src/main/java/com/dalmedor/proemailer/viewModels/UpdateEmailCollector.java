/*
 * Coroutine body that writes an email string into LoginViewModel's login view state and keeps the
 * other fields. create builds a new instance from the stored view model and email and ignores its
 * value argument. invoke runs that instance to completion with no suspension.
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

@DebugMetadata(c = "com.dalmedor.proemailer.viewModels.LoginViewModel$updateEmail$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginViewModel.kt */
public final class UpdateEmailCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  // Stored as given, with no null or format check before it enters the state.
  public final String email;

  public final LoginViewModel viewModel;

  public UpdateEmailCollector(LoginViewModel viewModel, String email, Continuation<? super UpdateEmailCollector> $completion) {
    super(2, (Continuation) $completion);
    this.viewModel = viewModel;
    this.email = email;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    MutableStateFlow<LoginViewModel.LoginViewState> mutableStateFlow = this.viewModel.mutableState;
    String email = this.email;
    LoginViewModel.LoginViewState value;
    LoginViewModel.LoginViewState loginViewState;
    // Compare-and-set retry, so a concurrent change to loading, newUser or flowState between read
    // and write is re-read, not overwritten. E.g. (false, true, "old", S) with email "new" becomes
    // (false, true, "new", S).
    do {
      value = mutableStateFlow.getValue();
      // The first, second and fourth fields are kept and only the third becomes email.
      loginViewState = value.copy(value.isLoading(), value.getNewUser(), email, value.flowState);
    } while (!mutableStateFlow.compareAndSet(value, loginViewState));
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
    return (Continuation<Unit>) (Continuation) new UpdateEmailCollector(this.viewModel, this.email, (Continuation) $completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((UpdateEmailCollector) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
