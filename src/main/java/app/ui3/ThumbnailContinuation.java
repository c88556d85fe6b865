/*
 * Saves a suspended call's progress for MiniappScreenKt.loadFavorites. invokeSuspend records the
 * resumed result, sets the highest bit of labelState, and re-enters loadFavorites with null
 * arguments and this object.
 */
package app.ui3;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThumbnailContinuation extends ContinuationImpl {
  public Context context;

  public S0.c0_2 stateB;

  public Object result;

  public int labelState;

  public ThumbnailContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    labelState |= 0x80000000;
    return MiniappScreenKt.loadFavorites(null, null, this);
  }
}
