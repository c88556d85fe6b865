/*
 * Renders one of several UI blocks through a single invoke entry point and returns B5.C_2.a from
 * every branch. The block is chosen by kind, and the fields payload, context and onClick carry a
 * different type for each kind. Each branch casts those fields only when it uses them, so pairing
 * a kind with the wrong field types fails with ClassCastException inside invoke rather than at
 * construction. Every branch reads the composer from p2 and an Int flag word from p3; only kind 0
 * reads a modifier from p1. Layout nodes are opened with g0, created with l(constructor) or reused
 * with q0 depending on S, then given their measure policy, locals, key hash and modifier in that
 * fixed order before children are emitted.
 */
package app.hotel.screen

import O0.C5_2
import O0.E4_2
import O0.N6
import O0.j5_2
import O0.r5_2
import S0.j1_2
import android.content.SharedPreferences
import app.settings.SettingsActions
import app.ui.BrandColors
import app.ui3.DividerSet
import app.ui3.HotelScreens
import app.ui3.StateToggleAction
import app.ui.theme.AppColors
import com.belleno.app.data.model.HotelOrder
import app.ui.b6_2
import app.dispatch2.V4_2
import app.dispatch2.f6_2
import k4.U2_2
import k4.b4_2
import o0.H0_2
import o0.K0
import app.ui2.F1_2

/**
 * Composable content blocks selected by [kind]:
 * 0 = styled box, 1 = appearance settings rows, 2 = hotel order card, else = font size card.
 */
