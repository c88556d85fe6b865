/*
 * Composable body that reruns VideoComposables.showIconButton with the stored icon, count, tint,
 * click action and bits. The incoming changed argument is unboxed but discarded. The stored
 * changed value, with bit 0 set, goes through S0.i_2.N instead.
 */
package app.video;

public final class ListContentLambda implements O5.d_2 {
    public final t1.f_2 icon;
    public final int count;
    public final long tint;
    public final O5.a_2 onClick;
    public final int changed;
    /**
     * Passed through unchanged as the last argument, unlike changed, which is altered before use.
     */
    public final int defaults;

    public ListContentLambda(t1.f_2 imageVector, int i, long j, O5.a_2 function0, int i2, int i3) {
        this.icon = imageVector;
        this.count = i;
        this.tint = j;
        this.onClick = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Number) changedArg).intValue();
        VideoComposables.showIconButton(this.icon, this.count, this.tint, this.onClick, composer, S0.i_2.N(this.changed | 1), this.defaults);
        return B5.C_2.a;
    }
}
