/*
 * Coroutine body that makes an int state holder equal a captured target, writing only when the
 * current value differs.
 */
package app.navigation;

import S0.c0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetIntValueTask extends SuspendLambda implements Function2 {
    public final int target;
    public final c0_2 state;

    public SetIntValueTask(int i, c0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.target = i;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetIntValueTask(this.target, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetIntValueTask setIntValueTask = (SetIntValueTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setIntValueTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        c0_2 mutableState = this.state;
        // For example, current 2 and target 2 cause no write, while current 0 and target 3 write
        // 3. The current value must be a Number: null throws NullPointerException, and any other
        // type throws ClassCastException.
        if (((Number) mutableState.getValue()).intValue() != this.target) {
            // The int is boxed to Integer when written.
            mutableState.setValue(this.target);
        }
        return Unit.INSTANCE;
    }
}
