/*
 * Composes a booking price summary. The column shows a title, a row with the nightly price, nights
 * and room count, a divider, and a total row. The room count is the value getIntValue reads from
 * expanded. The total is the given totalPrice, not a value worked out from the breakdown.
 */
package app.ui3

import com.belleno.app.data.model.HotelRoomType
import app.ui.theme.AppColors
import java.math.BigDecimal
import remap.Outlines

// Variant 0 renders the price breakdown inside the card; any other variant renders the card itself.
class PriceDetailLambda(
    @JvmField val roomType: HotelRoomType?,
    @JvmField val nights: Int,
    @JvmField val expanded: S0.c0_2<Any?>,
    @JvmField val totalPrice: Double,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // When the masked change flags equal 16 and F() returns true, only W() runs and
                // nothing below is laid out; any other flag value runs the full body.
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val paddedModifier = o0.b_2.C(modifier, 16f)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val impl = composer as S0.t_2
                    val columnHash = impl.T.hashCode()
                    val columnLocalMap = impl.m()
                    val columnModifier = g1.a_2.d(composer, paddedModifier)
                    val nodeFactory = G1.g_2.b
                    // Each layout node follows one sequence: g0, then l with the node factory when
                    // S is true or q0 otherwise, then the measure policy, local map, composite
                    // hash and modifier setters; the column and both rows repeat it and each is
                    // closed later by its own s.
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, composer, columnLocalMap)
                    val setCompositeHash = G1.g_2.g
                    S0.i_2.x(composer, columnHash, setCompositeHash)
                    val applyCompositeHash = G1.g_2.h
                    S0.i_2.G(composer, applyCompositeHash)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, columnModifier)
                    val titleSize = k4.b4_2.b(15)
                    val titleWeight = V1.k.f
                    O0.N6.c("\u4ef7\u683c\u660e\u7ec6", null, AppColors.textPrimary(composer), titleSize, null, titleWeight, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 1597446, 0, 262058)
                    val spacing = 8f
                    val roomRowModifier = Outlines.spacerHeightThenFillWidth(modifier, spacing, composer, modifier, 1.0f)
                    val horizontalStart = o0.m_2.a
                    val roomRowPolicy = o0.F0_2.a(horizontalStart, g1.c_2.j, composer, 0)
                    val roomRowHash = impl.T.hashCode()
                    val roomRowLocalMap = impl.m()
                    val roomRowMaterialized = g1.a_2.d(composer, roomRowModifier)
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, roomRowPolicy)
                    S0.i_2.K(setLocalMap, composer, roomRowLocalMap)
                    S0.i_2.x(composer, roomRowHash, setCompositeHash)
                    S0.i_2.G(composer, applyCompositeHash)
                    S0.i_2.K(setModifier, composer, roomRowMaterialized)
                    val labelSize = k4.b4_2.b(13)
                    val labelColor = AppColors.textSecondary(composer)
                    O0.N6.c("\u623f\u8d39", o0.H0_2.a(1.0f), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 24582, 0, 262120)
                    val type = roomType
                    // A null room type shows 0. The price keeps its fraction, so 388.9 per night
                    // prints as 388.9.
                    val nightlyPrice = BigDecimal.valueOf(if (type != null) HotelScreens.roomPrice(type) else 0.0).stripTrailingZeros().toPlainString()
                    // nightlyPrice, nights and rooms are only printed; the total row below shows
                    // totalPrice as passed in, so nothing here checks it against their product.
                    val rooms = HotelScreens.getIntValue(expanded)
                    val breakdown = "\u00a5${nightlyPrice} \u00d7 ${nights}\u665a \u00d7 ${rooms}\u95f4"
                    val breakdownSize = k4.b4_2.b(13)
                    O0.N6.c(breakdown, null, AppColors.textPrimary(composer), breakdownSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 24576, 0, 262122)
                    // This s closes the room row, so the divider that follows belongs to the
                    // column, between the room row and the total row.
                    impl.s()
                    O0.E4_2.g(o0.b_2.E(modifier, 0.0f, spacing, 1), 0.0f, AppColors.divider(composer), composer, 6, 2)
                    val totalRowModifier = o0.K0.e(modifier, 1.0f)
                    val totalRowPolicy = o0.F0_2.a(horizontalStart, g1.c_2.k, composer, 48)
                    val totalRowHash = impl.T.hashCode()
                    val totalRowLocalMap = impl.m()
                    val totalRowMaterialized = g1.a_2.d(composer, totalRowModifier)
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, totalRowPolicy)
                    S0.i_2.K(setLocalMap, composer, totalRowLocalMap)
                    S0.i_2.x(composer, totalRowHash, setCompositeHash)
                    S0.i_2.G(composer, applyCompositeHash)
                    S0.i_2.K(setModifier, composer, totalRowMaterialized)
                    val totalLabelSize = k4.b4_2.b(16)
                    val totalWeight = V1.k.g
                    val totalLabelColor = AppColors.textPrimary(composer)
                    O0.N6.c("\u5408\u8ba1", o0.H0_2.a(1.0f), totalLabelColor, totalLabelSize, null, totalWeight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 1597446, 0, 262056)
                    // No decimals here, so a total of 1166.7 prints as 1167, while the breakdown
                    // line above keeps the fraction of the nightly price.
                    val totalText = "\u00a5" + String.format("%.0f", totalPrice)
                    val totalSize = k4.b4_2.b(20)
                    O0.N6.c(totalText, null, HotelScreens.priceColor, totalSize, null, totalWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            1597824, 0, 262058)
                    // The first s closes the total row and the second closes the outer column
                    // opened at the top.
                    impl.s()
                    impl.s()
                }
                return B5.C_2.a
            }
            else -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The card has corners of 14 and the card background color, and its content is
                    // the variant 0 branch above.
                    val cardShape = x0.e_2.b(14f)
                    val cardColors = O0.E4_2.t(AppColors.cardBackground(composer), composer, 0)
                    val state = expanded
                    val total = totalPrice
                    // The content is a new PriceDetailLambda with variant 0 carrying the same room
                    // type, nights, state and total, wrapped through RememberComposableLambda
                    // under a fixed key.
                    O0.E4_2.d(null, cardShape, cardColors, null, null, a1.RememberComposableLambda.d(404537530, PriceDetailLambda(roomType, nights, state, total, 0), composer),
                            composer, 196608, 25)
                }
                return B5.C_2.a
            }
        }
    }
}
