/*
 * Captures a two-argument function and two ints. On invoke it boxes the ints, calls the function
 * with them in stored order, discards the function's result and returns B5.C_2.a.
 */
package app.ui3;

public final class DeferredIntInvoke implements O5.a_2 {
    public final O5.d_2 $tmp0;
    public final int $p1;
    public final int $p2;

    public DeferredIntInvoke(O5.d_2 function2, int i, int i2) {
        this.$tmp0 = function2;
        this.$p1 = i;
        this.$p2 = i2;
    }

    @Override
    public final Object invoke() {
        Integer valueOf = Integer.valueOf(this.$p1);
        Integer valueOf2 = Integer.valueOf(this.$p2);
        this.$tmp0.invoke(valueOf, valueOf2);
        return B5.C_2.a;
    }
}
