/*
 * Renders one of five fixed card or sheet layouts through a single three-argument function object,
 * with the body chosen by the variant each constructor sets. Every body starts the same way: if
 * the changed flags and the composer's F() allow it, it calls W() and emits nothing. Otherwise it
 * builds nested layout nodes. Each node follows the same fixed sequence: g0, then l(nodeFactory)
 * or q0 depending on impl.S, then measure policy, locals, key hash, init and modifier in that
 * order, and finally a closing q(true). The title and detail fields are untyped, so each branch
 * casts them to the types its constructor accepted.
 */
package app.ui3

import app.ui2.StringCallbackAction
import app.ui.theme.AppColors

/**
 * Composable content bodies that share one class; [variant] selects the body:
 * 0 icon and text row card, 1 title and detail card, 2 distance filter sheet,
 * 3 icon badge card with title and subtitle, 4 list item that reports its text on click.
 */
class CardContentLambda3 private constructor(
    @JvmField val variant: Int,
    @JvmField val tint: Long,
    @JvmField val title: Any?,
    @JvmField val detail: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The secondary constructors are the only way to build an instance, and each one fixes variant
     * by its parameter types and order, so a title or detail of the wrong type cannot be paired
     * with a body. This one builds variant 3, where title is a pair of heading and subtitle and
     * detail is the badge icon.
     */
    constructor(tint: Long, title: B5.l_2<String, String>, detail: t1.f_2) : this(3, tint, title, detail)

    /**
     * Builds variant 2. Detail holds the selected distance, and title is a second state that is
     * passed on to each option's click action.
     */
    constructor(tint: Long, detail: S0.c0_2<Int?>, title: S0.c0_2<*>) : this(2, tint, title, detail)

    /**
     * Builds variant 1, which takes two plain strings and a tint for the title.
     */
    constructor(tint: Long, title: String, detail: String) : this(1, tint, title, detail)

    /**
     * Builds variant 4. The title string is handed back through the Function1 when the item is
     * clicked.
     */
    constructor(title: String, detail: Function1<*, *>, tint: Long) : this(4, tint, title, detail)

    /**
     * Builds variant 0. The trailing Long is ignored, and its presence gives this overload a
     * signature distinct from the others.
     */
    constructor(detail: t1.f_2, tint: Long, title: String, unused: Long) : this(0, tint, title, detail)

    /**
     * The receiver argument is never read. The composer and changed flags come in untyped and are
     * cast in every branch, and every path ends at the shared return of B5.C_2.a.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as S0.o_2
                // Example: changed 16 gives 16 and 0x11 = 16, so the skip test can pass, while 17
                // or 0 fails it and the body renders.
                val changed = (changedArg as Number).toInt()
                // Nothing changed and the composer may skip: jump to the end of the group.
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The same base modifier is reused for the row, icon, spacer and closing call,
                    // so each size is applied to a fresh chain rather than to the padded one.
                    val modifier = g1.o_2.a
                    val paddedModifier = o0.b_2.C(modifier, 16f)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val impl = composer as S0.t_2
                    val columnKeyHash = impl.T.hashCode()
                    val columnLocals = impl.m()
                    val columnModifier = g1.a_2.d(composer, paddedModifier)
                    val nodeFactory = G1.g_2.b
                    // Opens the outer column; the row opened at 67 nests inside it because it
                    // starts before this column's closing q(true) at 92.
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    // The setter order here (policy, locals, key hash, init, modifier) is repeated
                    // for every node in this class and should be kept when adding one.
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, columnLocals)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, columnKeyHash, setKeyHash)
                    val initNode = G1.g_2.h
                    S0.i_2.G(composer, initNode)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, columnModifier)
                    val rowAlignment = g1.c_2.k
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = impl.T.hashCode()
                    val rowLocals = impl.m()
                    val rowModifier = g1.a_2.d(composer, modifier)
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    S0.i_2.K(setLocals, composer, rowLocals)
                    // For the row, i4.k0_2.r receives the key hash and init steps together in
                    // place of the separate x and G calls used for the column.
                    i4.k0_2.r(rowKeyHash, composer, setKeyHash, composer, initNode)
                    S0.i_2.K(setModifier, composer, rowModifier)
                    val iconModifier = o0.K0.o(modifier, 20f)
                    val icon = detail as t1.f_2
                    val color = tint
                    // The tint colors both this icon and the title below it.
                    O0.I2_2.a(icon, null, iconModifier, color, composer, 432, 0)
                    val spacing = 8f
                    o0.b_2.h(composer, o0.K0.s(modifier, spacing))
                    val titleWeight = V1.k.g
                    val titleSize = k4.b4_2.b(16)
                    O0.N6.c(
                        title as String, null, color, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597440, 0, 262058,
                    )
                    // Uses the same 8f spacing value as the gap between icon and text.
                    i4.k0_2.u(impl, true, modifier, spacing, composer)
                    impl.c0(434693355)
                    // The q(false) and q(true) calls pair with the c0 group above and with the
                    // column opened at 46.
                    impl.t()
                    impl.s()
                }
            }
            // A single padded column holding a title and a detail line; only the title uses the
            // tint.
            1 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val paddedModifier = o0.b_2.C(g1.o_2.a, 12f)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val impl = composer as S0.t_2
                    val columnKeyHash = impl.T.hashCode()
                    val columnLocals = impl.m()
                    val columnModifier = g1.a_2.d(composer, paddedModifier)
                    val nodeFactory = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                    S0.i_2.K(G1.g_2.e, composer, columnLocals)
                    S0.i_2.x(composer, columnKeyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, columnModifier)
                    val titleSize = k4.b4_2.b(16)
                    val titleWeight = V1.k.g
                    O0.N6.c(
                        title as String, null, tint, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597440, 0, 262058,
                    )
                    val detailSize = k4.b4_2.b(12)
                    // The detail line uses this fixed color regardless of tint, so a changed tint
                    // leaves it unchanged.
                    val detailColor = graphicslayer.C_2.d(4285231744L)
                    O0.N6.c(
                        detail as String, null, detailColor, detailSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 24960, 0, 262122,
                    )
                    // Closes the column opened at 108; no row is nested in this variant.
                    impl.s()
                }
            }
            // A filter sheet: heading, a label, then one clickable row per distance option, with
            // the current choice read from detail.
            2 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val horizontalPadding = 20f
                    val verticalPadding = 16f
                    // horizontalPadding and verticalPadding are also reused below, as the check
                    // icon's argument and as the option row padding, so changing them changes
                    // those too.
                    val sheetPadding = o0.b_2.D(modifier, horizontalPadding, verticalPadding)
                    val bottomSpacing = 24f
                    // bottomSpacing is also passed to the closing call at 266, so the gap is
                    // applied in two places.
                    val sheetModifier = o0.b_2.G(sheetPadding, 0f, 0f, 0f, bottomSpacing, 7)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val impl = composer as S0.t_2
                    val columnKeyHash = impl.T.hashCode()
                    val columnLocals = impl.m()
                    val columnModifier = g1.a_2.d(composer, sheetModifier)
                    val nodeFactory = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                    S0.i_2.K(G1.g_2.e, composer, columnLocals)
                    S0.i_2.x(composer, columnKeyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, columnModifier)
                    val headingSize = k4.b4_2.b(18)
                    val headingWeight = V1.k.g
                    // The heading and label strings are fixed; their colors come from AppColors
                    // reading through the composer, so they follow its values rather than the
                    // tint.
                    O0.N6.c(
                        "\u7b5b\u9009\u6761\u4ef6", null, AppColors.titleColor(composer), headingSize, null,
                        headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0,
                        262058,
                    )
                    val spacing = 8f
                    val labelSize = i4.k0_2.b(modifier, spacing, composer, 11)
                    val labelWeight = V1.k.f
                    O0.N6.c(
                        "\u8ddd\u79bb\u8303\u56f4", null, AppColors.labelColor(composer), labelSize, null,
                        labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0,
                        262058,
                    )
                    o0.b_2.h(composer, o0.K0.g(modifier, 10f))
                    impl.c0(-593904045)
                    // Each option pairs a distance value with its label, and a null value stands
                    // for no limit. The list order (null, 100, 500) is the on-screen order.
                    val options = C5.o_2.h<B5.l_2<Int?, String>>(
                        B5.l_2(null, "\u5168\u90e8"),
                        B5.l_2(100, "100\u7c73\u5185"),
                        B5.l_2(500, "500\u7c73\u5185"),
                    )
                    for (option in options) {
                        val optionValue = option.a
                        val optionLabel = option.b
                        @Suppress("UNCHECKED_CAST")
                        val selectedDistance = detail as S0.c0_2<Int?>
                        // Example: a state value of 500 marks only the third option, and a null
                        // state marks only the first, since == compares nullable Ints.
                        val selected = selectedDistance.value == optionValue
                        val clippedModifier = k1.h_2.c(o0.K0.e(modifier, 1.0f), x0.e_2.b(12f))
                        impl.c0(-593895091)
                        val color = tint
                        // Selection drives three things from this one flag: the background here,
                        // the text color at 248 and the check icon at 260.
                        val background =
                            if (selected) n1.t_2.c(0.09f, color) else n1.t_2.c(0.35f, AppColors.optionColor(composer))
                        impl.t()
                        val backgroundModifier = i0.z.g(clippedModifier, background, graphicslayer.C_2.b)
                        impl.c0(-1486053550)
                        // A new SelectOptionAction is stored through n0 only when g reports
                        // optionValue changed or Q returned S0.n_2.a. Otherwise the stored action
                        // is reused, so each row keeps one click object while its value stays the
                        // same.
                        val valueChanged = impl.g(optionValue)
                        var remembered = impl.Q()
                        if (valueChanged || remembered === S0.n_2.a) {
                            // The action receives the option's value and both states, so clicking
                            // a row works through those states rather than through this class.
                            remembered = SelectOptionAction(optionValue, selectedDistance, title as S0.c0_2<*>, 1)
                            impl.n0(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = remembered as O5.a_2<B5.C_2>
                        impl.t()
                        // The row's clickable modifier wraps the clipped background, and
                        // verticalPadding (16f) is passed as its first padding argument with 14f
                        // as the second.
                        val optionModifier = o0.b_2.D(i0.z.o(backgroundModifier, false, null, onClick, 15), verticalPadding, 14f)
                        val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                        val boxKeyHash = impl.T.hashCode()
                        val boxLocals = impl.m()
                        val boxModifier = g1.a_2.d(composer, optionModifier)
                        val boxFactory = G1.g_2.b
                        impl.g0()
                        if (impl.S) {
                            impl.l(boxFactory)
                        } else {
                            impl.q0()
                        }
                        val setMeasurePolicy = G1.g_2.f
                        S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                        val setLocals = G1.g_2.e
                        S0.i_2.K(setLocals, composer, boxLocals)
                        val setKeyHash = G1.g_2.g
                        S0.i_2.x(composer, boxKeyHash, setKeyHash)
                        val initNode = G1.g_2.h
                        S0.i_2.G(composer, initNode)
                        val setModifier = G1.g_2.d
                        S0.i_2.K(setModifier, composer, boxModifier)
                        val rowAlignment = g1.c_2.k
                        val rowPolicy = o0.F0_2.a(o0.m_2.a, rowAlignment, composer, 48)
                        val rowKeyHash = impl.T.hashCode()
                        val rowLocals = impl.m()
                        val rowModifier = g1.a_2.d(composer, modifier)
                        impl.g0()
                        if (impl.S) {
                            impl.l(boxFactory)
                        } else {
                            impl.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                        S0.i_2.K(setLocals, composer, rowLocals)
                        i4.k0_2.r(rowKeyHash, composer, setKeyHash, composer, initNode)
                        S0.i_2.K(setModifier, composer, rowModifier)
                        val optionSize = k4.b4_2.b(15)
                        val optionWeight = V1.k.e
                        impl.c0(740286782)
                        // Unselected labels fall back to AppColors.titleColor, while the selected
                        // one takes the tint, matching its check icon.
                        val textColor = if (selected) color else AppColors.titleColor(composer)
                        impl.t()
                        O0.N6.c(
                            optionLabel, null, textColor, optionSize, null, optionWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597440, 0, 262058,
                        )
                        // Weight check kept from the inlined weight modifier.
                        if (!(1.0f > 0.0)) {
                            p0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // This spacer sits between the label and the check icon within each row.
                        o0.b_2.h(composer, o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true))
                        impl.c0(740290962)
                        // The check icon is emitted only for the selected row, and
                        // horizontalPadding (20f) is its size argument.
                        if (selected) {
                            O0.I2_2.a(app.ui.G5_2.a(), null, o0.K0.o(modifier, horizontalPadding), color, composer, 432, 0)
                        }
                        N.j_2.s(impl, false, true, true)
                        // The spacing value (8f) separates consecutive option rows, and also feeds
                        // the label call at 171.
                        o0.b_2.h(composer, o0.K0.g(modifier, spacing))
                    }
                    i4.k0_2.u(impl, false, modifier, bottomSpacing, composer)
                    impl.s()
                }
            }
            // A column with a round badge holding an icon, followed by a heading and a subtitle
            // taken from the title pair.
            3 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val paddedModifier = o0.b_2.C(modifier, 16f)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val impl = composer as S0.t_2
                    val columnKeyHash = impl.T.hashCode()
                    val columnLocals = impl.m()
                    val columnModifier = g1.a_2.d(composer, paddedModifier)
                    val nodeFactory = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, columnLocals)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, columnKeyHash, setKeyHash)
                    val initNode = G1.g_2.h
                    S0.i_2.G(composer, initNode)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, columnModifier)
                    // The badge is a 40f box filled with the tint at 0.1f, and its icon is drawn
                    // at 22f in the same tint.
                    val badgeShape = k1.h_2.c(o0.K0.o(modifier, 40f), x0.e_2.a)
                    val color = tint
                    val badgeModifier = i0.z.g(badgeShape, n1.t_2.c(0.1f, color), graphicslayer.C_2.b)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val boxKeyHash = impl.T.hashCode()
                    val boxLocals = impl.m()
                    val boxModifier = g1.a_2.d(composer, badgeModifier)
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    S0.i_2.K(setLocals, composer, boxLocals)
                    // The badge box reuses the column's node factory and setters.
                    i4.k0_2.r(boxKeyHash, composer, setKeyHash, composer, initNode)
                    S0.i_2.K(setModifier, composer, boxModifier)
                    val iconModifier = o0.K0.o(modifier, 22f)
                    O0.I2_2.a(detail as t1.f_2, null, iconModifier, color, composer, 432, 0)
                    // This q(true) pairs with the badge's g0 at 307, so only the icon sits inside
                    // the badge, while the spacer and texts after it belong to the column.
                    impl.s()
                    o0.b_2.h(composer, o0.K0.g(modifier, 10f))
                    @Suppress("UNCHECKED_CAST")
                    val texts = title as B5.l_2<String, String>
                    val heading = texts.a
                    val headingSize = k4.b4_2.b(15)
                    val headingWeight = V1.k.g
                    // Heading and subtitle use the fixed AppColors card colors; only the badge
                    // follows the tint.
                    O0.N6.c(
                        heading, null, AppColors.CardTitle, headingSize, null, headingWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 1597824, 0, 262058,
                    )
                    val subtitle = texts.b
                    val subtitleSize = k4.b4_2.b(12)
                    O0.N6.c(
                        subtitle, null, AppColors.CardSubtitle, subtitleSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24960, 0, 262122,
                    )
                    impl.s()
                }
            }
            else -> {
                // Any variant other than 0 to 3 lands here, but the constructors only ever set 4.
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val impl = composer as S0.t_2
                    impl.c0(941482668)
                    val text = title as String
                    // The remembered StringCallbackAction is rebuilt only when the text or
                    // callback changes, or when nothing has been stored yet.
                    val textChanged = impl.g(text)
                    val callback = detail as Function1<*, *>
                    // `or` is used rather than `||`, so g runs for the callback even when the text
                    // already changed.
                    val anyChanged = textChanged or impl.g(callback)
                    var remembered = impl.Q()
                    if (anyChanged || remembered === S0.n_2.a) {
                        remembered = StringCallbackAction(text, callback, 19)
                        impl.n0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as O5.a_2<B5.C_2>
                    impl.t()
                    // The tint is passed straight to i4.o4_2.i along with the text and the
                    // remembered click action.
                    i4.o4_2.i(text, onClick, tint, impl, 0)
                }
            }
        }
        // Every variant, whether skipped or rendered, returns the same B5.C_2.a.
        return B5.C_2.a
    }
}
