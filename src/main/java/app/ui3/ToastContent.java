/*
 * Composes a row holding a text and an icon, ordered by isVideo: text, a gap, then icon when true,
 * icon then text otherwise. The captured duration long goes to both the text and icon calls, and
 * the row is skipped when the composer allows it.
 */
package app.ui3;

import app.ui.ComposeUtils;

public final class ToastContent implements O5.d_2 {
    public final boolean isVideo;
    public final String text;
    public final long duration;
    public final t1.f_2 icon;

    public ToastContent(boolean isVideo, String text, long duration, t1.f_2 icon) {
        this.isVideo = isVideo;
        this.text = text;
        this.duration = duration;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        S0.o_2 composer = (S0.o_2) object;
        S0.t_2 composerImpl;
        // Skips via W() only when the low two bits of the flags equal 2 and F() is true; e.g.
        // flags 2 may skip, while 0, 1 or 3 always render.
        if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
            composerImpl.W();
        } else {
            g1.i_2 verticalAlignment = g1.c_2.k;
            g1.o_2 modifierCompanion = g1.o_2.a;
            // o0.b_2.D gets 12 and 10; the row uses o0.m_2.a with the vertical alignment g1.c_2.k.
            g1.r_2 modifier = o0.b_2.D(modifierCompanion, 12, 10);
            o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.a, verticalAlignment, composer, 48);
            S0.t_2 composer2 = (S0.t_2) composer;
            // Long.hashCode folds T to an int as high word XOR low word.
            int hashCode = Long.hashCode(composer2.T);
            S0.s0_2 compositionContext = composer2.m();
            g1.r_2 modifier2 = g1.a_2.d(composer, modifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composer2.g0();
            if (composer2.S) {
                composer2.l(nodeFactory);
            } else {
                composer2.q0();
            }
            S0.i_2.K(G1.g_2.f, composer, rowPolicy);
            S0.i_2.K(G1.g_2.e, composer, compositionContext);
            S0.i_2.x(composer, hashCode, G1.g_2.g);
            S0.i_2.G(composer, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composer, modifier2);
            t1.f_2 icon = this.icon;
            boolean isVideo = this.isVideo;
            String text = this.text;
            long duration = this.duration;
            if (isVideo) {
                // Each branch uses its own c0 key, 38463707 or 38762299, before the t() call that
                // ends it.
                composer2.c0(38463707);
                O0.N6.c(text, null, duration, k4.b4_2.b(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, 262122);
                o0.b_2.h(composer, o0.K0.s(modifierCompanion, 6));
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 18), duration, composer, 432, 0);
                composer2.t();
            } else {
                composer2.c0(38762299);
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 18), duration, composer, 432, 0);
                // ComposeUtils.spacerThenFontSize receives the 6 and 15 that the other branch uses
                // separately, for the o0.K0.s gap and k4.b4_2.b.
                O0.N6.c(text, null, duration, ComposeUtils.spacerThenFontSize(modifierCompanion, 6, composer, 15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24576, 0, 262122);
                composer2.t();
            }
            composer2.s();
        }
        return B5.C_2.a;
    }
}
