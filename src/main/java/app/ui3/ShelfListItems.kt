/*
 * Renders one section of a shelf list, chosen by the fixed index, with counts taken from the
 * shelves list size. Indexes 0 and 1 each build a row with a coloured dot, a gap and a counted
 * label between paired t.g0() and t.s() calls; 2 shows a CountBadge; 3 adds a gap of 8 before a
 * CountBadge. Any other index, negative ones included, wraps the shelves in Decoration and adds a
 * gap of 16.
 */
package app.ui3

import app.ui.CountBadge
import app.ui.theme.AppColors

class ShelfListItems(val index: Int, val shelves: ArrayList<Any?>) : Function3<q0.d_2, S0.o_2, Int, Unit> {
    override operator fun invoke(
        lazyItemScope: q0.d_2,
        composer: S0.o_2,
        changed: Int
    ) {
        when (this.index) {
            0 -> {
                // Every branch repeats this check: changed = 0x10 masks to 16, so F() decides
                // whether W() replaces the drawing; changed = 0x11 masks to 17, so the content is
                // always drawn.
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The same 8 sets the row modifier's spacing argument, the dot size through
                    // o0.K0.o and the gap after the dot through o0.K0.s, so changing it moves all
                    // three together.
                    val dotSize = 8f
                    val modifier = o0.b_2.E(g1.o_2.a, 0.0f, dotSize, 1)
                    val measurePolicy = o0.F0_2.a(o0.m_2.a, g1.c_2.k, composer, 48)
                    val t = composer as S0.t_2
                    val hashCode = collections.T.hashCode()
                    val compositionContext = t.m()
                    val modifierD = g1.a_2.d(composer, modifier)
                    val factory = G1.g_2.b
                    // g0() has to come before l(factory) or q0(), chosen by collections.S, and
                    // before the five S0.i_2 calls that pass in the measure policy, context, hash
                    // and modifier read above.
                    t.g0()
                    if (collections.S) {
                        t.l(factory)
                    } else {
                        t.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, measurePolicy)
                    S0.i_2.K(G1.g_2.e, composer, compositionContext)
                    S0.i_2.x(composer, hashCode, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, modifierD)
                    o0.t_2.a(
                        i0.z.g(
                            k1.h_2.c(o0.K0.o(g1.o_2.a, dotSize), x0.e_2.a),
                            graphicslayer.C_2.d(0xFF22C55E),
                            graphicslayer.C_2.b
                        ),
                        composer,
                        0
                    )
                    o0.b_2.h(composer, o0.K0.s(g1.o_2.a, dotSize))
                    // The count is read from shelves.size on every invocation, so a list that has
                    // grown shows the new number the next time this runs.
                    O0.N6.c(
                        u.o_2.d(this.shelves.size, "正在使用柚子 (", ")"),
                        null,
                        AppColors.hoverColor,
                        k4.b4_2.b(14),
                        null,
                        V1.k.f,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer,
                        1597824,
                        0,
                        262058
                    )
                    // Closes the row that t.g0() opened; any early return added between them would
                    // leave that call without its pair.
                    t.s()
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val dotSize = 8f
                    // Unlike branch 0, this row uses o0.b_2.D without the trailing 1, reads
                    // textparams rather than collections, and draws the dot in
                    // AppColors.focusColor.
                    val modifier2 = o0.b_2.D(g1.o_2.a, 0f, dotSize)
                    val measurePolicy2 = o0.F0_2.a(o0.m_2.a, g1.c_2.k, composer, 48)
                    val t2 = composer as S0.t_2
                    val hashCode2 = textparams.T.hashCode()
                    val compositionContext2 = t2.m()
                    val modifierD2 = g1.a_2.d(composer, modifier2)
                    val factory2 = G1.g_2.b
                    t2.g0()
                    if (textparams.S) {
                        t2.l(factory2)
                    } else {
                        t2.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, measurePolicy2)
                    S0.i_2.K(G1.g_2.e, composer, compositionContext2)
                    S0.i_2.x(composer, hashCode2, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, modifierD2)
                    o0.t_2.a(
                        i0.z.g(
                            k1.h_2.c(o0.K0.o(g1.o_2.a, dotSize), x0.e_2.a),
                            AppColors.focusColor,
                            graphicslayer.C_2.b
                        ),
                        composer,
                        0
                    )
                    o0.b_2.h(composer, o0.K0.s(g1.o_2.a, dotSize))
                    O0.N6.c(
                        u.o_2.d(this.shelves.size, "邀请好友使用柚子(", ")"),
                        null,
                        AppColors.hoverColor,
                        k4.b4_2.b(14),
                        null,
                        V1.k.f,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer,
                        1597824,
                        0,
                        262058
                    )
                    t2.s()
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Only the list size and the label reach CountBadge; the items themselves are
                    // not passed.
                    CountBadge(this.shelves.size, 6, composer, "收到的请求")
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Only the processed section gets this gap of 8 above its badge.
                    o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 8f))
                    CountBadge(this.shelves.size, 6, composer, "已处理")
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The whole shelves list, not just its size, goes into O0.V1_2 along with 6,
                    // and the remembered lambda always uses the fixed key -1858297943.
                    Decoration(a1.RememberComposableLambda.d(-1858297943, O0.V1_2(6, shelves), composer), composer, 6)
                    // The gap of 16 follows the decoration.
                    o0.b_2.h(composer, o0.K0.g(g1.o_2.a, 16f))
                }
            }
        }
    }
}
