/*
 * Draws the body of a payment confirmation: a column on a rounded card holding a title, a hint,
 * the amount through ComposableWidgets.PriceText, a password field bound to codeState, and a row
 * with cancel and confirm buttons. Typing goes through a remembered FieldUpdater that writes
 * codeState, and each pass reads codeState again for both the field and the confirm check. Confirm
 * runs a StateCallbackAction built from onConfirm and the same state, while cancel calls onCancel
 * directly.
 */
package app.address;

import O0.B6_2;
import O0.N6;
import O0.d4_2;
import O0.l4_2;

import S0.c0_2;
import S0.s0_2;

import app.common.StateCallbackAction;

import app.ui.ComposeHelpers;

import app.ui.theme.AppColors;

import app.ui3.FieldUpdater;

import k4.b4_2;

import kotlin.jvm.functions.Function1;

import o0.F0_2;
import o0.G0_2;
import o0.H0_2;
import o0.K0;

public final class PaymentConfirmDialog implements O5.d_2 {
    public final double amount;
    public final c0_2 codeState;
    public final O5.a_2 onCancel;
    public final Function1 onConfirm;

    public PaymentConfirmDialog(double amount, c0_2 paymentPassword, O5.a_2 onCancel, Function1 onConfirm) {
        this.amount = amount;
        this.codeState = paymentPassword;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        S0.t_2 skippingComposer;
        // With changedArg 6 the low bits are 6 & 3 = 2; if F() then returns true, only W() runs
        // and nothing below is emitted. Any other low bits, such as 3 or 0, rebuild the content.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (S0.t_2) composer).F()) {
            skippingComposer.W();
        } else {
            g1.o_2 modifier = g1.o_2.a;
            g1.r_2 cardModifier = i0.z.g(k1.h_2.c(o0.b_2.s(o0.b_2.E(K0.e(modifier, 1.0F), 24, 0.0F, 2)), x0.e_2.b(16)), AppColors.getSecondaryColor(composer),
                    graphicslayer.C_2.b);
            // The same value is used for paddedModifier and for the two gaps after the price and
            // after the password field, so one edit moves all three.
            float spacing = 20;
            g1.r_2 paddedModifier = o0.b_2.C(cardModifier, spacing);
            g1.h_2 centerAlignment = g1.c_2.s;
            o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, centerAlignment, composer, 48);
            S0.t_2 composerImpl = (S0.t_2) composer;
            int columnHash = Long.hashCode(composerImpl.T);
            s0_2 columnLocals = composerImpl.m();
            g1.r_2 columnModifier = g1.a_2.d(composer, paddedModifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            // A node is created with nodeFactory only when S is true, and otherwise q0() runs
            // instead. The setters below then apply in this order either way: measure policy,
            // locals, hash with hashBlock, modifier.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, composer, columnPolicy);
            G1.e_2 setLocals = G1.g_2.e;
            S0.i_2.K(setLocals, composer, columnLocals);
            Integer hashKey = columnHash;
            G1.e_2 setHash = G1.g_2.g;
            S0.i_2.x(composer, hashKey, setHash);
            G1.d_2 hashBlock = G1.g_2.h;
            S0.i_2.G(composer, hashBlock);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composer, columnModifier);
            long titleSize = b4_2.b(17);
            V1.k fontWeight = V1.k.f;
            N6.c("\u793a\u4f8b\u94b1\u5305", null, AppColors.getOnSurfaceColor(composer), titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1597446, 0, 262058);
            long hintSize = ComposeHelpers.spacedFontSize(modifier, 8, composer, 12);
            N6.c("\u8bf7\u8f93\u5165 6 \u4f4d\u652f\u4ed8\u5bc6\u7801", null, AppColors.getSecondaryTextColor(composer), hintSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
            o0.b_2.h(composer, K0.g(modifier, 12));
            ComposableWidgets.PriceText(amount, b4_2.b(26), 0L, false, false, composer, 48, 28);
            o0.b_2.h(composer, K0.g(modifier, spacing));
            c0_2 passwordState = this.codeState;
            String value = (String) passwordState.getValue();
            g1.r_2 fieldModifier = K0.e(modifier, 1.0F);
            float cornerSize = 10;
            x0.d_2 fieldShape = x0.e_2.b(cornerSize);
            W1.s_2 passwordTransformation = new W1.s_2();
            app.editor.U_2 keyboardOptions = new app.editor.U_2(null, 8, 0, 123);
            d4_2 fieldDefaults = d4_2.a;
            B6_2 fieldColors = d4_2.c(0L, 0L, 0L, 0L, 0L, ComposableWidgets.InputBorderColor, AppColors.getAccentColor(composer), 0L, composer, 2147477503);
            // The field style starts from the value read with composerImpl.k(N6.a), with size 22
            // and the title's fontWeight among its overrides.
            R1.P_2 textStyle = R1.P_2.a((R1.P_2) composerImpl.k(N6.a), 0L, b4_2.b(22), fontWeight, null, b4_2.b(12), 3, 0L, null, null,
                    16744313);
            // Q() is reused across recompositions. A new update action is stored with n0 only
            // when Q() returns the S0.n_2.a sentinel, so the first passwordState seen stays bound.
            // It is FieldUpdater 7 (input over six characters is dropped whole), the rule of
            // StateUpdateAction 1, whose file is out.
            composerImpl.c0(-1141170420);
            Object onValueChange = composerImpl.Q();
            S0.f_2 empty = S0.n_2.a;
            c0_2 state;
            if (onValueChange == empty) {
                onValueChange = new FieldUpdater(7, state = passwordState);
                composerImpl.n0(onValueChange);
            } else {
                state = passwordState;
            }
            Function1 function = (Function1) onValueChange;
            composerImpl.t();
            // value was read from passwordState before the updater was fetched, so the field shows
            // what the state held at the start of this pass.
            l4_2.b(value, function, fieldModifier, false, false, textStyle, null, DialogLambdas.passwordHint, null, null, null, null, null, false,
                    passwordTransformation, keyboardOptions, null, true, 0, 0, null, fieldShape, fieldColors, composer, 12583344, 12779520, 0, 1916760);
            o0.b_2.h(composer, K0.g(modifier, spacing));
            // The row's o0.m_2.i argument reuses cornerSize, so changing the field's corner value
            // also changes this row setting.
            G0_2 rowPolicy = F0_2.a(o0.m_2.i(cornerSize), g1.c_2.j, composer, 6);
            int rowHash = Long.hashCode(composerImpl.T);
            s0_2 rowLocals = composerImpl.m();
            g1.r_2 rowModifier = g1.a_2.d(composer, modifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, rowPolicy);
            S0.i_2.K(setLocals, composer, rowLocals);
            // ComposeHelpers.applyHash takes the place of the separate x and G calls used for the
            // column, with the same setHash and hashBlock.
            ComposeHelpers.applyHash(rowHash, composer, setHash, composer, hashBlock);
            S0.i_2.K(setModifier, composer, rowModifier);
            long cancelColor = AppColors.getSecondaryTextColor(composer);
            g1.r_2 weighted = H0_2.a(1.0F);
            float buttonHeight = 40;
            // Both buttons get H0_2.a(1.0F) and height 40, so they receive identical size
            // modifiers inside the row.
            g1.r_2 cancelModifier = K0.g(weighted, buttonHeight);
            ComposableWidgets.ClickableLabel("\u53d6\u6d88", this.onCancel, cancelModifier, cancelColor, composer, 6, 0);
            // Confirm is enabled only once all six digits are entered
            boolean complete = ((String) state.getValue()).length() == 6;
            g1.r_2 confirmModifier = K0.g(H0_2.a(1.0F), buttonHeight);
            composerImpl.c0(567048258);
            Function1 confirm = onConfirm;
            // A new StateCallbackAction (code 14) is stored when g reports that onConfirm differs
            // from the stored one or when nothing is stored yet. Otherwise the earlier instance is
            // reused across passes.
            boolean confirmChanged = composerImpl.g(confirm);
            Object onClick = composerImpl.Q();
            if (confirmChanged || onClick == empty) {
                onClick = new StateCallbackAction(confirm, state, 14);
                composerImpl.n0(onClick);
            }
            O5.a_2 confirmAction = (O5.a_2) onClick;
            composerImpl.t();
            ComposableWidgets.OptionRow("\u786e\u8ba4\u652f\u4ed8", confirmAction, confirmModifier, complete, null, composer, 6, 16);
            // These two s() calls close the row and then the column, matching the two g0() calls
            // above in reverse order.
            composerImpl.s();
            composerImpl.s();
        }
        return B5.C_2.a;
    }
}
