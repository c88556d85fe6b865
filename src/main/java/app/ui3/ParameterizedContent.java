/*
 * Defers drawing a payment status block. invoke casts its first argument to the composer and
 * ignores the int. It then passes the stored icon, colour, title and subtitle to either the
 * payment-done or the payment-pending renderer.
 */
package app.ui3;

public final class ParameterizedContent implements O5.d_2 {
    public final int classId;
    public final String subtitle;
    public final t1.f_2 icon;
    public final long color;
    public final int flags;
    public final String title;

    public ParameterizedContent(t1.f_2 icon, long j, String str, String str2, int i, int i1) {
        // 0 selects renderPaymentDone; any other value selects renderPaymentPending.
        this.classId = i1;
        this.icon = icon;
        this.color = j;
        this.title = str;
        this.subtitle = str2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                S0.o_2 composer = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of the stored flags is set before they go through S0.i_2.N. For
                // example, flags 6 becomes 7 before that call.
                int updatedFlags = S0.i_2.N(this.flags | 1);
                PaymentActionsKt.renderPaymentDone(this.icon, this.color, this.title, this.subtitle, composer, updatedFlags);
                return B5.C_2.a;
            default:
                S0.o_2 composer2 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = S0.i_2.N(this.flags | 1);
                PaymentActionsKt.renderPaymentPending(this.icon, this.color, this.title, this.subtitle, composer2, updatedFlags2);
                return B5.C_2.a;
        }
    }
}
