/*
 * Supplies slot content for buttons and cards as one three-argument function object. The integer
 * field picks the variant, and active picks between two renderings of that variant. invoke casts
 * its arguments to a scope, a composer and a change mask, then dispatches to one private renderer.
 * Every renderer first tests the mask and may call W() instead of drawing. The simple variants
 * wrap either an O0.z4_2.a element or one text call between c0 and q(false), while the two card
 * variants build a row holding a tinted icon box and two lines of text.
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import kotlin.jvm.functions.Function3

/**
 * Slot content for buttons and cards, picked by [field]. [active] switches each variant
 * between its busy or selected look and its idle look.
 */
class OrderActionContent(
    val active: Boolean,
    val field: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Callers must pass a scope of the type the variant casts to (E_2 for fields 2 and 3, H0_2 for
     * all others), the composer as S0.o_2 and a Number mask, or a ClassCastException is thrown.
     * The result is always Unit, whatever branch ran.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Fields 0 to 7 each map to one renderer; any other value, negative or above 7, reaches
        // the fallback renderer.
        when (field) {
            0 -> sendRequestContent(p1 as o0.H0_2, p2 as S0.o_2, (p3 as Number).toInt())
            1 -> resourceLabelContent(p1 as o0.H0_2, p2 as S0.o_2, (p3 as Number).toInt())
            2 -> linkShareCard(p1 as o0.E_2, p2 as S0.o_2, (p3 as Number).toInt())
            3 -> uploadCoverCard(p1 as o0.E_2, p2 as S0.o_2, (p3 as Number).toInt())
            4 -> addFriendContent(p1 as o0.H0_2, p2 as S0.o_2, (p3 as Number).toInt())
            5 -> sendRequestContentSecondary(p1 as o0.H0_2, p2 as S0.o_2, (p3 as Number).toInt())
            6 -> selectQuoteContent(p1 as o0.H0_2, p2 as S0.o_2, (p3 as Number).toInt())
            7 -> collectPaymentContent(p1 as o0.H0_2, p2 as S0.o_2, (p3 as Number).toInt())
            else -> sendRequestContentFallback(p1 as o0.H0_2, p2 as S0.o_2, (p3 as Number).toInt())
        }
        return Unit
    }

    /**
     * Example of the skip test: changed = 16 gives 16 and 0x11 = 16, so W() runs and nothing is
     * drawn when F() is true; changed = 17 gives 17, so content is drawn. Each drawing branch
     * calls c0 with its own constant before drawing and q(false) after, and new branches should
     * keep that pairing.
     */
    private fun sendRequestContent(scope: o0.H0_2, composer: S0.o_2, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else if (active) {
            val impl = composer as S0.t_2
            impl.c0(72905508)
            // The active look replaces the label with O0.z4_2.a at 16f in color n1.t_2.f. Fields
            // 1, 4, 5, 7 and the fallback use the same call with 16f, 20f, 16f, 22f and 16f.
            O0.z4_2.a(o0.K0.o(g1.o_2.a, 16f), n1.t_2.f, 2f, 0L, 0, 0.0f, impl, 438, 56)
            impl.t()
        } else {
            val impl = composer as S0.t_2
            impl.c0(73183609)
            // The idle label 发送申请 is a fixed string, also used by field 5 and the fallback.
            O0.N6.c("发送申请", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, impl, 6, 0, 262142)
            impl.t()
        }
    }

    /**
     * Same structure as field 0, but the active element is colored w3.a_2.F, and the idle label is
     * looked up through k4.A_2.a with a numeric resource id instead of a literal.
     */
    private fun resourceLabelContent(scope: o0.H0_2, composer: S0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else if (active) {
            val impl = composer as S0.t_2
            impl.c0(-207959223)
            O0.z4_2.a(o0.K0.o(g1.o_2.a, 16f), w3.a_2.F, 2f, 0L, 0, 0.0f, impl, 438, 56)
            impl.t()
        } else {
            val impl = composer as S0.t_2
            impl.c0(-207807044)
            O0.N6.c(k4.A_2.a(2131820727, impl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, impl, 0, 0, 262142)
            impl.t()
        }
    }

    /**
     * Builds a row and a box inside it, and each is emitted in the same order. First the key hash,
     * locals and materialized modifier are read. Then g0 runs, then l(constructor) or q0 depending
     * on impl.S. Last, measure policy, locals, key hash and modifier are applied. The method ends
     * with a single q(true).
     */
    private fun linkShareCard(scope: o0.E_2, composer: S0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val alignment = g1.c_2.s
            val modifier = g1.o_2.a
            val spacing = 8f
            // Row padding comes from o0.b_2.D with 8f and 16f on the base modifier; the same 8f
            // spacing is later passed to i4.k0_2.u.
            val rowModifier = o0.b_2.D(modifier, spacing, 16f)
            val rowPolicy = o0.C_2.a(o0.m_2.c, alignment, composer, 48)
            val impl = composer as S0.t_2
            val rowKeyHash = impl.T.hashCode()
            val rowLocals = impl.m()
            val rowMaterialized = g1.a_2.d(composer, rowModifier)
            val constructor = G1.g_2.b
            // The key hash, locals and materialized modifier are all read before g0 is called; the
            // box repeats this read-then-emit order.
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composer, rowLocals)
            val setKeyHash = G1.g_2.g
            S0.i_2.x(composer, rowKeyHash, setKeyHash)
            val applyKeyHash = G1.g_2.h
            S0.i_2.G(composer, applyKeyHash)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, rowMaterialized)
            // The icon box starts from the base modifier at 48f, is passed through k1.h_2.c with
            // the shape from x0.e_2.b(12f), and then gets a background whose color depends on
            // active.
            val iconBoxModifier = k1.h_2.c(o0.K0.o(modifier, 48f), x0.e_2.b(12f))
            val selected = active
            // active is copied once into selected, which drives the box background, the icon tint
            // and the title color together, so the three always match.
            val iconBackground = i0.z.g(iconBoxModifier, graphicslayer.C_2.d(if (selected) 4279548070L else 4293257195L), graphicslayer.C_2.b)
            val boxPolicy = o0.t_2.d(g1.c_2.e, false)
            val boxKeyHash = impl.T.hashCode()
            val boxLocals = impl.m()
            val boxMaterialized = g1.a_2.d(composer, iconBackground)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            // The box reuses the constructor and setter references captured for the row; i4.k0_2.r
            // takes the place of the separate x and G calls used for the row.
            S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
            S0.i_2.K(setLocals, composer, boxLocals)
            i4.k0_2.r(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
            S0.i_2.K(setModifier, composer, boxMaterialized)
            val icon = Icons.Filled.Link
            val tint = if (selected) n1.t_2.f else graphicslayer.C_2.d(4288455599L)
            // The icon is drawn at 24f inside the 48f box; its unselected tint is the same fixed
            // color the subtitle always uses.
            O0.I2_2.a(icon, null, o0.K0.o(modifier, 24f), tint, composer, 432, 0)
            i4.k0_2.u(impl, true, modifier, spacing, composer)
            val titleSize = k4.b4_2.b(13)
            val titleWeight = V1.k.g
            // Title and subtitle use sizes 13 and 10 from k4.b4_2.b. Only the title takes weight
            // V1.k.g and changes color with active.
            O0.N6.c("链接分享", null, graphicslayer.C_2.d(if (selected) 4279600241L else 4285231744L), titleSize, null,
                titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058)
            val subtitleSize = k4.b4_2.b(10)
            O0.N6.c("粘贴音乐链接", null, graphicslayer.C_2.d(4288455599L), subtitleSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
            impl.s()
        }
    }

    /**
     * Same layout as field 2. Only the icon from j4.x0_2.a, the selected background and title
     * colors, and the two strings differ, so any layout change must be made in both methods.
     */
    private fun uploadCoverCard(scope: o0.E_2, composer: S0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val alignment = g1.c_2.s
            val modifier = g1.o_2.a
            val spacing = 8f
            val rowModifier = o0.b_2.D(modifier, spacing, 16f)
            val rowPolicy = o0.C_2.a(o0.m_2.c, alignment, composer, 48)
            val impl = composer as S0.t_2
            val rowKeyHash = impl.T.hashCode()
            val rowLocals = impl.m()
            val rowMaterialized = g1.a_2.d(composer, rowModifier)
            val constructor = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composer, rowLocals)
            val setKeyHash = G1.g_2.g
            S0.i_2.x(composer, rowKeyHash, setKeyHash)
            val applyKeyHash = G1.g_2.h
            S0.i_2.G(composer, applyKeyHash)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, rowMaterialized)
            val iconBoxModifier = k1.h_2.c(o0.K0.o(modifier, 48f), x0.e_2.b(12f))
            val selected = active
            val iconBackground = i0.z.g(iconBoxModifier, graphicslayer.C_2.d(if (selected) 4278630100L else 4293257195L), graphicslayer.C_2.b)
            val boxPolicy = o0.t_2.d(g1.c_2.e, false)
            val boxKeyHash = impl.T.hashCode()
            val boxLocals = impl.m()
            val boxMaterialized = g1.a_2.d(composer, iconBackground)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
            S0.i_2.K(setLocals, composer, boxLocals)
            i4.k0_2.r(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
            S0.i_2.K(setModifier, composer, boxMaterialized)
            val icon = j4.x0_2.a()
            val tint = if (selected) n1.t_2.f else graphicslayer.C_2.d(4288455599L)
            O0.I2_2.a(icon, null, o0.K0.o(modifier, 24f), tint, composer, 432, 0)
            i4.k0_2.u(impl, true, modifier, spacing, composer)
            val titleSize = k4.b4_2.b(13)
            val titleWeight = V1.k.g
            O0.N6.c("上传翻唱", null, graphicslayer.C_2.d(if (selected) 4278751666L else 4285231744L), titleSize, null,
                titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058)
            val subtitleSize = k4.b4_2.b(10)
            O0.N6.c("上传你的翻唱", null, graphicslayer.C_2.d(4288455599L), subtitleSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
            impl.s()
        }
    }

    /**
     * Differs from field 0 only in its c0 constants, the 20f size of the active element and the
     * 加好友 label.
     */
    private fun addFriendContent(scope: o0.H0_2, composer: S0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else if (active) {
            val impl = composer as S0.t_2
            impl.c0(512623872)
            O0.z4_2.a(o0.K0.o(g1.o_2.a, 20f), n1.t_2.f, 2f, 0L, 0, 0.0f, impl, 438, 56)
            impl.t()
        } else {
            val impl = composer as S0.t_2
            impl.c0(512948566)
            O0.N6.c("加好友", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, impl, 6, 0, 262142)
            impl.t()
        }
    }

    /**
     * Draws exactly what field 0 draws; only the c0 constants differ.
     */
    private fun sendRequestContentSecondary(scope: o0.H0_2, composer: S0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else if (active) {
            val impl = composer as S0.t_2
            impl.c0(537538814)
            O0.z4_2.a(o0.K0.o(g1.o_2.a, 16f), n1.t_2.f, 2f, 0L, 0, 0.0f, impl, 438, 56)
            impl.t()
        } else {
            val impl = composer as S0.t_2
            impl.c0(537816915)
            O0.N6.c("发送申请", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, impl, 6, 0, 262142)
            impl.t()
        }
    }

    /**
     * Unlike the other button variants, active does not swap elements here. One text call always
     * runs, with no c0 and q pair, and only its string changes between 处理中... and 选择此报价, at size
     * 12 in color n1.t_2.f.
     */
    private fun selectQuoteContent(scope: o0.H0_2, composer: S0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            O0.N6.c(if (active) "处理中..." else "选择此报价", null, n1.t_2.f,
                k4.b4_2.b(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                24960, 0, 262122)
        }
    }

    /**
     * The active element is the largest of all the variants at 22f. The idle label keeps the two
     * inner spaces of 收  款 and uses weight V1.k.g at size 17.
     */
    private fun collectPaymentContent(scope: o0.H0_2, composer: S0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else if (active) {
            val impl = composer as S0.t_2
            impl.c0(707851855)
            val color = n1.t_2.f
            O0.z4_2.a(o0.K0.o(g1.o_2.a, 22f), color, 2f, 0L, 0, 0.0f, impl, 438, 56)
            impl.t()
        } else {
            val impl = composer as S0.t_2
            impl.c0(707987201)
            val weight = V1.k.g
            val size = k4.b4_2.b(17)
            O0.N6.c("收  款", null, n1.t_2.f, size, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, impl, 1597830, 0, 262058)
            impl.t()
        }
    }

    /**
     * Reached for every field outside 0 to 7; its output matches field 0, with different c0
     * constants.
     */
    private fun sendRequestContentFallback(scope: o0.H0_2, composer: S0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else if (active) {
            val impl = composer as S0.t_2
            impl.c0(65161956)
            O0.z4_2.a(o0.K0.o(g1.o_2.a, 16f), n1.t_2.f, 2f, 0L, 0, 0.0f, impl, 438, 56)
            impl.t()
        } else {
            val impl = composer as S0.t_2
            impl.c0(65440057)
            O0.N6.c("发送申请", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, impl, 6, 0, 262142)
            impl.t()
        }
    }
}
