/*
 * Holds the resumed result and a state int for AppConstants.initializePanel2. On resume it stores
 * the result, sets the sign bit of state to mark a resumption, and re-enters that function with
 * null arguments and itself.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation2 extends ContinuationImpl {
    public Object result;
    public int state;

    public StateMachineContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AppConstants.initializePanel2(null, null, null, this);
    }
}
