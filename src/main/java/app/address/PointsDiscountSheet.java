/*
 * Builds a panel for entering a points amount inside a rounded column. From top to bottom it shows
 * a heading, a hint containing availablePoints, a text field bound to the pointsInput state, a
 * clickable option that fills in all points, and a row with cancel and confirm actions. The text
 * field, the fill-all option and confirm each use a stored action object. The text field's action
 * is created once; the other two are rebuilt when availablePoints or onValueChange report a
 * change. pointsInput is shared state: its value feeds the field and the state itself is handed to
 * each action.
 */
package app.address;

import O0.B6_2;
import O0.N6;
import O0.d4_2;
import O0.l4_2;

import S0.c0_2;
import S0.s0_2;

import app.ui.ComposeUtils;


import app.points.UseAllPointsAction;

import app.callbacks.ReviewImageCallback;

import k4.b4_2;

import kotlin.jvm.functions.Function1;

import o0.F0_2;
import o0.G0_2;
import o0.H0_2;
import o0.K0;

import app.ui3.StateUpdateLambda;

import app.ui.theme.AppColors;

public final class PointsDiscountSheet implements O5.d_2 {
    public final int availablePoints;
    public final c0_2 pointsInput;
    public final O5.a_2 onCancel;
    public final Function1 onValueChange;

