/*
 * Carries the resume value and the label for FollowScreens.uploadAvatar, which is called again
 * with two nulls and this object so it continues from its saved step.
 */
package app.video;

import app.ui.FollowScreens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FollowScreens.uploadAvatar(null, null, this);
    }

    public SyncContinuation(Continuation $completion) {
        super($completion);
    }
}
