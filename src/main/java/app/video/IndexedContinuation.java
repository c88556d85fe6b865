/*
 * Keeps the attempt count, the attempt limit and the last status across suspensions of
 * VideoScreens.pollModerationStatus, which is called again with 0 and this object on resume.
 */
package app.video;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedContinuation extends ContinuationImpl {
    public int attempt;
    public int maxAttempts;
    public int status;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoScreens.pollModerationStatus(0, this);
    }

    public IndexedContinuation(Continuation $completion) {
        super($completion);
    }
}
