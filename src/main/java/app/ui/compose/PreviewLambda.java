/*
 * Draws fixed content under ten integer kinds, with one shared instance per kind that the preview
 * catalogs wrap. Each case first checks the change flags. It calls W() when the low two bits equal
 * 2 and F() returns true; otherwise it emits a fixed text through N6.b or a back arrow icon
 * through I2_2.a. Several kinds draw the same thing: cases 1, 4, 8 and the default share an icon
 * call, and cases 0, 3 and 7 share a title form. Every path ends at the one return below the
 * switch.
 */
package app.ui.compose;

import O0.I2_2;
import O0.N6;
import O0.l7;
import O0.m7;

import S0.k1_2;

import app.ui.WalletScreens2;

/** Fixed composable slots (titles, placeholders, back icons), selected by {@code kind}. */
public final class PreviewLambda implements O5.d_2 {
    /**
     * Ten shared instances with kinds 0 to 9; BACK_ICON_4, kind 9, has no case of its own and runs
     * the default.
     */
    public static final PreviewLambda CONFIRM_ORDER_TITLE = new PreviewLambda(0);
    public static final PreviewLambda BACK_ICON = new PreviewLambda(1);
    public static final PreviewLambda TASTE_NOTE_PLACEHOLDER = new PreviewLambda(2);
    public static final PreviewLambda TAKEAWAY_TITLE = new PreviewLambda(3);
    public static final PreviewLambda BACK_ICON_2 = new PreviewLambda(4);
    public static final PreviewLambda SEARCH_PLACEHOLDER = new PreviewLambda(5);
    public static final PreviewLambda CLOSED_BADGE = new PreviewLambda(6);
    public static final PreviewLambda MY_ORDERS_TITLE = new PreviewLambda(7);
    public static final PreviewLambda BACK_ICON_3 = new PreviewLambda(8);
    public static final PreviewLambda BACK_ICON_4 = new PreviewLambda(9);
    public final int kind;

    public PreviewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        int k = this.kind;
        // Read once before the switch and tested the same way in every case.
        int flags = ((Number) changed).intValue();
        switch (k) {
            case 0:
                S0.o_2 composer = (S0.o_2) c;
                // The text is emitted unless the low two bits equal 2 and F() returns true, in
                // which case only W() runs.
                if ((flags & 3) != 2 || !((S0.t_2) composer).F()) {
                    // Cases 0, 3 and 7 use this same title form: V1.k.g as the weight argument,
                    // flags 6 | 196608 and mask 131038.
                    N6.b("\u786e\u8ba4\u8ba2\u5355", null, 0L, 0L, null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6 | 196608, 0, 131038);
                    break;
                } else {
                    ((S0.t_2) composer).W();
                    break;
                }
            case 1:
                S0.o_2 composer2 = (S0.o_2) c;
                if ((flags & 3) != 2 || !((S0.t_2) composer2).F()) {
                    // Cases 1, 4 and 8 and the default make this identical icon call, with the
                    // same literal and the same arguments 48 and 12.
                    I2_2.a(WalletScreens2.getArrowBackIcon(), "\u8fd4\u56de", null, 0L, composer2, 48, 12);
                    break;
                } else {
                    ((S0.t_2) composer2).W();
                    break;
                }
            case 2:
                S0.o_2 composer3 = (S0.o_2) c;
                if ((flags & 3) != 2 || !((S0.t_2) composer3).F()) {
                    // Cases 2 and 5 pass no weight, flags 6 and mask 131070.
                    N6.b("\u53e3\u5473\u504f\u597d\u3001\u5fcc\u53e3\u7b49\uff08\u53ef\u9009\uff09", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                } else {
                    ((S0.t_2) composer3).W();
                    break;
                }
            case 3:
                S0.o_2 composer4 = (S0.o_2) c;
                if ((flags & 3) != 2 || !((S0.t_2) composer4).F()) {
                    N6.b("\u793a\u4f8b\u5916\u5356", null, 0L, 0L, null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6 | 196608, 0, 131038);
                    break;
                } else {
                    ((S0.t_2) composer4).W();
                    break;
                }
            case 4:
                S0.o_2 composer5 = (S0.o_2) c;
                if ((flags & 3) != 2 || !((S0.t_2) composer5).F()) {
                    I2_2.a(WalletScreens2.getArrowBackIcon(), "\u8fd4\u56de", null, 0L, composer5, 48, 12);
                    break;
                } else {
                    ((S0.t_2) composer5).W();
                    break;
                }
            case 5:
                S0.o_2 composer6 = (S0.o_2) c;
                if ((flags & 3) != 2 || !((S0.t_2) composer6).F()) {
                    N6.b("\u641c\u7d22\u9910\u5385", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    break;
                } else {
                    ((S0.t_2) composer6).W();
                    break;
                }
            case 6:
                S0.o_2 composer7 = (S0.o_2) c;
                if ((flags & 3) != 2 || !((S0.t_2) composer7).F()) {
                    k1_2 localsTheme = m7.a;
                    S0.t_2 composerRead = (S0.t_2) composer7;
                    // Case 6 alone reads a theme through k(m7.a) and passes its field o as the
                    // style. It also adds padding of 6 and 2, so its flags include 48 and its mask
                    // becomes 65532.
                    l7 themeRead = (l7) composerRead.k(localsTheme);
                    R1.P_2 bodySmallRead = themeRead.o;
                    N6.b("\u4f11\u606f\u4e2d", o0.b_2.D(g1.o_2.a, 6, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallRead, composer7, 6 | 48, 0, 65532);
                    break;
                } else {
                    ((S0.t_2) composer7).W();
                    break;
                }
            case 7:
                S0.o_2 composer8 = (S0.o_2) c;
                if ((flags & 3) != 2 || !((S0.t_2) composer8).F()) {
                    N6.b("\u6211\u7684\u8ba2\u5355", null, 0L, 0L, null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6 | 196608, 0, 131038);
                    break;
                } else {
                    ((S0.t_2) composer8).W();
                    break;
                }
            case 8:
                S0.o_2 composer9 = (S0.o_2) c;
                if ((flags & 3) != 2 || !((S0.t_2) composer9).F()) {
                    I2_2.a(WalletScreens2.getArrowBackIcon(), "\u8fd4\u56de", null, 0L, composer9, 48, 12);
                    break;
                } else {
                    ((S0.t_2) composer9).W();
                    break;
                }
            default:
                S0.o_2 composer10 = (S0.o_2) c;
                if ((flags & 3) != 2 || !((S0.t_2) composer10).F()) {
                    I2_2.a(WalletScreens2.getArrowBackIcon(), "\u8fd4\u56de", null, 0L, composer10, 48, 12);
                    break;
                } else {
                    ((S0.t_2) composer10).W();
                    break;
                }
        }
        // Every case breaks out of the switch to this single return.
        return B5.C_2.a;
    }
}
