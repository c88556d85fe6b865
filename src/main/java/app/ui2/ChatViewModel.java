/*
 * Builds a fixed block of UI on each invoke from the thirteen final fields set once in the
 * constructor, so the output depends only on them and on the composer passed in. An outer group
 * holds a 60-size box with an O0.I2_2 element fed by updateMedia. It then holds three N6.c text
 * calls for randomStrings, validateOptions and stopAudio, and a 46-high row whose text is one of
 * two fixed literals. Each of the three nested groups is opened with g0(), filled through the
 * shared G1.g_2 setters in one fixed order, and closed with s().
 */
package app.ui2;

import O0.N6;

import app.ui.ComposeUtils;

import k4.b4_2;

public final class ChatViewModel implements O5.d_2 {
    public final long accentColor;
    public final long artBackground;
    public final O5.a_2 artwork;
    public final boolean audioGain;
    public final long height;
    public final boolean input;
    public final long mute;
    public final boolean newNote;
    public final String randomStrings;
    public final String stopAudio;
    public final t1.f_2 updateMedia;
    public final long user;
    public final String validateOptions;

    /**
     * Arguments map to fields by position, not by field order: j to user, j2 to accentColor, z to
     * audioGain, str to randomStrings, j3 to height, j4 to mute, j5 to artBackground, function0 to
     * artwork, function02 to updateMedia, z2 to input and z3 to newNote.
     */
    public ChatViewModel(long j, long j2, boolean z, String str, long j3, String validateOptions, long j4, String stopAudio, long j5, O5.a_2 function0, t1.f_2 function02, boolean z2, boolean z3) {
        this.user = j;
        this.accentColor = j2;
        this.audioGain = z;
        this.randomStrings = str;
        this.height = j3;
        this.validateOptions = validateOptions;
        this.mute = j4;
        this.stopAudio = stopAudio;
        this.artBackground = j5;
        this.artwork = function0;
        this.updateMedia = function02;
        this.input = z2;
        this.newNote = z3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        S0.o_2 composer = (S0.o_2) composerArg;
        // The body runs unless the low two bits of changed are exactly 2 and F() on the composer
        // returns true. For changed = 2 (2 & 3 = 2) F() decides, while for changed = 0 or 3 the
        // body always runs. When it is skipped, only W() is called.
        if ((((Number) changed).intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
            g1.h_2 verticalAlignment = g1.c_2.s;
            g1.o_2 companion = g1.o_2.a;
            // The 22 held in i is used for the shape in both k1.h_2 calls and again as the first
            // and third values given to o0.b_2.F below.
            g1.r_2 topPadded = o0.b_2.E(companion, 32, 0.0F, 2);
            float i = 22;
            g1.r_2 border = k1.h_2.c(k1.h_2.k(o0.K0.e(o0.K0.t(topPadded, 0.0F, 360, 1), 1.0F), 24, x0.e_2.b(i), 0L, 0L, 28), x0.e_2.b(i));
            graphicslayer.O_2 colorSpace = graphicslayer.C_2.b;
            // The colorSpace from graphicslayer.C_2.b is reused by every i0.z.g call in this
            // method.
            g1.r_2 background = i0.z.g(border, this.user, colorSpace);
            g1.r_2 contentPadded = o0.b_2.F(background, i, 28, i, 20);
            o0.D_2 measure = o0.C_2.a(o0.m_2.c, verticalAlignment, composer, 48);
            S0.t_2 composerImpl = (S0.t_2) composer;
            // Before opening, each group reads Long.hashCode of the composer's T and the result of
            // m(), and passes them to the setters once the node exists. The same steps repeat for
            // all three groups.
            int hashCode = Long.hashCode(composerImpl.T);
            S0.s0_2 compositionLocals = composerImpl.m();
            g1.r_2 materialize = g1.a_2.d(composer, contentPadded);
            // The only call made on G1.h_2.W is getClass(). The factory and setters read from
            // G1.g_2 next are shared by all three groups below.
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            // When the composer's S flag is true, l(nodeFactory) is called; otherwise q0() is
            // called. The same branch comes before each group.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 composeUiNodeSetter = G1.g_2.f;
            // The setter order is measure, composition locals, key hash, the G1.g_2.h block, then
            // the materialized modifier. The two later groups keep that order, with
            // ComposeUtils.setKeyHash in place of the x and G calls.
            S0.i_2.K(composeUiNodeSetter, composer, measure);
            G1.e_2 composeUiNodeSetter2 = G1.g_2.e;
            S0.i_2.K(composeUiNodeSetter2, composer, compositionLocals);
            Integer valueOf = Integer.valueOf(hashCode);
            G1.e_2 composeUiNodeSetter3 = G1.g_2.g;
            S0.i_2.x(composer, valueOf, composeUiNodeSetter3);
            G1.d_2 composeNodeBlock = G1.g_2.h;
            S0.i_2.G(composer, composeNodeBlock);
            G1.e_2 composeUiNodeSetter4 = G1.g_2.d;
            S0.i_2.K(composeUiNodeSetter4, composer, materialize);
            g1.r_2 size = o0.K0.o(companion, 60);
            long j4 = this.accentColor;
            // The first argument to n1.t_2.c is 0.22F when audioGain is true and 0.12F when it is
            // false, paired with accentColor. j4 keeps accentColor for the O0.I2_2 call and for
            // the row below.
            g1.r_2 background2 = i0.z.g(k1.h_2.c(size, x0.e_2.a), n1.t_2.c(this.audioGain ? 0.22F : 0.12F, j4), colorSpace);
            E1.V_2 rememberBoxMeasurePolicy = o0.t_2.d(g1.c_2.e, false);
            int hashCode2 = Long.hashCode(composerImpl.T);
            S0.s0_2 compositionLocals2 = composerImpl.m();
            g1.r_2 materialize2 = g1.a_2.d(composer, background2);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(composeUiNodeSetter, composer, rememberBoxMeasurePolicy);
            S0.i_2.K(composeUiNodeSetter2, composer, compositionLocals2);
            ComposeUtils.setKeyHash(hashCode2, composer, composeUiNodeSetter3, composer, composeNodeBlock);
            S0.i_2.K(composeUiNodeSetter4, composer, materialize2);
            O0.I2_2.a(this.updateMedia, null, o0.K0.o(companion, 30), j4, composer, 3504, 0);
            // Closes the box group opened just above; the outer group stays open until the last
            // s().
            composerImpl.s();
            N6.c(this.randomStrings, null, this.height, ComposeUtils.applyTopPadding(companion, 16, composer, 18), null, V1.k.f, null, 0L, null, new c2.k(3), 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 261034);
            o0.b_2.h(composer, o0.K0.g(companion, 10));
            // The third value is derived from this.height through n1.t_2.c with 0.86F, so it
            // follows the same field as the randomStrings text above.
            N6.c(this.validateOptions, null, n1.t_2.c(0.86F, this.height), b4_2.b(15), null, null, null, 0L, null, new c2.k(3), b4_2.b(22), 0, false, 0, 0, null, null, composer, 24576, 48, 259050);
            o0.b_2.h(composer, o0.K0.g(companion, 14));
            long sp = b4_2.a(12.5d);
            long sp2 = b4_2.b(19);
            float i2 = 12;
            // The 12 in i2 sets the shape here and in the row below, and is also the first padding
            // value; 10 is the second.
            g1.r_2 paddingSymmetric = o0.b_2.D(i0.z.g(k1.h_2.c(o0.K0.e(companion, 1.0F), x0.e_2.b(i2)), this.mute, colorSpace), i2, 10);
            N6.c(this.stopAudio, paddingSymmetric, this.artBackground, sp, null, null, null, 0L, null, new c2.k(3), sp2, 0, false, 0, 0, null, null, composer, 24576, 48, 259048);
            o0.b_2.h(composer, o0.K0.g(companion, 20));
            // c0(443693906) and t() bracket the remembered lookup. When Q() returns S0.n_2.a,
            // androidx.media3.extractor.b_2.r makes the value; otherwise whatever Q() returned is
            // used as it is.
            composerImpl.c0(443693906);
            Object rememberedValue = composerImpl.Q();
            if (rememberedValue == S0.n_2.a) {
                rememberedValue = androidx.media3.extractor.b_2.r(composerImpl);
            }
            m0.k mutableInteractionSource = (m0.k) rememberedValue;
            composerImpl.t();
            // The full-width, 46-high row uses accentColor (j4) and hands mutableInteractionSource
            // and artwork to i0.z.m, with 28 as the last value.
            g1.r_2 clickable = i0.z.m(i0.z.g(k1.h_2.c(o0.K0.g(o0.K0.e(companion, 1.0F), 46), x0.e_2.b(i2)), j4, colorSpace), mutableInteractionSource, null, false, null, this.artwork, 28);
            o0.G0_2 measure2 = o0.F0_2.a(o0.m_2.e, g1.c_2.k, composer, 54);
            int hashCode3 = Long.hashCode(composerImpl.T);
            S0.s0_2 compositionLocals3 = composerImpl.m();
            g1.r_2 materialize3 = g1.a_2.d(composer, clickable);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(composeUiNodeSetter, composer, measure2);
            S0.i_2.K(composeUiNodeSetter2, composer, compositionLocals3);
            ComposeUtils.setKeyHash(hashCode3, composer, composeUiNodeSetter3, composer, composeNodeBlock);
            S0.i_2.K(composeUiNodeSetter4, composer, materialize3);
            // The second literal is chosen when input or newNote is true; the first is used only
            // when both are false.
            String str3 = (!this.input && !this.newNote) ? "我知道了" : "重新登录";
            V1.k fontWeight = V1.k.f;
            N6.c(str3, null, n1.t_2.f, b4_2.b(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
            // Closes the row group. o0.K0.s(companion, 0) is then added before the last s() closes
            // the outer group.
            composerImpl.s();
            o0.b_2.h(composer, o0.K0.s(companion, 0));
            composerImpl.s();
        } else {
            ((S0.t_2) composer).W();
        }
        // Both branches return B5.C_2.a.
        return B5.C_2.a;
    }
}
