/*
 * Renders a call screen whose layout is chosen by the first invoke argument. The video layout
 * fills a background container, adds a g2.l_2.a element wired to visibleState while
 * connectingState holds a value, draws the bitmapState image for non-video calls and shows caller
 * info with a fixed status until connected. The other layout puts the backdrop and a centered
 * column of caller info in a full-size container, where status decides the waiting flag and
 * statusText is the shown text.
 */
package app.ui3;

import android.graphics.Bitmap;

import app.account.ui.ProfileComponents;
import app.ui.ComposeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CallScreenOverlay implements Function3 {
    public final S0.c0_2 connectingState;
    public final boolean isVideoCall;
    public final boolean isConnected;
    public final String name;
    public final String subtitle;
    public final S0.c0_2 visibleState;
    public final S0.j1_2 bitmapState;
    public final String statusText;
    public final String status;

    public CallScreenOverlay(S0.c0_2 connectingState, boolean isVideoCall, boolean isConnected, String name, String subtitle, S0.c0_2 visibleState, S0.j1_2 bitmapState, String statusText, String status) {
        this.connectingState = connectingState;
        this.isVideoCall = isVideoCall;
        this.isConnected = isConnected;
        this.name = name;
        this.subtitle = subtitle;
        this.visibleState = visibleState;
        this.bitmapState = bitmapState;
        this.statusText = statusText;
        this.status = status;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // showVideo is unboxed from a Boolean, so a null first argument throws
        // NullPointerException.
        boolean showVideo = (Boolean) object;
        S0.o_2 composer = (S0.o_2) object2;
        int changed = ((Number) object3).intValue();
        S0.t_2 composerImpl;
        // When bits 1 and 2 of changed are clear they are filled from composer.h(showVideo): 4 if
        // it returns true, else 2. The body is skipped via W() only when the masked value equals
        // 18 and F() is true; e.g. changed 16 with h false gives 18, a skip, while h true gives
        // 20, masked 16, so it renders.
        if ((((changed & 6) == 0 ? changed | (((S0.t_2) composer).h(showVideo) ? 4 : 2) : changed) & 0x13) == 18
                && (composerImpl = (S0.t_2) composer).F()) {
            composerImpl.W();
        } else {
            g1.j_2 alignment = g1.c_2.e;
            String name = this.name;
            if (showVideo) {
                S0.t_2 composer2 = (S0.t_2) composer;
                composer2.c0(1652290075);
                o0.N_2 fillModifier = o0.K0.c;
                // The outer container fills the screen and paints CallColorsKt.getCallBackground,
                // with graphicslayer.C_2.b as the third argument.
                g1.r_2 modifier = i0.z.g(fillModifier, app.theme.CallColorsKt.getCallBackground(), graphicslayer.C_2.b);
                E1.V_2 measurePolicy = o0.t_2.d(alignment, false);
                // Long.hashCode folds the 64-bit T into an int as high word XOR low word, e.g.
                // 0x100000002 gives 3.
                int hashCode = Long.hashCode(composer2.T);
                S0.s0_2 compositionContext = composer2.m();
                g1.r_2 modifier2 = g1.a_2.d(composer2, modifier);
                G1.h_2.W.getClass();
                G1.f_2 nodeFactory = G1.g_2.b;
                // The node is created with nodeFactory when composer2.S is true, otherwise q0() is
                // called; the setters below then run in a fixed order: measure policy, composition
                // context, key hash, node block, modifier.
                composer2.g0();
                if (composer2.S) {
                    composer2.l(nodeFactory);
                } else {
                    composer2.q0();
                }
                S0.i_2.K(G1.g_2.f, composer2, measurePolicy);
                S0.i_2.K(G1.g_2.e, composer2, compositionContext);
                S0.i_2.x(composer2, hashCode, G1.g_2.g);
                S0.i_2.G(composer2, G1.g_2.h);
                S0.i_2.K(G1.g_2.d, composer2, modifier2);
                composer2.c0(-1099909706);
                if (connectingState.getValue() != null) {
                    composer2.c0(-1099906534);
                    // Q() returns the remembered slot; only when it equals the S0.n_2.a sentinel
                    // is a new StateUpdateLambda built and stored with n0, so later passes reuse
                    // the same instance.
                    Object remembered = composer2.Q();
                    S0.f_2 empty = S0.n_2.a;
                    S0.c0_2 visibleState = this.visibleState;
                    if (remembered == empty) {
                        remembered = new StateUpdateLambda(0, visibleState);
                        composer2.n0(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // The second slot, read after the next group key, caches a type 1 lambda on
                    // the same visibleState.
                    Object remembered2 = androidx.media3.extractor.b_2.j(composer2, false, -1099902997);
                    if (remembered2 == empty) {
                        remembered2 = new StateUpdateLambda(1, visibleState);
                        composer2.n0(remembered2);
                    }
                    Function1 function12 = (Function1) remembered2;
                    composer2.t();
                    g2.l_2.a(function1, fillModifier, function12, composer2, 438, 0);
                }
                composer2.t();
                composer2.c0(-1099895597);
                boolean isVideoCall = this.isVideoCall;
                String subtitle = this.subtitle;
                // Tests the captured isVideoCall rather than showVideo, and a null bitmap draws
                // nothing.
                if (!isVideoCall) {
                    Bitmap bitmap = (Bitmap) bitmapState.getValue();
                    if (bitmap != null) {
                        i0.z.d(new n1.f_2(bitmap), subtitle, fillModifier, E1.h_2.a, composer2, 24960, 232);
                    }
                }
                composer2.t();
                composer2.c0(-1099879062);
                if (!isConnected) {
                    ProfileComponents.backdrop(name, null, composer2, 0);
                    // Shown over the backdrop only while isConnected is false, with a fixed status
                    // string and the waiting flag set to true.
                    ProfileComponents.callerInfo(name, subtitle, "\u6b63\u5728\u8fde\u63a5\u753b\u9762\u2026", true, null, composer2, 3456, 16);
                }
                N.j_2.s(composer2, false, true, false);
            } else {
                S0.t_2 composer2 = (S0.t_2) composer;
                composer2.c0(1653897983);
                g1.o_2 modifierCompanion = g1.o_2.a;
                o0.N_2 fillModifier = o0.K0.c;
                E1.V_2 measurePolicy = o0.t_2.d(alignment, false);
                int hashCode = Long.hashCode(composer2.T);
                S0.s0_2 compositionContext = composer2.m();
                g1.r_2 modifier = g1.a_2.d(composer2, fillModifier);
                G1.h_2.W.getClass();
                G1.f_2 nodeFactory = G1.g_2.b;
                composer2.g0();
                if (composer2.S) {
                    composer2.l(nodeFactory);
                } else {
                    composer2.q0();
                }
                G1.e_2 measurePolicySetter = G1.g_2.f;
                S0.i_2.K(measurePolicySetter, composer2, measurePolicy);
                G1.e_2 compositionContextSetter = G1.g_2.e;
                S0.i_2.K(compositionContextSetter, composer2, compositionContext);
                Integer keyHash = hashCode;
                G1.e_2 keyHashSetter = G1.g_2.g;
                S0.i_2.x(composer2, keyHash, keyHashSetter);
                G1.d_2 nodeBlock = G1.g_2.h;
                S0.i_2.G(composer2, nodeBlock);
                G1.e_2 modifierSetter = G1.g_2.d;
                S0.i_2.K(modifierSetter, composer2, modifier);
                ProfileComponents.backdrop(name, null, composer2, 0);
                g1.r_2 columnModifier = o0.b_2.I(fillModifier);
                g1.h_2 horizontalAlignment = g1.c_2.s;
                o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, horizontalAlignment, composer2, 48);
                int hashCode2 = Long.hashCode(composer2.T);
                S0.s0_2 compositionContext2 = composer2.m();
                g1.r_2 modifier2 = g1.a_2.d(composer2, columnModifier);
                composer2.g0();
                if (composer2.S) {
                    composer2.l(nodeFactory);
                } else {
                    composer2.q0();
                }
                S0.i_2.K(measurePolicySetter, composer2, columnPolicy);
                S0.i_2.K(compositionContextSetter, composer2, compositionContext2);
                // ComposeUtils.updateKeyHash receives the same key-hash setter and node block that
                // the outer node passed to S0.i_2.x and S0.i_2.G.
                ComposeUtils.updateKeyHash(hashCode2, composer2, keyHashSetter, composer2, nodeBlock);
                S0.i_2.K(modifierSetter, composer2, modifier2);
                // o0.b_2.h elements built with o0.E_2.c factors 0.55 before callerInfo and 1.0
                // after it bracket the caller info in the column.
                o0.b_2.h(composer2, o0.E_2.c(modifierCompanion, 0.55F));
                // Only the exact lowercase values calling, waiting and ringing give true; any
                // other value, including an empty string, gives false, and a null status throws
                // NullPointerException.
                String status = this.status;
                // Still waiting for the other side to pick up.
                boolean waiting = status.equals("calling") || status.equals("waiting") || status.equals("ringing");
                a1.e_2 statusContent = CallLambdas.statusContent;
                String statusText = this.statusText;
                ProfileComponents.callerInfo(name, subtitle, statusText, waiting, statusContent, composer2, 24576, 0);
                o0.b_2.h(composer2, o0.E_2.c(modifierCompanion, 1.0F));
                composer2.s();
                composer2.s();
                composer2.t();
            }
        }
        return B5.C_2.a;
    }
}
