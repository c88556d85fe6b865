/*
 * Composes one option as three nested boxes: a full-width background, a padded row inside it, and
 * a round badge inside the row, followed by the label. isSelected drives every visual choice:
 * background tint, badge brush, badge content, label color and weight. index only supplies the
 * badge number. Boxes are opened with impl.g0 and closed with impl.s() in reverse order, and
 * each choice is wrapped in its own impl.c0 and impl.t() pair.
 */
package app.ui3

import app.ui.ComposeOutlines
import app.ui.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

// Card content of a selectable option: numbered (or checked) badge followed by the label.
class SelectableCard(
    private val isSelected: Boolean,
    private val label: String,
    private val index: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        // Same check as the other items: masked with 0x11 the flags must equal 16 and F() must
        // return true, and then only W() runs.
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val impl = composer as S0.t_2
            impl.c0(-801158001)
            val modifier = g1.o_2.a
            val selected = isSelected
            // Selected cards get the full-width modifier with primary at 0.07 alpha as background;
            // unselected cards get only the full width.
            val background = if (selected) {
                i0.z.g(o0.K0.e(modifier, 1.0f), n1.t_2.c(0.07f, AppColors.primary(impl)), graphicslayer.C_2.b)
            } else {
                o0.K0.e(modifier, 1.0f)
            }
            // Closes the impl.c0(-801158001) opened before the background choice.
            impl.t()
            val boxPolicy = o0.t_2.d(g1.c_2.a, false)
            val keyHash = java.lang.Long.hashCode(impl.T)
            val locals = impl.m()
            val materialized = g1.a_2.d(impl, background)
            val constructor = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, impl, boxPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, impl, locals)
            val setKeyHash = G1.g_2.g
            S0.i_2.x(impl, keyHash, setKeyHash)
            val initNode = G1.g_2.h
            S0.i_2.G(impl, initNode)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, impl, materialized)

            // Row with 14 padding, vertically centered
            val padding = 14f
            // The value 14 is reused later as the size of the check icon.
            val rowModifier = o0.b_2.C(modifier, padding)
            val centerVertically = g1.c_2.k
            // The row uses o0.m_2.a, the vertical-centering alignment and flag 48.
            val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, impl, 48)
            val rowKeyHash = java.lang.Long.hashCode(impl.T)
            val rowLocals = impl.m()
            val rowMaterialized = g1.a_2.d(impl, rowModifier)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            S0.i_2.K(setMeasurePolicy, impl, rowPolicy)
            S0.i_2.K(setLocals, impl, rowLocals)
            // The row and badge boxes go through ComposeOutlines.setCompositeKeyHash instead of
            // the separate S0.i_2.x and S0.i_2.G calls used for the outer box.
            ComposeOutlines.setCompositeKeyHash(rowKeyHash, impl, setKeyHash, impl, initNode)
            S0.i_2.K(setModifier, impl, rowMaterialized)

            // 28x28 round badge: gradient when selected, faint tint otherwise
            val badgeModifier = k1.h_2.c(o0.K0.o(modifier, 28f), x0.e_2.a)
            val badgeBrush: graphicslayer.G_2
            // When selected, both stops are full primary and go through app.push3.U_2.m. Otherwise
            // both stops are primary at 0.1 alpha and go straight to the graphicslayer.G_2
            // constructor with its fixed constants.
            if (selected) {
                impl.c0(1028923756)
                val colors = arrayOfNulls<n1.t_2>(2)
                val first = AppColors.primary(impl)
                colors[0] = n1.t_2(first)
                val second = AppColors.primary(impl)
                colors[1] = n1.t_2(second)
                badgeBrush = app.push3.U_2.m(C5.o_2.h(*colors))
                impl.t()
            } else {
                impl.c0(1028927694)
                val colors = arrayOfNulls<n1.t_2>(2)
                val first = n1.t_2.c(0.1f, AppColors.primary(impl))
                colors[0] = n1.t_2(first)
                val second = n1.t_2.c(0.1f, AppColors.primary(impl))
                colors[1] = n1.t_2(second)
                val list = C5.o_2.h(*colors)
                badgeBrush = graphicslayer.G_2(list, null, 0L, 9187343241974906880L, 0)
                impl.t()
            }
            // The chosen brush is applied to the 28 round badge modifier with null and flag 6.
            val badgeBackground = i0.z.f(badgeModifier, badgeBrush, null, 6)
            val badgePolicy = o0.t_2.d(g1.c_2.e, false)
            val badgeKeyHash = java.lang.Long.hashCode(impl.T)
            val badgeLocals = impl.m()
            val badgeMaterialized = g1.a_2.d(impl, badgeBackground)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            S0.i_2.K(setMeasurePolicy, impl, badgePolicy)
            S0.i_2.K(setLocals, impl, badgeLocals)
            ComposeOutlines.setCompositeKeyHash(badgeKeyHash, impl, setKeyHash, impl, initNode)
            S0.i_2.K(setModifier, impl, badgeMaterialized)
            // A selected badge shows the white check icon at size 14. Otherwise it shows the
            // 1-based number in bold primary at size 12: index 0 shows 1 and index 4 shows 5.
            if (selected) {
                impl.c0(1505979785)
                val checkIcon = Icons.Filled.Check
                val white = n1.t_2.f
                O0.I2_2.a(checkIcon, null, o0.K0.o(modifier, padding), white, impl, 3504, 0)
                impl.t()
            } else {
                impl.c0(1506156671)
                val number = (index + 1).toString()
                val numberSize = k4.b4_2.b(12)
                val bold = V1.k.g
                O0.N6.c(
                    number, null, AppColors.primary(impl), numberSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    1597440, 0, 262058
                )
                impl.t()
            }
            // Closes the badge box, so the label becomes the row's next child.
            impl.s()

            // Label, filling the remaining width
            val labelSize = ComposeOutlines.spacerThenSp(modifier, 12f, impl, 14)
            val labelColor: Long
            // The single impl.t() after the branches closes whichever impl.c0 ran.
            if (selected) {
                impl.c0(1028959294)
                labelColor = AppColors.primary(impl)
            } else {
                impl.c0(1028959997)
                labelColor = AppColors.textPrimary(impl)
            }
            impl.t()
            // Weight is V1.k.e when selected and V1.k.d otherwise; the line height is 20.
            val labelWeight = if (selected) V1.k.e else V1.k.d
            val lineHeight = k4.b4_2.b(20)
            if (!(1.0f > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero")
            }
            // Built from 1.0f and Float.MAX_VALUE through k4.U2_2.c, with true as the second
            // argument of o0.n0_2.
            val weightModifier = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
            O0.N6.c(
                label, weightModifier, labelColor, labelSize, null, labelWeight, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, impl,
                24576, 48, 260008
            )
            // Closes the row; the next line closes the outer background box.
            impl.s()
            impl.s()
        }
        return B5.C_2.a
    }
}
