/*
 * Forwards a stored value, limit, two callbacks and a flag int to one of four screen functions
 * chosen by classId: 0 to CallMessageUtils.MemberSearchList, 1 to
 * HotelScreens.renderBookingScreen, 2 to CheckoutScreens.pointsDialog, and any other value to
 * VideoComposables.showCommentInput. Each branch sets the lowest flag bit and passes the result
 * through S0.i_2.N before the call, so changed 2 becomes 3.
 */
package app.ui3;

import app.ui.CheckoutScreens;
import kotlin.jvm.functions.Function1;
import app.video.VideoComposables;

public final class ScopedContentLambda implements O5.d_2 {
    public final int classId;
    /**
     * value and limit are passed unchanged as the first two arguments in every branch.
     */
    public final int value;
    public final int limit;
    public final O5.a_2 onDismiss;
    public final Function1 onChange;
    public final int changed;

    /**
     * Fixes classId at 1, so instances from here always reach the booking screen; its parameter
     * order differs from the other constructor's.
     */
    public ScopedContentLambda(int value, int limit, int changed, O5.a_2 onDismiss, Function1 onChange) {
        this.classId = 1;
        this.value = value;
        this.limit = limit;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                {
                    // The second argument is only unboxed, so it must be a non-null Integer or the
                    // cast or call throws.
                    S0.o_2 composer = (S0.o_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = S0.i_2.N(this.changed | 1);
                    int value = this.value;
                    int limit = this.limit;
                    Function1 onChange = this.onChange;
                    // MemberSearchList and showCommentInput take the flags third and onChange
                    // last, while pointsDialog takes onChange before onDismiss; each call keeps
                    // its target's own order.
                    CallMessageUtils.MemberSearchList(value, limit, updatedChanged, this.onDismiss, composer, onChange);
                    return B5.C_2.a;
                }
            case 1:
                {
                    S0.o_2 composer = (S0.o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = S0.i_2.N(this.changed | 1);
                    O5.a_2 onDismiss = this.onDismiss;
                    Function1 onChange = this.onChange;
                    // The booking screen takes onDismiss before onChange, then the composer and
                    // flags.
                    HotelScreens.renderBookingScreen(this.value, this.limit, onDismiss, onChange, composer, updatedChanged);
                    return B5.C_2.a;
                }
            case 2:
                {
                    S0.o_2 composer = (S0.o_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = S0.i_2.N(this.changed | 1);
                    int value = this.value;
                    int limit = this.limit;
                    Function1 onChange = this.onChange;
                    CheckoutScreens.pointsDialog(value, limit, onChange, this.onDismiss, composer, updatedChanged);
                    return B5.C_2.a;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = S0.i_2.N(this.changed | 1);
                    int value = this.value;
                    int limit = this.limit;
                    Function1 onChange = this.onChange;
                    VideoComposables.showCommentInput(value, limit, updatedChanged, this.onDismiss, composer, onChange);
                    return B5.C_2.a;
                }
        }
    }

    /**
     * Takes classId as given; any value other than 0, 1 or 2 reaches the showCommentInput branch.
     */
    public ScopedContentLambda(int value, int limit, Function1 onChange, O5.a_2 onDismiss, int changed, int classId) {
        this.classId = classId;
        this.value = value;
        this.limit = limit;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }
}
