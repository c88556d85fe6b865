/*
 * Defers drawing one Moment until a composer is supplied: mode 0 calls MomentCard.render and any
 * other mode calls MomentItemRenderer.render, both with the same moment, the two click handlers
 * and the flags.
 */
package app.ui3;

import com.belleno.app.data.model.Moment;

public final class MomentContent implements O5.d_2 {
    public final int mode;
    public final Moment moment;
    public final O5.a_2 onClick;
    public final O5.a_2 onLongClick;
    public final int flags;

    public MomentContent(Moment moment, O5.a_2 onClick, O5.a_2 onLongClick, int flags, int mode) {
        this.mode = mode;
        this.moment = moment;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.mode) {
            case 0: {
                S0.o_2 composer = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                // The flags value is ORed with 1 before S0.i_2.N, so 0 becomes 1 and 6 becomes 7;
                // the incoming int is unboxed and ignored.
                changed = S0.i_2.N(this.flags | 1);
                MomentCard.render(this.moment, this.onClick, this.onLongClick, composer, changed);
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                changed = S0.i_2.N(this.flags | 1);
                MomentItemRenderer.render(this.moment, this.onClick, this.onLongClick, composer, changed);
                return B5.C_2.a;
            }
        }
    }
}
