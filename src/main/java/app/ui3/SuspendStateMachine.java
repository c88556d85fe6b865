/*
 * Holds a context, three MutableStates and label across a suspension of FaceCapture.process. On
 * resume it records the result, sets the sign bit of label and calls process again with null
 * arguments and itself.
 */
package app.ui3;

import android.content.Context;

public final class SuspendStateMachine extends continuations.ContinuationImpl {
    public Context L$0;
    public app.snapshot.MutableState L$1;
    public app.snapshot.MutableState L$2;
    public app.snapshot.MutableState L$3;
    public Object result;
    public int label;

    public SuspendStateMachine(coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FaceCapture.process(null, null, null, null, this);
    }
}
