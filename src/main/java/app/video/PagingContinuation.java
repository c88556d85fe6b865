/*
 * Continuation object for CommentSheetKt.loadCommentPage. Its public fields are left for that
 * function to fill. invokeSuspend stores the incoming result, updates label, and calls
 * loadCommentPage again with this object as the last argument.
 */
package app.video;

import app.ui.CommentSheetKt;

public final class PagingContinuation extends H5.c_2 {
    public S0.b0_2 listState;
    public boolean loading;
    public S0.c0_2 refreshState;
    public int page;
    public S0.c0_2 state;
    public e1.r_2 items;
    public S0.b0_2 scrollState;
    public Object result;
    public int label;

    public PagingContinuation(F5.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption through this continuation.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is zero, null or false.
        return CommentSheetKt.loadCommentPage(0, null, null, null, null, null, false, this);
    }
}
