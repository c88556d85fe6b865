/*
 * Carries the saved locals and the resume point of MomentCard.loadMoments between suspensions.
 * loadMoments fills the L$ fields, W$0, I$0 and label before it suspends. invokeSuspend stores the
 * incoming result and calls loadMoments again with this.
 */
package app.ui3;

public final class PagingContinuation extends H5.c_2 {
    public S0.c0_2 L$0;
    public S0.c0_2 L$1;
    public S0.b0_2 L$2;
    public S0.c0_2 L$3;
    public S0.c0_2 L$4;
    public S0.c0_2 L$5;
    public S0.c0_2 L$6;
    public boolean W$0;
    public int I$0;
    public Object result;
    public int label;

    public PagingContinuation(F5.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label = (label | Integer.MIN_VALUE);
        // All other arguments are null or false. loadMoments receives this as its last argument,
        // so it can read its saved locals and the result back from these fields.
        return MomentCard.loadMoments(null, null, null, null, null, null, null, null, null, false, this);
    }
}
