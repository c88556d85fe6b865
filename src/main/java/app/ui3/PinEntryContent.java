/*
 * Composes a PIN entry dialog card: a rounded, padded box holding a column with the title, a hint
 * message, a PIN input, an optional error line and a row with cancel and next buttons. When
 * confirmMode is true, confirmState splits the flow into two phases: the first reads enteredPin,
 * the second reads confirmPin and swaps in a fixed re-entry prompt. The PIN input handler and the
 * next-button action are each stored in a composer slot and rebuilt only when their keys change.
 * Every layout node opens with the same start sequence and must be closed in reverse order before
 * the method returns.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import app.ui.theme.AppColors;
import app.ui.ComposeUtils;
import app.ui.SettingsScreens;
import app.ui.TeenModeScreens;

public final class PinEntryContent implements O5.d_2 {
    public final String title;
    public final boolean confirmMode;
    public final String message;
    public final l1.u_2 textStyle;
    public final S0.c0_2 confirmState;
    public final S0.c0_2 confirmPin;
    public final S0.c0_2 enteredPin;
    public final S0.c0_2 errorState;
    public final O5.a_2 onCancel;
    public final Function1 onDigit;
    public final String nextLabel;

    public PinEntryContent(String title, boolean confirmMode, String message, l1.u_2 textStyle, S0.c0_2 confirmState, S0.c0_2 confirmPin, S0.c0_2 enteredPin, S0.c0_2 errorState, O5.a_2 onCancel, Function1 onDigit, String nextLabel) {
        this.title = title;
        this.confirmMode = confirmMode;
        this.message = message;
        this.textStyle = textStyle;
        this.confirmState = confirmState;
        this.confirmPin = confirmPin;
        this.enteredPin = enteredPin;
        this.errorState = errorState;
        this.onCancel = onCancel;
        this.onDigit = onDigit;
        this.nextLabel = nextLabel;
    }

    /**
     * Receives the composer as obj and the changed bitmask as obj2; both the skip path and the
     * full path return B5.C_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o_2 composer = (S0.o_2) obj;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2) {
            S0.t_2 composerImpl = (S0.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.W();
                return B5.C_2.a;
            }
        }
        g1.o_2 dialogButtonModifier = g1.o_2.a;
        float paddingValue = (float) 20;
        // The value 20 goes both into the shape passed through x0.e_2.b and into the final
        // padding, and the background colour comes from SettingsScreens.themeAwareColor.
        g1.r_2 paddingModifier = o0.b_2.C(i0.z.g(k1.h_2.c(dialogButtonModifier, x0.e_2.b(paddingValue)), SettingsScreens.themeAwareColor(composer), graphicslayer.C_2.b), paddingValue);
        E1.V_2 boxMeasurePolicy = o0.t_2.d(g1.c_2.a, false);
        S0.t_2 composerImpl2 = (S0.t_2) composer;
        // The hash of composerImpl2.T is captured before the node starts and written into it
        // through setBoxHashCode; the same capture is repeated before each later node.
        int hash = Long.hashCode(composerImpl2.T);
        S0.s0_2 nodeContext = composerImpl2.m();
        g1.r_2 modifiedModifier = g1.a_2.d(composer, paddingModifier);
        G1.h_2.W.getClass();
        G1.f_2 boxFactory = G1.g_2.b;
        // Node start sequence, repeated for the column, the row and both button boxes: g0, then l
        // with boxFactory when S is true or q0 otherwise, then measure policy, context, hash and
        // modifier in that order.
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(boxFactory);
        } else {
            composerImpl2.q0();
        }
        S0.i_2.K(G1.g_2.f, composer, boxMeasurePolicy);
        S0.i_2.K(G1.g_2.e, composer, nodeContext);
        Integer boxHashCode = Integer.valueOf(hash);
        G1.e_2 setBoxHashCode = G1.g_2.g;
        S0.i_2.x(composer, boxHashCode, setBoxHashCode);
        G1.d_2 boxNodeBlock = G1.g_2.h;
        S0.i_2.G(composer, boxNodeBlock);
        G1.e_2 setBoxModifier = G1.g_2.d;
        S0.i_2.K(setBoxModifier, composer, modifiedModifier);
        g1.h_2 columnAlignment = g1.c_2.s;
        o0.D_2 columnMeasurePolicy = o0.C_2.a(o0.m_2.c, columnAlignment, composer, 48);
        int colMeasureHash = Long.hashCode(composerImpl2.T);
        S0.s0_2 colMeasureContext = composerImpl2.m();
        g1.o_2 colModifier = g1.o_2.a;
        g1.r_2 colModModifier = g1.a_2.d(composer, colModifier);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(boxFactory);
        } else {
            composerImpl2.q0();
        }
        S0.i_2.K(G1.g_2.f, composer, columnMeasurePolicy);
        S0.i_2.K(G1.g_2.e, composer, colMeasureContext);
        // The column reuses setBoxHashCode and boxNodeBlock captured for the outer box instead of
        // fetching them again.
        ComposeUtils.setupNodeNodeLayout(colMeasureHash, composer, setBoxHashCode, composer, boxNodeBlock);
        S0.i_2.K(setBoxModifier, composer, colModModifier);
        long titleFontSize = k4.b4_2.b(16);
        V1.k titleFontWeight = V1.k.g;
        long titleColor = graphicslayer.C_2.d(4280232247L);
        g1.o_2 colModifierForSpacing = colModifier;
        O0.N6.c(this.title, null, titleColor, titleFontSize, null, titleFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
        o0.b_2.h(composer, o0.K0.g(colModifierForSpacing, 8));
        boolean showConfirmMessage = this.confirmMode && TeenModeScreens.getStateValue(this.confirmState);
        // Example: confirmMode true and confirmState true shows the fixed prompt asking for the
        // same 4 digits again; confirmMode false always shows message, whatever confirmState
        // holds.
        String finalMessage = showConfirmMessage ? "请再次输入相同的 4 位密码以确认" : this.message;
        O0.N6.c(finalMessage, null, graphicslayer.C_2.d(4285231744L), k4.b4_2.b(12), null, null, null, 0L, null, new c2.k(3), k4.b4_2.b(18), 0, false, 0, 0, null, null, composer, 24960, 48, 259050);
        o0.b_2.h(composer, o0.K0.g(colModifierForSpacing, 16));
        S0.c0_2 confirmPinState = this.confirmPin;
        S0.c0_2 enteredPinState = this.enteredPin;
        // Uses the same condition as the message, so the input shows confirmPin in the confirm
        // phase and enteredPin otherwise.
        String currentPin = this.confirmMode && TeenModeScreens.getStateValue(this.confirmState) ? (String) confirmPinState.getValue() : (String) enteredPinState.getValue();
        boolean isConfirm = this.confirmMode;
        // The group keyed 1641515508 is closed by t() once the handler is resolved; the open and
        // close must stay paired or later slot reads shift.
        composerImpl2.c0(1641515508);
        boolean confirmModeChanged = composerImpl2.h(isConfirm);
        Object callbackObj = composerImpl2.Q();
        S0.f_2 emptyKey = S0.n_2.a;
        S0.c0_2 errorStateObj = this.errorState;
        // Remembered handler for PIN text changes
        if (confirmModeChanged || callbackObj == emptyKey) {
            // Rebuilt only when isConfirm changes or the slot still holds emptyKey; confirmState,
            // confirmPin, enteredPin and errorState are captured but not compared, so the stored
            // instance keeps the holders it was first built with.
            O0.j3_2 pinChangeHandler = new O0.j3_2(isConfirm, confirmState, confirmPin, enteredPin, errorStateObj);
            composerImpl2.n0(pinChangeHandler);
            callbackObj = pinChangeHandler;
        }
        Function1 onDigitChange = (Function1) callbackObj;
        composerImpl2.t();
        TeenModeScreens.PinInput(currentPin, this.textStyle, onDigitChange, composer, 48);
        String currentError = (String) errorStateObj.getValue();
        composerImpl2.c0(1641523711);
        // The spacer of 10 and the error text appear only while errorState holds a non-null
        // string; a null value composes neither.
        if (currentError != null) {
            o0.b_2.h(composer, o0.K0.g(colModifierForSpacing, 10));
            O0.N6.c(currentError, null, graphicslayer.C_2.d(4292617766L), k4.b4_2.b(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
        }
        ComposeUtils.applyPaddingWithFlag(composerImpl2, false, colModifierForSpacing, (float) 20, composer);
        g1.r_2 weightModifier = o0.K0.e(colModifierForSpacing, 1.0F);
        o0.G0_2 rowMeasureMeasurePolicy = o0.F0_2.a(o0.m_2.i((float) 10), g1.c_2.j, composer, 6);
        int rowMeasureHash = Long.hashCode(composerImpl2.T);
        S0.s0_2 rowMeasureContext = composerImpl2.m();
        g1.r_2 rowModModifier = g1.a_2.d(composer, weightModifier);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(boxFactory);
        } else {
            composerImpl2.q0();
        }
        S0.i_2.K(G1.g_2.f, composer, rowMeasureMeasurePolicy);
        S0.i_2.K(G1.g_2.e, composer, rowMeasureContext);
        ComposeUtils.setupNodeNodeLayout(rowMeasureHash, composer, setBoxHashCode, composer, boxNodeBlock);
        S0.i_2.K(setBoxModifier, composer, rowModModifier);
        g1.r_2 cancelWeightModifier = o0.H0_2.a(1.0F);
        float cornerRadius = (float) 22;
        long borderColor = graphicslayer.C_2.d(4293257195L);
        // The radius 22 feeds both shape arguments, and the border is drawn 1 wide in borderColor
        // around that same shape.
        g1.r_2 borderedModifier = i0.z.i(k1.h_2.c(cancelWeightModifier, x0.e_2.b(cornerRadius)), 1, borderColor, x0.e_2.b(cornerRadius));
        O5.a_2 cancelCallbackObj = this.onCancel;
        // onCancel is passed straight into the modifier each composition, without the remembered
        // wrapper used for the next button.
        g1.r_2 cancelClickableModifier = i0.z.o(borderedModifier, false, null, cancelCallbackObj, 15);
        g1.r_2 cancelPaddingModifier = o0.b_2.E(cancelClickableModifier, 0.0F, (float) 10, 1);
        g1.j_2 centerAlignment = g1.c_2.e;
        E1.V_2 cancelContentMeasurePolicy = o0.t_2.d(centerAlignment, false);
        int cancelContentHash = Long.hashCode(composerImpl2.T);
        S0.s0_2 cancelContentContext = composerImpl2.m();
        g1.r_2 cancelContentModifier = g1.a_2.d(composer, cancelPaddingModifier);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(boxFactory);
        } else {
            composerImpl2.q0();
        }
        S0.i_2.K(G1.g_2.f, composer, cancelContentMeasurePolicy);
        S0.i_2.K(G1.g_2.e, composer, cancelContentContext);
        ComposeUtils.setupNodeNodeLayout(cancelContentHash, composer, setBoxHashCode, composer, boxNodeBlock);
        S0.i_2.K(setBoxModifier, composer, cancelContentModifier);
        long cancelFontSize = k4.b4_2.b(14);
        long cancelTextColor = graphicslayer.C_2.d(4285231744L);
        O0.N6.c("取消", null, cancelTextColor, cancelFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
        // Closes only the cancel box; the row stays open for the next button.
        composerImpl2.s();
        // The next button is enabled only when the PIN of the current phase has exactly 4
        // characters. Example: confirmMode true, confirmState true, confirmPin "12" gives false
        // whatever enteredPin holds; confirmMode false with enteredPin "1234" gives true.
        boolean buttonEnabled = false;
        if (this.confirmMode) {
            if (TeenModeScreens.getStateValue(this.confirmState)) {
                if (((String) confirmPinState.getValue()).length() == 4) {
                    buttonEnabled = true;
                }
            } else {
                if (((String) enteredPinState.getValue()).length() == 4) {
                    buttonEnabled = true;
                }
            }
        } else {
            if (((String) enteredPinState.getValue()).length() == 4) {
                buttonEnabled = true;
            }
        }
        g1.r_2 rowInnerWeightModifier = o0.H0_2.a(1.0F);
        g1.r_2 shapedModifier2 = k1.h_2.c(rowInnerWeightModifier, x0.e_2.b(cornerRadius));
        long colorValue2;
        // Each branch opens its own keyed group, so switching between enabled and disabled swaps
        // groups; the disabled colour is the divider colour at alpha 0.28.
        if (buttonEnabled) {
            composerImpl2.c0(-169562822);
            colorValue2 = AppColors.getDividerColor(composer);
        } else {
            composerImpl2.c0(-169561571);
            float alpha = (float) 0.28;
            colorValue2 = n1.t_2.c(alpha, AppColors.getDividerColor(composer));
        }
        composerImpl2.t();
        g1.r_2 backgroundModifier2 = i0.z.g(shapedModifier2, colorValue2, graphicslayer.C_2.b);
        boolean confirmMode2 = this.confirmMode;
        Function1 digitChangeCallbackObj = this.onDigit;
        composerImpl2.c0(-169556867);
        boolean modeChanged = composerImpl2.h(confirmMode2);
        boolean digitChanged = composerImpl2.g(digitChangeCallbackObj);
        Object nextActionObj = composerImpl2.Q();
        // Remembered handler for the confirm button
        if (modeChanged || digitChanged || nextActionObj == emptyKey) {
            // Rebuilt when confirmMode2 changes, when g reports onDigit changed, or when the slot
            // is empty; the state holders are captured without being compared.
            PinConfirmAction confirmAction = new PinConfirmAction(confirmMode2, digitChangeCallbackObj, confirmState, enteredPin, confirmPin, errorStateObj);
            composerImpl2.n0(confirmAction);
            nextActionObj = confirmAction;
        }
        O5.a_2 action3 = (O5.a_2) nextActionObj;
        composerImpl2.t();
        // buttonEnabled goes into the modifier alongside action3, so the tap wiring and the colour
        // above come from the same check; the vertical padding of 10 matches the cancel button.
        g1.r_2 rowEndPaddingModifier = o0.b_2.E(i0.z.o(backgroundModifier2, buttonEnabled, null, action3, 14), 0.0F, (float) 10, 1);
        E1.V_2 nextButtonMeasurePolicy = o0.t_2.d(centerAlignment, false);
        int nextButtonHash = Long.hashCode(composerImpl2.T);
        S0.s0_2 nextButtonContext = composerImpl2.m();
        g1.r_2 nextButtonModifier = g1.a_2.d(composer, rowEndPaddingModifier);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(boxFactory);
        } else {
            composerImpl2.q0();
        }
        S0.i_2.K(G1.g_2.f, composer, nextButtonMeasurePolicy);
        S0.i_2.K(G1.g_2.e, composer, nextButtonContext);
        ComposeUtils.setupNodeNodeLayout(nextButtonHash, composer, setBoxHashCode, composer, boxNodeBlock);
        S0.i_2.K(setBoxModifier, composer, nextButtonModifier);
        boolean isConfirming = this.confirmMode;
        // Example: confirmMode true with confirmState false shows "下一步" (next) for the first
        // phase; once confirmState is true, or when confirmMode is false, nextLabel is shown.
        String nextButtonLabel = isConfirming && !TeenModeScreens.getStateValue(this.confirmState) ? "下一步" : this.nextLabel;
        V1.k labelFontWeight = V1.k.f;
        long labelFontSize = k4.b4_2.b(14);
        long labelColor = n1.t_2.f;
        O0.N6.c(nextButtonLabel, null, labelColor, labelFontSize, null, labelFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
        // Four nodes are still open here: the outer box, the column, the row and the next-button
        // box; the call receives one true for each.
        androidx.media3.extractor.b_2.t(composerImpl2, true, true, true, true);
        return B5.C_2.a;
    }
}
