/*
 * Keeps a Function1 across suspensions of VideoScreens.uploadVideo; on resume that function is
 * called again with three nulls and this object, which holds the state it needs.
 */
package app.video;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class TransformContinuation extends ContinuationImpl {
    public Function1 transform;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoScreens.uploadVideo(null, null, null, this);
    }

    public TransformContinuation(Continuation $completion) {
        super($completion);
    }
}
