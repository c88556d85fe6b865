/*
 * Builds one of two hotel-search screen sections from a shared set of state holders, picking the
 * section by a mode fixed at construction. Both constructors store the same callbacks and S0.c0_2
 * holders, but each sets a different mode and accepts different concrete types for onSearch,
 * context and appRepository. invoke later casts those fields back to the types its own mode
 * expects. Mode 0 emits a gradient header with a top bar, a location row with picker and nearby
 * buttons, and a keyword field with clear and search controls. Mode 1 emits a card whose content
 * is HotelSheetContent fed with every stored field. Handlers are cached through
 * composerImpl.Q()/n0() and rebuilt only when the slot equals S0.n_2.a or an i()/g() check on
 * their inputs returns true.
 */
package app.ui3

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn

/**
 * Implements O5.d_2 through the two-argument invoke. Callers must pass the composer object first
 * and a Number second, because both are cast without checks and a wrong type throws
 * ClassCastException.
 */
class HotelSearchScreen : O5.d_2 {
    /**
     * 0 selects the header body and 1 the card body. It is a val set only by the constructors, and
     * any value other than 0 falls into the card branch.
     */
    @JvmField val mode: Int
    @JvmField val onBack: O5.a_2
    /**
     * Declared as B5.e_2 but holds an O5.a_2 in mode 0 and an O5.d_2 in mode 1. Because mode is
     * fixed by the same constructor that stored this value, the cast in each branch of invoke
     * always matches.
     */
    @JvmField val onSearch: B5.e_2
    /**
     * Typed Any so both constructors can fill it: mode 0 stores an android Context here and a
     * Y5.x_2 in appRepository, while mode 1 stores e.i_2 values in both.
     */
    @JvmField val context: Any
    @JvmField val appRepository: Any
    /**
     * Read as a String in the location row. Its text replaces cityName unless V5.q_2.E returns
     * true for it or it equals the literal "全国".
     */
    @JvmField val query: S0.c0_2<Any?>
    @JvmField val cityName: S0.c0_2<Any?>
    /**
     * Read as a nullable Double. Null hides both the distance hint and the nearby button, and any
     * non-null value shows both.
     */
    @JvmField val distance: S0.c0_2<Any?>
    /**
     * Never read directly here. It only goes into the picker action and into HotelSheetContent.
     */
    @JvmField val checkInDate: S0.c0_2<Any?>
    @JvmField val checkOutDate: S0.c0_2<Any?>
    @JvmField val minPrice: S0.c0_2<Any?>
    @JvmField val maxPrice: S0.c0_2<Any?>
    @JvmField val rating: S0.c0_2<Any?>
    @JvmField val tagString: S0.c0_2<Any?>
    /**
     * Read as a String in three places: an empty value shows the placeholder, the value is the
     * field's text, and StateSetterListener(15, keyword) receives the edits.
     */
    @JvmField val keyword: S0.c0_2<Any?>

    /**
     * Header constructor. It takes callbacks first and the state holders after the repository, and
     * it sets mode to 0.
     */
    constructor(
        onBack: O5.a_2,
        onSearch: O5.a_2,
        context: Context,
        appRepository: Y5.x_2,
        query: S0.c0_2<Any?>,
        cityName: S0.c0_2<Any?>,
        distance: S0.c0_2<Any?>,
        checkInDate: S0.c0_2<Any?>,
        checkOutDate: S0.c0_2<Any?>,
        minPrice: S0.c0_2<Any?>,
        maxPrice: S0.c0_2<Any?>,
        rating: S0.c0_2<Any?>,
        tagString: S0.c0_2<Any?>,
        keyword: S0.c0_2<Any?>
    ) {
        mode = 0
        this.onBack = onBack
        this.onSearch = onSearch
        this.context = context
        this.appRepository = appRepository
        this.query = query
        this.cityName = cityName
        this.distance = distance
        this.checkInDate = checkInDate
        this.checkOutDate = checkOutDate
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.rating = rating
        this.tagString = tagString
        this.keyword = keyword
    }

