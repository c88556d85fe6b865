/*
 * Builds the submit button for a shop order refund: from a composer and flags it builds or reads
 * back a ShopActionLambda wired to the refund, scope, context, index and four state holders, and
 * passes it with the shared submit-button content to O0.E4_2.r.
 */
package app.ui3;

import android.content.Context;

import com.belleno.app.data.model.ShopOrderRefund;

public final class RefundContent implements O5.d_2 {
    public final Y5.x_2 scope;
    public final ShopOrderRefund refund;
    public final Context context;
    public final int index;
    public final S0.c0_2 submitting;
    public final S0.c0_2 amount;
    public final S0.c0_2 reason;
    public final S0.c0_2 dialogVisible;

    public RefundContent(int index, S0.c0_2 submitting, S0.c0_2 amount, S0.c0_2 reason, S0.c0_2 dialogVisible, Y5.x_2 scope, Context context, ShopOrderRefund refund) {
        this.scope = scope;
        this.refund = refund;
        this.context = context;
        this.index = index;
        this.submitting = submitting;
        this.amount = amount;
        this.reason = reason;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        Number number = (Number) changedArg;
        // Rendering is skipped through W() only when the flags' low two bits equal 2 and F() is
        // true; flags 2 may skip, flags 3 never do.
        if ((number.intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
            S0.t_2 composerImpl = (S0.t_2) composer;
            composerImpl.c0(-1156349268);
            boolean changedInstance = composerImpl.i(this.scope);
            ShopOrderRefund shopOrderRefund = this.refund;
            // Non-short-circuit | runs all four comparisons every time; the holders are not
            // compared, so a stored action keeps the holders it captured.
            boolean changed = changedInstance | composerImpl.i(shopOrderRefund) | composerImpl.i(this.context) | composerImpl.e(this.index);
            Object value = composerImpl.Q();
            // The submit action is remembered until one of its inputs changes.
            if (changed || value == S0.n_2.a) {
                S0.c0_2 dialogState = this.dialogVisible;
                S0.c0_2 amountState = this.amount;
                S0.c0_2 reasonState = this.reason;
                Y5.x_2 coroutineScope = this.scope;
                Context context = this.context;
                S0.c0_2 submittingState = this.submitting;
                int position = this.index;
                // ShopActionLambda takes the holders in submitting, amount, reason, dialog order,
                // matching this constructor's parameter order rather than the field order.
                composerImpl.n0(value = new ShopActionLambda(position, submittingState, amountState, reasonState, dialogState, coroutineScope, context, shopOrderRefund));
            }
            O5.a_2 onClick = (O5.a_2) value;
            composerImpl.t();
            O0.E4_2.r(onClick, null, false, null, null, null, null, null, null, DialogButtonContent.Companion.getSubmitButton(), composerImpl, 805306368, 510);
        } else {
            ((S0.t_2) composer).W();
        }
        return B5.C_2.a;
    }
}
