/*
 * Writes one fixed route string into a state holder when invoked, the string picked by kind from a
 * table of thirty entries. Many kinds share a route: home alone is written by kinds 6, 9, 13, 15,
 * 18, 19, 21, 25, 26 and 28.
 */
package app.ui3;

public final class RouteSetter implements O5.a_2 {

    public final int kind;

    public final S0.c0_2 state;

    /**
     * Kind comes first here, unlike MomentSetter and ResetCallbackAction, where it is last; each
     * call overwrites the state's previous value.
     */
    public RouteSetter(int i, S0.c0_2 mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Other shared routes: cart for kinds 7, 11 and 24, orders for 12 and 16, addresses for 1
        // and 8, refund_center for 20 and 23; editing one case's string changes only that kind.
        switch (this.kind) {
            case 0:
                this.state.setValue("flash_sale_zone");
                return B5.C_2.a;
            case 1:
                this.state.setValue("addresses");
                return B5.C_2.a;
            case 2:
                this.state.setValue("coupon_center");
                return B5.C_2.a;
            case 3:
                this.state.setValue("ranking");
                return B5.C_2.a;
            case 4:
                this.state.setValue("brand_street");
                return B5.C_2.a;
            case 5:
                this.state.setValue("shop_support");
                return B5.C_2.a;
            case 6:
                this.state.setValue("home");
                return B5.C_2.a;
            case 7:
                this.state.setValue("cart");
                return B5.C_2.a;
            case 8:
                this.state.setValue("addresses");
                return B5.C_2.a;
            case 9:
                this.state.setValue("home");
                return B5.C_2.a;
            case 10:
                this.state.setValue("checkout_v2");
                return B5.C_2.a;
            case 11:
                this.state.setValue("cart");
                return B5.C_2.a;
            case 12:
                this.state.setValue("orders");
                return B5.C_2.a;
            case 13:
                this.state.setValue("home");
                return B5.C_2.a;
            case 14:
                this.state.setValue("points_center");
                return B5.C_2.a;
            case 15:
                this.state.setValue("home");
                return B5.C_2.a;
            case 16:
                this.state.setValue("orders");
                return B5.C_2.a;
            case 17:
                this.state.setValue("detail");
                return B5.C_2.a;
            case 18:
                this.state.setValue("home");
                return B5.C_2.a;
            case 19:
                this.state.setValue("home");
                return B5.C_2.a;
            case 20:
                this.state.setValue("refund_center");
                return B5.C_2.a;
            case 21:
                this.state.setValue("home");
                return B5.C_2.a;
            case 22:
                this.state.setValue("pending_review");
                return B5.C_2.a;
            case 23:
                this.state.setValue("refund_center");
                return B5.C_2.a;
            case 24:
                this.state.setValue("cart");
                return B5.C_2.a;
            case 25:
                this.state.setValue("home");
                return B5.C_2.a;
            case 26:
                this.state.setValue("home");
                return B5.C_2.a;
            case 27:
                this.state.setValue("merchant_apply");
                return B5.C_2.a;
            case 28:
                this.state.setValue("home");
                return B5.C_2.a;
            // Kind 29 and every value outside 0 to 28, negatives included, write my_coupons, so an
            // out-of-range kind still writes a route rather than failing.
            default:
                this.state.setValue("my_coupons");
                return B5.C_2.a;
        }
    }
}
