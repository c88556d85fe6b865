/*
 * Draws an order-remark editor in two ways chosen by classId: 0 wraps ShopSectionLambda content in
 * an O0.E4_2.d container, and every other value lays out a column with a title, a text field bound
 * to remarkText, and a row holding cancel and save buttons. The text field writes back through a
 * StateSetterLambda on remarkText, cancel calls onClose directly, and save goes through an
 * ActionCallback built from onSave and remarkText.
 */
package app.ui3;

import checkout.ComposeOutlines;
import app.address.ComposableLambdaSet2;
import app.address.ComposableWidgets;
import app.address.StateSetterLambda;
import kotlin.jvm.functions.Function1;
import app.ui2.ActionCallback;
import app.ui2.ShopSectionLambda;
import app.ui.theme.AppColors;

public final class OrderDetailContent implements O5.d_2 {
    public final int classId;
    /**
     * Read for the field's current text and also handed to StateSetterLambda and ActionCallback,
     * so the text field and the save callback share this one holder.
     */
    public final S0.c0_2 remarkText;
    public final O5.a_2 onClose;
    public final Function1 onSave;

    /**
     * classId is taken as given: 0 selects the container branch and any other value selects the
     * editor column.
     */
    public OrderDetailContent(int classId, O5.a_2 onClose, S0.c0_2 remarkText, Function1 onSave) {
        this.classId = classId;
        this.remarkText = remarkText;
        this.onClose = onClose;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B5.C_2 unit = B5.C_2.a;
        Function1 function1 = this.onSave;
        S0.c0_2 mutableState = this.remarkText;
        switch (this.classId) {
            case 0:
                S0.o_2 composer = (S0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
                    // ShopSectionLambda gets the same holder and both callbacks as the editor
                    // branch, with 9 as its last argument; the break then reaches the shared
                    // return of unit.
                    O0.E4_2.d(null, x0.e_2.b(20), O0.E4_2.t(AppColors.cardColor(composer), composer, 0), null, null,
                            a1.RememberComposableLambda.d(653754626, new ShopSectionLambda(mutableState, this.onClose, function1, 9), composer), composer, 196608, 25);
                    break;
                } else {
                    ((S0.t_2) composer).W();
                    break;
                }
            default:
                S0.t_2 composerImpl = (S0.t_2) ((S0.o_2) obj);
                // The same skip test as case 0 with the condition inverted: W() runs only when the
                // low two bits are 2 and F() is true.
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.F()) {
                    composerImpl.W();
                } else {
                    g1.o_2 companion = g1.o_2.a;
                    g1.r_2 paddedModifier = o0.b_2.s(o0.b_2.E(o0.K0.e(companion, 1.0F), 24, 0.0F, 2));
                    // cornerRadius 16 is used for x0.e_2.b on the column and again for the spacer
                    // above the buttons, so changing it changes both.
                    float cornerRadius = 16;
                    g1.r_2 columnModifier = o0.b_2.C(i0.z.g(k1.h_2.c(paddedModifier, x0.e_2.b(cornerRadius)), AppColors.cardColor(composerImpl), graphicslayer.C_2.b), 20);
                    o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composerImpl, 0);
                    // For the column node the hash, local map and materialised modifier are read
                    // before g0() and written into the node after it through the G1.g_2 setters;
                    // the row below repeats this sequence.
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 localMap = composerImpl.m();
                    g1.r_2 materialized = g1.a_2.d(composerImpl, columnModifier);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeFactory = G1.g_2.b;
                    composerImpl.g0();
                    // When S is true a node is made from nodeFactory, otherwise q0() is called;
                    // the row makes the same test with the same factory.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    G1.e_2 setMeasurePolicy = G1.g_2.f;
                    S0.i_2.K(setMeasurePolicy, composerImpl, columnPolicy);
                    G1.e_2 setCompositionContext = G1.g_2.e;
                    S0.i_2.K(setCompositionContext, composerImpl, localMap);
                    Integer integer = compositeKeyHash;
                    G1.e_2 setHash = G1.g_2.g;
                    S0.i_2.x(composerImpl, integer, setHash);
                    G1.d_2 block = G1.g_2.h;
                    S0.i_2.G(composerImpl, block);
                    G1.e_2 setModifier = G1.g_2.d;
                    S0.i_2.K(setModifier, composerImpl, materialized);
                    long sp = k4.b4_2.b(16);
                    V1.k font = V1.k.f;
                    // Fixed title text, drawn at 16 with V1.k.f and the title colour from
                    // AppColors.
                    String title = "订单备注";
                    O0.N6.c(title, null, AppColors.titleColor(composerImpl), sp, null, font, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 1597446, 0, 262058);
                    o0.b_2.h(composerImpl, o0.K0.g(companion, 12));
                    // Read on every pass, so the field always shows the holder's current text.
                    String remarkText = (String) mutableState.getValue();
                    g1.r_2 modifier2 = o0.K0.i(o0.K0.e(companion, 1.0F), 90, 0.0F, 2);
                    // fieldCorner 10 is used for the field's x0.e_2.b and again as the argument to
                    // o0.m_2.i for the button row, so changing it affects both.
                    float fieldCorner = 10;
                    x0.d_2 fieldShape = x0.e_2.b(fieldCorner);
                    O0.d4_2 fieldDefaults = O0.d4_2.a;
                    O0.B6_2 remarkColors = O0.d4_2.c(0L, 0L, 0L, 0L, 0L, ComposableWidgets.primaryColor, AppColors.outlineColor(composerImpl), 0L, composerImpl, 2147477503);
                    composerImpl.c0(-202999571);
                    // The change handler is built only when the read-back value equals S0.n_2.a,
                    // with no input compared, so it stays bound to the holder it was first built
                    // with.
                    Object input = composerImpl.Q();
                    S0.f_2 empty = S0.n_2.a;
                    if (input == empty) {
                        input = new StateSetterLambda(0, mutableState);
                        composerImpl.n0(input);
                    }
                    Function1 onValueChange = (Function1) input;
                    composerImpl.t();
                    O0.l4_2.b(remarkText, onValueChange, modifier2, false, false, null, null, ComposableLambdaSet2.remarkPlaceholder, null, null, null, null, null,
                            false, null, null, null, false, 0, 3, null, fieldShape, remarkColors, composerImpl, 12583344, 805306368, 0, 1572728);
                    o0.b_2.h(composerImpl, o0.K0.g(companion, cornerRadius));
                    o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.i(fieldCorner), g1.c_2.j, composerImpl, 6);
                    int rowHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 rowLocalMap = composerImpl.m();
                    g1.r_2 rowModifier = g1.a_2.d(composerImpl, companion);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composerImpl, rowPolicy);
                    S0.i_2.K(setCompositionContext, composerImpl, rowLocalMap);
                    ComposeOutlines.setHashAndApply(rowHash, composerImpl, setHash, composerImpl, block);
                    S0.i_2.K(setModifier, composerImpl, rowModifier);
                    long cancelColor = AppColors.secondaryColor(composerImpl);
                    g1.r_2 weighted = o0.H0_2.a(1.0F);
                    // Each button gets its own modifier from o0.H0_2.a(1.0F) with height 40.
                    float buttonHeight = 40;
                    g1.r_2 cancelModifier = o0.K0.g(weighted, buttonHeight);
                    // Cancel takes onClose as is, with no remembered wrapper.
                    ComposableWidgets.showOutlinedButton("取消", this.onClose, cancelModifier, cancelColor, composerImpl, 6, 0);
                    composerImpl.c0(1178749704);
                    // The save handler is rebuilt when onSave reports a change or the read-back
                    // value is S0.n_2.a; remarkText is not compared.
                    boolean changed = composerImpl.g(function1);
                    Object index = composerImpl.Q();
                    if (changed || index == empty) {
                        index = new ActionCallback(function1, mutableState, 12);
                        composerImpl.n0(index);
                    }
                    O5.a_2 callback = (O5.a_2) index;
                    composerImpl.t();
                    ComposableWidgets.showActionButton("保存", callback, o0.K0.g(o0.H0_2.a(1.0F), buttonHeight), false, null, composerImpl, 6, 24);
                    // The two s() calls match the two g0() calls made for the column and the row.
                    composerImpl.s();
                    composerImpl.s();
                }
                return unit;
        }
        // Reached by both case 0 paths through their break.
        return unit;
    }
}
