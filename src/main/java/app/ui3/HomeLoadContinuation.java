/*
 * Holds saved state for resuming RedPacketGrabHelper.INSTANCE.onSuccess. On resume it stores the
 * incoming value in result, sets the sign bit of resultMask, and calls onSuccess again with zero,
 * seven nulls and itself.
 */
package app.ui3;

public final class HomeLoadContinuation extends H5.c_2 {
    public int label;
    public S0.c0_2 stateB;
    public S0.c0_2 stateC;
    public S0.c0_2 stateD;
    public S0.c0_2 stateE;
    public S0.c0_2 stateF;
    public S0.c0_2 stateG;
    public S0.c0_2 stateH;
    public Object result;
    public int resultMask;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultMask |= Integer.MIN_VALUE;
        return RedPacketGrabHelper.INSTANCE.onSuccess(0, null, null, null, null, null, null, null, this);
    }

    public HomeLoadContinuation(F5.d_2 continuation) {
        super(continuation);
    }
}
