/*
 * Packs six kinds of composable content into one two-argument function object, chosen by the kind
 * field that each constructor sets. invoke treats its first argument as the composer and its
 * second as an int flag word. It may return early, and otherwise emits the content for that kind,
 * returning the shared B5.C_2.a value on every path. Kind 0 lays out an update dialog from an
 * AppVersionInfo, three strings and two callbacks. Kind 1 shows a progress indicator or
 * ScreenContentLambda, depending on a bitmap held in state. The remaining kinds each build a click
 * action from their captured values, reuse it while the checked inputs stay equal, and hand it to
 * E4_2; the seven Object fields have no fixed meaning, and their types depend on kind.
 */
package app.ui2;

import O0.E4_2;
import O0.N6;
import O0.z4_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.belleno.app.data.model.AppVersionInfo;
import com.belleno.app.data.model.Moment;
import com.belleno.app.data.model.SecretSession;

import app.dispatch2.I5_2;

import k4.b4_2;

import kotlin.jvm.functions.Function1;

import app.account.ui.p4_2;

import app.ui3.Ka;
import app.ui3.Z4_2;
import app.ui3.h4_2;
import app.ui3.tc;
import app.ui3.z5;

public final class ContentLambda implements O5.d_2 {
    /**
     * Selects the case in invoke: 0, 2 and 3 are set by their own constructors, any value can come
     * through the general constructor, and anything outside 0 to 5 runs the default case.
     */
    public final int kind;
    /**
     * Holds the AppVersionInfo in kind 0, a state holding a Bitmap or null in kind 1, and the
     * Y5.x_2 scope in kinds 2 to 5 and the default case.
     */
    public final Object primary;
    public final Object callback;
    /**
     * Holds a Context only in kinds 2 and 4. Kind 1 keeps the scope here, kinds 0 and 3 a
     * callback, kind 5 a state, and the default case reads its Context from callback instead.
     */
    public final Object context;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Filled from the state parameter in the general constructor but from the message string in
     * the kind-0 constructor, which is why case 0 casts it to String.
     */
    public final Object stateValue;

