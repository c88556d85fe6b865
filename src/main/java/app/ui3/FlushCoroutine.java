/*
 * Wraps a single call to l1.u_2.a on the captured store as a coroutine body that finishes without
 * suspending. create copies the store into a fresh instance, and invoke runs that instance's
 * invokeSuspend immediately and returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlushCoroutine extends SuspendLambda implements Function2 {
  public final l1.u_2 store;

  public FlushCoroutine(l1.u_2 store, Continuation completion) {
    super(2, completion);
    this.store = store;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    return new FlushCoroutine(store, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    FlushCoroutine coroutine = (FlushCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    a.a_2.d(result);
    // Each run passes the store captured at construction; nothing from result or the scope reaches
    // this call.
    l1.u_2.a(store);
    return Unit.INSTANCE;
  }
}
