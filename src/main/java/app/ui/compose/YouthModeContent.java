/*
 * Draws one of two composable bodies for a youth-mode prompt, picked by the kind given to the
 * constructor. Kind 0 hands two wrapped callbacks to O0.x_2.e. Any other kind builds a rounded,
 * padded card by hand: a column holding an icon box, a bold title, a body paragraph, and a row of
 * two equal-width buttons. Every layout node is opened with the same sequence of composer calls,
 * and a node must be closed before its sibling opens. The two callbacks are stored once and are
 * never called here; each one is only attached as a click handler or wrapped in a lambda.
 */
package app.ui.compose;

import O0.I2_2;
import O0.N6;

import S0.s0_2;

import i4.g4_2;
import i4.k0_2;

import app.dispatch2.h5;

import k4.b4_2;

import o0.F0_2;
import o0.G0_2;
import o0.H0_2;
import o0.K0;

import app.ui2.F1_2;

public final class YouthModeContent implements O5.d_2 {
    /**
     * The value 0 selects the delegated body, and every other value, including negatives, selects
     * the hand-built card.
     */
    public final int kind;
    public final O5.a_2 onTopAction;
    public final O5.a_2 onBottomAction;

    public YouthModeContent(O5.a_2 function0, O5.a_2 function02, int kind) {
        this.kind = kind;
        this.onTopAction = function0;
        this.onBottomAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                S0.o_2 composer = (S0.o_2) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Only the low two bits of the int are tested. For example, 6 gives 6 & 3 = 2, and
                // if F() then returns true, W() is called and nothing is emitted.
                if ((iIntValue & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return B5.C_2.a;
                    }
                }
                // Each callback is wrapped in its own lambda, the top one in DetailScreenLambda
                // with tag 2 and the bottom one in FriendStatusCache with tag 0. Each wrapper is
                // registered through RememberComposableLambda.d with its own fixed int, and the
                // constants 3462 and 242 are passed on unchanged.
                O0.x_2.e(PreviewCatalogB.previewG, null, a1.RememberComposableLambda.d(665360549, new DetailScreenLambda(onTopAction, 2), composer),
                        a1.RememberComposableLambda.d(1964758478, new FriendStatusCache(onBottomAction, 0), composer), 0.0F, null, null, composer, 3462, 242);
                return B5.C_2.a;
            default:
                S0.o_2 composer2 = (S0.o_2) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) == 2) {
                    S0.t_2 composerImpl2 = (S0.t_2) composer2;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        return B5.C_2.a;
                    }
                }
                // The outer card applies a corner shape of 20f, then a background taken from
                // g4_2.V, then padding of 24, and its content box has no alignment.
                g1.o_2 companion = g1.o_2.a;
                g1.r_2 modifierClip = k1.h_2.c(companion, x0.e_2.b(20f));
                g1.r_2 modifierPadding = o0.b_2.C(i0.z.g(modifierClip, g4_2.V(composer2), graphicslayer.C_2.b), 24);
                E1.V_2 measurePolicyBoxMeasurePolicy = o0.t_2.d(g1.c_2.a, false);
                S0.t_2 composerImpl3 = (S0.t_2) composer2;
                // Each node follows the same order: take the composer's T hash, capture m(),
                // materialize the modifier, call g0(), then call l(constructor) when S is set or
                // q0() when it is not, then set the measure policy, context, key hash, block and
                // modifier.
                int integer = Long.hashCode(composerImpl3.T);
                s0_2 compositionContext = composerImpl3.m();
                g1.r_2 modifierMaterialize = g1.a_2.d(composer2, modifierPadding);
                G1.f_2 constructor = G1.g_2.b;
                composerImpl3.g0();
                if (composerImpl3.S) {
                    composerImpl3.l(constructor);
                } else {
                    composerImpl3.q0();
                }
                G1.e_2 setMeasurePolicy = G1.g_2.f;
                S0.i_2.K(setMeasurePolicy, composer2, measurePolicyBoxMeasurePolicy);
                G1.e_2 setCompositionContext = G1.g_2.e;
                S0.i_2.K(setCompositionContext, composer2, compositionContext);
                G1.e_2 setCompositeKeyHash = G1.g_2.g;
                S0.i_2.x(composer2, Integer.valueOf(integer), setCompositeKeyHash);
                G1.d_2 setBlock = G1.g_2.h;
                S0.i_2.G(composer2, setBlock);
                G1.e_2 setModifier = G1.g_2.d;
                S0.i_2.K(setModifier, composer2, modifierMaterialize);
                g1.h_2 centerVertically = g1.c_2.s;
                // The column centres its children on the cross axis. Its modifier is the bare
                // companion, so it takes its size and padding from the card.
                o0.D_2 colMeasurePolicy = o0.C_2.a(o0.m_2.c, centerVertically, composer2, 48);
                int integer2 = Long.hashCode(composerImpl3.T);
                s0_2 compositionContext2 = composerImpl3.m();
                g1.r_2 modifierMaterialize2 = g1.a_2.d(composer2, companion);
                composerImpl3.g0();
                if (composerImpl3.S) {
                    composerImpl3.l(constructor);
                } else {
                    composerImpl3.q0();
                }
                S0.i_2.K(setMeasurePolicy, composer2, colMeasurePolicy);
                S0.i_2.K(setCompositionContext, composer2, compositionContext2);
                // This helper replaces the separate key-hash and block setter calls used for the
                // first node, taking the same setters as arguments.
                k0_2.r(integer2, composer2, setCompositeKeyHash, composer2, setBlock);
                S0.i_2.K(setModifier, composer2, modifierMaterialize2);
                // The icon box is 56 in size, shaped by x0.e_2.a, and filled with a two-stop brush
                // built from two fixed color constants. Its content is placed with centerStart.
                g1.r_2 modifierSize = k1.h_2.c(K0.o(companion, 56), x0.e_2.a);
                n1.t_2[] color2Arr = new n1.t_2[2];
                long j = 4284204207L;
                color2Arr[0] = new n1.t_2(graphicslayer.C_2.d(j));
                color2Arr[1] = new n1.t_2(graphicslayer.C_2.d(4279600241L));
                g1.r_2 modifierBackground = i0.z.f(modifierSize, app.push3.U_2.p(C5.o_2.h(color2Arr), 0L, 0L, 14), null, 6);
                g1.j_2 centerStart = g1.c_2.e;
                E1.V_2 measurePolicyBoxMeasurePolicy2 = o0.t_2.d(centerStart, false);
                int integer3 = Long.hashCode(composerImpl3.T);
                s0_2 compositionContext3 = composerImpl3.m();
                g1.r_2 modifierMaterialize3 = g1.a_2.d(composer2, modifierBackground);
                composerImpl3.g0();
                if (composerImpl3.S) {
                    composerImpl3.l(constructor);
                } else {
                    composerImpl3.q0();
                }
                S0.i_2.K(setMeasurePolicy, composer2, measurePolicyBoxMeasurePolicy2);
                S0.i_2.K(setCompositionContext, composer2, compositionContext3);
                k0_2.r(integer3, composer2, setCompositeKeyHash, composer2, setBlock);
                S0.i_2.K(setModifier, composer2, modifierMaterialize3);
                t1.f_2 shieldIcon = h5.a();
                long contentColor = n1.t_2.f;
                // The icon is drawn at 28 in contentColor, and the same colour is reused later for
                // the second button's label.
                I2_2.a(shieldIcon, null, K0.o(companion, 28), contentColor, composer2, 3504, 0);
                // This closes the icon box, so the title that follows becomes a child of the
                // column and not of the icon box.
                composerImpl3.s();
                // The title font size comes from a helper that also takes the companion and
                // composer. The title is drawn bold in a fixed colour.
                long titleFontSize = k0_2.b(companion, 16, composer2, 18);
                V1.k bold = V1.k.g;
                long jColorValue = graphicslayer.C_2.d(4280232247L);
                N6.c("青少年模式", null, jColorValue, titleFontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1597830, 0, 262058);
                long bodyFontSize = k0_2.b(companion, 12f, composer2, 13);
                long jColorValue2 = graphicslayer.C_2.d(4283127139L);
                long lineHeight = b4_2.b(20);
                // The body paragraph uses size 12f text, line height 20 and alignment value 5, and
                // its explanation and instructions are split by a blank line.
                N6.c("为给青少年提供清朗的网络空间，本 App 提供「青少年模式」。在该模式下，平台将自动屏蔽所有支付类功能，并对使用时长与时段进行管理。\n\n请监护人主动选择是否开启该模式，开启后可在「我的 → 青少年模式」中关闭。", null, jColorValue2, bodyFontSize, null, null, null, 0L, null, new c2.k(5), lineHeight, 0, false, 0, 0, null, null, composer2, 24966, 48, 259050);
                // This one call produces the full-width modifier for the button row, with 20f
                // passed alongside it. The row spaces its children 12f apart.
                g1.r_2 modifierFillMaxWidth = F1_2.h(companion, 20f, composer2, companion, 1.0F);
                G0_2 rowMeasurePolicy = F0_2.a(o0.m_2.i(12f), g1.c_2.j, composer2, 6);
                int integer4 = Long.hashCode(composerImpl3.T);
                s0_2 compositionContext4 = composerImpl3.m();
                g1.r_2 modifierMaterialize4 = g1.a_2.d(composer2, modifierFillMaxWidth);
                composerImpl3.g0();
                if (composerImpl3.S) {
                    composerImpl3.l(constructor);
                } else {
                    composerImpl3.q0();
                }
                S0.i_2.K(setMeasurePolicy, composer2, rowMeasurePolicy);
                S0.i_2.K(setCompositionContext, composer2, compositionContext4);
                k0_2.r(integer4, composer2, setCompositeKeyHash, composer2, setBlock);
                S0.i_2.K(setModifier, composer2, modifierMaterialize4);
                g1.r_2 modifierWeight = H0_2.a(1.0F);
                // The first button takes half the row through weight 1.0F. It gets a 22f corner
                // shape and a 1-wide border in a fixed colour, and clicking it runs onTopAction.
                g1.r_2 modifierClip2 = i0.z.i(k1.h_2.c(modifierWeight, x0.e_2.b(22f)), 1, graphicslayer.C_2.d(4293257195L), x0.e_2.b(22f));
                O5.a_2 function0 = this.onTopAction;
                g1.r_2 modifierClickable = i0.z.o(modifierClip2, false, null, function0, 15);
                // Padding of 11f is applied vertically only, so the button's height comes from its
                // label plus this padding.
                g1.r_2 modifierPadding2 = o0.b_2.E(modifierClickable, 0.0F, 11f, 1);
                E1.V_2 measurePolicyBoxMeasurePolicy3 = o0.t_2.d(centerStart, false);
                int integer5 = Long.hashCode(composerImpl3.T);
                s0_2 compositionContext5 = composerImpl3.m();
                g1.r_2 modifierMaterialize5 = g1.a_2.d(composer2, modifierPadding2);
                composerImpl3.g0();
                if (composerImpl3.S) {
                    composerImpl3.l(constructor);
                } else {
                    composerImpl3.q0();
                }
                S0.i_2.K(setMeasurePolicy, composer2, measurePolicyBoxMeasurePolicy3);
                S0.i_2.K(setCompositionContext, composer2, compositionContext5);
                k0_2.r(integer5, composer2, setCompositeKeyHash, composer2, setBlock);
                S0.i_2.K(setModifier, composer2, modifierMaterialize5);
                // The label reads "我知道了" in a fixed grey at size 14, with weight V1.k.e.
                N6.c("我知道了", null, graphicslayer.C_2.d(4285231744L), b4_2.b(14), null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1597830, 0, 262058);
                // This closes the first button box, so the second button becomes the row's next
                // child.
                composerImpl3.s();
                g1.r_2 modifierWeight2 = H0_2.a(1.0F);
                g1.r_2 modifierClip3 = k1.h_2.c(modifierWeight2, x0.e_2.b(22f));
                n1.t_2[] color2Arr2 = new n1.t_2[2];
                color2Arr2[0] = new n1.t_2(w3.a_2.j(composer2));
                color2Arr2[1] = new n1.t_2(w3.a_2.j(composer2));
                // Both brush stops come from the same w3.a_2.j(composer2) call, and the result is
                // applied over a 22f corner shape with equal weight.
                g1.r_2 modifierBackgroundWithBrushes = k0_2.e(color2Arr2, modifierClip3, null, 6);
                O5.a_2 function02 = this.onBottomAction;
                g1.r_2 modifierClickable2 = i0.z.o(modifierBackgroundWithBrushes, false, null, function02, 15);
                g1.r_2 modifierPadding3 = o0.b_2.E(modifierClickable2, 0.0F, 11f, 1);
                E1.V_2 measurePolicyBoxMeasurePolicy4 = o0.t_2.d(centerStart, false);
                int integer6 = Long.hashCode(composerImpl3.T);
                s0_2 compositionContext6 = composerImpl3.m();
                g1.r_2 modifierMaterialize6 = g1.a_2.d(composer2, modifierPadding3);
                composerImpl3.g0();
                if (composerImpl3.S) {
                    composerImpl3.l(constructor);
                } else {
                    composerImpl3.q0();
                }
                S0.i_2.K(setMeasurePolicy, composer2, measurePolicyBoxMeasurePolicy4);
                S0.i_2.K(setCompositionContext, composer2, compositionContext6);
                k0_2.r(integer6, composer2, setCompositeKeyHash, composer2, setBlock);
                S0.i_2.K(setModifier, composer2, modifierMaterialize6);
                // The label reads "立即开启", drawn in contentColor at size 14 with weight V1.k.f.
                N6.c("立即开启", null, contentColor, b4_2.b(14), null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1597830, 0, 262058);
                // This is the final call and it passes four true flags. At this point four nodes
                // are still open: the card box, the column, the row and the second button box.
                androidx.media3.extractor.b_2.t(composerImpl3, true, true, true, true);
                return B5.C_2.a;
        }
    }
}
