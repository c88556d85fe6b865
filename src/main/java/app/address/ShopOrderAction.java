/*
 * Recomposes one section from a stored ShopOrder. Kind 0 calls receiverInfo, kind 1 calls
 * orderStatusHeader, and every other value calls amountSummary, all in ShopOrderScreens.
 */
package app.address;

import com.belleno.app.data.model.ShopOrder;

import app.ui.ShopOrderScreens;

public final class ShopOrderAction implements O5.d_2 {
    // Selects which order section this lambda recomposes
    public final int kind;
    public final ShopOrder order;
    public final int changed;

    /**
     * kind is not checked, so a negative or unknown value selects amountSummary.
     */
    public ShopOrderAction(ShopOrder order, int changed, int kind) {
        this.kind = kind;
        this.order = order;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer cast above runs before the switch, so a wrong argument type fails whatever
        // the kind.
        switch (kind) {
            case 0:
                ShopOrderScreens.receiverInfo(this.order, composer, S0.i_2.N(this.changed | 1));
                return B5.C_2.a;
            case 1:
                ShopOrderScreens.orderStatusHeader(this.order, composer, S0.i_2.N(this.changed | 1));
                return B5.C_2.a;
            default:
                ShopOrderScreens.amountSummary(this.order, composer, S0.i_2.N(this.changed | 1));
                return B5.C_2.a;
        }
    }
}
