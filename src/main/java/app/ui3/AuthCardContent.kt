/*
 * Draws one of two card layouts from a single Function3 object, and the constructor chosen fixes
 * the layout through the mode field. Mode 0 is a multi-step phone-verification and password-reset
 * card: a header, an animated body and an action button, each chosen by the ordinal of the
 * AuthStep held in stepState. Mode 1 is a report form: a list of reasons to pick from, an image
 * row, a description field, and reset and submit buttons. Both constructors store their arguments
 * in the same fields, so a field's name tells you nothing about its content in mode 1, and the
 * mode 0 password fields are shuffled too. invoke reads those fields back with casts that match
 * the mode, builds each layout node and pairs every opened group with a closing q call.
 */
package app.ui3

import android.content.Context
import app.chat2.AuthViewModel
import app.ui2.RequestGate
import app.ui.AuthIcons
import app.ui.ReportStates
import app.ui.theme.AppColors
import app.widgets.MessageContents
import com.belleno.app.data.model.Job
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * The thirteen fields are shared by both layouts, and each constructor fills them with different
 * kinds of values. The declared type of a field therefore has to accept what both constructors
 * store, which is why most are Any and are cast back inside invoke.
 */
class AuthCardContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 selects the verification card and 1 selects the report form. invoke sends every value
     * other than 0 to the report branch.
     */
    val mode: Int
    val data: Any
    val navigator: Any
    val stepState: S0.c0_2<Any?>
    val phone: S0.c0_2<Any?>
    val error: S0.c0_2<Any?>
    val code: S0.c0_2<Any?>
    val stateHolder: Any
    val onLogin: Any
    val password: Any
    val newPassword: S0.c0_2<Any?>
    val confirmPassword: S0.c0_2<Any?>
    val agreement: S0.c0_2<Any?>

    /**
     * Report-form constructor. In this mode data holds the reasons list, navigator the image
     * picker, stepState the selected reason, phone the images, error the preview state and code
     * the description. stateHolder holds the scope, onLogin the Job, password the Context,
     * newPassword the submitting state, confirmPassword the upload state and agreement the result
     * state.
     */
    constructor(
        reasons: List<*>,
        imagePicker: e.i_2,
        selectedReason: S0.c0_2<Any?>,
        images: S0.c0_2<Any?>,
        previewState: S0.c0_2<Any?>,
        description: S0.c0_2<Any?>,
        scope: Y5.x_2,
        job: Job,
        context: Context,
        submitting: S0.c0_2<Any?>,
        uploadState: S0.c0_2<Any?>,
        resultState: S0.c0_2<Any?>,
    ) {
        mode = 1
        data = reasons
        navigator = imagePicker
        stepState = selectedReason
        phone = images
        error = previewState
        code = description
        stateHolder = scope
        onLogin = job
        password = context
        newPassword = submitting
        confirmPassword = uploadState
        agreement = resultState
    }

    /**
     * Verification-card constructor. Note the crossed mapping: password holds the countdown,
     * newPassword holds passwordVisible, confirmPassword holds newPasswordText, agreement holds
     * confirmVisible and onLogin holds confirmPasswordText. invoke reads them back under those
     * meanings, so if you reorder these assignments you must change the casts and reads in branch
     * 0 to match.
     */
    constructor(
        viewModel: AuthViewModel,
        requestGate: RequestGate,
        onLoginClick: O5.a_2,
        step: S0.c0_2<Any?>,
        phoneNumber: S0.c0_2<Any?>,
        errorMessage: S0.c0_2<Any?>,
        verificationCode: S0.c0_2<Any?>,
        countdown: S0.b0_2,
        passwordVisible: S0.c0_2<Any?>,
        newPasswordText: S0.c0_2<Any?>,
        confirmVisible: S0.c0_2<Any?>,
        confirmPasswordText: S0.c0_2<Any?>,
    ) {
        mode = 0
        data = viewModel
        navigator = requestGate
        stateHolder = onLoginClick
        stepState = step
        phone = phoneNumber
        error = errorMessage
        code = verificationCode
        password = countdown
        newPassword = passwordVisible
        confirmPassword = newPasswordText
        agreement = confirmVisible
        onLogin = confirmPasswordText
    }

    /**
     * p1 is never read. p2 must be an S0.o_2 that is also an S0.t_2, and p3 must be a Number, or
     * the casts throw ClassCastException. The method always returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Every remember-style block below compares the slot value from impl.Q() against this
        // sentinel by identity. A match means nothing has been stored yet, so the callback is
        // built and saved with impl.n0.
        val emptyValue = S0.n_2.a
        val baseModifier = g1.o_2.a
        when (mode) {
            0 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // Drawing is skipped only when the masked changed bits equal 16 and skipping.F()
                // also returns true. In that case W() is called and nothing below runs.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as S0.t_2
                    if (skipping.F()) {
                        skipping.W()
                        return Unit
                    }
                }
                // The outer column has 24 padding, children spaced 20 apart and centred
                // horizontally. The same 20 is reused further down as the icon size.
                val padded = o0.b_2.C(baseModifier, 24f)
                val contentSpacing = 20f
                val columnArrangement = o0.m_2.i(contentSpacing)
                val centerHorizontally = g1.c_2.s
                val columnPolicy = o0.C_2.a(columnArrangement, centerHorizontally, composer, 54)
                val impl = composer as S0.t_2
                val compositeKey = impl.T.hashCode()
                val locals = impl.m()
                val materialized = g1.a_2.d(composer, padded)
                val factory = G1.g_2.b
                // impl.l(factory) runs only when impl.S is true, and q0() runs otherwise. The
                // setters that follow then apply the measure policy, locals, composite key and
                // modifier to that node in a fixed order, and the same sequence is repeated for
                // every nested box, column and row in this file.
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, locals)
                val setCompositeKey = G1.g_2.g
                S0.i_2.x(composer, compositeKey, setCompositeKey)
                val updateModifier = G1.g_2.h
                S0.i_2.G(composer, updateModifier)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, materialized)
                // The header is picked by ordinal. 0 gives the phone icon with fixed text, 1 gives
                // the mail icon with a subtitle that includes the phone value, 2 gives the
                // password icon and 3 gives the reset icon. Adding an AuthStep constant needs a
                // new branch here, or that step reaches the throw.
                val step = stepState
                val stepOrdinal = (step.value as AuthStep).ordinal
                val phoneState = phone
                val header: Triple<t1.f_2, String, String>
                if (stepOrdinal != 0) {
                    if (stepOrdinal != 1) {
                        if (stepOrdinal != 2) {
                            if (stepOrdinal != 3) {
                                // Any ordinal beyond 3 throws B5.g_2(0), which the language
                                // requires to be a Throwable, so composition stops there.
                                throw B5.g_2(0)
                            }
                            val resetIcon = app.ui.G5_2.a()
                            header = Triple(resetIcon, "重置成功", "密码已重置，请使用新密码登录")
                        } else {
                            val passwordIcon = app.dispatch2.U6.a()
                            header = Triple(passwordIcon, "设置新密码", "请设置 6-20 位新密码\n建议使用字母、数字组合")
                        }
                    } else {
                        // The mail icon is built once and cached in its static holder.
                        var mailIcon = app.dispatch2.Y6.a
                        // Only the first composition that reaches step 1 while Y6.a is null runs
                        // the path commands. Later compositions reuse the stored vector, so
                        // editing these coordinates has no effect once the field is set during a
                        // process.
                        if (mailIcon == null) {
                            val builder = t1.e_2(
                                "Outlined.MarkEmailRead", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96,
                            )
                            val fillType = app.graphics.G_2.a
                            val black = n1.t_2.b
                            val fill = graphicslayer.W_2(black)
                            val path = e5.b_2()
                            path.i(20.0f, 4.0f)
                            path.e(4.0f)
                            path.c(2.9f, 4.0f, 2.01f, 4.9f, 2.01f, 6.0f)
                            path.g(2.0f, 18.0f)
                            path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.f(8.0f)
                            path.h(0.0f, -2.0f)
                            path.e(4.0f)
                            path.m(8.0f)
                            path.h(8.0f, 5.0f)
                            path.h(8.0f, -5.0f)
                            path.n(5.0f)
                            path.f(2.0f)
                            path.m(6.0f)
                            path.c(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
                            B.p_2.n(path, 12.0f, 11.0f, 4.0f, 6.0f)
                            path.f(16.0f)
                            path.g(12.0f, 11.0f)
                            path.b()
                            path.i(17.34f, 22.0f)
                            path.h(-3.54f, -3.54f)
                            path.h(1.41f, -1.41f)
                            path.h(2.12f, 2.12f)
                            path.h(4.24f, -4.24f)
                            B.p_2.q(path, 23.0f, 16.34f, 17.34f, 22.0f)
                            t1.e_2.a(builder, path.a, 0, fill)
                            mailIcon = builder.b()
                            // Writing the built icon back to the static field is what makes the
                            // null check above skip the build next time.
                            app.dispatch2.Y6.a = mailIcon
                        }
                        // Reads phoneState.value as a String. If the holder contains a non-String,
                        // the cast fails here, before any button is drawn.
                        val sentTo = N.j_2.j("验证码已发送至 ", phoneState.value as String, "\n请在 5 分钟内输入")
                        header = Triple(mailIcon, "输入验证码", sentTo)
                    }
                } else {
                    val phoneIcon = k4.i_2.a()
                    header = Triple(phoneIcon, "验证手机号", "输入注册时使用的手机号码")
                }
                val icon = header.first
                val title = header.second
                val subtitle = header.third
                val center = g1.c_2.e
                // A 48-size box, given a circular background in AppColors.iconBackground, holds
                // the header icon. The icon is drawn at contentSpacing (20) and tinted white.
                val iconBoxSize = o0.K0.o(baseModifier, 48f)
                val circle = x0.e_2.a
                val iconBox = i0.z.g(
                    k1.h_2.k(iconBoxSize, 8f, circle, 0L, 0L, 28),
                    AppColors.iconBackground(composer),
                    circle,
                )
                val boxPolicy = o0.t_2.d(center, false)
                val boxKey = impl.T.hashCode()
                val boxLocals = impl.m()
                val boxModifier = g1.a_2.d(composer, iconBox)
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                S0.i_2.K(setLocals, composer, boxLocals)
                i4.k0_2.r(boxKey, composer, setCompositeKey, composer, updateModifier)
                S0.i_2.K(setModifier, composer, boxModifier)
                val white = n1.t_2.f
                O0.I2_2.a(icon, null, o0.K0.o(baseModifier, contentSpacing), white, composer, 3504, 0)
                // Closes the icon box. Each q(true) ends the node most recently opened by g0, so
                // these calls must stay paired with their g0 in order.
                impl.s()
                // Title and subtitle sit in their own column spaced 6 apart. The title is 18 and
                // bold, and the subtitle is 13 with a line height of 20.
                val textPolicy = o0.C_2.a(o0.m_2.i(6f), centerHorizontally, composer, 54)
                val textKey = impl.T.hashCode()
                val textLocals = impl.m()
                val textModifier = g1.a_2.d(composer, baseModifier)
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, textPolicy)
                S0.i_2.K(setLocals, composer, textLocals)
                i4.k0_2.r(textKey, composer, setCompositeKey, composer, updateModifier)
                S0.i_2.K(setModifier, composer, textModifier)
                val titleSize = k4.b4_2.b(18)
                val bold = V1.k.g
                O0.N6.c(
                    title, null, AppColors.titleColor(composer), titleSize, null, bold, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 1597440, 0, 262058,
                )
                val subtitleSize = k4.b4_2.b(13)
                val subtitleColor = AppColors.bodyColor(composer)
                val subtitleLineHeight = k4.b4_2.b(20)
                O0.N6.c(
                    subtitle, null, subtitleColor, subtitleSize, null, null, null, 0L, null, c2.k(3), subtitleLineHeight,
                    0, false, 0, 0, null, null, composer, 24576, 48, 259050,
                )
                impl.s()
                val errorState = error
                // The error message area is shown only while errorState.value is non-null. An
                // empty string still counts as present and shows it.
                k4.h4_2.c(
                    errorState.value != null, null, null, null, null,
                    a1.RememberComposableLambda.d(-304705973, MessageContents(14, errorState), composer), composer, 1572870, 30,
                )
                val currentStep = step.value as AuthStep
                // The transition spec is built once per slot and never rebuilt, because no input
                // is checked. Every step change reuses the same TransitionSpecs(14).
                impl.c0(-1054339796)
                var transition = impl.Q()
                if (transition === emptyValue) {
                    transition = TransitionSpecs(14)
                    impl.n0(transition)
                }
                val transitionSpec = transition as Function1<*, *>
                impl.t()
                // These casts turn the fields back into mode 0 types. They only hold when the
                // second constructor built this object, since mode 0 is set only there.
                val viewModel = data as AuthViewModel
                val requestGate = navigator as RequestGate
                val codeState = code
                val countdown = password as S0.b0_2
                val passwordVisible = newPassword
                val newPasswordText = confirmPassword
                val confirmVisible = agreement
                val confirmPasswordText = onLogin as S0.c0_2<Any?>
                // Animates the body keyed on currentStep and labelled "step_content". StepContent
                // receives the state holders themselves, so edits made there appear in the
                // validation below on the next composition.
                f0.i_2.b(
                    currentStep, null, transitionSpec, null, "step_content", null,
                    a1.RememberComposableLambda.d(
                        1834793083,
                        StepContent(
                            countdown, phoneState, codeState, passwordVisible, errorState, newPasswordText,
                            confirmVisible, confirmPasswordText, requestGate, viewModel,
                        ),
                        composer,
                    ),
                    composer, 1597824, 42,
                )
                // Every step except SUCCESS gets a validated action button. SUCCESS gets a fixed,
                // always-enabled button wired to the stored onLoginClick.
                if (step.value as AuthStep != AuthStep.SUCCESS) {
                    impl.c0(1681570172)
                    val inputOrdinal = (step.value as AuthStep).ordinal
                    val inputValid: Boolean
                    // Validation for each step: ordinal 1 needs a code of at least 4 characters,
                    // and ordinal 2 needs a new password of at least 6 that equals the
                    // confirmation. Any other non-zero ordinal makes the inner expression false,
                    // so the input counts as valid.
                    if (inputOrdinal != 0) {
                        inputValid = !(
                            if (inputOrdinal != 1) {
                                // Example: new "abc12" gives length 5 < 6, so invalid. New
                                // "abc123" with confirm "abc123" gives length 6 and equal text, so
                                // valid. New "abc123" with confirm "abc124" is invalid.
                                inputOrdinal == 2 &&
                                    ((newPasswordText.value as String).length < 6 ||
                                        (confirmPasswordText.value as String) != (newPasswordText.value as String))
                            } else {
                                (codeState.value as String).length < 4
                            }
                        )
                    } else if (V5.x_2.m(phoneState.value as String, "+", false)) {
                        // Numbers with a "+" prefix may have 8 to 16 characters.
                        val length = (phoneState.value as String).length
                        // Worked: "+123456" has length 7 and fails. "+1234567" has length 8 and
                        // passes. A 17-character string fails, because the test is length >= 17.
                        inputValid = !(8 > length || length >= 17)
                    } else {
                        // Without the prefix, only exactly 11 characters pass. 10 or 12 characters
                        // leave the button disabled.
                        inputValid = (phoneState.value as String).length == 11
                    }
                    // The label comes from the same ordinal. Ordinal 2 switches to its loading
                    // text while viewModel.isLoading() is true, and ordinals above 2 get an empty
                    // label.
                    val labelOrdinal = (step.value as AuthStep).ordinal
                    val label = if (labelOrdinal != 0) {
                        if (labelOrdinal != 1) {
                            if (labelOrdinal != 2) {
                                ""
                            } else if (viewModel.isLoading()) {
                                "重置中..."
                            } else {
                                "确认重置"
                            }
                        } else {
                            "下一步"
                        }
                    } else {
                        "发送验证码"
                    }
                    // Loading both disables the button and is passed separately as the loading
                    // flag. Valid input still cannot be sent twice while a request runs.
                    val enabled = inputValid && !viewModel.isLoading()
                    val loading = viewModel.isLoading()
                    impl.c0(-1054103945)
                    // `or` evaluates both impl.i and impl.g on every pass, with no short-circuit.
                    // The stored StepAction is rebuilt when either returns true or the slot is
                    // still empty. Other captured holders do not trigger a rebuild.
                    val invalidated = impl.i(viewModel) or impl.g(requestGate)
                    var action = impl.Q()
                    if (invalidated || action === emptyValue) {
                        action = StepAction(
                            countdown, errorState, step, passwordVisible, phoneState, newPasswordText,
                            confirmPasswordText, codeState, requestGate, viewModel,
                        )
                        impl.n0(action)
                    }
                    val onAction = action as O5.a_2
                    impl.t()
                    AuthIcons.action(label, enabled, loading, onAction, composer, 0)
                    impl.t()
                } else {
                    impl.c0(1683564681)
                    // stateHolder holds the onLoginClick passed to the mode 0 constructor. The
                    // cast to O5.a_2 depends on that.
                    AuthIcons.action("立即登录", true, false, stateHolder as O5.a_2, composer, 438)
                    impl.t()
                }
                // Closes the outer column opened at the top of this branch.
                impl.s()
                return Unit
            }
            else -> {
                // Report branch. It uses the same skip check and node setup as mode 0, but the
                // column aligns to the top and start with no extra spacing.
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as S0.t_2
                    if (skipping.F()) {
                        skipping.W()
                        return Unit
                    }
                }
                val sectionSpacing = 20f
                val padded = o0.b_2.D(baseModifier, 24f, sectionSpacing)
                val top = o0.m_2.c
                val start = g1.c_2.o
                val columnPolicy = o0.C_2.a(top, start, composer, 0)
                val impl = composer as S0.t_2
                val compositeKey = impl.T.hashCode()
                val locals = impl.m()
                val materialized = g1.a_2.d(composer, padded)
                val factory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, composer, locals)
                val setCompositeKey = G1.g_2.g
                S0.i_2.x(composer, compositeKey, setCompositeKey)
                val updateModifier = G1.g_2.h
                S0.i_2.G(composer, updateModifier)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, materialized)
                // The two-colour array goes through C5.o_2.h and U_2.m, and the result of that
                // call is not used in this branch.
                val gradientColors = arrayOf(
                    n1.t_2(graphicslayer.C_2.d(4279548070L)),
                    n1.t_2(graphicslayer.C_2.d(4278630100L)),
                )
                app.push3.U_2.m(C5.o_2.h(*gradientColors))
                // The two label texts come from string resources by id and are shown at 18 bold
                // and 14. The colours are fixed values.
                val title = k4.A_2.a(2131821113, composer)
                val titleSize = k4.b4_2.b(18)
                val bold = V1.k.g
                O0.N6.c(
                    title, null, graphicslayer.C_2.d(4279310375L), titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1597824, 0, 262058,
                )
                o0.b_2.h(composer, o0.K0.g(baseModifier, 16f))
                // The reasons and images section sits in a nested column. Its modifier is o0.K0.i
                // with 0f and 220f, passed through i0.z.A with the value from i0.z.w(composer).
                val scrollArea = i0.z.A(o0.K0.i(baseModifier, 0.0f, 220f, 1), i0.z.w(composer))
                val scrollPolicy = o0.C_2.a(top, start, composer, 0)
                val scrollKey = impl.T.hashCode()
                val scrollLocals = impl.m()
                val scrollModifier = g1.a_2.d(composer, scrollArea)
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, scrollPolicy)
                S0.i_2.K(setLocals, composer, scrollLocals)
                i4.k0_2.r(scrollKey, composer, setCompositeKey, composer, updateModifier)
                S0.i_2.K(setModifier, composer, scrollModifier)
                val reasonsLabel = k4.A_2.a(2131820678, composer)
                val labelSize = k4.b4_2.b(14)
                O0.N6.c(
                    reasonsLabel, null, graphicslayer.C_2.d(4285231744L), labelSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 24960, 0, 262122,
                )
                val itemSpacing = 12f
                o0.b_2.h(composer, o0.K0.g(baseModifier, itemSpacing))
                impl.c0(-222642385)
                val selectedReason = stepState
                // Each element of the reasons list must be a Pair of two Strings: first is the
                // display text, second is the key stored in selectedReason. Any other shape throws
                // ClassCastException. An empty list draws no rows but keeps both section labels.
                for (item in data as List<*>) {
                    val entry = item as Pair<*, *>
                    val reasonText = entry.first as String
                    val reasonKey = entry.second as String
                    // Each row fills the width with a 12 rounded shape and is made clickable with
                    // the remembered row callback below.
                    val rowShape = k1.h_2.c(o0.K0.e(baseModifier, 1.0f), x0.e_2.b(itemSpacing))
                    impl.c0(913422434)
                    val rowKeyChanged = impl.g(reasonKey)
                    var rowClick = impl.Q()
                    // The click callback for each row is remembered under that row's key. It is
                    // rebuilt only when impl.g(reasonKey) returns true, so rows with keys that
                    // stay the same keep their callback across recompositions.
                    if (rowKeyChanged || rowClick === emptyValue) {
                        rowClick = SelectCallbacks(reasonKey, selectedReason, 7)
                        impl.n0(rowClick)
                    }
                    val onRowClick = rowClick as O5.a_2
                    impl.t()
                    val clickableRow = i0.z.o(rowShape, false, null, onRowClick, 15)
                    impl.c0(-222630039)
                    // Selection is decided by string equality with the key. If two entries share a
                    // key, both rows show as selected together.
                    val rowColor = if ((selectedReason.value as String) == reasonKey) {
                        AppColors.selectedBackground(composer)
                    } else {
                        n1.t_2.j
                    }
                    impl.t()
                    val rowModifier = o0.b_2.D(i0.z.g(clickableRow, rowColor, graphicslayer.C_2.b), itemSpacing, 10f)
                    val centerVertically = g1.c_2.k
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val rowKey = impl.T.hashCode()
                    val rowLocals = impl.m()
                    val rowMaterialized = g1.a_2.d(composer, rowModifier)
                    val rowFactory = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(rowFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                    S0.i_2.K(G1.g_2.e, composer, rowLocals)
                    S0.i_2.x(composer, rowKey, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, rowMaterialized)
                    // Whether the radio button is checked is computed again with the same
                    // comparison. It gets its own remembered SelectCallbacks instance (code 8),
                    // separate from the row's (code 7).
                    val isSelected = (selectedReason.value as String) == reasonKey
                    impl.c0(-1154983775)
                    val radioKeyChanged = impl.g(reasonKey)
                    var radioClick = impl.Q()
                    if (radioKeyChanged || radioClick === emptyValue) {
                        radioClick = SelectCallbacks(reasonKey, selectedReason, 8)
                        impl.n0(radioClick)
                    }
                    val onRadioClick = radioClick as O5.a_2
                    impl.t()
                    O0.C4_2.a(
                        isSelected, onRadioClick, null, false, O0.E4_2.w(graphicslayer.C_2.d(4279548070L), composer), null,
                        composer, 0,
                    )
                    val reasonSize = i4.k0_2.C(baseModifier, 8f, composer, 15)
                    O0.N6.c(
                        reasonText, null, graphicslayer.C_2.d(4281811281L), reasonSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24960, 0, 262122,
                    )
                    impl.s()
                    o0.b_2.h(composer, o0.K0.g(baseModifier, 4f))
                }
                // Ends the reasons section with 12 spacing before the image label.
                i4.k0_2.u(impl, false, baseModifier, itemSpacing, composer)
                val imagesLabel = k4.A_2.a(2131821112, composer)
                val imagesLabelSize = k4.b4_2.b(14)
                O0.N6.c(
                    imagesLabel, null, graphicslayer.C_2.d(4285231744L), imagesLabelSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24960, 0, 262122,
                )
                val smallSpacing = 8f
                o0.b_2.h(composer, o0.K0.g(baseModifier, smallSpacing))
                val imageArrangement = o0.m_2.i(smallSpacing)
                impl.c0(-222586177)
                // The image content lambda is rebuilt only when impl.i(imagePicker) returns true
                // or the slot is empty. images and previewState are captured as holders, so a
                // change to their values does not by itself rebuild it.
                val imagePicker = navigator as e.i_2
                val pickerChanged = impl.i(imagePicker)
                var imageContent = impl.Q()
                val images = phone
                if (pickerChanged || imageContent === emptyValue) {
                    val previewState = error
                    imageContent = ListContents(1, images, previewState, imagePicker)
                    impl.n0(imageContent)
                }
                val imageRow = imageContent as Function1<*, *>
                impl.t()
                app.account.ui.P3_2.c(null, null, null, false, imageArrangement, null, null, false, null, imageRow, composer, 24576, 495)
                o0.b_2.h(composer, o0.K0.g(baseModifier, itemSpacing))
                val description = code
                val descriptionText = description.value as String
                val fieldModifier = o0.K0.e(baseModifier, 1.0f)
                val fieldShape = x0.e_2.b(itemSpacing)
                val fieldDefaults = O0.d4_2.a
                val fieldColors = O0.d4_2.c(
                    0L, 0L, 0L, 0L, 0L, graphicslayer.C_2.d(4279548070L), 0L, 0L, composer, 2147481599,
                )
                impl.c0(-222502309)
                // The description setter is stored only when the slot is empty, with no change
                // check. It keeps the description holder from its first composition.
                var descriptionSetter = impl.Q()
                if (descriptionSetter === emptyValue) {
                    descriptionSetter = ValueSetters(17, description)
                    impl.n0(descriptionSetter)
                }
                val onDescriptionChange = descriptionSetter as Function1<*, *>
                impl.t()
                // The description field uses a 12 rounded shape and colours with one fixed accent.
                // Its label comes from AuthCardSingletons.fieldLabel.
                O0.l4_2.b(
                    descriptionText, onDescriptionChange, fieldModifier, false, false, null, AuthCardSingletons.fieldLabel,
                    null, null, null, null, null, null, false, null, null, null, false, 0, 2, null, fieldShape,
                    fieldColors, composer, 1573296, 805306368, 0, 1572792,
                )
                i4.k0_2.u(impl, true, baseModifier, sectionSpacing, composer)
                val buttonArrangement = o0.m_2.i(itemSpacing)
                val buttonRowModifier = o0.K0.e(baseModifier, 1.0f)
                val buttonRowPolicy = o0.F0_2.a(buttonArrangement, g1.c_2.j, composer, 6)
                val buttonRowKey = impl.T.hashCode()
                val buttonRowLocals = impl.m()
                val buttonRowMaterialized = g1.a_2.d(composer, buttonRowModifier)
                val buttonRowFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(buttonRowFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, buttonRowPolicy)
                S0.i_2.K(G1.g_2.e, composer, buttonRowLocals)
                S0.i_2.x(composer, buttonRowKey, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, buttonRowMaterialized)
                impl.c0(-222478636)
                var reset = impl.Q()
                val uploadState = confirmPassword
                val submitting = newPassword
                // The reset callback is also stored once, with no change check. It captures
                // submitting, uploadState, description, images and selectedReason.
                if (reset === emptyValue) {
                    reset = ClickCallbacks(submitting, uploadState, description, images, selectedReason, 4)
                    impl.n0(reset)
                }
                val onReset = reset as O5.a_2
                impl.t()
                O0.E4_2.l(
                    onReset, o0.H0_2.a(1.0f), false, x0.e_2.b(itemSpacing), null, null, null, null, null,
                    AuthCardSingletons.resetContent, composer, 805306374, 500,
                )
                val submitModifier = o0.H0_2.a(1.0f)
                val submitShape = x0.e_2.b(itemSpacing)
                // Submit is enabled only when the images list is non-empty, V5.q_2.E returns false
                // for the selected reason and ReportStates.isSubmitting(submitting) is false.
                // Example: one image, a reason selected and no submission running gives true. Zero
                // images gives false, whatever reason is chosen.
                val canSubmit = !(images.value as List<*>).isEmpty() &&
                    !V5.q_2.E(selectedReason.value as String) &&
                    !ReportStates.isSubmitting(submitting)
                val buttonPadding = O0.K_2.a
                val submitColors = O0.K_2.a(graphicslayer.C_2.d(4279548070L), 0L, 0L, 0L, composer, 14)
                impl.c0(-222453627)
                val scope = stateHolder as Y5.x_2
                // scope, job and context are each checked with a non-short-circuit `or`, so all
                // three checks run. A change in any one of them rebuilds SubmitAction, which also
                // captures the holders for description, selectedReason, images, resultState and
                // uploadState.
                val scopeChanged = impl.i(scope)
                val job = onLogin as Job
                val jobChanged = scopeChanged or impl.i(job)
                val context = password as Context
                val anyChanged = jobChanged or impl.i(context)
                var submit = impl.Q()
                if (anyChanged || submit === emptyValue) {
                    val resultState = agreement
                    submit = SubmitAction(
                        scope, job, context, submitting, description, selectedReason, images, resultState, uploadState,
                    )
                    impl.n0(submit)
                }
                val onSubmit = submit as O5.a_2
                impl.t()
                O0.E4_2.b(
                    onSubmit, submitModifier, canSubmit, submitShape, submitColors, null, null, null, null,
                    a1.RememberComposableLambda.d(-441002750, ButtonContents(5, submitting), composer),
                    composer, 805306368, 480,
                )
                // The two closes end the button row and then the outer column. Removing either
                // would leave the nodes opened by g0 unbalanced.
                impl.s()
                impl.s()
                return Unit
            }
        }
    }
}
