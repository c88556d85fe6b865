/*
 * Holds only the resume value and the label for VideoScreens.uploadCoverImage, which is called
 * again with two null arguments so it reads its progress from this object.
 */
package app.video;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoScreens.uploadCoverImage(null, null, this);
    }

    public ResultContinuation(Continuation $completion) {
        super($completion);
    }
}