class OrderContentRenderer(
    @JvmField val payload: Any?,
    @JvmField val color: Long,
    @JvmField val context: Any?,
    @JvmField val onClick: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind to 2, so the order becomes payload and name becomes context; name must be a
     * non-null String by the time the card renders, because that branch casts context to String
     * without a null check.
     */
    constructor(order: HotelOrder?, name: String?, color: Long, onClick: O5.a_2?) :
        this(order, color, name, onClick, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared by every branch as the starting modifier for padding, spacers and row modifiers.
        val baseModifier = g1.o_2.a
        // Compared by identity against cached slot values: when Q() returns this object, the
        // branch builds the value and hands it to n0.
        val emptyMarker = S0.n_2.a
        val unit = B5.C_2.a
        // No field is validated against kind, so any kind outside 0, 1 and 2 falls through to the
        // font-size card.
        when (kind) {
            0 -> {
                val modifier = p1 as g1.r_2
                val composer = p2 as S0.o_2
                var changed = (p3 as Number).toInt()
                // When neither bit of mask 6 is set, 2 or 4 is ORed in from g(modifier); for
                // example, changed = 0 with g false gives changed = 2.
                if ((6 and changed) == 0) {
                    changed = changed or (if (!(composer as S0.t_2).g(modifier)) 2 else 4)
                }
                // Continuing that example, 2 and 0x13 = 2, which is not 18, so notSkipped is true
                // and the content below is emitted.
                val notSkipped = (changed and 0x13) != 18
                val composerImpl = composer as S0.t_2
                if (composerImpl.T(changed and 1, notSkipped)) {
                    // For this kind, payload must be a g0.x0_2 and context must be an R1.P_2.
                    val layerState = payload as g0.x0_2
                    val stateChanged = composerImpl.g(layerState)
                    var layerBlock = composerImpl.Q()
                    // The layer block is rebuilt from layerState when g reports a change or
                    // nothing was cached yet; otherwise the cached block is reused.
                    if (stateChanged || layerBlock === emptyMarker) {
                        layerBlock = P0.w0_2(layerState, 0)
                        composerImpl.n0(layerBlock)
                    }
                    // The rebuilt block is applied on top of the caller's modifier, and the result
                    // becomes the modifier of the box node opened below.
                    val layered = graphicslayer.C_2.z(modifier, layerBlock as Function1<Any?, Unit>)
                    val measurePolicy = o0.t_2.d(g1.c_2.a, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composerImpl, layered)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy)
                    S0.i_2.K(G1.g_2.e, composerImpl, localMap)
                    val setCompositeKeyHash = G1.g_2.g
                    // Unlike the other branches, which call helpers for this step, the key hash is
                    // written only on the S path or when Q() differs from the current hash.
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        N.j_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.i_2.K(G1.g_2.d, composerImpl, materialized)
                    val textStyle = context as R1.P_2
                    // color, the text style from context and onClick, cast to O5.d_2, are passed
                    // to P0.C0_2.b as the box's only child; s() then closes the node that g0
                    // opened.
                    P0.C0_2.b(color, textStyle, onClick as O5.d_2, composerImpl, 0)
                    composerImpl.s()
                } else {
                    // Taken when T rejects the flag pair, so nothing is emitted and W is called
                    // instead.
                    composerImpl.W()
                }
                return unit
            }

            1 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // The F/W early exit is considered only when bit 16 is set and bit 1 is clear:
                // changed = 16 checks F, while changed = 17 or 0 always renders.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // The icon is built once and cached in f6_2.a, so later calls skip the path
                // building and reuse the stored value.
                var wallpaper = f6_2.a
                if (wallpaper == null) {
                    // Declares a 24 by 24 icon named Filled.Wallpaper, whose path commands follow
                    // in drawing order; editing any one of them reshapes the icon.
                    val builder = t1.e_2("Filled.Wallpaper", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = app.graphics.G_2.a
                    val fill = graphicslayer.W_2(n1.t_2.b)
                    val path = e5.b_2()
                    path.i(4.0f, 4.0f)
                    path.f(7.0f)
                    path.g(11.0f, 2.0f)
                    path.g(4.0f, 2.0f)
                    path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.n(7.0f)
                    path.f(2.0f)
                    path.g(4.0f, 4.0f)
                    path.b()
                    path.i(10.0f, 13.0f)
                    path.h(-4.0f, 5.0f)
                    path.f(12.0f)
                    path.h(-3.0f, -4.0f)
                    B.p_2.s(path, -2.03f, 2.71f, 10.0f, 13.0f)
                    path.i(17.0f, 8.5f)
                    path.d(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                    path.k(14.0f, 7.67f, 14.0f, 8.5f)
                    path.l(0.67f, 1.5f, 1.5f, 1.5f)
                    path.k(17.0f, 9.33f, 17.0f, 8.5f)
                    path.b()
                    path.i(20.0f, 2.0f)
                    path.f(-7.0f)
                    path.n(2.0f)
                    path.f(7.0f)
                    path.n(7.0f)
                    path.f(2.0f)
                    path.g(22.0f, 4.0f)
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.b()
                    path.i(20.0f, 20.0f)
                    path.f(-7.0f)
                    path.n(2.0f)
                    path.f(7.0f)
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.n(-7.0f)
                    path.f(-2.0f)
                    path.n(7.0f)
                    path.b()
                    path.i(4.0f, 13.0f)
                    path.g(2.0f, 13.0f)
                    path.n(7.0f)
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.f(7.0f)
                    path.n(-2.0f)
                    path.g(4.0f, 20.0f)
                    path.n(-7.0f)
                    path.b()
                    // Adds the finished path with the fill from n1.t_2.b, and builder.b() then
                    // produces the value that is cached.
                    t1.e_2.a(builder, path.a, 0, fill)
                    wallpaper = builder.b()
                    f6_2.a = wallpaper
                }
                val wallpaperTitle = k4.A_2.a(2131820641, composer)
                val composerImpl = composer as S0.t_2
                // Each of the two toggle rows wraps its cached action between c0 with its own key
                // and t(), so the two cached actions stay separate.
                composerImpl.c0(-779562800)
                var wallpaperToggle = composerImpl.Q()
                // The toggle is created only when the slot is empty and is never rebuilt, so a
                // later change of the context state object is not picked up by this row.
                if (wallpaperToggle === emptyMarker) {
                    // Action code 4 acts on the state held in context, while the third row uses
                    // code 5 on the state held in onClick.
                    wallpaperToggle = StateToggleAction(4, context as S0.c0_2<Any?>)
                    composerImpl.n0(wallpaperToggle)
                }
                val onWallpaperClick = wallpaperToggle as O5.a_2
                composerImpl.t()
                // The first row passes 0L colors and flag values 12582912 and 124, which differ
                // from those of the third row.
                HotelScreens.renderInfoRow(
                    wallpaper, wallpaperTitle, null, 0L, 0L, false, false, onWallpaperClick,
                    composerImpl, 12582912, 124
                )
                // A placeholder is placed between consecutive rows, giving three rows and two
                // placeholders in this block.
                HotelScreens.LoadingPlaceholder(0, composerImpl)
                // The middle row uses payload directly as its click action, so payload must be an
                // O5.a_2 for this kind.
                HotelScreens.renderInfoRow(
                    V4_2.a(), k4.A_2.a(2131820688, composerImpl), null, 0L, 0L, false, false,
                    payload as O5.a_2, composerImpl, 0, 124
                )
                HotelScreens.LoadingPlaceholder(0, composerImpl)
                val icon = b6_2.a()
                val title = k4.A_2.a(2131820657, composerImpl)
                composerImpl.c0(-779543347)
                var toggle = composerImpl.Q()
                if (toggle === emptyMarker) {
                    toggle = StateToggleAction(5, onClick as S0.c0_2<Any?>)
                    composerImpl.n0(toggle)
                }
                val onRowClick = toggle as O5.a_2
                composerImpl.t()
                // Unlike the first row, this row passes color twice in the two color slots and
                // uses flag values 12610560 and 100.
                HotelScreens.renderInfoRow(
                    icon, title, null, color, color, false, false, onRowClick,
                    composerImpl, 12610560, 100
                )
                return unit
            }

            2 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // The card body is a column padded by 14 around the header, summary, dates and
                // price row.
                val padded = o0.b_2.C(baseModifier, 14f)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val composerImpl = composer as S0.t_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, padded)
                val constructor = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, localMap)
                val setCompositeKeyHash = G1.g_2.g
                S0.i_2.x(composer, compositeKeyHash, setCompositeKeyHash)
                val setBlock = G1.g_2.h
                S0.i_2.G(composer, setBlock)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, materialized)
                val centerVertically = g1.c_2.k
                val start = o0.m_2.a
                // Opens the header row that holds the hotel name and the status text side by side,
                // aligned from the start edge.
                val headerPolicy = o0.F0_2.a(start, centerVertically, composer, 48)
                val headerKeyHash = composerImpl.T.hashCode()
                val headerLocals = composerImpl.m()
                val headerModifier = g1.a_2.d(composer, baseModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, headerPolicy)
                S0.i_2.K(setLocals, composer, headerLocals)
                // Inner rows set their key hash and block through this single helper, while the
                // outer column does it with separate x and G calls.
                i4.k0_2.r(headerKeyHash, composer, setCompositeKeyHash, composer, setBlock)
                S0.i_2.K(setModifier, composer, headerModifier)
                val order = payload as HotelOrder
                // Falls back to the literal 酒店 when the order has no hotel or the hotel has no
                // name.
                val hotelName = order.hotel?.name ?: "酒店"
                val nameSize = b4_2.b(15)
                val medium = V1.k.f
                val nameColor = AppColors.getPrimaryColor(composer)
                // The name gets H0_2.a(1.0f) and a limit value of 2, while the status text after
                // it has neither.
                N6.c(
                    hotelName, H0_2.a(1.0f), nameColor, nameSize, null, medium, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, null, composer, 1597440, 24960, 241576
                )
                val statusSize = b4_2.b(12)
                // The status text comes from context and is drawn in the caller's color, so it
                // must be a non-null String.
                N6.c(
                    context as String, null, color, statusSize, null, medium, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1597440, 0, 262058
                )
                // Closes the header row; the outer column and the price row stay open until the
                // helper call at the end of this branch.
                composerImpl.s()
                val spacing = 6f
                // Vertical gap of 6 between the header and the summary; the same value is reused
                // as the button's vertical padding.
                o0.b_2.h(composer, K0.g(baseModifier, spacing))
                val roomName = order.roomType?.name ?: ""
                // For room name Deluxe, roomCount 2 and nights 3 this reads "Deluxe · 2间 · 3晚"; a
                // missing room type makes it start with " · 2间".
                val summary = roomName + " · " + order.roomCount + "间 · " + order.nights + "晚"
                val summarySize = b4_2.b(13)
                N6.c(
                    summary, null, AppColors.getSecondaryColor(composer), summarySize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                )
                // Check-in, the arrow separator and check-out are passed to B.p_2.k, and the
                // result is drawn in the hint color.
                val stayRange = B.p_2.k(order.checkIn, " → ", order.checkOut)
                val rangeSize = b4_2.b(12)
                N6.c(
                    stayRange, null, AppColors.getHintColor(composer), rangeSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                )
                o0.b_2.h(composer, K0.g(baseModifier, 8f))
                val pricePolicy = o0.F0_2.a(start, centerVertically, composer, 48)
                val priceKeyHash = composerImpl.T.hashCode()
                val priceLocals = composerImpl.m()
                val priceModifier = g1.a_2.d(composer, baseModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, pricePolicy)
                S0.i_2.K(setLocals, composer, priceLocals)
                i4.k0_2.r(priceKeyHash, composer, setCompositeKeyHash, composer, setBlock)
                S0.i_2.K(setModifier, composer, priceModifier)
                // The total price goes to F1_2.q with the format %.0f and the ¥ symbol, and is
                // then drawn at size 18 in bold.
                val price = F1_2.q(arrayOf<Any?>(order.totalPrice), 1, "%.0f", "¥")
                val priceSize = b4_2.b(18)
                val bold = V1.k.g
                val priceColor = BrandColors.highlight
                N6.c(
                    price, H0_2.a(1.0f), priceColor, priceSize, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1597824, 0, 262056
                )
                // This call always runs, whether or not the button is shown, so the code after the
                // if sees the same sequence in both cases.
                composerImpl.c0(1490543215)
                // Locked orders get an action button
                if (order.status == "locked") {
                    // Only the exact, case-sensitive status string locked produces a button; every
                    // other status leaves the price row with just the price.
                    val contentPadding = O0.K_2.a
                    val buttonColors = O0.K_2.a(BrandColors.colorPrimary, 0L, 0L, 0L, composer, 14)
                    val shape = x0.e_2.b(10f)
                    val horizontal = 20f
                    // Padding is 20 on the left and right and 6 on the top and bottom, because
                    // spacing is reused here.
                    val padding = o0.B0_2(horizontal, spacing, horizontal, spacing)
                    val content = DividerSet.lockedOrderButtonContent
                    // onClick must be an O5.a_2 for this kind, since it is cast only when a locked
                    // order needs the button.
                    E4_2.b(
                        onClick as O5.a_2, null, false, shape, buttonColors, null, null, padding, null,
                        content, composer, 817889280, 358
                    )
                }
                // Ends the branch by handing the composer and three flags to N.j_2.s, after the
                // price row and the outer column were opened above.
                N.j_2.s(composerImpl, false, true, true)
                return unit
            }

            else -> {
                // For this kind, payload is the displayed value label, onClick is the font scale
                // state and context is SharedPreferences.
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // The value 16 serves both as the column padding and as the gap between the
                // letters and the slider in the slider row.
                val sectionSpacing = 16f
                val padded = o0.b_2.C(baseModifier, sectionSpacing)
                // Children of the column are spaced 12 apart, so the header row and the slider row
                // are separated by that gap.
                val columnPolicy = o0.C_2.a(o0.m_2.i(12f), g1.c_2.o, composer, 6)
                val composerImpl = composer as S0.t_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, padded)
                val constructor = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, localMap)
                val setCompositeKeyHash = G1.g_2.g
                S0.i_2.x(composer, compositeKeyHash, setCompositeKeyHash)
                val setBlock = G1.g_2.h
                S0.i_2.G(composer, setBlock)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, materialized)
                // The header fills the full width, so the label and the value label are laid out
                // across the card's width.
                val fullWidth = K0.e(baseModifier, 1.0f)
                val headerPolicy = o0.F0_2.a(o0.m_2.g, g1.c_2.j, composer, 6)
                val headerKeyHash = composerImpl.T.hashCode()
                val headerLocals = composerImpl.m()
                val headerModifier = g1.a_2.d(composer, fullWidth)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, headerPolicy)
                S0.i_2.K(setLocals, composer, headerLocals)
                i4.k0_2.r(headerKeyHash, composer, setCompositeKeyHash, composer, setBlock)
                S0.i_2.K(setModifier, composer, headerModifier)
                val labelSize = b4_2.b(15)
                val normal = V1.k.e
                // The label literal is drawn in the primary color at size 15 with normal weight.
                N6.c(
                    "\u5b57\u4f53\u5927\u5c0f", null, AppColors.getPrimaryColor(composer), labelSize, null, normal,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058
                )
                val valueSize = b4_2.b(14)
                val medium = V1.k.f
                // Cast without a null check, so payload must be a non-null String.
                val valueLabel = payload as String
                val accent = color
                N6.c(
                    valueLabel, null, accent, valueSize, null, medium, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 1597824, 0, 262058
                )
                // Closes the header row; the slider row is then opened as a second child of the
                // same column.
                composerImpl.s()
                val centerVertically = g1.c_2.k
                val sliderRowPolicy = o0.F0_2.a(o0.m_2.i(sectionSpacing), centerVertically, composer, 54)
                val sliderRowKeyHash = composerImpl.T.hashCode()
                val sliderRowLocals = composerImpl.m()
                val sliderRowModifier = g1.a_2.d(composer, baseModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, sliderRowPolicy)
                S0.i_2.K(setLocals, composer, sliderRowLocals)
                i4.k0_2.r(sliderRowKeyHash, composer, setCompositeKeyHash, composer, setBlock)
                S0.i_2.K(setModifier, composer, sliderRowModifier)
                val smallSize = b4_2.b(12)
                val letterColor = AppColors.accentTint
                // A small letter at size 12 and a larger one at size 20 frame the slider on either
                // side.
                N6.c(
                    "A", null, letterColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 24966, 0, 262122
                )
                val fontScaleState: j1_2<Any?> = onClick as S0.c0_2<Any?>
                // The state value is truncated before display, so a stored 2.9 shows the thumb at
                // 2.0; a value that is not a Number throws.
                val sliderValue = (fontScaleState.value as Number).toInt().toFloat()
                // The slider spans 1 to 5, so stored values outside that span fall outside the
                // range passed to C5_2.b.
                val sliderRange = T5.a_2(1.0f, 5.0f)
                if (!(1.0f > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                val weighted = o0.n0_2(U2_2.c(1.0f, Float.MAX_VALUE), true)
                val sliderDefaults = r5_2.a
                val inactive = n1.t_2.k
                // Supplies fallback colors, read through k, for any slot whose chosen color equals
                // 16L.
                val defaults = r5_2.e(composerImpl.k(O0.z0_2.a) as O0.y0_2)
                // 16L is the unspecified color: fall back to the theme's slider colors
                val thumbColor: Long
                // Thumb and active track both take the accent; for example, accent 16L gives thumb
                // defaults.a and active track defaults.b.
                if (accent != 16L) {
                    thumbColor = accent
                } else {
                    thumbColor = defaults.a
                }
                val activeTrackColor = if (accent != 16L) accent else defaults.b
                val activeTickColor: Long
                // Every slot other than the thumb and active track uses inactive, falling back one
                // by one to defaults.c through defaults.j when inactive is 16L.
                if (inactive != 16L) {
                    activeTickColor = inactive
                } else {
                    activeTickColor = defaults.c
                }
                val inactiveTrackColor = if (inactive != 16L) inactive else defaults.d
                val inactiveTickColor = if (inactive != 16L) inactive else defaults.e
                val disabledThumbColor = if (inactive != 16L) inactive else defaults.f
                val disabledActiveTrackColor = if (inactive != 16L) inactive else defaults.g
                val disabledActiveTickColor = if (inactive != 16L) inactive else defaults.h
                val disabledInactiveTrackColor = if (inactive != 16L) inactive else defaults.i
                val disabledInactiveTickColor = if (inactive != 16L) inactive else defaults.j
                // The ten colors are passed in constructor order, so changing that order swaps the
                // slider parts they paint.
                val sliderColors = j5_2(
                    thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor,
                    disabledThumbColor, disabledActiveTrackColor, disabledActiveTickColor,
                    disabledInactiveTrackColor, disabledInactiveTickColor
                )
                composerImpl.c0(1115593297)
                val preferences = context as SharedPreferences
                // Keyed on the preferences object: a different SharedPreferences instance rebuilds
                // the change handler, otherwise the cached one is reused.
                val preferencesChanged = composerImpl.i(preferences)
                var valueChange = composerImpl.Q()
                if (preferencesChanged || valueChange === emptyMarker) {
                    // Action code 29 receives the preferences together with the font scale state,
                    // so moving the slider goes through SettingsActions.
                    valueChange = SettingsActions(preferences, 29, fontScaleState)
                    composerImpl.n0(valueChange)
                }
                val onValueChange = valueChange as Function1<Any?, Unit>
                composerImpl.t()
                // Passes the truncated value, the change handler, the weighted modifier, the 1 to
                // 5 range, a count of 3 and the merged colors.
                C5_2.b(
                    sliderValue, onValueChange, weighted, false, sliderRange, 3, null, sliderColors, null,
                    composer, 196608
                )
                N6.c(
                    "A", null, letterColor, b4_2.b(20), null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 1597830, 0, 262058
                )
                // These two s() calls close the slider row and then the outer column, matching the
                // g0 calls that opened them; keep them in step when adding or removing a row.
                composerImpl.s()
                composerImpl.s()
                return unit
            }
        }
    }
}
