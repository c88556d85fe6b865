/*
 * UiLambda is a three-argument function whose variant field picks one of four composable bodies.
 * Each body reads the three state holders and wraps callback into objects that are kept between
 * calls. Invoke receives a composer and an Int of changed bits, and every variant first tests
 * those bits and may skip its body. Variant 0 picks one of three layouts: a centered box, an icon
 * with an empty message, or a list. Variant 1 lays out one MiniappCard per item in a row, and
 * variant 2 passes items and two handlers to MiniappGrid. Any other variant builds a header with a
 * done action above a box, a message or a list.
 */
package app.ui3

import app.ui2.ListContentBuilder
import app.ui2.StateUpdateHandler
import app.video.StatusUi
import app.ui.theme.AppColors
import com.belleno.app.data.model.MiniappItem

/**
 * The three states change meaning with variant. In 0, firstState holds a Boolean, secondState a
 * List and thirdState a Boolean. In 1, firstState holds the List<MiniappItem> to show, and the
 * other two go to O0.O3_2. In 2, firstState is the item list, and the other two go to
 * StateUpdateHandler. Otherwise firstState holds a Set whose size feeds the done label,
 * secondState a List and thirdState a Boolean. A value of another type throws ClassCastException
 * when invoke casts it.
 */
class UiLambda(
    @JvmField val callback: Function1<*, *>,
    @JvmField val firstState: S0.c0_2<*>,
    @JvmField val secondState: S0.c0_2<*>,
    @JvmField val thirdState: S0.c0_2<*>,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor: its argument order is firstState, callback, secondState, thirdState,
     * which differs from the primary order, and it always sets variant to 1, the MiniappCard row.
     */
    constructor(
        firstState: S0.c0_2<*>,
        callback: Function1<*, *>,
        secondState: S0.c0_2<*>,
        thirdState: S0.c0_2<*>,
    ) : this(callback, firstState, secondState, thirdState, 1)

    /**
     * receiver is never read. composerArg must be an S0.o_2 that is also an S0.t_2, and changedArg
     * must be a Number. Every path returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // modifier is the base for every size, padding and click modifier below. emptyComposer is
        // the sentinel that each Q() result is compared to by identity, to decide whether a new
        // cached object must be built and stored with n0.
        val modifier = g1.o_2.a
        val unit = Unit
        val emptyComposer = S0.n_2.a
        when (variant) {
            0 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and F() returns
                // true; W() is then called and Unit is returned. For example, changed = 16 masks
                // to 16 and reaches F(), while 17 masks to 17 and 0 masks to 0, so both run the
                // body.
                if ((changed and 0x11) == 16) {
                    if ((composer as S0.t_2).F()) {
                        composer.W()
                        return unit
                    }
                }

                val isLoading = firstState.value as Boolean
                val center = g1.c_2.e
                // isLoading alone does not pick this branch: it also needs an empty secondState
                // list and a false thirdState. With isLoading true, an empty list and thirdState
                // true, the next branch runs and shows the empty message instead.
                if (isLoading && (secondState.value as List<*>).isEmpty() && !(thirdState.value as Boolean)) {
                    val impl = composer as S0.t_2
                    // This c0 is paired with the t() at the end of the branch, and the g0() below
                    // with s(). Together they frame the box, built from the center alignment and
                    // o0.K0.c, that holds the l4.q4_2.c call.
                    impl.c0(-196282142)
                    val fillMaxSize = o0.K0.c
                    val measurePolicy = o0.t_2.d(center, false)
                    val hash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = g1.a_2.d(impl, fillMaxSize)
                    val factory = G1.g_2.b
                    impl.g0()
                    // Every g0() in this class is followed by this choice: l(factory) when S is
                    // true, otherwise q0(). The setter calls after it then use the hash, local map
                    // and materialized modifier captured before g0().
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, impl, measurePolicy)
                    S0.i_2.K(G1.g_2.e, impl, localMap)
                    S0.i_2.x(impl, hash, G1.g_2.g)
                    S0.i_2.G(impl, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, impl, materialized)
                    l4.q4_2.c(null, impl, 0)
                    impl.s()
                    impl.t()
                } else if ((secondState.value as List<*>).isEmpty()) {
                    val impl = composer as S0.t_2
                    impl.c0(-196143014)
                    val fillMaxSize = o0.K0.c
                    val measurePolicy = o0.t_2.d(center, false)
                    val hash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = g1.a_2.d(impl, fillMaxSize)
                    val factory = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    // The five setter references are kept in locals so that the nested column
                    // below reuses the same ones.
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, impl, measurePolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, impl, localMap)
                    val setHash = G1.g_2.g
                    S0.i_2.x(impl, hash, setHash)
                    val setHashBlock = G1.g_2.h
                    S0.i_2.G(impl, setHashBlock)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, impl, materialized)
                    val horizontalAlignment = g1.c_2.s
                    // The column policy combines o0.m_2.c with the horizontal alignment g1.c_2.s
                    // and passes the flag 48.
                    val columnPolicy = o0.C_2.a(o0.m_2.c, horizontalAlignment, impl, 48)
                    val columnHash = impl.T.hashCode()
                    val columnLocalMap = impl.m()
                    val columnMaterialized = g1.a_2.d(impl, modifier)
                    impl.g0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, impl, columnPolicy)
                    S0.i_2.K(setLocalMap, impl, columnLocalMap)
                    i4.k0_2.s(columnHash, impl, setHash, impl, setHashBlock)
                    S0.i_2.K(setModifier, impl, columnMaterialized)
                    // The vector is built once and kept in j4.WorkIconCache.a. Later calls reuse it without
                    // replaying the path commands.
                    var work = j4.WorkIconCache.a
                    if (work == null) {
                        val vectorBuilder = t1.e_2("Filled.Work", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = graphicslayer.W_2(n1.t_2.b)
                        val pathBuilder = e5.b_2()
                        pathBuilder.i(20.0f, 6.0f)
                        pathBuilder.f(-4.0f)
                        pathBuilder.g(16.0f, 4.0f)
                        pathBuilder.d(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.f(-4.0f)
                        pathBuilder.d(-1.11f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f)
                        pathBuilder.n(2.0f)
                        pathBuilder.g(4.0f, 6.0f)
                        pathBuilder.d(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f)
                        pathBuilder.g(2.0f, 19.0f)
                        pathBuilder.d(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.f(16.0f)
                        pathBuilder.d(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
                        pathBuilder.g(22.0f, 8.0f)
                        pathBuilder.d(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.b()
                        pathBuilder.i(14.0f, 6.0f)
                        pathBuilder.f(-4.0f)
                        B.p_2.u(pathBuilder, 10.0f, 4.0f, 4.0f, 2.0f)
                        t1.e_2.a(vectorBuilder, pathBuilder.a, 0, fill)
                        work = vectorBuilder.b()
                        j4.WorkIconCache.a = work
                    }
                    val iconTint = AppColors.secondaryIcon
                    // The icon is drawn with AppColors.secondaryIcon and size 48f; the text after
                    // it uses AppColors.secondaryText.
                    O0.I2_2.a(work, null, o0.K0.o(modifier, 48f), iconTint, impl, 3504, 0)
                    o0.b_2.h(impl, o0.K0.g(modifier, 8f))
                    O0.N6.c(
                        "暂无职位信息",
                        null,
                        AppColors.secondaryText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        impl,
                        390,
                        0,
                        262138
                    )
                    N.j_2.s(impl, true, true, false)
                } else {
                    // Non-empty secondState: a list with contentPadding of 16f, 4f, 16f, 4f and a
                    // spacing of 12f.
                    val impl = composer as S0.t_2
                    impl.c0(-195736108)
                    val horizontalPadding = 16f
                    val verticalPadding = 4f
                    val contentPadding = o0.B0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    val spacing = o0.m_2.i(12f)
                    impl.c0(-2084518139)
                    // The ListContentBuilder is keyed only on callback. It is rebuilt when
                    // g(callback) is true or nothing is stored yet. secondState is the same field
                    // on every call, so it is not checked.
                    val callbackChanged = impl.g(callback)
                    var listContent = impl.Q()
                    if (callbackChanged || listContent === emptyComposer) {
                        listContent = ListContentBuilder(secondState, callback, 3)
                        impl.n0(listContent)
                    }
                    val listContentBuilder = listContent as Function1<*, *>
                    impl.t()
                    // The list receives only contentPadding, spacing and the cached builder; its
                    // other slots get null or false.
                    app.account.ui.P3_2.a(
                        null,
                        null,
                        contentPadding,
                        false,
                        spacing,
                        null,
                        null,
                        false,
                        null,
                        listContentBuilder,
                        impl,
                        24960,
                        491
                    )
                    impl.t()
                }
                return unit
            }

            1 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    if ((composer as S0.t_2).F()) {
                        composer.W()
                        return unit
                    }
                }

                // The row modifier is built from o0.K0.e with 1.0f, then i0.z.s with
                // i0.z.w(composer), then o0.b_2.E with 10f and 0.0f. The row policy spaces
                // children by 16f.
                val rowModifier = o0.b_2.E(i0.z.s(o0.K0.e(modifier, 1.0f), i0.z.w(composer)), 10f, 0.0f, 2)
                val rowPolicy = o0.F0_2.a(o0.m_2.i(16f), g1.c_2.j, composer, 6)
                val impl = composer as S0.t_2
                val hash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, rowModifier)
                val factory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, hash, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                impl.c0(-1096206600)
                // An empty list still produces the row, with no cards in it. Each card is given
                // size 56f.
                for (item in firstState.value as List<MiniappItem>) {
                    val cardSize = 56f
                    impl.c0(-1618339949)
                    // Kotlin's or does not short-circuit, so g(callback) and i(item) both run on
                    // every pass. A new ItemClickAction is made when either returns true or the
                    // slot holds the sentinel.
                    val clickChanged = impl.g(callback) or impl.i(item)
                    var clickAction = impl.Q()
                    if (clickChanged || clickAction === emptyComposer) {
                        clickAction = ItemClickAction(callback, item, 2)
                        impl.n0(clickAction)
                    }
                    val onClick = clickAction as O5.a_2
                    impl.t()
                    impl.c0(-1618337536)
                    val itemChanged = impl.i(item)
                    // The second action is keyed on item alone. secondState and thirdState are
                    // fixed fields of this instance and are not checked.
                    var secondAction = impl.Q()
                    if (itemChanged || secondAction === emptyComposer) {
                        secondAction = O0.O3_2(item, secondState, thirdState, 25)
                        impl.n0(secondAction)
                    }
                    val onSecondAction = secondAction as O5.a_2
                    impl.t()
                    MiniappCard(item, cardSize, onClick, onSecondAction, composer, 48)
                }
                // t() closes the c0 opened before the loop, and s() closes the row opened by g0().
                impl.t()
                impl.s()
                return unit
            }

            2 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    if ((composer as S0.t_2).F()) {
                        composer.W()
                        return unit
                    }
                }

                // Variant 2 only prepares two handlers and delegates all layout to MiniappGrid.
                val sectionItems = firstState.value as List<*>
                val impl = composer as S0.t_2
                impl.c0(1531401747)
                // IntArgumentCallbacks(4, callback) is rebuilt only when g(callback) is true or
                // the slot holds the sentinel.
                val callbackChanged = impl.g(callback)
                var clickHandler = impl.Q()
                if (callbackChanged || clickHandler === emptyComposer) {
                    clickHandler = e1.IntArgumentCallbacks(4, callback)
                    impl.n0(clickHandler)
                }
                val clickCallback = clickHandler as Function1<*, *>
                // StateUpdateHandler has no key. It is built only when the value from b_2.j equals
                // the sentinel, and the stored one is reused after that.
                var stateHandler = androidx.media3.extractor.b_2.j(impl, false, 1531403725)
                if (stateHandler === emptyComposer) {
                    stateHandler = StateUpdateHandler(secondState, thirdState, 6)
                    impl.n0(stateHandler)
                }
                val stateCallback = stateHandler as Function1<*, *>
                impl.t()
                MiniappGrid(sectionItems, clickCallback, stateCallback, impl, 384)
                return unit
            }

            else -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    if ((composer as S0.t_2).F()) {
                        composer.W()
                        return unit
                    }
                }

                // The outer column fills max size and uses g1.c_2.o. It holds the header row, the
                // element drawn with the dimmed title color, and one of three content branches.
                val fillMaxSize = o0.K0.c
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val impl = composer as S0.t_2
                val hash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, fillMaxSize)
                val factory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = G1.g_2.e
                S0.i_2.K(setLocalMap, composer, localMap)
                val setHash = G1.g_2.g
                S0.i_2.x(composer, hash, setHash)
                val setHashBlock = G1.g_2.h
                S0.i_2.G(composer, setHashBlock)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, materialized)
                val fillMaxWidth = o0.K0.e(modifier, 1.0f)
                val headerPadding = 20f
                // The header is full width, padded with 20f and 14f. Its row policy uses o0.m_2.a,
                // the vertical alignment g1.c_2.k and the flag 48.
                val headerModifier = o0.b_2.D(fillMaxWidth, headerPadding, 14f)
                val verticalAlignment = g1.c_2.k
                val rowPolicy = o0.F0_2.a(o0.m_2.a, verticalAlignment, composer, 48)
                val rowHash = impl.T.hashCode()
                val rowLocalMap = impl.m()
                val rowMaterialized = g1.a_2.d(composer, headerModifier)
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                S0.i_2.K(setLocalMap, composer, rowLocalMap)
                i4.k0_2.r(rowHash, composer, setHash, composer, setHashBlock)
                S0.i_2.K(setModifier, composer, rowMaterialized)
                val titleColor = n1.t_2.f
                // The title uses n1.t_2.f, a size from k4.b4_2.b(16) and the weight V1.k.g.
                O0.N6.c(
                    "\u63d0\u9192\u8c01\u770b",
                    null,
                    titleColor,
                    k4.b4_2.b(16),
                    null,
                    V1.k.g,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1597830,
                    0,
                    262058
                )
                if (!(1.0f > 0.0f)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                o0.b_2.h(composer, o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true))
                // The label depends only on the size of the firstState set, with the two strings
                // passed around it; a set of three entries passes 3.
                val doneLabel = u.o_2.d((firstState.value as Set<*>).size, "\u5b8c\u6210 (", ")")
                val accentColor = StatusUi.accentColor
                val doneFontSize = k4.b4_2.b(14)
                val doneFontWeight = V1.k.f
                impl.c0(608135047)
                // CodeInputHandler receives callback, secondState and firstState but is keyed only
                // on callback. New values in the two states do not rebuild it.
                val callbackChanged = impl.g(callback)
                var doneAction = impl.Q()
                if (callbackChanged || doneAction === emptyComposer) {
                    doneAction = CodeInputHandler(callback, secondState, firstState, 2)
                    impl.n0(doneAction)
                }
                val onDone = doneAction as O5.a_2
                impl.t()
                // The done text gets onDone through i0.z.o, the accent color, size 14 and the
                // weight V1.k.f.
                O0.N6.c(
                    doneLabel,
                    i0.z.o(modifier, false, null, onDone, 15),
                    accentColor,
                    doneFontSize,
                    null,
                    doneFontWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1597824,
                    0,
                    262056
                )
                // s() closes the header row. The next call uses titleColor passed through n1.t_2.c
                // with 0.08f.
                impl.s()
                O0.E4_2.e(null, 0.0f, n1.t_2.c(0.08f, titleColor), composer, 384, 3)

                // Here thirdState alone picks the first branch, whatever secondState holds, unlike
                // variant 0. For example, thirdState true with a non-empty list still shows only
                // the O0.z4_2.a element in the accent color with 2f.
                val isLoading = thirdState.value as Boolean
                val center = g1.c_2.e
                if (isLoading) {
                    impl.c0(-1257858636)
                    val boxPolicy = o0.t_2.d(center, false)
                    val boxHash = impl.T.hashCode()
                    val boxLocalMap = impl.m()
                    val boxMaterialized = g1.a_2.d(composer, fillMaxSize)
                    impl.g0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    S0.i_2.K(setLocalMap, composer, boxLocalMap)
                    i4.k0_2.r(boxHash, composer, setHash, composer, setHashBlock)
                    S0.i_2.K(setModifier, composer, boxMaterialized)
                    O0.z4_2.a(o0.K0.o(modifier, headerPadding), accentColor, 2f, 0L, 0, 0.0f, composer, 438, 56)
                    impl.s()
                    impl.t()
                } else if ((secondState.value as List<*>).isEmpty()) {
                    impl.c0(-1257596624)
                    val boxPolicy = o0.t_2.d(center, false)
                    val boxHash = impl.T.hashCode()
                    val boxLocalMap = impl.m()
                    val boxMaterialized = g1.a_2.d(composer, fillMaxSize)
                    impl.g0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    S0.i_2.K(setLocalMap, composer, boxLocalMap)
                    i4.k0_2.r(boxHash, composer, setHash, composer, setHashBlock)
                    S0.i_2.K(setModifier, composer, boxMaterialized)
                    O0.N6.c(
                        "\u8fd8\u6ca1\u6709\u597d\u53cb",
                        null,
                        n1.t_2.c(0.4f, titleColor),
                        k4.b4_2.b(13),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24966,
                        0,
                        262122
                    )
                    impl.s()
                    impl.t()
                } else {
                    // StateUpdateHandler(secondState, firstState, 24) has no key. It is built only
                    // when the value from F1_2.o equals the sentinel.
                    var listContent = app.ui2.F1_2.o(impl, -1257312509, -1010388164)
                    if (listContent === emptyComposer) {
                        listContent = StateUpdateHandler(secondState, firstState, 24)
                        impl.n0(listContent)
                    }
                    val listContentBuilder = listContent as Function1<*, *>
                    impl.t()
                    // This list fills max size and passes only the cached builder; the other slots
                    // are null or false.
                    app.account.ui.P3_2.a(
                        fillMaxSize,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContentBuilder,
                        composer,
                        805306374,
                        510
                    )
                    impl.t()
                }

                // s() closes the outer column opened at the start of this variant.
                impl.s()

                return unit
            }
        }
    }
}
