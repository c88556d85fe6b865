/*
 * Holds the suspended state of OrderRepository.load: the result, the label, and two saved locals
 * (a Context and a MutableState) kept across a suspension.
 */
package app.ui3;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public MutableState stateHolder;

    public ContextContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following Kotlin's continuation convention, the sign bit in label tells load that this
        // call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return OrderRepository.load(null, null, this);
    }
}