    /**
     * General constructor for kinds without a dedicated one: the state goes to stateValue, and the
     * five Objects fill primary, callback, context, secondary and tertiary in that order. Callers
     * must order them to match the casts in the chosen case, or invoke throws ClassCastException.
     */
    public ContentLambda(int i, S0.c0_2 mutableState, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.kind = i;
        this.primary = obj;
        this.callback = obj2;
        this.context = obj3;
        this.secondary = obj4;
        this.tertiary = obj5;
        this.stateValue = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values shared by all cases: backgroundShape goes with each i0.z.g background call,
        // modifier is the base that the layout chains in cases 0 and 1 start from, empty is
        // compared with slot values read by Q(), and unit is what every path returns.
        graphicslayer.O_2 backgroundShape = graphicslayer.C_2.b;
        g1.o_2 modifier = g1.o_2.a;
        S0.f_2 empty = S0.n_2.a;
        B5.C_2 unit = B5.C_2.a;
        switch (this.kind) {
            case 0:
                {
                    // Update dialog: scrim, card with icon, title, version, release notes and buttons
                    S0.o_2 composer = (S0.o_2) obj;
                    // With a flag word of 6, 6 & 3 is 2, so F() is consulted and, if it returns
                    // true, W() is called and nothing is emitted. With 7 the result is 3 and the
                    // content is always built. Every case begins with this same check.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    o0.N_2 fillMaxSize = o0.K0.c;
                    long black = n1.t_2.b;
                    // Outermost full-size box, its background built from black and 0.55; every
                    // node that follows in this case is emitted inside it.
                    g1.r_2 scrimModifier = i0.z.g(fillMaxSize, n1.t_2.c(0.55F, black), backgroundShape);
                    g1.j_2 center = g1.c_2.e;
                    E1.V_2 scrimPolicy = o0.t_2.d(center, false);
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    int scrimHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 scrimLocals = composerImpl.m();
                    g1.r_2 scrimMaterialized = g1.a_2.d(composer, scrimModifier);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeConstructor = G1.g_2.b;
                    // Each node below repeats this sequence: capture the hash and locals, pass the
                    // modifier through g1.a_2.d, call g0, choose l(nodeConstructor) when S is true
                    // or q0 otherwise, then set measure policy, locals, hash and modifier in that
                    // order. nodeConstructor and the setters are fetched once and reused.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    G1.e_2 setMeasurePolicy = G1.g_2.f;
                    S0.i_2.K(setMeasurePolicy, composer, scrimPolicy);
                    G1.e_2 setLocals = G1.g_2.e;
                    S0.i_2.K(setLocals, composer, scrimLocals);
                    Integer boxedScrimHash = scrimHash;
                    G1.e_2 setHash = G1.g_2.g;
                    S0.i_2.x(composer, boxedScrimHash, setHash);
                    G1.d_2 applyHash = G1.g_2.h;
                    S0.i_2.G(composer, applyHash);
                    G1.e_2 setModifier = G1.g_2.d;
                    S0.i_2.K(setModifier, composer, scrimMaterialized);
                    g1.r_2 dialogModifier = o0.b_2.E(o0.K0.e(modifier, 1.0F), 36, 0.0F, 2);
                    g1.j_2 topStart = g1.c_2.a;
                    E1.V_2 dialogPolicy = o0.t_2.d(topStart, false);
                    int dialogHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 dialogLocals = composerImpl.m();
                    g1.r_2 dialogMaterialized = g1.a_2.d(composer, dialogModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, dialogPolicy);
                    S0.i_2.K(setLocals, composer, dialogLocals);
                    // i4.k0_2.r is given the hash with setHash and applyHash, taking the place of
                    // the separate x and G calls used for the scrim node.
                    i4.k0_2.r(dialogHash, composer, setHash, composer, applyHash);
                    S0.i_2.K(setModifier, composer, dialogMaterialized);
                    g1.r_2 fillWidth = o0.K0.e(modifier, 1.0F);
                    float spacing24 = 24;
                    float cornerRadius = 20;
                    // The card uses the 20 corner radius for both x0.e_2.b shapes and the two 0.2
                    // black colours given to k1.h_2.k, then a background from n1.t_2.f.
                    g1.r_2 cardModifier = i0.z.g(k1.h_2.c(k1.h_2.k(fillWidth, spacing24, x0.e_2.b(cornerRadius), n1.t_2.c(0.2F, black), n1.t_2.c(0.2F, black),
                            4), x0.e_2.b(cornerRadius)), n1.t_2.f, backgroundShape);
                    o0.g_2 arrangementTop = o0.m_2.c;
                    // cardPolicy places the card's children in the order they are emitted: header,
                    // message box, spacer, optional notice, divider, then buttons.
                    o0.D_2 cardPolicy = o0.C_2.a(arrangementTop, g1.c_2.o, composer, 0);
                    int cardHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 cardLocals = composerImpl.m();
                    g1.r_2 cardMaterialized = g1.a_2.d(composer, cardModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, cardPolicy);
                    S0.i_2.K(setLocals, composer, cardLocals);
                    i4.k0_2.r(cardHash, composer, setHash, composer, applyHash);
                    S0.i_2.K(setModifier, composer, cardMaterialized);
                    g1.h_2 centerHorizontally = g1.c_2.s;
                    // Header column across the full width, using the same 24 value passed to
                    // o0.b_2.E as the message box, with its children centred by
                    // centerHorizontally.
                    g1.r_2 headerModifier = o0.b_2.G(o0.b_2.E(o0.K0.e(modifier, 1.0F), spacing24, 0.0F, 2), 0.0F, 28, 0.0F, 8, 5);
                    o0.D_2 headerPolicy = o0.C_2.a(arrangementTop, centerHorizontally, composer, 48);
                    int headerHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 headerLocals = composerImpl.m();
                    g1.r_2 headerMaterialized = g1.a_2.d(composer, headerModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, headerPolicy);
                    S0.i_2.K(setLocals, composer, headerLocals);
                    i4.k0_2.r(headerHash, composer, setHash, composer, applyHash);
                    S0.i_2.K(setModifier, composer, headerMaterialized);
                    // A 64-unit box whose background is the accent constant at 0.12; the same
                    // constant is read again below for the icon colour.
                    g1.r_2 iconBoxModifier = i0.z.g(k1.h_2.c(o0.K0.o(modifier, 64), x0.e_2.a), n1.t_2.c(0.12F, graphicslayer.C_2.d(4279600241L)), backgroundShape);
                    E1.V_2 iconBoxPolicy = o0.t_2.d(center, false);
                    int iconBoxHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 iconBoxLocals = composerImpl.m();
                    g1.r_2 iconBoxMaterialized = g1.a_2.d(composer, iconBoxModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, iconBoxPolicy);
                    S0.i_2.K(setLocals, composer, iconBoxLocals);
                    i4.k0_2.r(iconBoxHash, composer, setHash, composer, applyHash);
                    S0.i_2.K(setModifier, composer, iconBoxMaterialized);
                    // Build and cache the vector icon on first use
                    t1.f_2 updateIcon = I5_2.a;
                    // iconBuilder.b() is assigned to both the local and I5_2.a in one expression,
                    // so the icon drawn here is the same object later invocations find. The
                    // builder's viewport is 24 by 24 and all path coordinates are in that space.
                    if (updateIcon == null) {
                        t1.e_2 iconBuilder = new t1.e_2("Filled.SystemUpdate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = app.graphics.G_2.a;
                        graphicslayer.W_2 fill = new graphicslayer.W_2(black);
                        e5.b_2 path = B.p_2.f(17.0F, 1.01F, 7.0F, 1.0F);
                        path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.n(18.0F);
                        path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.f(10.0F);
                        path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.g(19.0F, 3.0F);
                        path.d(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
                        B.p_2.n(path, 17.0F, 19.0F, 7.0F, 19.0F);
                        B.p_2.u(path, 7.0F, 5.0F, 10.0F, 14.0F);
                        path.i(16.0F, 13.0F);
                        path.f(-3.0F);
                        path.g(13.0F, 8.0F);
                        path.f(-2.0F);
                        path.n(5.0F);
                        path.g(8.0F, 13.0F);
                        B.p_2.v(path, 4.0F, 4.0F, 4.0F, -4.0F);
                        t1.e_2.a(iconBuilder, path.a, 0, fill);
                        updateIcon = I5_2.a = iconBuilder.b();
                    }
                    long accentColor = graphicslayer.C_2.d(4279600241L);
                    // The icon is drawn at 30 inside the 64 box, with null passed in the position
                    // after the icon.
                    O0.I2_2.a(updateIcon, null, o0.K0.o(modifier, 30), accentColor, composer, 3504, 0);
                    composerImpl.s();
                    float spacing14 = 14;
                    long titleSize = i4.k0_2.b(modifier, spacing14, composer, 18);
                    V1.k bold = V1.k.g;
                    long titleColor = graphicslayer.C_2.d(4279310375L);
                    c2.k centerAlign = new c2.k(3);
                    // Title text comes from secondary, bold and with the c2.k(3) alignment object
                    // that the forced-update notice also uses.
                    N6.c((String) this.secondary, null, titleColor, titleSize, null, bold, null, 0L, null, centerAlign, 0L, 0, false, 0, 0, null, null, composer,
                            1597824, 0, 261034);
                    composerImpl.c0(882031637);
                    String subtitle = (String) this.tertiary;
                    // The subtitle line is emitted only for non-empty text, so an empty string
                    // skips it. subtitle must not be null, because length() is called on it.
                    if (subtitle.length() > 0) {
                        long subtitleSize = i4.k0_2.b(modifier, 4, composer, 13);
                        N6.c(subtitle, null, graphicslayer.C_2.d(4279600241L), subtitleSize, null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 1597824, 0, 262058);
                    }
                    i4.k0_2.u(composerImpl, false, modifier, spacing14, composer);
                    composerImpl.s();
                    // The message box reads its text from stateValue, which for kind 0 is the
                    // message string, drawn at size 14 with line height 21.
                    g1.r_2 messageModifier = i0.z.A(o0.K0.i(o0.b_2.E(o0.K0.e(modifier, 1.0F), spacing24, 0.0F, 2), 0.0F, 220, 1), i0.z.w(composer));
                    E1.V_2 messagePolicy = o0.t_2.d(topStart, false);
                    int messageHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 messageLocals = composerImpl.m();
                    g1.r_2 messageMaterialized = g1.a_2.d(composer, messageModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, messagePolicy);
                    S0.i_2.K(setLocals, composer, messageLocals);
                    i4.k0_2.r(messageHash, composer, setHash, composer, applyHash);
                    S0.i_2.K(setModifier, composer, messageMaterialized);
                    long messageSize = b4_2.b(14);
                    long messageColor = graphicslayer.C_2.d(4283127139L);
                    long lineHeight = b4_2.b(21);
                    N6.c((String) this.stateValue, null, messageColor, messageSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null,
                            composer, 24960, 48, 260074);
                    composerImpl.s();
                    o0.b_2.h(composer, o0.K0.g(modifier, 16));
                    composerImpl.c0(1274091149);
                    AppVersionInfo info = (AppVersionInfo) this.primary;
                    // A forced update adds a notice line and its own spacer before the divider;
                    // otherwise the divider follows the 16 spacer directly.
                    if (info.getForce()) {
                        long noticeSize = b4_2.b(12);
                        long noticeColor = graphicslayer.C_2.d(4293870660L);
                        N6.c("\u4e3a\u4e86\u66f4\u597d\u7684\u4f53\u9a8c\uff0c\u8bf7\u66f4\u65b0\u5230\u6700\u65b0\u7248\u672c\u540e\u7ee7\u7eed\u4f7f\u7528\u3002",
                                o0.b_2.E(o0.K0.e(modifier, 1.0F), spacing24, 0.0F, 2), noticeColor, noticeSize, null, null, null, 0L, null,
                                new c2.k(3), 0L, 0, false, 0, 0, null, null, composer, 25014, 0, 261096);
                        o0.b_2.h(composer, o0.K0.g(modifier, spacing14));
                    }
                    composerImpl.t();
                    g1.r_2 dividerWidth = o0.K0.e(modifier, 1.0F);
                    float dividerThickness = 1;
                    o0.t_2.a(i0.z.g(o0.K0.g(dividerWidth, dividerThickness), graphicslayer.C_2.d(4294178038L), backgroundShape), composer, 6);
                    // force is read again for the buttons. true gives one full-width button bound
                    // to callback, and the callback in context is never run. false gives a 52-tall
                    // row: the context callback's button, a 1-wide separator, then the update
                    // button, with both buttons built from the same 1.0F modifier chain.
                    boolean force = info.getForce();
                    O5.a_2 onUpdate = (O5.a_2) this.callback;
                    if (force) {
                        composerImpl.c0(843047818);
                        // p4_2.c gets true as its second argument for both update buttons and
                        // false for the button bound to context.
                        p4_2.c("\u7acb\u5373\u66f4\u65b0", true, onUpdate, o0.K0.g(o0.K0.e(modifier, 1.0F), 52), false, composer, 3126);
                        composerImpl.t();
                    } else {
                        composerImpl.c0(843393561);
                        g1.r_2 buttonRowModifier = o0.K0.g(modifier, 52);
                        g1.i_2 centerVertically = g1.c_2.k;
                        o0.G0_2 buttonRowPolicy = o0.F0_2.a(o0.m_2.g, centerVertically, composer, 54);
                        int buttonRowHash = Long.hashCode(composerImpl.T);
                        S0.s0_2 buttonRowLocals = composerImpl.m();
                        g1.r_2 buttonRowMaterialized = g1.a_2.d(composer, buttonRowModifier);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor);
                        } else {
                            composerImpl.q0();
                        }
                        S0.i_2.K(setMeasurePolicy, composer, buttonRowPolicy);
                        S0.i_2.K(setLocals, composer, buttonRowLocals);
                        i4.k0_2.r(buttonRowHash, composer, setHash, composer, applyHash);
                        S0.i_2.K(setModifier, composer, buttonRowMaterialized);
                        g1.r_2 laterModifier = o0.K0.c(o0.H0_2.a(1.0F), 1.0F);
                        p4_2.c("\u7a0d\u540e\u518d\u8bf4", false, (O5.a_2) this.context, laterModifier, false, composer, 54);
                        o0.t_2.a(i0.z.g(o0.K0.c(o0.K0.s(modifier, dividerThickness), 1.0F), graphicslayer.C_2.d(4294178038L), backgroundShape), composer, 6);
                        p4_2.c("\u7acb\u5373\u66f4\u65b0", true, onUpdate, o0.K0.c(o0.H0_2.a(1.0F), 1.0F), false, composer, 54);
                        composerImpl.s();
                        composerImpl.t();
                    }
                    N.j_2.s(composerImpl, true, true, true);
                    return unit;
                }
            case 1:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    // The current View is read from the Compose local. A DialogWindowSetup2 built
                    // from it is kept until a different view is seen, and that object is passed to
                    // S0.i_2.i on every pass.
                    S0.k1_2 localView = AndroidCompositionLocals_androidKt.f;
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    View view = (View) composerImpl.k(localView);
                    composerImpl.c0(1048797113);
                    boolean viewChanged = composerImpl.i(view);
                    Object windowSetup = composerImpl.Q();
                    if (viewChanged || windowSetup == empty) {
                        windowSetup = new DialogWindowSetup2(view, 0);
                        composerImpl.n0(windowSetup);
                    }
                    O5.a_2 windowSetupEffect = (O5.a_2) windowSetup;
                    composerImpl.t();
                    S0.i_2.i(windowSetupEffect, composerImpl);
                    o0.N_2 fillMaxSize = o0.K0.c;
                    // Full-size box whose background is n1.t_2.b, the same value case 0 names
                    // black.
                    g1.r_2 backgroundModifier = i0.z.g(fillMaxSize, n1.t_2.b, backgroundShape);
                    E1.V_2 boxPolicy = o0.t_2.d(g1.c_2.a, false);
                    int boxHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 boxLocals = composerImpl.m();
                    g1.r_2 boxMaterialized = g1.a_2.d(composerImpl, backgroundModifier);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeConstructor = G1.g_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(G1.g_2.f, composerImpl, boxPolicy);
                    S0.i_2.K(G1.g_2.e, composerImpl, boxLocals);
                    S0.i_2.x(composerImpl, boxHash, G1.g_2.g);
                    S0.i_2.G(composerImpl, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composerImpl, boxMaterialized);
                    o0.y_2 boxScope = o0.y_2.a;
                    // primary must be a state holding a Bitmap or null. The branch is chosen again
                    // on each invocation, so a null value shows the indicator and a non-null one
                    // shows the image content.
                    Bitmap bitmap = (Bitmap) ((S0.c0_2) this.primary).getValue();
                    if (bitmap == null) {
                        // Show a progress indicator until the bitmap is available
                        composerImpl.c0(1300222454);
                        long white = n1.t_2.f;
                        // The indicator is 32 units, white, and aligned with g1.c_2.e, the same
                        // alignment case 0 calls center.
                        z4_2.a(o0.K0.o(boxScope.align(modifier, g1.c_2.e), 32), white, 2, 0L, 0, 0.0F, composerImpl, 432, 56);
                        composerImpl.t();
                    } else {
                        composerImpl.c0(1300695855);
                        Y5.x_2 scope = (Y5.x_2) this.context;
                        Context appContext = (Context) this.secondary;
                        O5.a_2 onDismiss = (O5.a_2) this.callback;
                        Function1 onResult = (Function1) this.tertiary;
                        S0.c0_2 valueState = (S0.c0_2) this.stateValue;
                        // ScreenContentLambda receives the bitmap, callback, the scope from
                        // context, the Context from secondary, the function from tertiary and
                        // stateValue. It is wrapped by RememberComposableLambda.d and given to
                        // o0.b_2.a over the full size.
                        o0.b_2.a(fillMaxSize, null, false,
                                a1.RememberComposableLambda.d(22418520, new ScreenContentLambda(bitmap, onDismiss, scope, appContext, onResult, valueState), composerImpl), composerImpl, 3078, 6);
                        composerImpl.t();
                    }
                    composerImpl.s();
                    return unit;
                }
            case 2:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    composerImpl.c0(781988348);
                    // Using | rather than || runs all three checks on each pass. The action is
                    // rebuilt only when one reports a change or Q() yields empty; otherwise the
                    // object from Q() is reused. The states are not checked, so new state objects
                    // alone do not rebuild it.
                    boolean changed = composerImpl.i((Y5.x_2) this.primary) | composerImpl.i((Context) this.context) | composerImpl.g((O5.a_2) this.callback);
                    Object onClick = composerImpl.Q();
                    if (changed || onClick == empty) {
                        S0.c0_2 secondaryState = (S0.c0_2) this.secondary;
                        S0.c0_2 tertiaryState = (S0.c0_2) this.tertiary;
                        Context appContext = (Context) this.context;
                        Y5.x_2 scope = (Y5.x_2) this.primary;
                        O5.a_2 onDone = (O5.a_2) this.callback;
                        S0.c0_2 valueState = (S0.c0_2) this.stateValue;
                        // Argument order: scope, the secondary and tertiary states, the Context,
                        // the callback, stateValue, then 6. Cases 3, 4 and 5 pass their values in
                        // other orders, ending with 12, 15 and 18.
                        onClick = new d1.SixValueActions(scope, secondaryState, tertiaryState, appContext, onDone, valueState, 6);
                        composerImpl.n0(onClick);
                    }
                    O5.a_2 onClickAction = (O5.a_2) onClick;
                    composerImpl.t();
                    // Cases 4, 5 and the default case make the same E4_2.r call, differing only in
                    // the action and in this content value (Z4_2.g, z5.c and v3.c_2.b instead of
                    // h4_2.a).
                    E4_2.r(onClickAction, null, false, null, null, null, null, null, null, h4_2.a, composerImpl, 805306368, 510);
                    return unit;
                }
            case 3:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    composerImpl.c0(-354412355);
                    boolean scopeChanged = composerImpl.i((Y5.x_2) this.primary);
                    Moment moment = (Moment) this.secondary;
                    // Four checks, all evaluated: scope, moment and both callbacks. The text and
                    // Boolean states are captured only when the action is rebuilt.
                    boolean changed = scopeChanged | composerImpl.i(moment) | composerImpl.g((O5.a_2) this.callback) | composerImpl.g((O5.a_2) this.context);
                    Object onClick = composerImpl.Q();
                    if (changed || onClick == empty) {
                        S0.c0_2 valueState = (S0.c0_2) this.stateValue;
                        Y5.x_2 scope = (Y5.x_2) this.primary;
                        S0.c0_2 textState = (S0.c0_2) this.tertiary;
                        O5.a_2 onDone = (O5.a_2) this.callback;
                        O5.a_2 onDismiss = (O5.a_2) this.context;
                        // Argument order: scope, text state, Boolean state, moment, callback, the
                        // callback held in context, then 12.
                        onClick = new d1.SixValueActions(scope, textState, valueState, moment, onDone, onDismiss, 12);
                        composerImpl.n0(onClick);
                    }
                    O5.a_2 onClickAction = (O5.a_2) onClick;
                    composerImpl.t();
                    // enabled is true only when E returns false for the text in tertiary and the
                    // Boolean in stateValue is false. If that Boolean is true the button is
                    // disabled whatever the text. Both are read on every invocation, not taken
                    // from the cached action.
                    boolean blank = V5.q_2.E((String) ((S0.c0_2) this.tertiary).getValue());
                    S0.c0_2 busyState = (S0.c0_2) this.stateValue;
                    boolean enabled = !blank && !(Boolean) busyState.getValue();
                    o0.B0_2 defaultPadding = O0.K_2.a;
                    // Colours come from O0.K_2.a with two constants, and the content Ka(8,
                    // busyState) gets the same Boolean state that disables the button.
                    E4_2.b(onClickAction, null, enabled, null, O0.K_2.a(graphicslayer.C_2.d(4278698336L), 0L, graphicslayer.C_2.d(4291941851L), 0L, composerImpl, 10),
                            null, null, null, null, a1.RememberComposableLambda.d(1400342679, new Ka(8, busyState), composerImpl), composerImpl, 805306368, 490);
                    return unit;
                }
            case 4:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    composerImpl.c0(-105705);
                    boolean scopeChanged = composerImpl.i((Y5.x_2) this.primary);
                    SecretSession session = (SecretSession) this.callback;
                    // Checks cover scope, session and Context; the three states are captured only
                    // when the action is rebuilt.
                    boolean changed = scopeChanged | composerImpl.g(session) | composerImpl.i((Context) this.context);
                    Object onClick = composerImpl.Q();
                    if (changed || onClick == empty) {
                        S0.c0_2 tertiaryState = (S0.c0_2) this.tertiary;
                        S0.c0_2 secondaryState = (S0.c0_2) this.secondary;
                        Context appContext = (Context) this.context;
                        Y5.x_2 scope = (Y5.x_2) this.primary;
                        S0.c0_2 valueState = (S0.c0_2) this.stateValue;
                        // Argument order: scope, secondary state, session, Context, tertiary
                        // state, stateValue, then 15.
                        onClick = new d1.SixValueActions(scope, secondaryState, session, appContext, tertiaryState, valueState, 15);
                        composerImpl.n0(onClick);
                    }
                    O5.a_2 onClickAction = (O5.a_2) onClick;
                    composerImpl.t();
                    E4_2.r(onClickAction, null, false, null, null, null, null, null, null, Z4_2.g, composerImpl, 805306368, 510);
                    return unit;
                }
            case 5:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    composerImpl.c0(1912292305);
                    boolean scopeChanged = composerImpl.i((Y5.x_2) this.primary);
                    Moment moment = (Moment) this.callback;
                    // Only scope and moment are checked, so the four states captured at rebuild
                    // stay in the action for as long as those two are unchanged.
                    boolean changed = scopeChanged | composerImpl.i(moment);
                    Object onClick = composerImpl.Q();
                    if (changed || onClick == empty) {
                        S0.c0_2 tertiaryState = (S0.c0_2) this.tertiary;
                        S0.c0_2 valueState = (S0.c0_2) this.stateValue;
                        S0.c0_2 secondaryState = (S0.c0_2) this.secondary;
                        Y5.x_2 scope = (Y5.x_2) this.primary;
                        S0.c0_2 contextState = (S0.c0_2) this.context;
                        // Argument order: scope, moment, the state held in context, then the
                        // secondary, tertiary and stateValue states, then 18.
                        onClick = new d1.SixValueActions(scope, moment, contextState, secondaryState, tertiaryState, valueState, 18);
                        composerImpl.n0(onClick);
                    }
                    O5.a_2 onClickAction = (O5.a_2) onClick;
                    composerImpl.t();
                    E4_2.r(onClickAction, null, false, null, null, null, null, null, null, z5.c, composerImpl, 805306368, 510);
                    return unit;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    composerImpl.c0(-1453785711);
                    // In this case callback holds the Context and context holds a state; only
                    // scope and Context are checked.
                    boolean changed = composerImpl.i((Y5.x_2) this.primary) | composerImpl.i((Context) this.callback);
                    Object onClick = composerImpl.Q();
                    if (changed || onClick == empty) {
                        S0.c0_2 contextState = (S0.c0_2) this.context;
                        S0.c0_2 secondaryState = (S0.c0_2) this.secondary;
                        Y5.x_2 scope = (Y5.x_2) this.primary;
                        Context appContext = (Context) this.callback;
                        S0.c0_2 tertiaryState = (S0.c0_2) this.tertiary;
                        S0.c0_2 valueState = (S0.c0_2) this.stateValue;
                        // tc receives scope, the state from context, the Context, then the
                        // secondary, tertiary and stateValue states.
                        onClick = new tc(scope, contextState, appContext, secondaryState, tertiaryState, valueState);
                        composerImpl.n0(onClick);
                    }
                    O5.a_2 onClickAction = (O5.a_2) onClick;
                    composerImpl.t();
                    E4_2.r(onClickAction, null, false, null, null, null, null, null, null, v3.c_2.b, composerImpl, 805306368, 510);
                    return unit;
                }
        }
    }

    /**
     * Kind-2 constructor: the Context goes to context and the function to callback, matching the
     * casts in case 2. The three states fill secondary, tertiary and stateValue in order.
     */
    public ContentLambda(Y5.x_2 coroutineScope, Context context, O5.a_2 function0, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3) {
        this.kind = 2;
        this.primary = coroutineScope;
        this.context = context;
        this.callback = function0;
        this.secondary = mutableState;
        this.tertiary = mutableState2;
        this.stateValue = mutableState3;
    }

    /**
     * Kind-3 constructor: moment goes to secondary, the first function to callback and the second
     * to context, the text state to tertiary, and the Boolean state read for enabling to
     * stateValue.
     */
    public ContentLambda(Y5.x_2 coroutineScope, Moment moment, O5.a_2 function0, O5.a_2 function02, S0.c0_2 mutableState, S0.c0_2 mutableState2) {
        this.kind = 3;
        this.primary = coroutineScope;
        this.secondary = moment;
        this.callback = function0;
        this.context = function02;
        this.tertiary = mutableState;
        this.stateValue = mutableState2;
    }

    /**
     * Kind-0 constructor: title, subtitle and message go to secondary, tertiary and stateValue,
     * and onLater goes to context. The general constructor cannot take a String message, because
     * its stateValue parameter is typed S0.c0_2.
     */
    public ContentLambda(AppVersionInfo info, O5.a_2 onUpdate, String title, String subtitle, String message, O5.a_2 onLater) {
        this.kind = 0;
        this.primary = info;
        this.callback = onUpdate;
        this.secondary = title;
        this.tertiary = subtitle;
        this.stateValue = message;
        this.context = onLater;
    }
}
