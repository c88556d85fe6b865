/*
 * Suspend lambda that returns a group of screen states to their starting values. The stage becomes
 * SearchStage.FIND, four flags become false, the target is cleared, f(0) is called on the index
 * holder, and the shared AtomicBoolean is set to false last. As in the other lambdas here, invoke
 * makes a fresh copy through create and runs invokeSuspend synchronously with the unit value.
 */
package app.ui3;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResetTransferStateLambda extends H5.j_2 implements O5.d_2 {

    public final AtomicBoolean running;

    public final S0.c0_2 stageState;

    public final S0.c0_2 firstFlagState;

    public final S0.c0_2 secondFlagState;

    public final S0.c0_2 thirdFlagState;

    public final S0.c0_2 fourthFlagState;

    public final S0.c0_2 targetState;

    public final S0.b0_2 indexState;

    /**
     * The constructor takes running first and the continuation last, and create passes the values
     * in that same order.
     */
    public ResetTransferStateLambda(AtomicBoolean running, S0.c0_2 stageState, S0.c0_2 firstFlagState, S0.c0_2 secondFlagState, S0.c0_2 thirdFlagState, S0.c0_2 fourthFlagState, S0.c0_2 targetState, S0.b0_2 indexState, F5.d_2 continuation) {
        super(2, continuation);
        this.stageState = stageState;
        this.firstFlagState = firstFlagState;
        this.secondFlagState = secondFlagState;
        this.thirdFlagState = thirdFlagState;
        this.fourthFlagState = fourthFlagState;
        this.targetState = targetState;
        this.indexState = indexState;
        this.running = running;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new ResetTransferStateLambda(this.running, this.stageState, this.firstFlagState, this.secondFlagState, this.thirdFlagState, this.fourthFlagState, this.targetState, this.indexState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetTransferStateLambda resetTransferStateLambda = (ResetTransferStateLambda) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        resetTransferStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        this.stageState.setValue(SearchStage.FIND);
        Boolean bool = Boolean.FALSE;
        this.firstFlagState.setValue(bool);
        this.secondFlagState.setValue(bool);
        this.thirdFlagState.setValue(bool);
        this.fourthFlagState.setValue(bool);
        // The target becomes null, so readers of targetState must accept null.
        this.targetState.setValue(null);
        ((S0.k0_2) this.indexState).f(0);
        // running is cleared only after every state write above it. A thread that reads false from
        // this AtomicBoolean therefore also sees those earlier writes made on this thread.
        this.running.set(false);
        return B5.C_2.a;
    }
}
