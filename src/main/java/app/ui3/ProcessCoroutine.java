/*
 * Starts a submission through AppConstants.beginSubmit as a coroutine body that returns without
 * suspending; invoke builds a copy and runs it at once.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProcessCoroutine extends SuspendLambda implements Function2 {
  public final CoroutineScope scope;

  public final S0.c0_2 stateA;

  public final int index;

  public final S0.c0_2 stateB;

  /**
   * The parameter order here (index, completion, stateA, stateB, scope) differs from beginSubmit's
   * (stateA, scope, stateB, index), so each call site has to be matched on its own.
   */
  public ProcessCoroutine(
      int index, Continuation completion, S0.c0_2 stateA, S0.c0_2 stateB,
      CoroutineScope scope) {
    super(2, completion);
    this.scope = scope;
    this.stateA = stateA;
    this.index = index;
    this.stateB = stateB;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    int index = this.index;
    S0.c0_2 stateB = this.stateB;
    // The scope passed to create is ignored. The copy keeps the scope captured at construction, so
    // beginSubmit always receives that owner scope rather than the one given to invoke.
    CoroutineScope ownerScope = this.scope;
    return new ProcessCoroutine(index, completion, stateA, stateB, ownerScope);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    ProcessCoroutine coroutine = (ProcessCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    a.a_2.d(result);
    int index = this.index;
    S0.c0_2 stateB = this.stateB;
    CoroutineScope scope = this.scope;
    // Runs once per invoke, and nothing from result is passed on.
    AppConstants.beginSubmit(stateA, scope, stateB, index);
    return Unit.INSTANCE;
  }
}
