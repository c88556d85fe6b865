/*
 * Function2 that renders part of a moment card by kind. It passes the moment, the stored handler,
 * the composer and S0.i_2.N of flags with bit 0 set to a MomentCard function.
 */
package app.ui3;

import com.belleno.app.data.model.Moment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MomentActionContent implements Function2 {
    public final int kind;
    public final Moment moment;
    public final g1.r_2 handler;
    public final int flags;

    /**
     * The modifier argument is kept in the handler field and reaches MomentCard unchanged. kind,
     * the selector, is the last parameter.
     */
    public MomentActionContent(Moment moment, g1.r_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.moment = moment;
        this.handler = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changedArg) {
        int kind = this.kind;
        S0.o_2 composer = (S0.o_2) o;
        ((Integer) changedArg).getClass();
        // Kinds 0 and 1 both show location and distance. Kind 2 and every other value, negatives
        // included, show the review status.
        switch (kind) {
            case 0:
                {
                    // flags | 1 sets bit 0 in all four branches; for example, 2 becomes 3.
                    int changed = S0.i_2.N(flags | 1);
                    MomentCard.showLocationAndDistance(moment, this.handler, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = S0.i_2.N(flags | 1);
                    MomentCard.showLocationAndDistance(moment, this.handler, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = S0.i_2.N(flags | 1);
                    MomentCard.showReviewStatus(moment, this.handler, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = S0.i_2.N(flags | 1);
                    MomentCard.showReviewStatus(moment, this.handler, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
