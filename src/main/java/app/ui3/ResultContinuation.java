/*
 * Continuation frame for DeepLinkScreenKt.retryOnAuthError. invokeSuspend records the resumed
 * result, sets the top bit of label, and re-enters that function with this frame and null as its
 * first argument.
 */
package app.ui3;

import app.ui.DeepLinkScreenKt;

import kotlin.jvm.functions.Function1;

public final class ResultContinuation extends H5.c_2 {
    public Function1 block;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return DeepLinkScreenKt.retryOnAuthError(null, this);
    }

    public ResultContinuation(F5.d_2 completion) {
        super(completion);
    }
}
