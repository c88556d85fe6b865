/*
 * Emits the content of a payment confirmation sheet inside an outer box. A column, clipped and
 * filled with the secondary color, holds a small hint-colored bar, the title, message and caption
 * texts, the action label, a status line, an optional face/fingerprint row, the pay and cancel
 * actions, a full-width dismiss row labelled 取消 (Cancel) and a bottom spacer. All texts, flags and
 * callbacks are fixed at construction and read again on each invoke. The paying flag drives three
 * things together: it shows the in-progress text, and it disables both the face-auth row and the
 * dismiss row.
 */
package app.ui3;

import android.content.Context;

import app.ui.ComposeUtils;
import app.ui.FingerprintIcon;
import app.ui.theme.AppColors;
import app.ui.unit.DimensionKt;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

/** Bottom sheet content that asks the user to confirm a payment. */
public final class PaymentSheet implements O5.d_2 {
    public final String title;
    public final String message;
    public final String caption;
    public final String actionText;
    public final boolean faceAuthEnabled;
    public final Function1 onFaceAuth;
    public final boolean paying;
    public final Context context;
    public final Function1 onPay;
    public final O5.a_2 onCancel;
    public final O5.a_2 onDismiss;
    public final String statusMessage;

    public PaymentSheet(String title, String message, String caption, String actionText, boolean faceAuthEnabled, Function1 onFaceAuth, boolean paying, Context context, Function1 onPay, O5.a_2 onCancel, O5.a_2 onDismiss, String statusMessage) {
        this.title = title;
        this.message = message;
        this.caption = caption;
        this.actionText = actionText;
        this.faceAuthEnabled = faceAuthEnabled;
        this.onFaceAuth = onFaceAuth;
        this.paying = paying;
        this.context = context;
        this.onPay = onPay;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.statusMessage = statusMessage;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        // When the low two bits of changedArg equal 2 and F() returns true, only W() is called and
        // none of the content below is emitted. For example, changedArg 6 (binary 110) gives 2 and
        // can take this path, while 7 gives 3 and always builds the sheet.
        if ((((Number) changedArg).intValue() & 3) == 2 && ((S0.t_2) composer).F()) {
            ((S0.t_2) composer).W();
        } else {
            g1.o_2 modifierCompanion = g1.o_2.a;
            o0.N_2 arrangementSpec = o0.K0.c;
            E1.V_2 boxMeasurePolicy = o0.t_2.d(g1.c_2.h, false);
            S0.t_2 composerImpl = (S0.t_2) composer;
            // Long.hashCode folds the 64-bit T value into an int by XOR-ing its upper and lower
            // halves, and the result goes to the compound-key setter below.
            int keyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 localContext = composerImpl.m();
            g1.r_2 modifierMaterialize = g1.a_2.d(composer, arrangementSpec);
            G1.h_2.W.getClass();
            G1.f_2 companion = G1.g_2.b;
            // This open sequence recurs for each nested node: g0, then l with the companion when S
            // is true or q0 otherwise, then the measure policy, locals, key hash, block and
            // modifier setters in that order.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(companion);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, composer, boxMeasurePolicy);
            G1.e_2 setResolvedCompositionLocals = G1.g_2.e;
            S0.i_2.K(setResolvedCompositionLocals, composer, localContext);
            G1.e_2 setCompoundKeyHash = G1.g_2.g;
            S0.i_2.x(composer, keyHash, setCompoundKeyHash);
            G1.d_2 setBlock = G1.g_2.h;
            S0.i_2.G(composer, setBlock);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composer, modifierMaterialize);
            g1.r_2 modifierFillMaxWidth = o0.K0.e(modifierCompanion, 1.0f);
            // largeSize 20 is shared by the first two arguments of the column's clip shape, the
            // spacer above the action label and the face-auth row's clip, so changing it moves all
            // three.
            float largeSize = 20;
            g1.r_2 modifierClip = k1.h_2.c(modifierFillMaxWidth, x0.e_2.d(largeSize, largeSize, 0.0f, 0.0f, 12));
            long secondaryColor = AppColors.getSecondaryColor(composer);
            graphicslayer.O_2 colorSpace = graphicslayer.C_2.b;
            g1.r_2 modifierBackground = i0.z.g(modifierClip, secondaryColor, colorSpace);
            g1.h_2 startAlignment = g1.c_2.s;
            o0.D_2 painterD = o0.C_2.a(o0.m_2.c, startAlignment, composer, 48);
            int keyHash2 = Long.hashCode(composerImpl.T);
            S0.s0_2 localContext2 = composerImpl.m();
            g1.r_2 modifierMaterialize2 = g1.a_2.d(composer, modifierBackground);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(companion);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, painterD);
            S0.i_2.K(setResolvedCompositionLocals, composer, localContext2);
            ComposeUtils.setupNodeLayout(keyHash2, composer, setCompoundKeyHash, composer, setBlock);
            S0.i_2.K(setModifier, composer, modifierMaterialize2);
            // A 12-high spacer comes before the title, and after it a bar built from a width of 40
            // and smallSize 4, clipped with x0.e_2.b(2) and filled with the hint color.
            o0.b_2.h(composer, o0.K0.g(modifierCompanion, 12));
            g1.r_2 modifierWidth = o0.K0.s(modifierCompanion, 40);
            float smallSize = 4;
            o0.t_2.a(i0.z.g(k1.h_2.c(o0.K0.g(modifierWidth, smallSize), x0.e_2.b(2)), AppColors.getHintColor(composer), colorSpace), composer, 0);
            float mediumSize = 16;
            // applyTopPadding takes the companion modifier, a padding of 16 and the value 17, and
            // its long result is used as the title's size argument. The message and caption get
            // theirs the same way, with 4 and 13 and with 8 and 38.
            long titleSize = ComposeUtils.applyTopPadding(modifierCompanion, mediumSize, composer, 17);
            V1.k fontWeight = V1.k.f;
            long onSurfaceColor = AppColors.getOnSurfaceColor(composer);
            O0.N6.c(this.title, null, onSurfaceColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            long messageSize = ComposeUtils.applyTopPadding(modifierCompanion, smallSize, composer, 13);
            long borderColor = AppColors.getBorderColor(composer);
            O0.N6.c(this.message, null, borderColor, messageSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            float paddingSize = 8;
            long captionSize = ComposeUtils.applyTopPadding(modifierCompanion, paddingSize, composer, 38);
            V1.k fontWeight2 = V1.k.g;
            long onSurfaceColor2 = AppColors.getOnSurfaceColor(composer);
            O0.N6.c(this.caption, null, onSurfaceColor2, captionSize, null, fontWeight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            o0.b_2.h(composer, o0.K0.g(modifierCompanion, largeSize));
            // SheetColor is read once here and reused for the action label, the fingerprint icon
            // and the face-auth text, so those three always share a color.
            long sheetColor = PaymentActionsKt.SheetColor;
            PaymentActionsKt.Sheet(48, sheetColor, composer, this.actionText);
            g1.r_2 modifierHeight2 = o0.K0.g(modifierCompanion, 24);
            g1.j_2 boxAlignment = g1.c_2.e;
            E1.V_2 boxMeasurePolicy2 = o0.t_2.d(boxAlignment, false);
            int keyHash3 = Long.hashCode(composerImpl.T);
            S0.s0_2 localContext3 = composerImpl.m();
            g1.r_2 modifierMaterialize3 = g1.a_2.d(composer, modifierHeight2);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(companion);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, boxMeasurePolicy2);
            S0.i_2.K(setResolvedCompositionLocals, composer, localContext3);
            ComposeUtils.setupNodeLayout(keyHash3, composer, setCompoundKeyHash, composer, setBlock);
            S0.i_2.K(setModifier, composer, modifierMaterialize3);
            boolean isPaying = this.paying;
            String status = this.statusMessage;
            // A non-null statusMessage takes priority and is shown at 12 sp in a fixed color even
            // while paying. Otherwise, paying shows 支付中... (Paying...) in the disabled color at 13
            // sp, and if neither applies nothing is shown. Each branch, the empty one included,
            // calls c0 with its own constant and then t(), so the three cases make the same pair
            // of calls under different keys.
            if (status != null) {
                ((S0.t_2) composer).c0(-1283189448);
                O0.N6.c(status, null, graphicslayer.C_2.d(4293870660L), DimensionKt.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
                ((S0.t_2) composer).t();
            } else if (isPaying) {
                ((S0.t_2) composer).c0(-1124075679);
                long payingTextSize = DimensionKt.sp(13);
                String text = "支付中...";
                long disabledColor = AppColors.getDisabledColor(composer);
                O0.N6.c(text, null, disabledColor, payingTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
                ((S0.t_2) composer).t();
            } else {
                ((S0.t_2) composer).c0(-1123991390);
                ((S0.t_2) composer).t();
            }
            ((S0.t_2) composer).s();
            ((S0.t_2) composer).c0(22970630);
            // The face-auth row appears only when faceAuthEnabled is true and onFaceAuth is
            // non-null. The c0(22970630) and t() around it run in every case, so whether the row
            // shows does not change the calls made around it.
            if (this.faceAuthEnabled) {
                Function1 faceAuthCallback = this.onFaceAuth;
                if (faceAuthCallback != null) {
                    g1.r_2 modifierClip2 = k1.h_2.c(modifierCompanion, x0.e_2.b(largeSize));
                    // Clicks on the row are turned off while paying, the same rule the dismiss row
                    // follows.
                    boolean clickEnabled = !isPaying;
                    ((S0.t_2) composer).c0(22977619);
                    Context context = this.context;
                    // Rebuild the click handler only when the context or callback changes
                    boolean changed = ((S0.t_2) composer).i(context) | ((S0.t_2) composer).g(faceAuthCallback);
                    // Q returns the value stored at this slot. A new ContextAction is made and
                    // stored with n0 when either check above reported a change or the slot still
                    // holds S0.n_2.a; otherwise the stored instance is reused. The bitwise | in
                    // the check makes both i and g run every time, where || would skip g after i
                    // returned true.
                    Object remembered = composerImpl.Q();
                    if (changed || remembered == S0.n_2.a) {
                        ContextAction contextAction = new ContextAction(26, context, faceAuthCallback);
                        composerImpl.n0(contextAction);
                        remembered = contextAction;
                    }
                    O5.a_2 faceAuthClick = (O5.a_2) remembered;
                    ((S0.t_2) composer).t();
                    g1.r_2 modifierClickable = i0.z.o(modifierClip2, clickEnabled, null, faceAuthClick, 14);
                    g1.r_2 modifierPadded = o0.b_2.D(modifierClickable, mediumSize, paddingSize);
                    g1.i_2 centerAlignment = g1.c_2.k;
                    // The row spaces its icon and text by 6 and aligns them with g1.c_2.k.
                    o0.G0_2 rowMeasurePolicy = o0.F0_2.a(o0.m_2.i(6), centerAlignment, composer, 54);
                    int keyHash4 = Long.hashCode(composerImpl.T);
                    S0.s0_2 localContext4 = composerImpl.m();
                    g1.r_2 modifierMaterialize4 = g1.a_2.d(composer, modifierPadded);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(companion);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowMeasurePolicy);
                    S0.i_2.K(setResolvedCompositionLocals, composer, localContext4);
                    ComposeUtils.setupNodeLayout(keyHash4, composer, setCompoundKeyHash, composer, setBlock);
                    S0.i_2.K(setModifier, composer, modifierMaterialize4);
                    O0.I2_2.a(FingerprintIcon.get(), null, o0.K0.o(modifierCompanion, 18), sheetColor, composer, 3504, 0);
                    O0.N6.c("使用面容/指纹支付", null, sheetColor, DimensionKt.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                    ComposeUtils.applyPaddingWithFlag(composerImpl, true, modifierCompanion, smallSize, composer);
                }
            }
            ((S0.t_2) composer).t();
            // Actions gets the same isPaying value as the rows above, together with onPay and
            // onCancel.
            PaymentActionsKt.Actions(isPaying, this.onPay, this.onCancel, composer, 0);
            g1.r_2 modifierHeight3 = o0.K0.g(o0.K0.e(modifierCompanion, 1.0f), 52);
            // The dismiss row fills the width with a height of 52 and calls onDismiss on click,
            // but only while not paying.
            g1.r_2 modifierClickable2 = i0.z.o(modifierHeight3, !isPaying, null, this.onDismiss, 14);
            E1.V_2 boxMeasurePolicy3 = o0.t_2.d(boxAlignment, false);
            int keyHash5 = Long.hashCode(composerImpl.T);
            S0.s0_2 localContext5 = composerImpl.m();
            g1.r_2 modifierMaterialize5 = g1.a_2.d(composer, modifierClickable2);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(companion);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, boxMeasurePolicy3);
            S0.i_2.K(setResolvedCompositionLocals, composer, localContext5);
            ComposeUtils.setupNodeLayout(keyHash5, composer, setCompoundKeyHash, composer, setBlock);
            S0.i_2.K(setModifier, composer, modifierMaterialize5);
            long cancelTextSize = DimensionKt.sp(16);
            O0.N6.c("取消", null, AppColors.getBorderColor(composer), cancelTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
            ((S0.t_2) composer).s();
            WeakHashMap weakHashMap = o0.X0_2.w;
            // After this bottom spacer, which is sized from o0.f_2.e(composer).e, the two s()
            // calls end the column and then the outer box, in the reverse of the order they were
            // opened.
            o0.b_2.h(composer, o0.b_2.N(o0.f_2.e(composer).e));
            ((S0.t_2) composer).s();
            ((S0.t_2) composer).s();
        }
        return B5.C_2.a;
    }
}
