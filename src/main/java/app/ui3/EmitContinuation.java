/*
 * Suspension frame for LifecycleGatedCollector.emit: on resume it stores the result, tags
 * resumeState and calls emit again with itself so that call can continue.
 */
package app.ui3;

import app.navigation.LifecycleGatedCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final LifecycleGatedCollector owner;
    public Object result;
    public int resumeState;

    public EmitContinuation(LifecycleGatedCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark the state so emit resumes this frame
        this.resumeState |= 0x80000000;
        // Passes null as the value; the resumed data travels through the result field.
        return owner.emit(null, this);
    }

}
