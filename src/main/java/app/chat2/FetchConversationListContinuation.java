/*
 * Resumes ChatViewModel.fetchConversations: invokeSuspend keeps the incoming result in L$0, marks
 * label, and calls fetchConversations again with this same object.
 */
package app.chat2;

import H5.ContinuationImpl;

public final class FetchConversationListContinuation extends ContinuationImpl {
    public ChatViewModel I$0;
    public Object L$0;
    public int label;
    public final ChatViewModel this$0;

    public FetchConversationListContinuation(ChatViewModel chatViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // OR-ing in the sign bit leaves label's lower bits untouched, so any step number already
        // stored there survives the resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConversations(this);
    }
}
