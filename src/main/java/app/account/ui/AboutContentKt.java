/*
 * Draws four small badge-style composables: a rounded tag with a two-color gradient and a short
 * fixed label, and three square cards whose side and corner radius come from the caller. The cards
 * show a support icon on a solid color, a logo image on n1.t_2.b, and a folder icon on a gradient.
 * Every method follows the same sequence: open a group with a fixed key, decide from the changed
 * bits and composerImpl.F() whether to skip, otherwise build a modifier chain, emit one box node,
 * write its properties, emit the content, close the node, and register a recompose lambda. The
 * folder vector is built once and kept in the static ChatIconCache.folderIcon.
 */
package app.account.ui;

import O0.N6;

import app.ui.ChatIconCache;
import app.ui.ComposeUtils;
import app.ui.SupportIcon;

import java.util.List;

public abstract class AboutContentKt {

    public static final void OfficialAccountSection(int changed, S0.o_2 composer) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-822166437);
        // The tag has no inputs other than changed, so it skips only when changed is 0 and F() is
        // true; any nonzero changed redraws it.
        if (changed == 0 && composerImpl.F()) {
            composerImpl.W();
        } else {
            // The clip is applied first, so the gradient drawn next and the 6 and 2 padding from
            // o0.b_2.D stay inside the x0.e_2.a(50) shape.
            g1.r_2 tagModifier = k1.h_2.c(g1.o_2.a, x0.e_2.a(50));
            // The two gradient stops are fixed long color values converted by graphicslayer.C_2.d,
            // the same pattern FileTransferCard uses.
            n1.t_2[] colors = new n1.t_2[2];
            long startColor = graphicslayer.C_2.d(4294286859L);
            colors[0] = new n1.t_2(startColor);
            long endColor = graphicslayer.C_2.d(4292441862L);
            colors[1] = new n1.t_2(endColor);
            g1.r_2 paddedModifier = o0.b_2.D(ComposeUtils.backgroundWithBrushes(colors, tagModifier, null, 6), 6, 2);
            E1.V_2 measurePolicy = o0.t_2.d(g1.c_2.a, false);
            // keyHash and localMap are read before g0() opens the node. While composerImpl.S is
            // true the node is created with nodeFactory, otherwise q0() reuses the existing one.
            // The S0.i_2 calls then write the measure policy, locals, key hash and materialized
            // modifier into it, and the s() after the content closes the node, so the content must
            // be emitted between g0() and s().
            int keyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 localMap = composerImpl.m();
            g1.r_2 materialized = g1.a_2.d(composerImpl, paddedModifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy);
            S0.i_2.K(G1.g_2.e, composerImpl, localMap);
            S0.i_2.x(composerImpl, keyHash, G1.g_2.g);
            S0.i_2.G(composerImpl, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl, materialized);
            long fontSize = k4.b4_2.b(10);
            // The label is a fixed escaped string in color n1.t_2.f at font size 10 with weight
            // V1.k.g.
            N6.c("\u5b98\u65b9", null, n1.t_2.f, fontSize, null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 1597830, 0, 262058);
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invoke this composable on recomposition.
            scope.updateScope(new p3.FlagsOnlyRecompose(changed, 0));
        }
    }

    /**
     * Draws a size-by-size card clipped to radius and filled with a fixed color, with the support
     * icon inside it.
     */
    public static final void CustomerServiceCard(float size, float radius, S0.o_2 composer, int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-1747470437);
        int defaultsInvalid;
        // changed holds a group of bits for each parameter: size uses 0x6 and radius 0x30. When
        // the caller leaves a group at 0, composerImpl.d is asked and records 4 or 2 for size, or
        // 32 or 16 for radius.
        if ((changed & 6) == 0) {
            defaultsInvalid = (composerImpl.d(size) ? 4 : 2) | changed;
        } else {
            defaultsInvalid = changed;
        }
        // Masking with 0x13 keeps bit 1 and the two low bits of each group. The result equals 18
        // (16 + 2) only when both size and radius are marked unchanged and bit 1 is clear, and
        // only then, with F() true, is the body skipped. Example: changed 0 with both values
        // unchanged gives 2 | 16 = 18, so the card is skipped.
        if ((((changed & 0x30) == 0 ? defaultsInvalid | (composerImpl.d(radius) ? 32 : 16) : defaultsInvalid) & 0x13) == 18
                && composerImpl.F()) {
            composerImpl.W();
        } else {
            composerImpl.Y();
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
            }
            composerImpl.r();
            g1.o_2 modifier = g1.o_2.a;
            // Order of the chain: the size comes first, then the clip from x0.e_2.b(radius), then
            // i0.z.g with the fixed color, so the fill is painted only inside the clipped square.
            g1.r_2 cardModifier = i0.z.g(k1.h_2.c(o0.K0.o(modifier, size), x0.e_2.b(radius)), graphicslayer.C_2.d(4279548070L), graphicslayer.C_2.b);
            E1.V_2 measurePolicy = o0.t_2.d(g1.c_2.e, false);
            int keyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 localMap = composerImpl.m();
            g1.r_2 materialized = g1.a_2.d(composerImpl, cardModifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy);
            S0.i_2.K(G1.g_2.e, composerImpl, localMap);
            S0.i_2.x(composerImpl, keyHash, G1.g_2.g);
            S0.i_2.G(composerImpl, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl, materialized);
            t1.f_2 icon = SupportIcon.get();
            long tint = n1.t_2.f;
            // The icon is sized to 0.44 × size (21.12 for a size of 48) and tinted with n1.t_2.f.
            O0.I2_2.a(icon, "\u793a\u4f8b\u5ba2\u670d", o0.K0.o(modifier, 0.44F * size), tint, composerImpl, 3120, 0);
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invoke this composable on recomposition.
            scope.updateScope(new p3.FixedAccountAvatarRecompose(size, radius, changed, 1));
        }
    }

    /**
     * Uses the same skip test and clipped square as CustomerServiceCard, but fills it with
     * n1.t_2.b and shows an image resource. The image is inset by o0.b_2.C padding of 0.06 × size,
     * which is 2.88 for a size of 48.
     */
    public static final void OfficialTeamCard(float size, float radius, S0.o_2 composer, int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-522571760);
        int defaultsInvalid;
        if ((changed & 6) == 0) {
            defaultsInvalid = (composerImpl.d(size) ? 4 : 2) | changed;
        } else {
            defaultsInvalid = changed;
        }
        if ((((changed & 0x30) == 0 ? defaultsInvalid | (composerImpl.d(radius) ? 32 : 16) : defaultsInvalid) & 0x13) == 18
                && composerImpl.F()) {
            composerImpl.W();
        } else {
            composerImpl.Y();
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
            }
            composerImpl.r();
            g1.o_2 modifier = g1.o_2.a;
            g1.r_2 cardModifier = i0.z.g(k1.h_2.c(o0.K0.o(modifier, size), x0.e_2.b(radius)), n1.t_2.b, graphicslayer.C_2.b);
            E1.V_2 measurePolicy = o0.t_2.d(g1.c_2.e, false);
            int keyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 localMap = composerImpl.m();
            g1.r_2 materialized = g1.a_2.d(composerImpl, cardModifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy);
            S0.i_2.K(G1.g_2.e, composerImpl, localMap);
            S0.i_2.x(composerImpl, keyHash, G1.g_2.g);
            S0.i_2.G(composerImpl, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl, materialized);
            // 2131230799 is the team logo drawable resource.
            i0.z.c(k4.z.a(2131230799, composerImpl), "\u5b98\u65b9\u56e2\u961f", o0.b_2.C(o0.K0.o(modifier, size), 0.06F * size), null,
                    E1.h_2.b, 0.0F, null, composerImpl, s1.b_2.$stable | 0x6030, 104);
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invoke this composable on recomposition.
            scope.updateScope(new p3.FixedAccountAvatarRecompose(size, radius, changed, 2));
        }
    }

    /**
     * Like the other cards, except that the clipped square is painted with a two-stop gradient
     * brush through i0.z.f and the icon is a folder vector built on demand.
     */
    public static final void FileTransferCard(float size, float radius, S0.o_2 composer, int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(1566294642);
        int defaultsInvalid;
        if ((changed & 6) == 0) {
            defaultsInvalid = (composerImpl.d(size) ? 4 : 2) | changed;
        } else {
            defaultsInvalid = changed;
        }
        if ((((changed & 0x30) == 0 ? defaultsInvalid | (composerImpl.d(radius) ? 32 : 16) : defaultsInvalid) & 0x13) == 18
                && composerImpl.F()) {
            composerImpl.W();
        } else {
            composerImpl.Y();
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
            }
            composerImpl.r();
            g1.o_2 modifier = g1.o_2.a;
            g1.r_2 clippedModifier = k1.h_2.c(o0.K0.o(modifier, size), x0.e_2.b(radius));
            n1.t_2[] colors = new n1.t_2[2];
            long startColor = graphicslayer.C_2.d(4281193663L);
            colors[0] = new n1.t_2(startColor);
            long endColor = graphicslayer.C_2.d(4279203438L);
            colors[1] = new n1.t_2(endColor);
            // C5.o_2.h turns the stop array into the list that graphicslayer.G_2 takes, and the
            // resulting brush is applied to the already clipped modifier, so the gradient respects
            // the corner radius.
            List colorList = C5.o_2.h(colors);
            g1.r_2 brush = i0.z.f(clippedModifier, new graphicslayer.G_2(colorList, null, 0L, 9187343241974906880L, 0), null, 6);
            E1.V_2 measurePolicy = o0.t_2.d(g1.c_2.e, false);
            int keyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 localMap = composerImpl.m();
            g1.r_2 materialized = g1.a_2.d(composerImpl, brush);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy);
            S0.i_2.K(G1.g_2.e, composerImpl, localMap);
            S0.i_2.x(composerImpl, keyHash, G1.g_2.g);
            S0.i_2.G(composerImpl, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl, materialized);
            // Build the folder icon once and cache it.
            t1.f_2 folderIcon = ChatIconCache.folderIcon;
            // Because of this null check, the path below runs only while the static cache is
            // empty, and later draws reuse the stored vector.
            if (folderIcon == null) {
                t1.e_2 iconBuilder = new t1.e_2("Filled.Folder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = app.graphics.G_2.a;
                graphicslayer.W_2 fill = new graphicslayer.W_2(n1.t_2.b);
                e5.b_2 path = new e5.b_2();
                // The path starts at (10, 4), its segments follow, and b() closes it before it is
                // added to the builder with the fill n1.t_2.b.
                path.i(10.0F, 4.0F);
                path.e(4.0F);
                path.d(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                path.g(2.0F, 18.0F);
                path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.f(16.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.m(8.0F);
                path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.f(-8.0F);
                path.h(-2.0F, -2.0F);
                path.b();
                t1.e_2.a(iconBuilder, path.a, 0, fill);
                // The path must be complete before it is added; iconBuilder.b() then builds the
                // vector, and that vector is what gets cached.
                folderIcon = iconBuilder.b();
                ChatIconCache.folderIcon = folderIcon;
            }
            long iconTint = n1.t_2.f;
            // Uses the same 0.44 × size icon sizing and n1.t_2.f tint as the support card.
            O0.I2_2.a(folderIcon, "\u6587\u4ef6\u4f20\u8f93\u52a9\u624b", o0.K0.o(modifier, 0.44F * size), iconTint, composerImpl, 3120, 0);
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invoke this composable on recomposition.
            scope.updateScope(new p3.FixedAccountAvatarRecompose(size, radius, changed, 0));
        }
    }
}
