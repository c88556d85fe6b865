/*
 * Coroutine body that sets $visible$delegate to true only when $showVoiceCallTitle$delegate holds
 * false and $isFromVoiceCall is false. It has no suspension point, so it finishes within its first
 * invokeSuspend call.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallSwitchTask extends SuspendLambda implements Function2 {
    public final boolean $isFromVoiceCall;
    public final MutableState $showVoiceCallTitle$delegate;
    public final MutableState $visible$delegate;

    /**
     * Both MutableState objects are shared with the caller. This task only reads the title state
     * and only writes the visibility state.
     */
    public CallSwitchTask(boolean isFromVoiceCall, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$isFromVoiceCall = isFromVoiceCall;
        this.$showVoiceCallTitle$delegate = mutableState;
        this.$visible$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured flag and both states into a fresh instance bound to the given
        // continuation. The scope argument is not kept.
        return new CallSwitchTask(this.$isFromVoiceCall, this.$showVoiceCallTitle$delegate, this.$visible$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallSwitchTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // For example, a title state of true, or a start from a voice call, leaves visibility
        // untouched, while both false sets it to true. The title state is read when the task runs,
        // not when it was built.
        if (!((Boolean) this.$showVoiceCallTitle$delegate.getValue()).booleanValue() && !this.$isFromVoiceCall) {
            this.$visible$delegate.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
