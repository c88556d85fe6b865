/*
 * Resumes ChatViewModel.loadHistoryMessages: invokeSuspend keeps the result in L$0, marks label's
 * sign bit, and re-enters with 0, null and this object. Apart from L$0 and label, none of the
 * other public fields is touched here.
 */
package app.chat2;

import java.io.Serializable;
import java.util.HashSet;

import F5.Continuation;
import H5.ContinuationImpl;

public final class LoadHistoryMessagesContinuation extends ContinuationImpl {
    public ChatViewModel I$0;
    public Serializable L$1;
    public String L$2;
    public HashSet L$3;
    public int I$1;
    public Object L$0;
    public int label;
    public final ChatViewModel this$0;

    public LoadHistoryMessagesContinuation(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        // The first two arguments are 0 and null whatever the original call used.
        return this.this$0.loadHistoryMessages(0, null, this);
    }
}
