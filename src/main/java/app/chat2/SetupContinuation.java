/*
 * Holds the suspended state of loadConversationsFromServer, including an owner, a Mutex and a
 * sign-in flag that survive suspension. On resume it sets label's sign bit and re-enters
 * loadConversationsFromServer(false, this).
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetupContinuation extends ContinuationImpl {
    public ChatViewModel owner;
    public kotlinx.coroutines.sync.Mutex source;
    public boolean initSignIn;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public SetupContinuation(ChatViewModel chatViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = chatViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadConversationsFromServer(false, this);
    }
}