    /**
     * Card constructor. Its parameter order differs from the header's and matches the argument
     * order later passed to HotelSheetContent. It sets mode to 1.
     */
    constructor(
        onBack: O5.a_2,
        query: S0.c0_2<Any?>,
        onSearch: O5.d_2,
        cityName: S0.c0_2<Any?>,
        distance: S0.c0_2<Any?>,
        checkInDate: S0.c0_2<Any?>,
        checkOutDate: S0.c0_2<Any?>,
        context: e.i_2,
        minPrice: S0.c0_2<Any?>,
        maxPrice: S0.c0_2<Any?>,
        appRepository: e.i_2,
        rating: S0.c0_2<Any?>,
        tagString: S0.c0_2<Any?>,
        keyword: S0.c0_2<Any?>
    ) {
        mode = 1
        this.onBack = onBack
        this.query = query
        this.onSearch = onSearch
        this.cityName = cityName
        this.distance = distance
        this.checkInDate = checkInDate
        this.checkOutDate = checkOutDate
        this.context = context
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.appRepository = appRepository
        this.rating = rating
        this.tagString = tagString
        this.keyword = keyword
    }

    /**
     * In both branches p1 is cast to S0.o_2 and p2 to Number, and the result is always B5.C_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                // Header: top bar, location row and search field
                val composer = p1 as S0.o_2
                // Worked example: p2 = 6 gives 6 and 3 = 2, so if F() also returns true, only W()
                // runs and nothing below is emitted. p2 = 7 gives 3 and p2 = 0 gives 0, so those
                // values always take the full build whatever F() returns.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifierCompanion = g1.o_2.a
                    val fullWidth = o0.K0.e(modifierCompanion, 1.0f)
                    val gradientStart = HotelColors.gradientStart
                    val gradientEnd = HotelColors.gradientEnd
                    // The header background is a two-stop gradient from HotelColors.gradientStart
                    // to HotelColors.gradientEnd across the full width.
                    val headerModifier = o0.b_2.I(
                        i0.z.f(
                            fullWidth,
                            app.push3.U_2.u(C5.o_2.h(n1.t_2(gradientStart), n1.t_2(gradientEnd))),
                            null,
                            6
                        )
                    )
                    // Every node below follows one fixed order. First come the policy, the key
                    // hash from composerImpl.T, the locals from m() and the modifier from
                    // g1.a_2.d. Then g0() runs, and the S branch chooses between l(nodeFactory)
                    // and q0(). The four setters run last. Keep this exact sequence when adding a
                    // node.
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val composerImpl = composer as S0.t_2
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnModifier = g1.a_2.d(composer, headerModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, columnLocals)
                    val setKeyHash = G1.g_2.g
                    // The first node applies the key hash through separate S0.i_2.x and S0.i_2.G
                    // calls. Later nodes hand the same setKeyHash and applyKeyHash pair to
                    // i4.k0_2.r in a single call.
                    S0.i_2.x(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = G1.g_2.h
                    S0.i_2.G(composer, applyKeyHash)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, columnModifier)

                    // Top bar
                    val topBarWidth = o0.K0.e(modifierCompanion, 1.0f)
                    val spacingMedium = 8f
                    val spacingSmall = 4f
                    // spacingMedium (8) and spacingSmall (4) are reused below for spacers, the
                    // picker and nearby button padding, the search text padding and the search
                    // text's corner. Changing either one changes all of those places.
                    val topBarModifier = o0.b_2.D(topBarWidth, spacingMedium, spacingSmall)
                    val centerVertically = g1.c_2.k
                    val rowArrangement = o0.m_2.a
                    val topBarPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48)
                    val topBarKeyHash = composerImpl.T.hashCode()
                    val topBarLocals = composerImpl.m()
                    val topBarNodeModifier = g1.a_2.d(composer, topBarModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, topBarPolicy)
                    S0.i_2.K(setLocals, composer, topBarLocals)
                    i4.k0_2.r(topBarKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    S0.i_2.K(setModifier, composer, topBarNodeModifier)
                    val backContent = HotelSearchComposables.backButtonContent
                    // The back button calls onBack directly with no wrapper, so the caller's
                    // callback runs on every click.
                    O0.E4_2.i(onBack, null, false, null, null, null, backContent, composer, 1572864, 62)
                    val titleSize = k4.b4_2.b(18)
                    val bold = V1.k.g
                    val white = n1.t_2.f
                    O0.N6.c(
                        "酒店住宿", o0.H0_2.a(1.0f), white, titleSize, null, bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 1597830, 0, 262056
                    )
                    val secondaryContent = HotelSearchComposables.secondaryButtonContent
                    // This cast to O5.a_2 holds only because this branch runs for instances built
                    // by the header constructor.
                    O0.E4_2.i(onSearch as O5.a_2, null, false, null, null, null, secondaryContent, composer, 1572864, 62)
                    // Ends the top-bar node. Each g0() in this body is paired with a later
                    // q(true), and each c0(key) with a q(false). Adding or removing a node or a
                    // conditional group must keep those pairs balanced.
                    composerImpl.s()

                    // Location row
                    val locationWidth = o0.K0.e(modifierCompanion, 1.0f)
                    val spacingLarge = 16f
                    val locationPadded = o0.b_2.E(locationWidth, spacingLarge, 0.0f, 2)
                    val rowGap = 6f
                    // The location row gets 16 on the sides from locationPadded, then rowGap (6)
                    // as an extra inset. rowGap is also passed to both F1_2.u calls and used as
                    // the search text padding.
                    val locationModifier = o0.b_2.G(locationPadded, 0.0f, 0.0f, 0.0f, rowGap, 7)
                    val locationPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48)
                    val locationKeyHash = composerImpl.T.hashCode()
                    val locationLocals = composerImpl.m()
                    val locationNodeModifier = g1.a_2.d(composer, locationModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, locationPolicy)
                    S0.i_2.K(setLocals, composer, locationLocals)
                    i4.k0_2.r(locationKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    S0.i_2.K(setModifier, composer, locationNodeModifier)
                    O0.I2_2.a(Icons.Outlined.LocationOn, null, o0.K0.o(modifierCompanion, spacingLarge), white, composer, 3504, 0)
                    o0.b_2.h(composer, o0.K0.s(modifierCompanion, spacingSmall))
                    // The value is read once for the test and again for display. Both reads use
                    // the same cast to String, so a non-String value would throw here.
                    val cityBlank = V5.q_2.E(query.value as String)
                    // Falls back to the location name when no specific city is chosen
                    O0.N6.c(
                        if (!cityBlank && (query.value as String) != "全国") query.value as String
                        else cityName.value as String,
                        null, white, k4.b4_2.b(13), null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1597824, 0, 262058
                    )
                    composerImpl.c0(-308386565)
                    // The c0 group opened just above has no q(false) of its own before the F1_2.u
                    // call, which receives composerImpl and false. Keep that call directly after
                    // this conditional.
                    if ((distance.value as Double?) != null) {
                        val hintSize = k4.b4_2.b(11)
                        O0.N6.c(
                            " · 10km内", null, n1.t_2.c(0.7f, white), hintSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122
                        )
                    }
                    app.ui2.F1_2.u(composerImpl, false, modifierCompanion, rowGap, composer)
                    composerImpl.c0(-308379195)
                    // The picker action is built only once. FlagSetter(10, checkInDate) is
                    // created and stored with n0() only while the slot read by Q() still equals
                    // S0.n_2.a. There is no change check, so a stored action is reused even if the
                    // holder passed in later differs.
                    var pickerAction = composerImpl.Q()
                    val empty = S0.n_2.a
                    if (pickerAction == empty) {
                        pickerAction = FlagSetter(10, checkInDate)
                        composerImpl.n0(pickerAction)
                    }
                    val openPicker = pickerAction as O5.a_2
                    composerImpl.t()
                    val noPadding = 0f
                    O0.E4_2.r(
                        openPicker, null, false, null, null, null, null,
                        o0.b_2.g(spacingMedium, noPadding, spacingMedium, noPadding, 0), null,
                        HotelSearchComposables.cityButtonContent, composer, 817889286, 382
                    )
                    o0.b_2.h(composer, o0.H0_2.a(1.0f))
                    composerImpl.c0(-308369663)
                    val distanceValue = distance.value as Double?
                    val ctx = context as Context
                    val scope = appRepository as Y5.x_2
                    if (distanceValue != null) {
                        composerImpl.c0(-308367929)
                        // Kotlin's or evaluates both i() calls every time, unlike ||, so both
                        // inputs are always checked. The action is rebuilt when either check
                        // returns true or the slot is still S0.n_2.a.
                        val nearbyChanged = composerImpl.i(ctx) or composerImpl.i(scope)
                        var nearbyAction = composerImpl.Q()
                        if (nearbyChanged || nearbyAction == empty) {
                            // The nearby action receives ctx, scope and nine holders. checkInDate
                            // is not among them, and it goes only to the picker.
                            nearbyAction = MultiTaskAction(
                                ctx, checkOutDate, distance, minPrice, cityName, scope, maxPrice, rating,
                                tagString, keyword, query
                            )
                            composerImpl.n0(nearbyAction)
                        }
                        val searchNearby = nearbyAction as O5.a_2
                        composerImpl.t()
                        O0.E4_2.r(
                            searchNearby, null, false, null, null, null, null,
                            o0.b_2.g(spacingMedium, noPadding, spacingMedium, noPadding, 0), null,
                            HotelSearchComposables.nearbyButtonContent, composer, 817889280, 382
                        )
                    }
                    // The q(false) ends the c0 group opened before the distance check. The q(true)
                    // then ends the location row node.
                    composerImpl.t()
                    composerImpl.s()

                    // Search field
                    val focusManager = composerImpl.k(H1.s0_2.i) as l1.l_2
                    val keyboardController = composerImpl.k(H1.s0_2.p) as H1.W0_2
                    val searchWidth = o0.b_2.E(o0.K0.e(modifierCompanion, 1.0f), spacingLarge, 0.0f, 2)
                    val iconSizeSmall = 14f
                    // iconSizeSmall (14) also serves as the bottom inset of the bar and later as
                    // the clear icon size. The bar height is fixed at 40.
                    val searchBarHeight = o0.K0.g(o0.b_2.G(searchWidth, 0.0f, 0.0f, 0.0f, iconSizeSmall, 7), 40f)
                    val searchCorner = 12f
                    // searchCorner (12) is used twice, once as the clip radius and once as the
                    // side padding. The bar fill is white at 0.2 alpha.
                    val searchBarModifier = o0.b_2.E(
                        i0.z.g(
                            k1.h_2.c(searchBarHeight, x0.e_2.b(searchCorner)),
                            n1.t_2.c(0.2f, white),
                            graphicslayer.C_2.b
                        ),
                        searchCorner,
                        0.0f,
                        2
                    )
                    val searchPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48)
                    val searchKeyHash = composerImpl.T.hashCode()
                    val searchLocals = composerImpl.m()
                    val searchNodeModifier = g1.a_2.d(composer, searchBarModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, searchPolicy)
                    S0.i_2.K(setLocals, composer, searchLocals)
                    i4.k0_2.r(searchKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    S0.i_2.K(setModifier, composer, searchNodeModifier)
                    val searchIcon = app.dispatch2.V4_2.a()
                    val searchIconTint = n1.t_2.c(0.7f, white)
                    O0.I2_2.a(searchIcon, null, o0.K0.o(modifierCompanion, spacingLarge), searchIconTint, composer, 3504, 0)
                    o0.b_2.h(composer, o0.K0.s(modifierCompanion, spacingMedium))
                    val fieldBoxModifier = o0.H0_2.a(1.0f)
                    // The placeholder and the text field are emitted into this one box node, so
                    // both occupy the same slot in the search row.
                    val fieldBoxPolicy = o0.t_2.d(g1.c_2.d, false)
                    val fieldBoxKeyHash = composerImpl.T.hashCode()
                    val fieldBoxLocals = composerImpl.m()
                    val fieldBoxNodeModifier = g1.a_2.d(composer, fieldBoxModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, fieldBoxPolicy)
                    S0.i_2.K(setLocals, composer, fieldBoxLocals)
                    i4.k0_2.r(fieldBoxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    S0.i_2.K(setModifier, composer, fieldBoxNodeModifier)
                    composerImpl.c0(-1591697911)
                    // Worked example: keyword "" has length 0, so the placeholder shows at 0.55
                    // alpha. Any character, even a single space, hides it, because the test is on
                    // length and not on V5.q_2.E.
                    if ((keyword.value as String).length == 0) {
                        O0.N6.c(
                            "搜索酒店名称/城市", null, n1.t_2.c(0.55f, white), k4.b4_2.b(14), null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122
                        )
                    }
                    composerImpl.t()
                    val keywordText = keyword.value as String
                    val textStyle = R1.P_2(white, k4.b4_2.b(14), null, null, 0L, null, null, 0, 0L, null, 16777212)
                    val cursorBrush = graphicslayer.W_2(white)
                    val keyboardOptions = app.editor.U_2(null, 0, 3, 119)
                    composerImpl.c0(-1591677922)
                    // Uses the same four change checks as the search-click action further down, so
                    // both handlers are rebuilt under the same conditions. keyboardController is
                    // checked with g(), while the other three use i().
                    val imeChanged = composerImpl.g(keyboardController) or composerImpl.i(focusManager) or
                        composerImpl.i(scope) or composerImpl.i(ctx)
                    var imeAction = composerImpl.Q()
                    if (imeChanged || imeAction == empty) {
                        imeAction = KeyboardActionHandler(
                            keyboardController, focusManager, scope, ctx, maxPrice, rating, tagString, keyword,
                            query, distance, minPrice
                        )
                        composerImpl.n0(imeAction)
                    }
                    val onImeSearch = imeAction as Function1<*, *>
                    composerImpl.t()
                    // Only the onImeSearch handler is given to T_2; the other slots get null or
                    // the fixed value 47.
                    @Suppress("UNCHECKED_CAST") val keyboardActions = androidx.compose.foundation.text.KeyboardActions(onSearch = onImeSearch as androidx.compose.foundation.text.KeyboardActionScope.() -> Unit)
                    val fieldWidth = o0.K0.e(modifierCompanion, 1.0f)
                    composerImpl.c0(-1591689634)
                    var valueChange = composerImpl.Q()
                    // Like the picker action, the text setter is guarded only by the empty-slot
                    // test, so it is created once and then reused.
                    if (valueChange == empty) {
                        valueChange = StateSetterListener(15, keyword)
                        composerImpl.n0(valueChange)
                    }
                    val onKeywordChange = valueChange as Function1<*, *>
                    composerImpl.t()
                    y0.i_2.b(
                        keywordText, onKeywordChange, fieldWidth, false, false, textStyle, keyboardOptions,
                        keyboardActions, true, 0, 0, null, null, null, cursorBrush, null, composer,
                        102433200, 24576, 48664
                    )
                    // Clear button, shown only while a keyword is entered
                    if (!V5.q_2.E(i4.k0_2.g(composerImpl, true, -308294482, keyword) as String)) {
                        val clearModifier = k1.h_2.c(o0.K0.o(modifierCompanion, 20f), x0.e_2.a)
                        composerImpl.c0(-308289145)
                        // ClearKeywordAction is rebuilt whenever scope or ctx reports a change.
                        // Like the search handlers, it also receives the price, rating, tag, query
                        // and distance holders.
                        val clearChanged = composerImpl.i(scope) or composerImpl.i(ctx)
                        var clearAction = composerImpl.Q()
                        if (clearChanged || clearAction == empty) {
                            clearAction = ResetAndLoadAction(
                                scope, 0, ctx, keyword, maxPrice, rating, tagString, query, distance, minPrice
                            )
                            composerImpl.n0(clearAction)
                        }
                        val onClear = clearAction as O5.a_2
                        composerImpl.t()
                        // The clickable area is the 20-unit clipped box, so taps anywhere in it
                        // run onClear, not only taps on the 14-unit icon. Its node ends with the
                        // q(true) below the icon.
                        val clearClickable = i0.z.o(clearModifier, false, null, onClear, 15)
                        val clearPolicy = o0.t_2.d(g1.c_2.e, false)
                        val clearKeyHash = composerImpl.T.hashCode()
                        val clearLocals = composerImpl.m()
                        val clearNodeModifier = g1.a_2.d(composer, clearClickable)
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, composer, clearPolicy)
                        S0.i_2.K(setLocals, composer, clearLocals)
                        i4.k0_2.r(clearKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        S0.i_2.K(setModifier, composer, clearNodeModifier)
                        val clearIcon = app.ui.K5_2.a()
                        val clearTint = n1.t_2.c(0.75f, white)
                        O0.I2_2.a(clearIcon, null, o0.K0.o(modifierCompanion, iconSizeSmall), clearTint, composer, 3504, 0)
                        composerImpl.s()
                    }
                    // The same F1_2.u call with composerImpl, false and rowGap appears after the
                    // distance hint. Here it sits between the field box and the search text.
                    app.ui2.F1_2.u(composerImpl, false, modifierCompanion, rowGap, composer)
                    val searchWeight = V1.k.f
                    val searchTextSize = k4.b4_2.b(14)
                    val searchButtonModifier = k1.h_2.c(modifierCompanion, x0.e_2.b(spacingMedium))
                    composerImpl.c0(-308269181)
                    // Rebuilt under the same four checks as the IME action. HotelSearchAction is
                    // built here from the same eleven arguments that HotelSearchImeAction
                    // receives.
                    val searchChanged = composerImpl.g(keyboardController) or composerImpl.i(focusManager) or
                        composerImpl.i(scope) or composerImpl.i(ctx)
                    var searchAction = composerImpl.Q()
                    if (searchChanged || searchAction == empty) {
                        searchAction = MultiTaskAction(
                            keyboardController, focusManager, scope, ctx, maxPrice, rating, tagString, keyword,
                            query, distance, minPrice
                        )
                        composerImpl.n0(searchAction)
                    }
                    val onSearchClick = searchAction as O5.a_2
                    composerImpl.t()
                    // The search control is a text made clickable through i0.z.o with
                    // onSearchClick. It is clipped with corner spacingMedium and padded by
                    // spacingSmall and rowGap.
                    O0.N6.c(
                        "搜索",
                        o0.b_2.D(i0.z.o(searchButtonModifier, false, null, onSearchClick, 15), spacingSmall, rowGap),
                        white, searchTextSize, null, searchWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1597830, 0, 262056
                    )
                    // These two q(true) calls end the search bar row and then the header column,
                    // in that order.
                    composerImpl.s()
                    composerImpl.s()
                }
                return B5.C_2.a
            }
            else -> {
                // Sheet card hosting the search content
                val composer = p1 as S0.o_2
                // Same low-bit test on p2 as the header branch. For example, p2 = 2 together with
                // a true F() skips the card entirely.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // The card spans the full width with the 0.88 factor from K0.c, and 60 is
                    // passed in the second position of G.
                    val sheetModifier = o0.b_2.G(
                        o0.K0.c(o0.K0.e(g1.o_2.a, 1.0f), 0.88f), 0.0f, 60f, 0.0f, 0.0f, 13
                    )
                    val cornerRadius = 28f
                    // Radius 28 on the first two corners and 0 on the last two, giving only one
                    // rounded edge.
                    val sheetShape = x0.e_2.d(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
                    val cardColors = O0.E4_2.t(w3.a_2.b(composer), composer, 0)
                    val cardElevation = O0.E4_2.u(16f, 62)
                    // These three casts always succeed, because mode 1 is set only by the
                    // constructor that takes O5.d_2 and e.i_2 values.
                    val secondaryAction = onSearch as O5.d_2
                    val firstLauncher = context as e.i_2
                    val secondLauncher = appRepository as e.i_2
                    // The card uses elevation 16 and colors derived from w3.a_2.b. Its content
                    // lambda is wrapped by a1.RememberComposableLambda.d with key 1015349300 and receives every field
                    // in the card constructor's parameter order.
                    O0.E4_2.d(
                        sheetModifier, sheetShape, cardColors, cardElevation, null,
                        a1.RememberComposableLambda.d(
                            1015349300,
                            HotelSheetContent(
                                onBack, query, secondaryAction, cityName, distance, checkInDate, checkOutDate,
                                firstLauncher, minPrice, maxPrice, secondLauncher, rating, tagString, keyword
                            ),
                            composer
                        ),
                        composer, 196614, 16
                    )
                }
                // Same return value as the header branch, whether or not the card was emitted.
                return B5.C_2.a
            }
        }
    }
}
