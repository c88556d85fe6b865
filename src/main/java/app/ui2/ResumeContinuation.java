/*
 * Continuation object that holds the resume state of ChatSheets.fetchConversationItems.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    // stores the resumed result and re-enters the suspending function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed into label before re-entering, leaving the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return ChatSheets.fetchConversationItems(this);
    }

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }
}