    /**
     * The parameter order (points, onCancel, state, callback) differs from the field order;
     * pointsStr is stored as pointsInput.
     */
    public PointsDiscountSheet(int availablePoints, O5.a_2 onCancel, c0_2 pointsStr, Function1 onValueChange) {
        this.availablePoints = availablePoints;
        this.pointsInput = pointsStr;
        this.onCancel = onCancel;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        S0.o_2 composer = (S0.o_2) composerArg;
        S0.t_2 composerImpl;
        // Same rule as the other panels: flag bits equal to 2 with F() true lead only to W().
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
            composerImpl.W();
        } else {
            g1.o_2 clickable = g1.o_2.a;
            g1.r_2 fillMaxWidth = K0.e(clickable, 1.0F);
            // E with 24, then s, wrap the full-width modifier before the 16 rounded clip and the
            // 20 padding.
            g1.r_2 centered = o0.b_2.s(o0.b_2.E(fillMaxWidth, 24, 0.0F, 2));
            float cornerRadius = 16;
            x0.d_2 shape = x0.e_2.b(cornerRadius);
            g1.r_2 clippedSheet = k1.h_2.c(centered, shape);
            long secondaryColor = AppColors.getSecondaryColor(composer);
            graphicslayer.O_2 cs = graphicslayer.C_2.b;
            g1.r_2 background = i0.z.g(clippedSheet, secondaryColor, cs);
            g1.r_2 padMargin = o0.b_2.C(background, 20);
            o0.D_2 measurePolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
            S0.t_2 impl = (S0.t_2) composer;
            int hashCode = Long.hashCode(impl.T);
            s0_2 ctx = impl.m();
            g1.r_2 composedModifier = g1.a_2.d(composer, padMargin);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            impl.g0();
            boolean shouldReuse = impl.S;
            if (shouldReuse) {
                impl.l(nodeFactory);
            } else {
                impl.q0();
            }
            S0.i_2.K(G1.g_2.f, composer, measurePolicy);
            S0.i_2.K(G1.g_2.e, composer, ctx);
            S0.i_2.x(composer, hashCode, G1.g_2.g);
            S0.i_2.G(composer, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composer, composedModifier);
            long titleSize = b4_2.b(16);
            V1.k semiBold = V1.k.f;
            String title = "\u79ef\u5206\u62b5\u6263";
            N6.c(title, null, AppColors.getOnSurfaceColor(composer), titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
            float smallSpacing = 8;
            o0.b_2.h(composer, K0.g(clickable, smallSpacing));
            // The hint is a fixed prefix, then availablePoints appended through
            // remap.Outlines.appendIntTwo, then a fixed suffix. With 350 points, 350 sits between
            // the two.
            StringBuilder sb = new StringBuilder("\u5f53\u524d\u53ef\u7528 ");
            int points = this.availablePoints;
            String hint = remap.Outlines.appendIntTwo(sb, points, " \u79ef\u5206\uff08100 \u79ef\u5206 = \u00a51\uff09");
            long hintSize = b4_2.b(12);
            N6.c(hint, null, AppColors.getHintColor(composer), hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            o0.b_2.h(composer, K0.g(clickable, 12));
            c0_2 pointsStr = this.pointsInput;
            // The state must hold a String, or this cast throws ClassCastException.
            String pointsInput = (String) pointsStr.getValue();
            g1.r_2 fillMaxWidth2 = K0.e(clickable, 1.0F);
            float fieldCorner = 10;
            x0.d_2 shape2 = x0.e_2.b(fieldCorner);
            app.editor.U_2 kbOpts = new app.editor.U_2(null, 3, 0, 123);
            d4_2 textFieldDefaultsObj = d4_2.a;
            // This color goes into the d4_2.c color set and is also used below for the fill-all
            // label.
            long primaryColor = ComposableWidgets.InputBorderColor;
            B6_2 colors = d4_2.c(0L, 0L, 0L, 0L, 0L, primaryColor, AppColors.getBorderColor(composer), 0L, composer, 2147477503);
            impl.c0(1240597476);
            Object selectedItem = impl.Q();
            S0.f_2 emptyKey = S0.n_2.a;
            // No input is checked, so the StateUpdateLambda is created only when the slot holds
            // the marker and is reused after that.
            if (selectedItem == emptyKey) {
                selectedItem = new StateUpdateLambda(29, pointsStr);
                impl.n0(selectedItem);
            }
            Function1 onDone = (Function1) selectedItem;
            impl.t();
            l4_2.b(pointsInput, onDone, fillMaxWidth2, false, false, null, null, ComposableLambdaSet2.lambda1, null, null, null, null, null, false, null, kbOpts, null, true, 0, 0, null, shape2, colors, composer, 12583344, 12779520, 0, 1933176);
            // The returned long goes where the other N6.c calls take a b4_2.b size.
            long spacing = ComposeUtils.spacerThenTextSize(clickable, smallSpacing, composer, 12);
            impl.c0(1240619824);
            // The action is rebuilt when e(points) reports true or the slot holds the marker, so a
            // new availablePoints value yields a new UseAllPointsAction.
            boolean invalidate = impl.e(points);
            Object selectedItem2 = impl.Q();
            if (invalidate || selectedItem2 == emptyKey) {
                selectedItem2 = new UseAllPointsAction(points, pointsStr);
                impl.n0(selectedItem2);
            }
            O5.a_2 selectAll = (O5.a_2) selectedItem2;
            impl.t();
            g1.r_2 clickablePadded = i0.z.o(clickable, false, null, selectAll, 15);
            g1.r_2 padMargin2 = o0.b_2.C(clickablePadded, 4);
            String all = "\u5168\u90e8\u4f7f\u7528";
            N6.c(all, padMargin2, primaryColor, spacing, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
            o0.b_2.h(composer, K0.g(clickable, cornerRadius));
            // Button row: cancel and confirm.
            G0_2 measurePolicy2 = F0_2.a(o0.m_2.i(fieldCorner), g1.c_2.j, composer, 6);
            int hashCode2 = Long.hashCode(impl.T);
            s0_2 ctx2 = impl.m();
            g1.r_2 composedModifier2 = g1.a_2.d(composer, clickable);
            impl.g0();
            boolean alreadyReused = impl.S;
            if (alreadyReused) {
                impl.l(nodeFactory);
            } else {
                impl.q0();
            }
            S0.i_2.K(G1.g_2.f, composer, measurePolicy2);
            S0.i_2.K(G1.g_2.e, composer, ctx2);
            ComposeUtils.applyCompositeKeyHash(hashCode2, composer, G1.g_2.g, composer, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composer, composedModifier2);
            long hintColor = AppColors.getHintColor(composer);
            // Both buttons take H0_2.a(1.0F) followed by K0.g with buttonHeight 40.
            g1.r_2 cancelWeight = H0_2.a(1.0F);
            float buttonHeight = 40;
            g1.r_2 cancelModifier = K0.g(cancelWeight, buttonHeight);
            ComposableWidgets.ClickableLabel("\u53d6\u6d88", this.onCancel, cancelModifier, hintColor, composer, 6, 0);
            impl.c0(740567471);
            Function1 onValueChange = this.onValueChange;
            // Non-short-circuit |, so both checks run on each pass; pointsStr is not among the
            // checked inputs.
            boolean change = impl.g(onValueChange) | impl.e(points);
            Object dialogVisible = impl.Q();
            if (change || dialogVisible == emptyKey) {
                // ReviewImageCallback receives the callback, the point count, the input state and
                // 5; the confirm option runs it.
                dialogVisible = new ReviewImageCallback(onValueChange, points, pointsStr, 5);
                impl.n0(dialogVisible);
            }
            O5.a_2 confirm = (O5.a_2) dialogVisible;
            impl.t();
            ComposableWidgets.OptionRow("\u786e\u8ba4", confirm, K0.g(H0_2.a(1.0F), buttonHeight), false, null, composer, 6, 24);
            // The first s() closes the button row and the second closes the outer column.
            impl.s();
            impl.s();
        }
        return B5.C_2.a;
    }
}
