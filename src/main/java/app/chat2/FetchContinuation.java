package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public kotlinx.coroutines.Deferred pendingTask;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public FetchContinuation(ChatViewModel chatViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = chatViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so awaitTargetUpdate takes its state from this frame's fields
        // and label rather than from the other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.awaitTargetUpdate(0, null, this);
    }
}
