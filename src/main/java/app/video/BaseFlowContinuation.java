package app.video;

import app.ui.FeedScreens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds loadFeed's list, page and flag holders and the append choice while it is suspended.
 */
public final class BaseFlowContinuation extends ContinuationImpl {
    public e1.r_2 items;
    public S0.b0_2 pageState;
    public S0.c0_2 loadingState;
    public S0.c0_2 refreshingState;
    public S0.c0_2 hasMoreState;
    public boolean append;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadFeed to resume from these saved fields.
        this.label |= Integer.MIN_VALUE;
        return FeedScreens.loadFeed(null, null, null, null, null, null, null, false, this);
    }

    public BaseFlowContinuation(Continuation $completion) {
        super($completion);
    }
}
