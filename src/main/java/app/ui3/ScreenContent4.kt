/*
 * Renders one of five screen bodies, chosen by variant. Variant 0 is a login challenge: it shows
 * LoginChallengeScannedInfo details and two buttons. Variant 1 wraps an entry list in CardSection.
 * Variant 2 is a session panel with a refresh action. Variant 3 is six preference rows. Any other
 * value, which only the ShopOrder constructor sets (as 4), gives an order card with items, a total
 * and action buttons. Each constructor fills the same eight fields in a different mapping, and
 * invoke casts them back, so a field's meaning depends on variant. Every handler and effect is
 * created when Q returns S0.n_2.a or an input check returns true, stored with n0, and otherwise
 * reused.
 */
package app.ui3

import android.content.Context
import android.content.SharedPreferences
import coil.compose.SingletonAsyncImageKt
import com.belleno.app.data.model.LoginChallengeScannedInfo
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopOrderItem
import java.util.Locale

/**
 * Composable content lambdas of several screens; [variant] selects which body runs.
 */
class ScreenContent4 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each constructor sets 0, 1, 2, 3 or 4. invoke has explicit branches for 0 to 3 and sends
     * every other value to the order-card body, so a new variant needs its own branch before the
     * else.
     */
    val variant: Int
    /**
     * Holds the onFinished callback in variant 0, the entries list in 1, the primary click
     * callback in 2, the SharedPreferences in 3 and the ShopOrder in 4. It is cast to the matching
     * type at each use.
     */
    val source: Any?
    val firstState: S0.c0_2<Any?>
    /**
     * Holds the scanned-info holder in variant 0, the secondary state in 1, the refreshing flag in
     * 2, the second toggle in 3 and the secondary state passed to every OrderAction in 4.
     */
    val secondState: S0.c0_2<Any?>
    /**
     * Holds a state holder in variants 0 to 3 (error, tertiary, sessions, third toggle) but the
     * Context in variant 4. For that reason this field and the three below are typed Any? and cast
     * where read.
     */
    val thirdValue: Any?
    val fourthValue: Any?
    val scopeOrContext: Any?
    val extra: Any?
    val lastValue: Any?

    constructor(
        onFinished: O5.a_2,
        loadingState: S0.c0_2<Any?>,
        scannedInfoState: S0.c0_2<Any?>,
        errorState: S0.c0_2<Any?>,
        resultState: S0.c0_2<Any?>,
        scope: Y5.x_2,
        challengeToken: String,
        submittingState: S0.c0_2<Any?>
    ) {
        // Variant 0 stores the challenge token in extra and the submitting flag in lastValue. The
        // login body casts extra to String and lastValue to S0.c0_2, so passing the wrong kinds of
        // values fails only at render time, with a ClassCastException.
        variant = 0
        source = onFinished
        firstState = loadingState
        secondState = scannedInfoState
        // The error and result holders go into untyped fields. The login body casts both back to
        // S0.c0_2 and reads their value as String?, where null means there is nothing to show.
        thirdValue = errorState
        fourthValue = resultState
        // In variant 0 scopeOrContext holds the Y5.x_2 scope handed to the button actions. In
        // variant 3 the same field holds a Context, so the name covers both uses.
        scopeOrContext = scope
        extra = challengeToken
        lastValue = submittingState
    }

    /**
     * Builds the variant 3 body: one column of six rows, separated by five padded dividers. Each
     * row shows a string-resource title, the Boolean from its state holder and a
     * PreferenceToggleHandler. The rows read firstState, secondState, thirdValue, fourthValue,
     * lastValue and extra, in that order.
     */
    private fun renderPreferenceToggles(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        // Takes the early skip only when the 0x11 bits of the flags equal 16 and F() returns true.
        // For example, changed = 16 gives 16 and F() decides; changed = 17 gives 17, so the body
        // always renders.
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            // This base modifier is the start of every modifier built below, including the five
            // divider paddings.
            val modifier = g1.o_2.a
            // Column policy from o0.m_2.c and g1.c_2.o. The trailing 0 differs from the 48 or 6
            // passed in other bodies.
            val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
            val composerImpl = composer as S0.t_2
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = g1.a_2.d(composer, modifier)
            val nodeFactory = G1.g_2.b
            // A layout node is opened here. Depending on S, either l receives the node factory or
            // q0 is called; then the policy, local map, key hash and modifier are applied. The s()
            // at the end of the method closes this node.
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, columnPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, keyHash, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, materialized)

            // The title comes from a string resource id. The ids differ per row and are used as
            // given.
            val firstTitle = k4.A_2.a(2131821286, composer)
            val firstToggle = firstState
            val firstChecked = firstToggle.value as Boolean
            composerImpl.c0(1655747974)
            // source and scopeOrContext must hold SharedPreferences and Context in this variant.
            // They are cast once and captured by all six handlers.
            val prefs = source as SharedPreferences
            val prefsChanged = composerImpl.i(prefs)
            val context = scopeOrContext as Context
            // The first handler can be reused only while both i checks, on prefs and on context,
            // return false. Every later row repeats the same two checks.
            val firstInvalid = prefsChanged or composerImpl.i(context)
            var firstHandler = composerImpl.Q()
            val empty = S0.n_2.a
            // A new handler is built when an input check reported true or Q returned the S0.n_2.a
            // value. Otherwise the object from Q is used again, so the callback identity stays
            // stable between passes.
            if (firstInvalid || firstHandler === empty) {
                // The trailing integer is the row's position, 0 to 5 down the list, given to
                // PreferenceToggleHandler together with that row's own state holder.
                firstHandler = PreferenceToggleHandler(firstToggle, prefs, context, 0)
                composerImpl.n0(firstHandler)
            }
            val onFirstChange = firstHandler as (Boolean) -> Unit
            composerImpl.t()
            // Passes title, current value and callback to i4.g4_2.G, wrapped in a c0 and t pair
            // whose key is unique to this row.
            i4.g4_2.G(firstTitle, firstChecked, onFirstChange, composer, 0)

            // The 16 horizontal padding is shared by all five dividers. Each divider builds a
            // fresh o0.b_2.E padding from it with 0 vertical padding.
            val horizontalPadding = 16f
            val dividerModifier = o0.b_2.E(modifier, horizontalPadding, 0.0f, 2)
            val dividerColor = w3.a_2.w
            // One divider follows each of the first five rows and none follows the sixth. The 390
            // and 2 flags are the same every time.
            O0.E4_2.g(dividerModifier, 0.0f, dividerColor, composer, 390, 2)

            val secondTitle = k4.A_2.a(2131821282, composer)
            val secondToggle = secondState
            val secondChecked = secondToggle.value as Boolean
            composerImpl.c0(1655757068)
            val secondInvalid = composerImpl.i(prefs) or composerImpl.i(context)
            var secondHandler = composerImpl.Q()
            if (secondInvalid || secondHandler === empty) {
                secondHandler = PreferenceToggleHandler(secondToggle, prefs, context, 1)
                composerImpl.n0(secondHandler)
            }
            val onSecondChange = secondHandler as (Boolean) -> Unit
            composerImpl.t()
            i4.g4_2.G(secondTitle, secondChecked, onSecondChange, composer, 0)
            O0.E4_2.g(o0.b_2.E(modifier, horizontalPadding, 0.0f, 2), 0.0f, dividerColor, composer, 390, 2)

            val thirdTitle = k4.A_2.a(2131821283, composer)
            // thirdValue and fourthValue are Any? fields, so they need an explicit cast here,
            // while firstState and secondState are already typed as S0.c0_2.
            val thirdToggle = thirdValue as S0.c0_2<Any?>
            val thirdChecked = thirdToggle.value as Boolean
            composerImpl.c0(1655766282)
            val thirdInvalid = composerImpl.i(prefs) or composerImpl.i(context)
            var thirdHandler = composerImpl.Q()
            if (thirdInvalid || thirdHandler === empty) {
                thirdHandler = PreferenceToggleHandler(thirdToggle, prefs, context, 2)
                composerImpl.n0(thirdHandler)
            }
            val onThirdChange = thirdHandler as (Boolean) -> Unit
            composerImpl.t()
            i4.g4_2.G(thirdTitle, thirdChecked, onThirdChange, composer, 0)
            O0.E4_2.g(o0.b_2.E(modifier, horizontalPadding, 0.0f, 2), 0.0f, dividerColor, composer, 390, 2)

            val fourthTitle = k4.A_2.a(2131821285, composer)
            val fourthToggle = fourthValue as S0.c0_2<Any?>
            val fourthChecked = fourthToggle.value as Boolean
            composerImpl.c0(1655775302)
            val fourthInvalid = composerImpl.i(prefs) or composerImpl.i(context)
            var fourthHandler = composerImpl.Q()
            if (fourthInvalid || fourthHandler === empty) {
                fourthHandler = PreferenceToggleHandler(fourthToggle, prefs, context, 3)
                composerImpl.n0(fourthHandler)
            }
            val onFourthChange = fourthHandler as (Boolean) -> Unit
            composerImpl.t()
            i4.g4_2.G(fourthTitle, fourthChecked, onFourthChange, composer, 0)
            O0.E4_2.g(o0.b_2.E(modifier, horizontalPadding, 0.0f, 2), 0.0f, dividerColor, composer, 390, 2)

            val fifthTitle = k4.A_2.a(2131821287, composer)
            // The fifth row reads lastValue and the sixth reads extra, the reverse of the field
            // declaration order. The variant 3 constructor stores fifthToggle and sixthToggle the
            // same way, so both must change together.
            val fifthToggle = lastValue as S0.c0_2<Any?>
            val fifthChecked = fifthToggle.value as Boolean
            composerImpl.c0(1655783835)
            val fifthInvalid = composerImpl.i(prefs) or composerImpl.i(context)
            var fifthHandler = composerImpl.Q()
            if (fifthInvalid || fifthHandler === empty) {
                fifthHandler = PreferenceToggleHandler(fifthToggle, prefs, context, 4)
                composerImpl.n0(fifthHandler)
            }
            val onFifthChange = fifthHandler as (Boolean) -> Unit
            composerImpl.t()
            i4.g4_2.G(fifthTitle, fifthChecked, onFifthChange, composer, 0)
            O0.E4_2.g(o0.b_2.E(modifier, horizontalPadding, 0.0f, 2), 0.0f, dividerColor, composer, 390, 2)

            val sixthTitle = k4.A_2.a(2131821288, composer)
            val sixthToggle = extra as S0.c0_2<Any?>
            val sixthChecked = sixthToggle.value as Boolean
            composerImpl.c0(1655792291)
            val sixthInvalid = composerImpl.i(prefs) or composerImpl.i(context)
            var sixthHandler = composerImpl.Q()
            if (sixthInvalid || sixthHandler === empty) {
                sixthHandler = PreferenceToggleHandler(sixthToggle, prefs, context, 5)
                composerImpl.n0(sixthHandler)
            }
            val onSixthChange = sixthHandler as (Boolean) -> Unit
            composerImpl.t()
            i4.g4_2.G(sixthTitle, sixthChecked, onSixthChange, composer, 0)
            // Closes the column opened at the top. The skip branch opens nothing and therefore
            // closes nothing.
            composerImpl.s()
        }
        // Both branches return the same B5.C_2.a value that invoke returns.
        return B5.C_2.a
    }

    /**
     * Dispatches on variant. Variant 3 forwards all three arguments to renderPreferenceToggles;
     * the other branches cast p2 to the composer type and p3 to a Number themselves.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Compared by identity with Q's result to decide whether a stored handler or effect must
        // be created again.
        val empty = S0.n_2.a
        val unit = B5.C_2.a
        val modifier = g1.o_2.a
        when (variant) {
            0 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // Same skip rule as the preference body, written as nested ifs. When the bits
                // match but F() returns false, the body still renders.
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as S0.t_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return unit
                    }
                }
                // Pads the content column by 24 and 26. The icon, texts, state area and buttons
                // below all live inside this column.
                val contentModifier = o0.b_2.D(modifier, 24f, 26f)
                val horizontalAlignment = g1.c_2.s
                // Centers children with g1.c_2.s. The 48 flag value is passed through unchanged.
                val columnPolicy = o0.C_2.a(o0.m_2.c, horizontalAlignment, composer, 48)
                val composerImpl = composer as S0.t_2
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, contentModifier)
                val nodeFactory = G1.g_2.b
                // Opens the outer column. The final s() before this branch returns closes it,
                // after the state area and the result or button section.
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = G1.g_2.e
                S0.i_2.K(setLocalMap, composer, localMap)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(composer, keyHash, setKeyHash)
                val applyNode = G1.g_2.h
                S0.i_2.G(composer, applyNode)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, materialized)

                // Round icon badge with a gradient background
                val iconBoxModifier = k1.h_2.c(o0.K0.o(modifier, 76f), x0.e_2.a)
                val gradientStart = w3.a_2.d
                val gradientEnd = w3.a_2.k
                // Color list in the order gradientStart, gradientEnd. gradientStart is reused
                // further down as the color of the loading indicator.
                val gradientColors = C5.o_2.h(n1.t_2(gradientStart), n1.t_2(gradientEnd))
                val gradientModifier = i0.z.f(
                    iconBoxModifier,
                    graphicslayer.G_2(gradientColors, null, 0L, 9187343241974906880L, 0),
                    null,
                    6
                )
                // The inner box uses its own policy and repeats the node-opening steps of the
                // column. It calls i4.k0_2.r with the same keyHash, setKeyHash and applyNode
                // inputs that the column gives to S0.i_2.x and S0.i_2.G separately.
                val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.m()
                val boxModifier = g1.a_2.d(composer, gradientModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                S0.i_2.K(setLocalMap, composer, boxLocalMap)
                i4.k0_2.r(boxKeyHash, composer, setKeyHash, composer, applyNode)
                S0.i_2.K(setModifier, composer, boxModifier)
                val icon = app.ui.B7.a()
                val white = n1.t_2.f
                // The icon from app.ui.B7.a() is drawn at size 32 in n1.t_2.f with no content
                // description. The s() right after closes the badge box.
                O0.I2_2.a(icon, null, o0.K0.o(modifier, 32f), white, composer, 3504, 0)
                composerImpl.s()

                // The 14 value serves as the spacing before the title, the corner radius of the
                // info card and its inner padding. Changing it moves all three together.
                val mediumSpacing = 14f
                // i4.k0_2.b takes the 14 spacing and the integer 18, and its result goes to the
                // title text call in the fourth argument position.
                val titleFontSize = i4.k0_2.b(modifier, mediumSpacing, composer, 18)
                val bold = V1.k.g
                O0.N6.c(
                    "\u65b0\u8bbe\u5907\u767b\u5f55\u786e\u8ba4", null, w3.a_2.E, titleFontSize, null, bold, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058
                )
                // Same pattern for the description, with 6 and 13. The description also receives
                // c2.k(3).
                val descriptionFontSize = i4.k0_2.b(modifier, 6f, composer, 13)
                O0.N6.c(
                    "\u60a8\u7684\u8d26\u53f7\u6b63\u5c1d\u8bd5\u5728\u65b0\u8bbe\u5907\u4e0a\u767b\u5f55\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u672c\u4eba\u64cd\u4f5c\u3002",
                    null, w3.a_2.A, descriptionFontSize, null, null, null, 0L, null, c2.k(3), 0L, 0, false, 0, 0,
                    null, null, composer, 24582, 0, 261098
                )
                // 18 of vertical space separates the description from the state area below.
                o0.b_2.h(composer, o0.K0.g(modifier, 18f))

                val loadingState = firstState
                val loading = loadingState.value as Boolean
                val errorState = thirdValue as S0.c0_2<Any?>
                // Decides the state area in priority order: the loading flag first, then a
                // non-null scanned info, then a non-null error. For example, loading false, info
                // null and error "x" shows the error text. Each outcome has its own c0 group key.
                if (loading) {
                    composerImpl.c0(-731999192)
                    // Shows a 28-sized indicator colored with gradientStart while loading is true.
                    // Scanned info and errors are hidden until it turns false.
                    O0.z4_2.a(o0.K0.o(modifier, 28f), gradientStart, 2f, 0L, 0, 0.0f, composer, 390, 56)
                    composerImpl.t()
                } else {
                    val scannedInfoState = secondState
                    if ((scannedInfoState.value as LoginChallengeScannedInfo?) != null) {
                        composerImpl.c0(-731846393)
                        // Info card: fills the width, clips to a 14 rounded shape, draws a
                        // background from n1.t_2.c(0.5f, w3.a_2.w) over graphicslayer.C_2.b, then
                        // pads its content by 14.
                        val infoModifier = o0.b_2.C(
                            i0.z.g(
                                k1.h_2.c(o0.K0.e(modifier, 1.0f), x0.e_2.b(mediumSpacing)),
                                n1.t_2.c(0.5f, w3.a_2.w),
                                graphicslayer.C_2.b
                            ),
                            mediumSpacing
                        )
                        // Rows inside the info card are separated by 8 and aligned with g1.c_2.o.
                        val infoPolicy = o0.C_2.a(o0.m_2.i(8f), g1.c_2.o, composer, 6)
                        val infoKeyHash = composerImpl.T.hashCode()
                        val infoLocalMap = composerImpl.m()
                        val infoNodeModifier = g1.a_2.d(composer, infoModifier)
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, composer, infoPolicy)
                        S0.i_2.K(setLocalMap, composer, infoLocalMap)
                        i4.k0_2.r(infoKeyHash, composer, setKeyHash, composer, applyNode)
                        S0.i_2.K(setModifier, composer, infoNodeModifier)

                        // When deviceName is null or rejected by V5.q_2.E, a fixed fallback label
                        // is used. The device row therefore always appears, while platform, city
                        // and IP appear only for accepted values.
                        val deviceInfo = scannedInfoState.value as LoginChallengeScannedInfo?
                        val deviceName = deviceInfo?.deviceName?.takeUnless { V5.q_2.E(it) }
                            ?: "\u672a\u77e5\u8bbe\u5907"
                        i4.i0_2.c("\u8bbe\u5907", deviceName, composer, 6)

                        // Platform, city and IP are each read again from the state holder. Each
                        // one is dropped when it is null or rejected by V5.q_2.E.
                        val platform = (scannedInfoState.value as LoginChallengeScannedInfo?)
                            ?.platform?.takeUnless { V5.q_2.E(it) }
                        // Each optional row sits in its own c0 and t pair with a fixed key, and
                        // that pair runs even when the row is not shown.
                        composerImpl.c0(501692344)
                        if (platform != null) {
                            // Lowercases with Locale.ROOT before matching, so "Android" and
                            // "ANDROID" both reach the "android" case. "pc", "mac", "web",
                            // "windows" and "desktop" share one label. An unknown value such as
                            // "Linux" is shown as passed, with its original case.
                            val platformLabel = when (platform.lowercase(Locale.ROOT)) {
                                "android" -> "\u5b89\u5353"
                                "pc" -> "\u7535\u8111"
                                "ios" -> "\u82f9\u679c"
                                "mac" -> "\u7535\u8111"
                                "web" -> "\u7535\u8111"
                                "windows" -> "\u7535\u8111"
                                "desktop" -> "\u7535\u8111"
                                else -> platform
                            }
                            i4.i0_2.c("\u5e73\u53f0", platformLabel, composer, 6)
                        }
                        composerImpl.t()

                        val ipCity = (scannedInfoState.value as LoginChallengeScannedInfo?)
                            ?.ipCity?.takeUnless { V5.q_2.E(it) }
                        composerImpl.c0(501697489)
                        if (ipCity != null) {
                            // The city row shows ipCity as is, with no mapping.
                            i4.i0_2.c("\u4f4d\u7f6e", ipCity, composer, 6)
                        }
                        composerImpl.t()

                        val ipAddress = (scannedInfoState.value as LoginChallengeScannedInfo?)
                            ?.ipAddress?.takeUnless { V5.q_2.E(it) }
                        composerImpl.c0(501700529)
                        if (ipAddress != null) {
                            // The IP row uses the literal label "IP" and shows the address
                            // unchanged.
                            i4.i0_2.c("IP", ipAddress, composer, 6)
                        }
                        N.j_2.s(composerImpl, false, true, false)
                    } else if ((errorState.value as String?) != null) {
                        composerImpl.c0(-854863949)
                        val error = errorState.value as String?
                        O0.N6.c(
                            error!!, null, graphicslayer.C_2.d(4293870660L), k4.b4_2.b(13), null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122
                        )
                        composerImpl.t()
                    } else {
                        // When loading is false and both info and error are null, this branch
                        // opens and closes an empty group and shows nothing.
                        composerImpl.c0(-730909015)
                        composerImpl.t()
                    }
                }
                // 20 of space separates the state area from the result text or the buttons.
                o0.b_2.h(composer, o0.K0.g(modifier, 20f))

                val resultState = fourthValue as S0.c0_2<Any?>
                // A non-null result replaces the button row: the result text is shown, and
                // FinishEffect runs with the result string as its key. For example, a result of
                // "ok" shows "ok" and keys the effect on "ok", and a later different string gives
                // a new key.
                if ((resultState.value as String?) != null) {
                    composerImpl.c0(-730823641)
                    val result = resultState.value as String?
                    O0.N6.c(
                        result!!, null, graphicslayer.C_2.d(4280468830L), k4.b4_2.b(14), null, V1.k.f, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058
                    )
                    val effectKey = resultState.value as String?
                    composerImpl.c0(-854854158)
                    val onFinished = source as O5.a_2
                    // The effect is rebuilt when g on onFinished returns true or Q returns the
                    // S0.n_2.a value. The result string itself only goes to S0.i_2.f as the key.
                    val finishedChanged = composerImpl.g(onFinished)
                    var effect = composerImpl.Q()
                    if (finishedChanged || effect === empty) {
                        effect = FinishEffect(onFinished, null)
                        composerImpl.n0(effect)
                    }
                    val effectBlock = effect as O5.d_2
                    composerImpl.t()
                    S0.i_2.f(effectBlock, composer, effectKey)
                    composerImpl.t()
                } else {
                    composerImpl.c0(-730549973)
                    // The button row fills the width, with 12 between the two buttons and vertical
                    // alignment g1.c_2.j.
                    val rowModifier = o0.K0.e(modifier, 1.0f)
                    val buttonSpacing = 12f
                    val rowPolicy = o0.F0_2.a(o0.m_2.i(buttonSpacing), g1.c_2.j, composer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocalMap = composerImpl.m()
                    val rowNodeModifier = g1.a_2.d(composer, rowModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    S0.i_2.K(setLocalMap, composer, rowLocalMap)
                    i4.k0_2.r(rowKeyHash, composer, setKeyHash, composer, applyNode)
                    S0.i_2.K(setModifier, composer, rowNodeModifier)

                    // Both buttons are built from o0.H0_2.a(1.0f) at height 48, with a 12 rounded
                    // shape.
                    val weightModifier = o0.H0_2.a(1.0f)
                    val buttonHeight = 48f
                    val outlinedModifier = o0.K0.g(weightModifier, buttonHeight)
                    val outlinedShape = x0.e_2.b(buttonSpacing)
                    val submittingState = lastValue as S0.c0_2<Any?>
                    // The outlined button is enabled only while submitting is false. The confirm
                    // button also needs loading to be false. For example, loading true with
                    // submitting false leaves outlined enabled and confirm disabled.
                    val outlinedEnabled = !(submittingState.value as Boolean)
                    composerImpl.c0(501721110)
                    val scope = scopeOrContext as Y5.x_2
                    val scopeChanged = composerImpl.i(scope)
                    val challengeToken = extra as String
                    // The outlined action is rebuilt when i on the scope or g on the token returns
                    // true. resultState and errorState are captured, but no check is run on them.
                    val outlinedInvalid = scopeChanged or composerImpl.g(challengeToken)
                    var outlinedAction = composerImpl.Q()
                    if (outlinedInvalid || outlinedAction === empty) {
                        // FourValueActions receives the scope, token, result and error holders and
                        // the integer 21, which is passed as given.
                        outlinedAction = O0.FourValueActions(scope, challengeToken, resultState, errorState, 21)
                        composerImpl.n0(outlinedAction)
                    }
                    val onOutlinedClick = outlinedAction as O5.a_2
                    composerImpl.t()
                    // The outlined button uses the shared label from
                    // LoginChallengeLambdas.outlinedButtonLabel and no custom colors.
                    O0.E4_2.l(
                        onOutlinedClick, outlinedModifier, outlinedEnabled, outlinedShape, null, null, null, null,
                        null, LoginChallengeLambdas.outlinedButtonLabel, composer, 805306368, 496
                    )

                    val confirmModifier = o0.K0.g(o0.H0_2.a(1.0f), buttonHeight)
                    val confirmShape = x0.e_2.b(buttonSpacing)
                    val buttonPadding = O0.K_2.a
                    // Confirm colors come from O0.K_2.a with one fixed color value and three zero
                    // defaults.
                    val confirmColors = O0.K_2.a(graphicslayer.C_2.d(4279080072L), 0L, 0L, 0L, composer, 14)
                    val confirmEnabled = !(loadingState.value as Boolean) && !(submittingState.value as Boolean)
                    composerImpl.c0(501754601)
                    val confirmInvalid = composerImpl.i(scope) or composerImpl.g(challengeToken)
                    var confirmAction = composerImpl.Q()
                    if (confirmInvalid || confirmAction === empty) {
                        // ConfirmLoginAction captures the scope, submitting holder, token, result
                        // holder and error holder. It is rebuilt on the same scope and token
                        // checks as the outlined action.
                        confirmAction = ConfirmLoginAction(scope, submittingState, challengeToken, resultState, errorState)
                        composerImpl.n0(confirmAction)
                    }
                    val onConfirm = confirmAction as O5.a_2
                    composerImpl.t()
                    // The confirm label is built from StateLabelContent(13, submittingState), so
                    // the label reads the submitting holder itself.
                    O0.E4_2.b(
                        onConfirm, confirmModifier, confirmEnabled, confirmShape, confirmColors, null, null, null,
                        null, a1.RememberComposableLambda.d(469419934, StateLabelContent(13, submittingState), composer), composer,
                        805306368, 480
                    )
                    // s() closes the button row and t() closes the group of the no-result branch.
                    // The s() that follows closes the outer column.
                    composerImpl.s()
                    composerImpl.t()
                }
                composerImpl.s()
                return unit
            }
            1 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as S0.t_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return unit
                    }
                }
                // Variant 1 fields: source is an ArrayList of entries, extra is a String label and
                // lastValue is a Context. A holder of another kind fails these casts.
                val entries = source as ArrayList<*>
                val tertiaryState = thirdValue as S0.c0_2<Any?>
                val quaternaryState = fourthValue as S0.c0_2<Any?>
                val scope = scopeOrContext as Y5.x_2
                val label = extra as String
                val context = lastValue as Context
                val primaryState = firstState
                val secondaryState = secondState
                // The section content is an s3.q2_2 built from all eight fields, stored through
                // RememberComposableLambda.d under its key, and handed to CardSection.
                CardSectionKt.CardSection(
                    a1.RememberComposableLambda.d(
                        697388577,
                        s3.q2_2(entries, scope, label, context, primaryState, secondaryState, tertiaryState, quaternaryState),
                        composer
                    ),
                    composer,
                    6
                )
                // After the card comes a 16-high spacer, so stacked sections stay apart.
                o0.b_2.h(composer, o0.K0.g(modifier, 16f))
                return unit
            }
            2 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as S0.t_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return unit
                    }
                }
                // The header uses two fixed strings and the icon from app.dispatch2.X4_2.a(). It
                // is followed by a 12 spacer and then the loading or content branch.
                i4.g4_2.E(
                    54, composer, "\u767b\u5f55\u9632\u7ebf",
                    "\u7ba1\u7406\u8eab\u4efd\u51ed\u8bc1\u4e0e\u6b63\u5728\u8fd0\u884c\u7684\u767b\u5f55\u8bbe\u5907",
                    app.dispatch2.X4_2.a()
                )
                o0.b_2.h(composer, o0.K0.g(modifier, 12f))
                val loadingState = firstState
                // While the loading flag is true, only a full-width box 120 high is shown, holding
                // l4.q4_2.a at 72. Both cards and the refresh button wait until the flag is false.
                if (loadingState.value as Boolean) {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-600689328)
                    val boxModifier = o0.K0.g(o0.K0.e(modifier, 1.0f), 120f)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composer, boxModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, keyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materialized)
                    l4.q4_2.a(null, 72f, false, composer, 48, 5)
                    composerImpl.s()
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-600348018)
                    val cardModifier = o0.K0.e(modifier, 1.0f)
                    val horizontalPadding = 16f
                    val paddedCardModifier = o0.b_2.E(cardModifier, horizontalPadding, 0.0f, 2)
                    val cornerRadius = 20f
                    val cardShape = x0.e_2.b(cornerRadius)
                    // The two cards in this branch share the 20 corner radius, the colors from
                    // i4.g4_2.V and a 1-wide border at 0.12 alpha of w3.a_2.j.
                    val cardColors = O0.E4_2.t(i4.g4_2.V(composer), composer, 0)
                    val borderWidth = 1f
                    val cardBorder = i0.z.a(borderWidth, n1.t_2.c(0.12f, w3.a_2.j(composer)))
                    val onPrimaryClick = source as O5.a_2
                    // In variant 2, source and lastValue hold the two click callbacks. Both go to
                    // the first card's content as app.ui2.E1_2 with the integer 1.
                    val onSecondaryClick = lastValue as O5.a_2
                    O0.E4_2.d(
                        paddedCardModifier, cardShape, cardColors, null, cardBorder,
                        a1.RememberComposableLambda.d(280908037, app.ui2.E1_2(onPrimaryClick, onSecondaryClick, 1), composer), composer,
                        196614, 8
                    )

                    // The header row starts from app.ui2.F1_2.h with 14 and 1.0, then pads by 20
                    // and 4, and centers its children vertically.
                    val headerModifier = o0.b_2.D(app.ui2.F1_2.h(modifier, 14f, composer, modifier, 1.0f), cornerRadius, 4f)
                    val centerVertically = g1.c_2.k
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composer, headerModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, keyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materialized)
                    // A 6-sized shape clipped with x0.e_2.a and filled with a fixed color, drawn
                    // before the section title.
                    o0.t_2.a(
                        i0.z.g(k1.h_2.c(o0.K0.o(modifier, 6f), x0.e_2.a), graphicslayer.C_2.d(4279548070L), graphicslayer.C_2.b),
                        composer,
                        0
                    )
                    o0.b_2.h(composer, o0.K0.s(modifier, 8f))
                    // Section title from a string resource, shown at 13 in semi-bold with color
                    // w3.a_2.C.
                    val sectionTitle = k4.A_2.a(2131821123, composer)
                    val sectionFontSize = k4.b4_2.b(13)
                    val semiBold = V1.k.f
                    O0.N6.c(
                        sectionTitle, null, w3.a_2.C, sectionFontSize, null, semiBold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597824, 0, 262058
                    )
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val headerWeight = k4.U2_2.c(1.0f, Float.MAX_VALUE)
                    // A spacer built from o0.n0_2 with the weight value, placed between the title
                    // and the refresh button.
                    o0.b_2.h(composer, o0.n0_2(headerWeight, true))
                    composerImpl.c0(730264786)
                    val scope = scopeOrContext as Y5.x_2
                    val scopeChanged = composerImpl.i(scope)
                    var refreshAction = composerImpl.Q()
                    val sessionsState = thirdValue as S0.c0_2<Any?>
                    val refreshingState = secondState
                    // The refresh action is rebuilt only when i on the scope returns true or Q
                    // returns the S0.n_2.a value. It captures the refreshing, sessions and loading
                    // holders and the scope.
                    if (scopeChanged || refreshAction === empty) {
                        refreshAction = RefreshSessionsAction(refreshingState, sessionsState, loadingState, scope)
                        composerImpl.n0(refreshAction)
                    }
                    val onRefresh = refreshAction as O5.a_2
                    composerImpl.t()
                    // The refresh button is enabled only while refreshing is false. Its icon comes
                    // from RefreshIconContent(27, refreshingState), which receives the same
                    // holder.
                    O0.E4_2.i(
                        onRefresh, null, !(refreshingState.value as Boolean), null, null, null,
                        a1.RememberComposableLambda.d(-655211915, RefreshIconContent(27, refreshingState), composer), composer,
                        1572864, 58
                    )
                    composerImpl.s()

                    val listModifier = o0.b_2.E(o0.K0.e(modifier, 1.0f), horizontalPadding, 0.0f, 2)
                    val listShape = x0.e_2.b(cornerRadius)
                    val listColors = O0.E4_2.t(i4.g4_2.V(composer), composer, 0)
                    val listBorder = i0.z.a(borderWidth, n1.t_2.c(0.12f, w3.a_2.j(composer)))
                    val detailState = fourthValue as S0.c0_2<Any?>
                    // In this variant extra holds a Context, unlike variant 0, where it holds the
                    // challenge token.
                    val context = extra as Context
                    // The second card's content is a D3.G_2 built from the sessions holder, the
                    // detail holder, the scope and the context.
                    O0.E4_2.d(
                        listModifier, listShape, listColors, null, listBorder,
                        a1.RememberComposableLambda.d(-366366802, D3.G_2(sessionsState, detailState, scope, context), composer), composer,
                        196614, 8
                    )
                    composerImpl.t()
                }
                return unit
            }
            3 -> return renderPreferenceToggles(p1, p2, p3)
            else -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as S0.t_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return unit
                    }
                }
                // Order card: a full-width column padded by 14, holding a header row, the item
                // rows, a divider and a footer row.
                val cardModifier = o0.b_2.C(o0.K0.e(modifier, 1.0f), 14f)
                val topArrangement = o0.m_2.c
                val startAlignment = g1.c_2.o
                val columnPolicy = o0.C_2.a(topArrangement, startAlignment, composer, 0)
                val composerImpl = composer as S0.t_2
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = g1.a_2.d(composer, cardModifier)
                val nodeFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = G1.g_2.e
                S0.i_2.K(setLocalMap, composer, localMap)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(composer, keyHash, setKeyHash)
                val applyNode = G1.g_2.h
                S0.i_2.G(composer, applyNode)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, materialized)

                val headerPolicy = o0.F0_2.a(o0.m_2.a, g1.c_2.j, composer, 0)
                val headerKeyHash = composerImpl.T.hashCode()
                val headerLocalMap = composerImpl.m()
                val headerModifier = g1.a_2.d(composer, modifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, headerPolicy)
                S0.i_2.K(setLocalMap, composer, headerLocalMap)
                i4.k0_2.r(headerKeyHash, composer, setKeyHash, composer, applyNode)
                S0.i_2.K(setModifier, composer, headerModifier)
                // Variant 4 stores the ShopOrder in source. The order number text comes from
                // u.o_2.e with a fixed prefix and orderNo.
                val order = source as ShopOrder
                val orderNumber = u.o_2.e("\u8ba2\u5355\u53f7: ", order.orderNo)
                val orderNumberFontSize = k4.b4_2.b(12)
                O0.N6.c(
                    orderNumber, null, n1.t_2.d, orderNumberFontSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24960, 0, 262122
                )
                val weightValue: Double = 1.0
                if ((if (weightValue > 0.0) 1 else 0) == 0) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                val headerWeight = k4.U2_2.c(1.0f, Float.MAX_VALUE)
                o0.b_2.h(composer, o0.n0_2(headerWeight, true))

                // Order status code to display label; unknown codes are shown as they are
                val status = order.status
                // Maps the known status codes to fixed labels, and any other code is shown as
                // given. A null status gives an empty label. For example, "shipped" maps to its
                // label, "on_hold" stays "on_hold" and null gives "".
                val statusLabel: String = when (status) {
                    "completed" -> "\u5df2\u5b8c\u6210"
                    "pending_shipment" -> "\u5f85\u53d1\u8d27"
                    "refunded" -> "\u5df2\u9000\u6b3e"
                    "refunding" -> "\u9000\u6b3e\u4e2d"
                    "pending_payment" -> "\u5f85\u4ed8\u6b3e"
                    "cancelled" -> "\u5df2\u53d6\u6d88"
                    "shipped" -> "\u5f85\u6536\u8d27"
                    else -> order.status ?: ""
                }
                val statusFontSize = k4.b4_2.b(12)
                O0.N6.c(
                    statusLabel, null, ShopOrderUi.accentColor, statusFontSize, null, V1.k.e, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058
                )
                // Closes the header row, so the item rows below start a new child of the column.
                composerImpl.s()

                val itemSpacing = 8f
                o0.b_2.h(composer, o0.K0.g(modifier, itemSpacing))
                // A null item list adds no rows. The surrounding c0 and t still run, so the card
                // layout stays the same apart from the missing rows.
                val items = order.items
                composerImpl.c0(897803368)
                val centerVertically = g1.c_2.k
                if (items != null) {
                    for (item: ShopOrderItem in items) {
                        // Each item row has 4 of vertical padding and centers its image, weighted
                        // detail column and price vertically.
                        val itemRowModifier = o0.b_2.E(modifier, 0.0f, 4f, 1)
                        val itemRowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                        val itemKeyHash = composerImpl.T.hashCode()
                        val itemLocalMap = composerImpl.m()
                        val itemNodeModifier = g1.a_2.d(composer, itemRowModifier)
                        val itemNodeFactory = G1.g_2.b
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.l(itemNodeFactory)
                        } else {
                            composerImpl.q0()
                        }
                        val itemSetMeasurePolicy = G1.g_2.f
                        S0.i_2.K(itemSetMeasurePolicy, composer, itemRowPolicy)
                        val itemSetLocalMap = G1.g_2.e
                        S0.i_2.K(itemSetLocalMap, composer, itemLocalMap)
                        val itemSetKeyHash = G1.g_2.g
                        S0.i_2.x(composer, itemKeyHash, itemSetKeyHash)
                        val itemApplyNode = G1.g_2.h
                        S0.i_2.G(composer, itemApplyNode)
                        val itemSetModifier = G1.g_2.d
                        S0.i_2.K(itemSetModifier, composer, itemNodeModifier)
                        // Loads item.productImage with coil's AsyncImage, at size 48 with a 6
                        // rounded clip and E1.h_2.a. No content description is given.
                        SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                            item.productImage, null, k1.h_2.c(o0.K0.o(modifier, 48f), x0.e_2.b(6f)), null, null,
                            null, E1.h_2.a, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024
                        )
                        o0.b_2.h(composer, o0.K0.s(modifier, itemSpacing))
                        if (!(weightValue > 0.0)) {
                            p0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val itemWeight = k4.U2_2.c(1.0f, Float.MAX_VALUE)
                        // The detail column between image and price receives the weight modifier.
                        // It holds the name, an optional SKU and the quantity.
                        val weightElement = o0.n0_2(itemWeight, true)
                        val detailPolicy = o0.C_2.a(o0.m_2.c, startAlignment, composer, 0)
                        val detailKeyHash = composerImpl.T.hashCode()
                        val detailLocalMap = composerImpl.m()
                        val detailModifier = g1.a_2.d(composer, weightElement)
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.l(itemNodeFactory)
                        } else {
                            composerImpl.q0()
                        }
                        S0.i_2.K(itemSetMeasurePolicy, composer, detailPolicy)
                        S0.i_2.K(itemSetLocalMap, composer, detailLocalMap)
                        i4.k0_2.r(detailKeyHash, composer, itemSetKeyHash, composer, itemApplyNode)
                        S0.i_2.K(itemSetModifier, composer, detailModifier)
                        val productName = item.productName
                        // A null productName is shown as an empty string. This call alone passes 1
                        // among the text options and 24576 in two flag positions.
                        O0.N6.c(
                            productName ?: "", null, 0L, k4.b4_2.b(13), null, null, null, 0L, null, null, 0L, 0,
                            false, 1, 0, null, null, composer, 24576, 24576, 245742
                        )
                        composerImpl.c0(1036929444)
                        val skuKey = item.skuKey
                        // The SKU line appears only for a non-null, non-empty skuKey. Either
                        // condition failing skips the text while keeping its c0 and t group.
                        if (skuKey != null && skuKey.length != 0) {
                            val skuLabel = item.skuKey
                            val skuFontSize = k4.b4_2.b(11)
                            O0.N6.c(
                                skuLabel, null, n1.t_2.d, skuFontSize, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24960, 0, 262122
                            )
                        }
                        composerImpl.t()
                        // The quantity label comes from i4.k0_2.i with item.quantity and a fixed
                        // symbol.
                        val quantityLabel = i4.k0_2.i(item.quantity, "\u00d7")
                        val quantityFontSize = k4.b4_2.b(12)
                        O0.N6.c(
                            quantityLabel, null, n1.t_2.d, quantityFontSize, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 24960, 0, 262122
                        )
                        // Closes the detail column. The price text that follows sits in the item
                        // row, to the right of that column.
                        composerImpl.s()
                        val unitPrice = item.unitPrice
                        // The price uses unitPrice when present and falls back to item.price,
                        // after a fixed currency prefix.
                        O0.N6.c(
                            "\u00a5" + (unitPrice ?: item.price), null, ShopOrderUi.accentColor, k4.b4_2.b(13),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0,
                            262122
                        )
                        // Closes the item row before the loop moves on to the next item.
                        composerImpl.s()
                    }
                }
                composerImpl.t()
                // A divider with 6 of vertical padding separates the items from the footer.
                O0.E4_2.e(o0.b_2.E(modifier, 0.0f, 6f, 1), 0.0f, 0L, composer, 6, 6)

                val footerPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                val footerKeyHash = composerImpl.T.hashCode()
                val footerLocalMap = composerImpl.m()
                val footerModifier = g1.a_2.d(composer, modifier)
                val footerNodeFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(footerNodeFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, footerPolicy)
                S0.i_2.K(G1.g_2.e, composer, footerLocalMap)
                S0.i_2.x(composer, footerKeyHash, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, footerModifier)
                // The total is a fixed prefix joined with order.totalAmount, shown bold in the
                // accent color.
                val totalLabel = "\u5171 \u00a5" + order.totalAmount
                val bold = V1.k.g
                O0.N6.c(
                    totalLabel, null, ShopOrderUi.accentColor, 0L, null, bold, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 1573248, 0, 262074
                )
                if (!(weightValue > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                val footerWeight = k4.U2_2.c(1.0f, Float.MAX_VALUE)
                o0.b_2.h(composer, o0.n0_2(footerWeight, true))

                // The three OrderAction handlers differ only in their last integer: 0, 1 and 2.
                // Each is rebuilt when the scope, order or context checks report true.
                composerImpl.c0(-1890625770)
                val scope = scopeOrContext as Y5.x_2
                val firstChanged = composerImpl.i(scope) or composerImpl.i(order)
                val context = thirdValue as Context
                val firstInvalid = firstChanged or composerImpl.i(context)
                var firstAction = composerImpl.Q()
                val dialogState = firstState
                // lastValue holds the orders list, and extra holds an S0.b0_2, a holder type
                // different from the other states. Both are passed to every OrderAction.
                val orders = lastValue as List<*>
                val secondaryState = secondState
                val countState = extra as S0.b0_2
                if (firstInvalid || firstAction === empty) {
                    firstAction = OrderAction(scope, order, context, dialogState, orders, countState, secondaryState, 0)
                    composerImpl.n0(firstAction)
                }
                val onFirstAction = firstAction as O5.a_2
                // The second and third checks start with i4.k0_2.A, which takes composerImpl, a
                // key and the scope, where the first action calls c0 and i on the scope.
                val secondInvalid = i4.k0_2.A(composerImpl, false, -1890589165, scope) or
                    composerImpl.i(order) or composerImpl.i(context)
                var secondAction = composerImpl.Q()
                if (secondInvalid || secondAction === empty) {
                    secondAction = OrderAction(scope, order, context, dialogState, orders, countState, secondaryState, 1)
                    composerImpl.n0(secondAction)
                }
                val onSecondAction = secondAction as O5.a_2
                val thirdInvalid = i4.k0_2.A(composerImpl, false, -1890566650, scope) or
                    composerImpl.i(order) or composerImpl.i(context)
                var thirdAction = composerImpl.Q()
                if (thirdInvalid || thirdAction === empty) {
                    thirdAction = OrderAction(scope, order, context, dialogState, orders, countState, secondaryState, 2)
                    composerImpl.n0(thirdAction)
                }
                val onThirdAction = thirdAction as O5.a_2
                composerImpl.t()
                composerImpl.c0(-1890548868)
                // The click action is rebuilt when g on the onOrderClick callback or i on the
                // order returns true. It is built as OrderClickAction with the integer 1.
                val onOrderClick = fourthValue as Function1<*, *>
                val clickInvalid = composerImpl.g(onOrderClick) or composerImpl.i(order)
                var clickAction = composerImpl.Q()
                if (clickInvalid || clickAction === empty) {
                    clickAction = OrderClickAction(1, order, onOrderClick)
                    composerImpl.n0(clickAction)
                }
                val onClick = clickAction as O5.a_2
                composerImpl.t()
                // The order and four callbacks go to ShopOrderUi.OrderActionButtons: the three
                // OrderAction handlers and the click action.
                ShopOrderUi.OrderActionButtons(order, onFirstAction, onSecondAction, onThirdAction, onClick, composer, 0)
                // The first s() closes the footer row and the second closes the card column, so
                // each node opened in this branch is closed before it returns.
                composerImpl.s()
                composerImpl.s()
                return unit
            }
        }
    }

    constructor(
        loadingState: S0.c0_2<Any?>,
        onPrimaryClick: O5.a_2,
        onSecondaryClick: O5.a_2,
        scope: Y5.x_2,
        refreshingState: S0.c0_2<Any?>,
        sessionsState: S0.c0_2<Any?>,
        context: Context,
        detailState: S0.c0_2<Any?>
    ) {
        // Variant 2 keeps the loading flag in firstState, the two click callbacks in source and
        // lastValue, and the Context in extra. Its body casts them in that arrangement.
        variant = 2
        firstState = loadingState
        source = onPrimaryClick
        lastValue = onSecondaryClick
        scopeOrContext = scope
        secondState = refreshingState
        thirdValue = sessionsState
        extra = context
        fourthValue = detailState
    }

    constructor(
        prefs: SharedPreferences,
        context: Context,
        firstToggle: S0.c0_2<Any?>,
        secondToggle: S0.c0_2<Any?>,
        thirdToggle: S0.c0_2<Any?>,
        fourthToggle: S0.c0_2<Any?>,
        fifthToggle: S0.c0_2<Any?>,
        sixthToggle: S0.c0_2<Any?>
    ) {
        // fifthToggle goes to lastValue and sixthToggle to extra, matching the order in which
        // renderPreferenceToggles reads its six rows.
        variant = 3
        source = prefs
        scopeOrContext = context
        firstState = firstToggle
        secondState = secondToggle
        thirdValue = thirdToggle
        fourthValue = fourthToggle
        lastValue = fifthToggle
        extra = sixthToggle
    }

    constructor(
        order: ShopOrder,
        scope: Y5.x_2,
        context: Context,
        onOrderClick: Function1<*, *>,
        dialogState: S0.c0_2<Any?>,
        orders: List<*>,
        countState: S0.b0_2,
        secondaryState: S0.c0_2<Any?>
    ) {
        // Variant 4 keeps the Context in thirdValue and the click callback in fourthValue.
        // firstState holds the dialog state, and extra holds the S0.b0_2 count holder.
        variant = 4
        source = order
        scopeOrContext = scope
        thirdValue = context
        fourthValue = onOrderClick
        firstState = dialogState
        lastValue = orders
        extra = countState
        secondState = secondaryState
    }

    constructor(
        entries: ArrayList<*>,
        scope: Y5.x_2,
        label: String,
        context: Context,
        primaryState: S0.c0_2<Any?>,
        secondaryState: S0.c0_2<Any?>,
        tertiaryState: S0.c0_2<Any?>,
        quaternaryState: S0.c0_2<Any?>
    ) {
        // Variant 1 keeps the label String in extra and the Context in lastValue. The four holders
        // go into firstState, secondState, thirdValue and fourthValue.
        variant = 1
        source = entries
        scopeOrContext = scope
        extra = label
        lastValue = context
        firstState = primaryState
        secondState = secondaryState
        thirdValue = tertiaryState
        fourthValue = quaternaryState
    }
}
