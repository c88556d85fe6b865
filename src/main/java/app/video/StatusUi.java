/*
 * Draws the upload status strip and formats counts and URLs for the video screens. drawUploadState
 * collects UploadStateHolder.sharedState and picks by LoadResult subtype: it draws nothing, a
 * progress card through drawProgress, or a text row through drawLabel in a given color. Each
 * drawing method follows the same frame. It opens a group with a fixed key and works out which
 * arguments changed from the changed mask. It skips drawing when nothing changed and the composer
 * allows it. At the end it registers a lambda that can run the call again with the same arguments.
 * normalizeUrl, formatCount and the getters keep no composer state.
 */
package app.video;

import O0.N6;
import O0.o4_2;
import O0.z4_2;

import app.api.SessionManager;
import app.ui.ComposeUtils;
import app.ui3.ContentLambda;
import app.widgets.IntRestartLambda;

import java.util.Arrays;

import k4.U2_2;
import k4.b4_2;

import kotlin.jvm.functions.Function0;

public abstract class StatusUi {
    /**
     * These four constant colors are computed once, at class load; colorTeal and colorGreen also
     * feed getGradientBrush.
     */
    public static final long colorTeal = graphicslayer.C_2.e(0.082F, 0.518F, 0.443F, 0.0F, 24);
    public static final long colorGreen = graphicslayer.C_2.e(0.078F, 0.565F, 0.486F, 0.0F, 24);
    public static final long colorDark = graphicslayer.C_2.e(0.06F, 0.06F, 0.1F, 0.0F, 24);
    public static final long colorDarkGray = graphicslayer.C_2.e(0.12F, 0.11F, 0.17F, 0.0F, 24);

