/*
 * Callback of two arguments that forwards content, startX, startY and the composer to
 * PaymentActionsKt.showPaymentActions and returns B5.C_2.a.
 */
package app.ui3;

public final class ComposableSlot implements O5.d_2 {
    public final O5.a_2 content;
    public final long startX;
    public final long startY;
    public final int flags;

    public ComposableSlot(O5.a_2 content, long startX, long startY, int flags) {
        this.content = content;
        this.startX = startX;
        this.startY = startY;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object version) {
        S0.o_2 composerValue = (S0.o_2) composer;
        ((Integer) version).getClass();
        // As in BoundsSlot, flags gets its low bit set before S0.i_2.N, so 0 becomes 1 and 2
        // becomes 3.
        int changed = S0.i_2.N(flags | 1);
        long startX = this.startX;
        long startY = this.startY;
        PaymentActionsKt.showPaymentActions(content, startX, startY, composerValue, changed);
        return B5.C_2.a;
    }
}
