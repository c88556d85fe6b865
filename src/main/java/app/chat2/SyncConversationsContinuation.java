package app.chat2;

import H5.ContinuationImpl;

public final class SyncConversationsContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final ChatViewModel this$0;

    public SyncConversationsContinuation(ChatViewModel chatViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit of label is set and the result is kept in L$0 before loadConversations is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConversations(this);
    }
}