    public static final void drawLabel(int changed, long color, S0.o_2 composer, String text) {
        S0.t_2 $composer = (S0.t_2) composer;
        $composer.e0(-1775692001);
        int dirty;
        // Bits 1–2 of changed describe text; when they are 0, text is tested through $composer.g
        // and gets 4 if that returns true and 2 if not. For example, changed 48 gives 48 & 6 = 0,
        // so text is tested here.
        if ((changed & 6) == 0) {
            dirty = changed | ($composer.g(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4–5 work the same way for color, with 32 or 16; with changed 48 or 54 they are
        // already 0x30, so the caller's bits are kept.
        if ((changed & 0x30) == 0) {
            dirty |= $composer.f(color) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the two values 2 and 16; a result of 18 means both of those are set
        // and bit 0 is clear, and then drawing is skipped if $composer.F() also returns true.
        if ((dirty & 0x13) == 18 && $composer.F()) {
            $composer.W();
        } else {
            long tint = n1.t_2.f;
            long fontSize = b4_2.b(14);
            V1.k fontWeight = V1.k.f;
            g1.r_2 m = o0.K0.e(g1.o_2.a, 1.0F);
            float size = 12;
            N6.c(text, o0.b_2.D(i0.z.g(k1.h_2.c(o0.b_2.E(m, size, 0.0F, 2), x0.e_2.b(10)), color, graphicslayer.C_2.b), 14, size),
                    tint, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                    dirty & 0xe | 0x186180, 0, 262056);
        }
        S0.x0_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // Registers a ContentLambda with the same color, text and changed.
            endRestartGroup.updateScope(new ContentLambda(color, text, changed, 3));
        }
    }

    public static final void drawProgress(double progress, String hint, S0.o_2 composer, int changed) {
        S0.t_2 $composer2 = (S0.t_2) composer;
        $composer2.e0(49167528);
        int i;
        if ((changed & 6) == 0) {
            i = ($composer2.c(progress) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Follows the same scheme as drawLabel: progress takes bits 1–2 and hint takes bits 4–5,
        // each filled in only when the caller left them 0.
        int dirty = (changed & 0x30) == 0 ? i | ($composer2.g(hint) ? 32 : 16) : i;
        if ((dirty & 0x13) == 18 && $composer2.F()) {
            $composer2.W();
        } else {
            g1.o_2 modifier = g1.o_2.a;
            g1.r_2 padded = o0.b_2.E(o0.K0.e(modifier, 1.0F), 12, 0.0F, 2);
            float radius = 10;
            g1.r_2 clipped = k1.h_2.c(padded, x0.e_2.b(radius));
            n1.t_2[] gradientColors = new n1.t_2[2];
            // The two gradient stops are rebuilt on every pass that is not skipped and wrapped as
            // n1.t_2 for ComposeUtils.backgroundWithBrushes.
            long startColor = graphicslayer.C_2.e(0.2F, 0.72F, 0.36F, 0.0F, 24);
            gradientColors[0] = new n1.t_2(startColor);
            long endColor = graphicslayer.C_2.e(0.16F, 0.62F, 0.3F, 0.0F, 24);
            gradientColors[1] = new n1.t_2(endColor);
            g1.r_2 containerModifier = o0.b_2.D(ComposeUtils.backgroundWithBrushes(gradientColors, clipped, null, 6), 14,
                    radius);
            o0.D_2 columnMeasurePolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, $composer2, 0);
            int compositeKeyHash = Long.hashCode($composer2.T);
            S0.s0_2 localMap = $composer2.m();
            g1.r_2 materialized = g1.a_2.d($composer2, containerModifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeConstructor = G1.g_2.b;
            // Outer node over the gradient box: which of the two calls runs depends on
            // $composer2.S, and then the measure policy, local map, key hash and modifier are
            // applied in this order.
            $composer2.g0();
            if ($composer2.S) {
                $composer2.l(nodeConstructor);
            } else {
                $composer2.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, $composer2, columnMeasurePolicy);
            G1.e_2 setLocalMap = G1.g_2.e;
            S0.i_2.K(setLocalMap, $composer2, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            G1.e_2 setCompositeKeyHash = G1.g_2.g;
            S0.i_2.x($composer2, boxedKeyHash, setCompositeKeyHash);
            G1.d_2 applyKeyHash = G1.g_2.h;
            S0.i_2.G($composer2, applyKeyHash);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, $composer2, materialized);
            g1.i_2 alignment = g1.c_2.k;
            // Inner node, built with the same steps, holding the hint text and then the percentage
            // text.
            o0.G0_2 rowMeasurePolicy = o0.F0_2.a(o0.m_2.a, alignment, $composer2, 48);
            int compositeKeyHash2 = Long.hashCode($composer2.T);
            S0.s0_2 localMap2 = $composer2.m();
            g1.r_2 materialized2 = g1.a_2.d($composer2, modifier);
            $composer2.g0();
            if ($composer2.S) {
                $composer2.l(nodeConstructor);
            } else {
                $composer2.q0();
            }
            S0.i_2.K(setMeasurePolicy, $composer2, rowMeasurePolicy);
            S0.i_2.K(setLocalMap, $composer2, localMap2);
            ComposeUtils.setupNodeLayout(compositeKeyHash2, $composer2, setCompositeKeyHash, $composer2,
                    applyKeyHash);
            S0.i_2.K(setModifier, $composer2, materialized2);
            long color = n1.t_2.f;
            N6.c(hint, null, color, b4_2.b(13), null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer2, dirty >> 3 & 0xe | 0x186180, 0, 262058);
            if (!(1.0F > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero");
            }
            o0.b_2.h($composer2, new o0.n0_2(U2_2.c(1.0F, Float.MAX_VALUE), true));
            // The number passed with "%" to N.j_2.g truncates toward zero: progress 0.456 gives
            // (int) 45.6 = 45, and values outside 0 to 1 go below 0 or above 100 unchanged.
            N6.c(N.j_2.g((int) (100 * progress), "%"), null, n1.t_2.c(0.92F, color), b4_2.b(12), null, V1.k.e, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1597824, 0, 262058);
            $composer2.s();
            o0.b_2.h($composer2, o0.K0.g(modifier, 6));
            $composer2.c0(-363682545);
            // (dirty & 0xe) == 4 marks progress as changed, so a new DoubleToFloat is stored;
            // otherwise the stored one is reused unless the slot holds S0.n_2.a.
            int progressChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = $composer2.Q();
            if (progressChanged != 0 || remembered == S0.n_2.a) {
                remembered = new DoubleToFloat(progress);
                $composer2.n0(remembered);
            }
            Function0 progressProvider = (Function0) remembered;
            $composer2.t();
            z4_2.d(progressProvider, k1.h_2.c(o0.K0.g(o0.K0.e(modifier, 1.0F), 3), x0.e_2.b(2)), color,
                    n1.t_2.c(0.28F, color), o4_2.b, 0.0F, null, $composer2, 3456, 96);
            $composer2.s();
        }
        S0.x0_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            // Restarts get the same hint, progress and changed through LabeledValueContent.
            endRestartGroup.updateScope(new LabeledValueContent(hint, progress, changed));
        }
    }

    public static final void drawUploadState(int changed, S0.o_2 composer) {
        S0.t_2 $composer2 = (S0.t_2) composer;
        $composer2.e0(681629681);
        // changed has no per-argument bits here, so any nonzero value forces drawing.
        if (changed == 0 && $composer2.F()) {
            $composer2.W();
        } else {
            $composer2.c0(674165811);
            kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) UploadStateHolder.sharedState;
            // Starts from the flow's current value so the first frame already shows a state.
            S0.j1_2 collectedState = S0.i_2.m(stateFlow, stateFlow.getValue(), null, $composer2, 0, 2);
            $composer2.t();
            LoadResult state = (LoadResult) collectedState.getValue();
            // LabelAction draws nothing; its group is only opened and closed.
            if (state instanceof LabelAction) {
                $composer2.c0(-1799550529);
                $composer2.t();
            } else if (state instanceof PublishingState) {
                $composer2.c0(-1799549121);
                PublishingState p = (PublishingState) state;
                drawProgress(p.progress, p.hint, $composer2, 0);
                $composer2.t();
            } else if (state instanceof ReviewingState) {
                $composer2.c0(-1799546722);
                String uploadHintText = ((ReviewingState) state).hint;
                // 48 marks color as given by the caller and leaves text to be tested inside
                // drawLabel.
                drawLabel(48, graphicslayer.C_2.e(0.16F, 0.4F, 0.86F, 0.0F, 24), $composer2, uploadHintText);
                $composer2.t();
            } else if (state instanceof BufferPool) {
                $composer2.c0(-1799543426);
                // 54 marks both text and color as given by the caller, since both are constants
                // here.
                drawLabel(54, graphicslayer.C_2.e(0.2F, 0.72F, 0.36F, 0.0F, 24), $composer2, "发布成功");
                $composer2.t();
            } else {
                // Any LoadResult outside the five handled subtypes throws
                // NoWhenBranchMatchedException after closing its group.
                if (!(state instanceof FailedResult)) {
                    $composer2.c0(-1799551840);
                    $composer2.t();
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                $composer2.c0(-1799540159);
                String message = ((FailedResult) state).message;
                drawLabel(48, graphicslayer.C_2.e(0.85F, 0.22F, 0.22F, 0.0F, 24), $composer2, message);
                $composer2.t();
            }
        }
        S0.x0_2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IntRestartLambda(changed, 27));
        }
    }

    public static final String normalizeUrl(String raw) {
        // A null string, or one that V5.q_2.E accepts, gives null instead of a URL.
        if (raw == null || V5.q_2.E(raw)) {
            return null;
        }
        if (V5.x_2.m(raw, "http://", false) || V5.x_2.m(raw, "https://", false)) {
            return raw;
        }
        return SessionManager.resolveUrl(raw);
    }

    public static final String formatCount(int count) {
        // Zero and negative counts both give "0".
        if (count <= 0) {
            return "0";
        }
        // Thresholds are checked from the largest down, each scaled to one decimal: 150000000
        // gives "1.5亿", 12345 gives "1.2万", 1500 gives "1.5k", and 999 stays "999". String.format
        // uses the default locale, so the decimal separator can vary.
        if (count >= 100000000) {
            return String.format("%.1f亿", Arrays.copyOf(new Object[]{Double.valueOf(count / 100000000.0d)}, 1));
        }
        if (count >= 10000) {
            return String.format("%.1f万", Arrays.copyOf(new Object[]{Double.valueOf(count / 10000.0d)}, 1));
        }
        if (count >= 1000) {
            return String.format("%.1fk", Arrays.copyOf(new Object[]{Double.valueOf(count / 1000.0d)}, 1));
        }
        return String.valueOf(count);
    }

    public static final long getColorDark() {
        return colorDark;
    }

    public static final graphicslayer.G_2 getGradientBrush() {
        // Stops are colorTeal then colorGreen, in that order.
        return app.push3.U_2.m(C5.o_2.h(new n1.t_2[]{new n1.t_2(colorTeal), new n1.t_2(colorGreen)}));
    }

    public static final long getColorTeal() {
        return colorTeal;
    }
}
