/*
 * Draws several kinds of form and list-row content from a single callable object,
 * `AccountScreenLambda`, whose method `a` branches on `kind`. Each constructor fixes which kind is
 * drawn and which values fill the shared fields. Kind 0 draws login fields chosen by a
 * `LoginMode`. Kind 1 draws one password-reset step chosen by a `ResetStep`. Kinds 2 and 3 draw a
 * selectable option row and a friend row, and any other kind draws an address row. The fields are
 * loosely typed and each branch casts them to what it expects, so a constructor must fill them in
 * the way the matching branch reads them. Every event handler is built once, stored through the
 * composer, and rebuilt only when the empty marker is read back or a checked input has changed.
 */
package app.ui3

import android.content.Context
import app.account.ui.FriendDisplayNameKt
import app.auth.AuthController
import app.common.AddressDialogAction
import app.common.AddressRequestAction
import app.chat2.AuthViewModel
import app.common.Avatars
import app.ui.AddressComposables
import app.shadow.AuthWidgets
import app.shadow.NodeUpdates
import app.ui.theme.AppColors
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.ShopAddress

/**
 * Composable content shared by several screens; [kind] selects which body is drawn.
 */
class AccountScreenLambda : O5.e_2 {
    /**
     * Builds a kind 1 object for the reset steps. `countdownState` goes into `items`, and the
     * verification-code step casts it back to `S0.b0_2`. `host` and `context` are later read as
     * `AuthViewModel` and `AuthController`, and `phoneState`, `agreeState` and `passwordState` are
     * handed to the resend handler.
     */
    constructor(
        countdownState: S0.b0_2,
        phoneState: S0.c0_2<Any?>,
        codeState: S0.c0_2<Any?>,
        passwordState: S0.c0_2<Any?>,
        agreeState: S0.c0_2<Any?>,
        confirmState: S0.c0_2<Any?>,
        extraState: S0.c0_2<Any?>,
        extraState2: S0.c0_2<Any?>,
        host: AuthViewModel,
        context: AuthController
    ) {
        this.kind = 1
        this.phoneState = phoneState
        this.host = host
        this.context = context
        this.codeState = codeState
        this.items = countdownState
        this.passwordState = passwordState
        this.agreeState = agreeState
        this.confirmState = confirmState
        this.extraState = extraState
        this.extraState2 = extraState2
    }

    /**
     * The only constructor where the caller picks `kind`, and so the only one that can produce
     * kind 0 or kind 2. `items`, `host` and `context` are untyped, and a mismatch surfaces as a
     * cast failure only when `a` runs. For kind 0 they must be a `CountryCode`, an `AuthViewModel`
     * and an `AuthController`. For kind 2 they must be a list of `B5.l_2`, a `Y5.x_2` and a
     * `Context`.
     */
    constructor(
        items: Any?,
        host: Any?,
        context: Any?,
        phoneState: S0.c0_2<Any?>,
        codeState: S0.c0_2<Any?>,
        passwordState: S0.c0_2<Any?>,
        agreeState: S0.c0_2<Any?>,
        confirmState: S0.c0_2<Any?>,
        extraState: S0.c0_2<Any?>,
        extraState2: S0.c0_2<Any?>,
        kind: Int
    ) {
        this.kind = kind
        this.items = items
        this.host = host
        this.context = context
        this.phoneState = phoneState
        this.codeState = codeState
        this.passwordState = passwordState
        this.agreeState = agreeState
        this.confirmState = confirmState
        this.extraState = extraState
        this.extraState2 = extraState2
    }

    /**
     * Builds a kind 3 friend-row object. The two strings land in `context` and `extraState`, and
     * the Android `Context` lands in `extraState2`. The friend branch reads them back from those
     * fields and also uses them as inputs for rebuilding the click handler.
     */
    constructor(
        items: ArrayList<*>,
        host: Y5.x_2,
        context: String,
        extraState: String,
        extraState2: Context,
        phoneState: S0.c0_2<Any?>,
        codeState: S0.c0_2<Any?>,
        passwordState: S0.c0_2<Any?>,
        agreeState: S0.c0_2<Any?>,
        confirmState: S0.c0_2<Any?>
    ) {
        this.kind = 3
        this.items = items
        this.host = host
        this.context = context
        this.extraState = extraState
        this.extraState2 = extraState2
        this.phoneState = phoneState
        this.codeState = codeState
        this.passwordState = passwordState
        this.agreeState = agreeState
        this.confirmState = confirmState
    }

    /**
     * Builds a kind 4 address-row object. Because `a` has no case for 4, the value falls into the
     * `else` branch, as would any kind above 3. `host` is the selection callback, `context` is the
     * `Y5.x_2` value, and `extraState2` is the Android `Context`.
     */
    constructor(
        items: List<*>,
        host: Function1<*, *>,
        context: Y5.x_2,
        extraState2: Context,
        phoneState: S0.c0_2<Any?>,
        codeState: S0.c0_2<Any?>,
        passwordState: S0.c0_2<Any?>,
        agreeState: S0.c0_2<Any?>,
        confirmState: S0.c0_2<Any?>,
        extraState: S0.c0_2<Any?>
    ) {
        this.kind = 4
        this.items = items
        this.host = host
        this.context = context
        this.extraState2 = extraState2
        this.phoneState = phoneState
        this.codeState = codeState
        this.passwordState = passwordState
        this.agreeState = agreeState
        this.confirmState = confirmState
        this.extraState = extraState
    }

    /**
     * Selects the branch in `a`. Only 0 to 3 have their own cases, and every other value draws an
     * address row.
     */
    @JvmField
    val kind: Int
    /**
     * Its meaning depends on `kind`: the phone text in kinds 0 and 1, the selected key in kind 2,
     * a Boolean that disables the friend row in kind 3, and a state passed to the address request
     * action otherwise.
     */
    @JvmField
    val phoneState: S0.c0_2<Any?>
    /**
     * `AuthViewModel` for kinds 0 and 1, `Y5.x_2` for kinds 2 and 3, and a `Function1` selection
     * callback for the address row.
     */
    @JvmField
    val host: Any?
    @JvmField
    val context: Any?
    @JvmField
    val codeState: S0.c0_2<Any?>
    /**
     * Its type varies by kind: a `CountryCode` (kind 0), the countdown `S0.b0_2` (kind 1), a list
     * of `B5.l_2` options (kind 2), an `ArrayList` of `Friend` (kind 3) or a list of
     * `ShopAddress`.
     */
    @JvmField
    val items: Any?
    @JvmField
    val passwordState: S0.c0_2<Any?>
    /**
     * In kinds 0 and 1 it holds a Boolean, read as password visibility in kind 0. The resend
     * handler of kind 1 also receives it.
     */
    @JvmField
    val agreeState: S0.c0_2<Any?>
    /**
     * Holds the SMS code in kind 0 and the new password in the kind 1 reset step.
     */
    @JvmField
    val confirmState: S0.c0_2<Any?>
    /**
     * Typed `Any?` because it is the countdown state in kind 0, the shared visibility flag in kind
     * 1, a state holder in kinds 2 and 4, and a `String` in kind 3.
     */
    @JvmField
    val extraState: Any?
    @JvmField
    val extraState2: Any?

    @Suppress("UNCHECKED_CAST")
    override fun a(receiver: Any?, argument: Any?, composerObject: Any?, flags: Any?): Any? {
        // These three values are read once per call and shared by every branch. `empty` is
        // compared by identity (`===`) with each value read back from the composer to decide
        // whether a handler still has to be built.
        val modifier = g1.o_2.a
        val unit = B5.C_2.a
        val empty = S0.n_2.a
        // Each branch returns `unit`, except for unknown enum ordinals, which throw `B5.g_2(0)`.
        when (this.kind) {
            0 -> {
                val mode = argument as LoginMode
                val composer = composerObject as S0.o_2
                // Column layout with a spacing of 24. The trailing 6 and the 54 used elsewhere are
                // flag ints passed through unchanged.
                val columnPolicy = o0.C_2.a(o0.m_2.i(24f), g1.c_2.o, composer, 6)
                val impl = composer as S0.t_2
                val hash = impl.T.hashCode()
                val locals = impl.m()
                val materialized = g1.a_2.d(composer, modifier)
                val factory = G1.g_2.b
                // Node setup sequence, repeated for every layout node in this method: call `g0`,
                // then either hand `factory` to `impl.l` or call `q0`, depending on `impl.S`. Then
                // apply policy, locals, hash, the `G` step and the modifier, in exactly this
                // order, with the `G1.g_2` keys. Keep the order when adding nodes.
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                S0.i_2.K(G1.g_2.e, composer, locals)
                S0.i_2.x(composer, hash, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                // Ordinal 0 draws phone plus password, 1 draws phone plus SMS code, and 2 draws
                // account id plus password. Any other ordinal throws.
                val ordinal = mode.ordinal
                val countryCode = this.items as CountryCode
                val phone = this.phoneState
                val codeInput = this.codeState
                val password = this.passwordState
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Reached only for a `LoginMode` ordinal above 2. The `c0`/`t` pair
                            // runs before the throw.
                            impl.c0(-511192141)
                            impl.t()
                            throw B5.g_2(0)
                        }
                        // Account id and password fields
                        impl.c0(1334436992)
                        // In this mode `extraState2` holds the account id text. The field is typed
                        // `Any?`, so it is cast here.
                        val accountIdState = this.extraState2 as S0.c0_2<Any?>
                        val accountId = accountIdState.value as String
                        impl.c0(-511135558)
                        // The handler is built only when the stored value is `empty`. It captures
                        // nothing but the state holder, which does not change for this object, so
                        // no change checks are made.
                        var accountIdChange = impl.Q()
                        if (accountIdChange === empty) {
                            accountIdChange = D0.m_2(26, accountIdState)
                            impl.n0(accountIdChange)
                        }
                        val onAccountIdChange = accountIdChange as (String) -> Unit
                        impl.t()
                        // The label and placeholder are literal escaped strings. The numeric
                        // arguments are passed through as given.
                        LoginScreens.LabeledTextField(
                            "\u67da\u5b50\u53f7", accountId, onAccountIdChange,
                            "\u8bf7\u8f93\u5165\u67da\u5b50\u53f7", 2, null, null, composer, 28038, 96
                        )
                        val passwordValue = password.value as String
                        impl.c0(-511128145)
                        var passwordChange = impl.Q()
                        if (passwordChange === empty) {
                            passwordChange = D0.m_2(27, password)
                            impl.n0(passwordChange)
                        }
                        val onPasswordChange = passwordChange as (String) -> Unit
                        impl.t()
                        val passwordVisible = this.agreeState.value as Boolean
                        impl.c0(-511127074)
                        var visibilityToggle = impl.Q()
                        if (visibilityToggle === empty) {
                            // The integer given to `LoginStateAction` picks its behaviour. This
                            // object uses codes 3, 4, 5 and 6 in different places, so reusing a
                            // code would bind the wrong action.
                            visibilityToggle = LoginStateAction(3, this.agreeState)
                            impl.n0(visibilityToggle)
                        }
                        val onToggleVisibility = visibilityToggle as O5.a_2
                        impl.t()
                        LoginScreens.PasswordField(passwordValue, onPasswordChange, passwordVisible, onToggleVisibility, composer, 3120)
                        impl.t()
                    } else {
                        // Phone number and verification code fields
                        impl.c0(1333316714)
                        val phoneNumber = phone.value as String
                        impl.c0(-511178232)
                        var phoneChange = impl.Q()
                        if (phoneChange === empty) {
                            phoneChange = LoginInputHandler(0, phone)
                            impl.n0(phoneChange)
                        }
                        val onPhoneChange = phoneChange as (String) -> Unit
                        // This call stands where other handlers use separate `t` and `c0` calls.
                        // Its result is checked against `empty` in the same way.
                        var countryPick = androidx.media3.extractor.b_2.j(impl, false, -511176294)
                        if (countryPick === empty) {
                            countryPick = LoginStateAction(6, codeInput)
                            impl.n0(countryPick)
                        }
                        val onPickCountry = countryPick as O5.a_2
                        impl.t()
                        LoginScreens.PhoneNumberField(phoneNumber, onPhoneChange, countryCode, onPickCountry, composer, 3120)
                        // In this mode `confirmState` carries the SMS code, not a confirmation.
                        val smsCodeState = this.confirmState
                        val smsCode = smsCodeState.value as String
                        impl.c0(-511172054)
                        var smsCodeChange = impl.Q()
                        if (smsCodeChange === empty) {
                            smsCodeChange = LoginInputHandler(1, smsCodeState)
                            impl.n0(smsCodeChange)
                        }
                        val onSmsCodeChange = smsCodeChange as (String) -> Unit
                        impl.t()
                        val countdown: S0.j1_2<Any?> = this.extraState as S0.c0_2<Any?>
                        // The countdown is read here for display, and read again below for
                        // `canSend`.
                        val countdownValue = (countdown.value as Number).toInt()
                        val dialCode = countryCode.dialCode
                        val phoneValue = phone.value as String
                        // Mainland numbers need 11 digits, others 6 to 15
                        val validPhone = if (dialCode == "+86") {
                            phoneValue.length == 11
                        } else {
                            val length = phoneValue.length
                            !(6 > length || length >= 16)
                        }
                        // Sending needs a valid phone and a countdown of exactly 0. For example, a
                        // countdown of 30 disables sending even when the number is valid.
                        val canSend = validPhone && (countdown.value as Number).toInt() == 0
                        impl.c0(-511163708)
                        // The send handler depends on country, view model and controller, so it is
                        // rebuilt when any of them changes. Non-short-circuit `or` makes every
                        // check run on each call. Switching to `||` would skip the later checks
                        // once an earlier one is true.
                        val countryChanged = impl.g(countryCode)
                        val viewModel = this.host as AuthViewModel
                        val viewModelChanged = countryChanged or impl.g(viewModel)
                        val controller = this.context as AuthController
                        val changed = viewModelChanged or impl.i(controller)
                        var sendCode = impl.Q()
                        if (changed || sendCode === empty) {
                            // Captures the live `phone` and `countdown` holders rather than their
                            // values, so the handler sees later edits without being rebuilt.
                            sendCode = O0.FiveValueActions(countryCode, viewModel, phone, controller, countdown, 3)
                            impl.n0(sendCode)
                        }
                        val onSendCode = sendCode as O5.a_2
                        impl.t()
                        LoginScreens.VerificationCodeField(countdownValue, 48, onSendCode, composer, smsCode, onSmsCodeChange, canSend)
                        impl.t()
                    }
                } else {
                    // Phone number and password fields
                    impl.c0(1332926827)
                    val phoneNumber = phone.value as String
                    impl.c0(-511190040)
                    var phoneChange = impl.Q()
                    if (phoneChange === empty) {
                        phoneChange = D0.m_2(28, phone)
                        impl.n0(phoneChange)
                    }
                    val onPhoneChange = phoneChange as (String) -> Unit
                    var countryPick = androidx.media3.extractor.b_2.j(impl, false, -511188102)
                    if (countryPick === empty) {
                        countryPick = LoginStateAction(4, codeInput)
                        impl.n0(countryPick)
                    }
                    val onPickCountry = countryPick as O5.a_2
                    impl.t()
                    LoginScreens.PhoneNumberField(phoneNumber, onPhoneChange, countryCode, onPickCountry, composer, 3120)
                    val passwordValue = password.value as String
                    impl.c0(-511185137)
                    var passwordChange = impl.Q()
                    if (passwordChange === empty) {
                        passwordChange = D0.m_2(29, password)
                        impl.n0(passwordChange)
                    }
                    val onPasswordChange = passwordChange as (String) -> Unit
                    impl.t()
                    val passwordVisible = this.agreeState.value as Boolean
                    impl.c0(-511184066)
                    var visibilityToggle = impl.Q()
                    if (visibilityToggle === empty) {
                        visibilityToggle = LoginStateAction(5, this.agreeState)
                        impl.n0(visibilityToggle)
                    }
                    val onToggleVisibility = visibilityToggle as O5.a_2
                    impl.t()
                    LoginScreens.PasswordField(passwordValue, onPasswordChange, passwordVisible, onToggleVisibility, composer, 3120)
                    impl.t()
                }
                impl.s()
                return unit
            }

            1 -> {
                // Ordinals 0 to 3 map to the phone, code, new-password and finished steps. Any
                // other ordinal throws.
                val step = argument as ResetStep
                val composer = composerObject as S0.o_2
                val ordinal = step.ordinal
                val start = g1.c_2.o
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                // Reached only for an ordinal above 3. The `c0`/`t` pair runs
                                // before the throw.
                                val impl = composer as S0.t_2
                                impl.c0(1480987419)
                                impl.t()
                                throw B5.g_2(0)
                            }
                            // Finished step
                            val impl = composer as S0.t_2
                            impl.c0(-1328805153)
                            val center = g1.c_2.s
                            // Unlike the other steps, this one centres its content with `g1.c_2.s`
                            // and a spacing of 16, and passes 54 instead of 6.
                            val columnPolicy = o0.C_2.a(o0.m_2.i(16f), center, impl, 54)
                            val hash = impl.T.hashCode()
                            val locals = impl.m()
                            val materialized = g1.a_2.d(impl, modifier)
                            val factory = G1.g_2.b
                            impl.g0()
                            if (impl.S) {
                                impl.l(factory)
                            } else {
                                impl.q0()
                            }
                            S0.i_2.K(G1.g_2.f, impl, columnPolicy)
                            S0.i_2.K(G1.g_2.e, impl, locals)
                            S0.i_2.x(impl, hash, G1.g_2.g)
                            S0.i_2.G(impl, G1.g_2.h)
                            S0.i_2.K(G1.g_2.d, impl, materialized)
                            // A single glyph drawn large with size `k4.b4_2.b(40)`, followed by a
                            // smaller text in `AppColors.success`.
                            O0.N6.c(
                                "\ud83c\udf89", null, 0L, k4.b4_2.b(40), null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, impl, 24582, 0, 262126
                            )
                            val doneSize = k4.b4_2.b(16)
                            O0.N6.c(
                                "\u5df2\u5b8c\u6210", null, AppColors.success, doneSize, null, V1.k.e, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, impl, 1597830, 0, 262058
                            )
                            impl.s()
                            impl.t()
                        } else {
                            // New password step
                            val impl = composer as S0.t_2
                            impl.c0(-1330076184)
                            val columnPolicy = o0.C_2.a(o0.m_2.i(12f), start, impl, 6)
                            val hash = impl.T.hashCode()
                            val locals = impl.m()
                            val materialized = g1.a_2.d(impl, modifier)
                            val factory = G1.g_2.b
                            impl.g0()
                            if (impl.S) {
                                impl.l(factory)
                            } else {
                                impl.q0()
                            }
                            S0.i_2.K(G1.g_2.f, impl, columnPolicy)
                            S0.i_2.K(G1.g_2.e, impl, locals)
                            S0.i_2.x(impl, hash, G1.g_2.g)
                            S0.i_2.G(impl, G1.g_2.h)
                            S0.i_2.K(G1.g_2.d, impl, materialized)
                            // Here `confirmState` is the new password, `extraState` is one
                            // visibility flag, and `extraState2` is the repeated password.
                            val newPasswordState = this.confirmState
                            val newPassword = newPasswordState.value as String
                            impl.c0(-502848121)
                            var newPasswordChange = impl.Q()
                            if (newPasswordChange === empty) {
                                newPasswordChange = ResetInputHandler(24, newPasswordState)
                                impl.n0(newPasswordChange)
                            }
                            val onNewPasswordChange = newPasswordChange as (String) -> Unit
                            impl.t()
                            val visibleState = this.extraState as S0.c0_2<Any?>
                            val visible = visibleState.value as Boolean
                            impl.c0(-502841421)
                            var visibilityToggle = impl.Q()
                            if (visibilityToggle === empty) {
                                // Both password fields read the same `visibleState`, so one change
                                // shows or hides both fields. Each field still gets its own action
                                // object: `ResetToggleAction(29, ...)` here and
                                // `ResetStepAction(0, ...)` for the repeat field.
                                visibilityToggle = ResetToggleAction(29, visibleState)
                                impl.n0(visibilityToggle)
                            }
                            val onToggleVisibility = visibilityToggle as O5.a_2
                            impl.t()
                            AuthWidgets.PasswordInputField(
                                newPassword, onNewPasswordChange, "\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801\uff086-20\u4f4d\uff09",
                                visible, onToggleVisibility, impl, 25008
                            )
                            val repeatState = this.extraState2 as S0.c0_2<Any?>
                            val repeatPassword = repeatState.value as String
                            impl.c0(-502833589)
                            var repeatChange = impl.Q()
                            if (repeatChange === empty) {
                                repeatChange = ResetInputHandler(25, repeatState)
                                impl.n0(repeatChange)
                            }
                            val onRepeatChange = repeatChange as (String) -> Unit
                            impl.t()
                            // Read again from the same holder, so this always matches `visible`
                            // above.
                            val repeatVisible = visibleState.value as Boolean
                            impl.c0(-502826989)
                            var repeatToggle = impl.Q()
                            if (repeatToggle === empty) {
                                repeatToggle = ResetStepAction(0, visibleState)
                                impl.n0(repeatToggle)
                            }
                            val onToggleRepeat = repeatToggle as O5.a_2
                            impl.t()
                            AuthWidgets.PasswordInputField(
                                repeatPassword, onRepeatChange, "\u8bf7\u786e\u8ba4\u65b0\u5bc6\u7801", repeatVisible, onToggleRepeat,
                                impl, 25008
                            )
                            impl.c0(-502823438)
                            // The strength hint appears only after at least one character is
                            // typed. An empty new password draws nothing here.
                            if ((newPasswordState.value as String).length > 0) {
                                AuthWidgets.PasswordStrengthHint(newPasswordState.value as String, impl, 0)
                            }
                            // This step has no separate `impl.s`/`impl.t` at the end. This call
                            // ends the branch instead.
                            N.j_2.s(impl, false, true, false)
                        }
                    } else {
                        // Verification code step with resend button
                        val impl = composer as S0.t_2
                        impl.c0(-1332571033)
                        val columnPolicy = o0.C_2.a(o0.m_2.i(12f), start, impl, 6)
                        val hash = impl.T.hashCode()
                        val locals = impl.m()
                        val materialized = g1.a_2.d(impl, modifier)
                        val factory = G1.g_2.b
                        impl.g0()
                        if (impl.S) {
                            impl.l(factory)
                        } else {
                            impl.q0()
                        }
                        // The five setter keys are kept in locals because the row and the resend
                        // box, opened below inside this column, reuse them.
                        val setPolicy = G1.g_2.f
                        S0.i_2.K(setPolicy, impl, columnPolicy)
                        val setLocals = G1.g_2.e
                        S0.i_2.K(setLocals, impl, locals)
                        val setHash = G1.g_2.g
                        S0.i_2.x(impl, hash, setHash)
                        val applyLocals = G1.g_2.h
                        S0.i_2.G(impl, applyLocals)
                        val setModifier = G1.g_2.d
                        S0.i_2.K(setModifier, impl, materialized)
                        val spacing = 10f
                        // `spacing` (10) serves both as the row gap and as the corner radius of
                        // the resend button, so changing it changes both.
                        val rowPolicy = o0.F0_2.a(o0.m_2.i(spacing), g1.c_2.k, impl, 54)
                        val rowHash = impl.T.hashCode()
                        val rowLocals = impl.m()
                        val rowModifier = g1.a_2.d(impl, modifier)
                        impl.g0()
                        if (impl.S) {
                            impl.l(factory)
                        } else {
                            impl.q0()
                        }
                        S0.i_2.K(setPolicy, impl, rowPolicy)
                        S0.i_2.K(setLocals, impl, rowLocals)
                        // Passes the same hash, locals and keys that the outer column applies with
                        // separate `S0.i_2.x` and `S0.i_2.G` calls.
                        NodeUpdates.applyHashAndLocals(rowHash, impl, setHash, impl, applyLocals)
                        S0.i_2.K(setModifier, impl, rowModifier)
                        val codeField = this.codeState
                        val code = codeField.value as String
                        impl.c0(-488897341)
                        var codeChange = impl.Q()
                        if (codeChange === empty) {
                            codeChange = ResetInputHandler(23, codeField)
                            impl.n0(codeChange)
                        }
                        val onCodeChange = codeChange as (String) -> Unit
                        impl.t()
                        // Key icon, built once and cached
                        val cachedKey = app.dispatch2.Q6.a
                        val keyIcon: t1.f_2
                        val codeValue: S0.j1_2<Any?>
                        if (cachedKey != null) {
                            keyIcon = cachedKey
                            codeValue = codeField
                        } else {
                            // The builder uses a 24 by 24 size and viewport, which is the
                            // coordinate space of the path points below.
                            val builder = t1.e_2("Outlined.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val black = n1.t_2.b
                            val fill = graphicslayer.W_2(black)
                            val path = e5.b_2()
                            path.i(21.0f, 10.0f)
                            path.f(-8.35f)
                            path.c(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f)
                            path.d(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
                            path.l(2.69f, 6.0f, 6.0f, 6.0f)
                            path.d(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f)
                            path.e(13.0f)
                            path.h(2.0f, 2.0f)
                            path.h(2.0f, -2.0f)
                            path.h(2.0f, 2.0f)
                            codeValue = codeField
                            B.p_2.s(path, 4.0f, -4.04f, 21.0f, 10.0f)
                            path.i(7.0f, 15.0f)
                            path.d(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                            path.d(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
                            path.l(3.0f, 1.35f, 3.0f, 3.0f)
                            path.c(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f)
                            path.b()
                            t1.e_2.a(builder, path.a, 0, fill)
                            keyIcon = builder.b()
                            app.dispatch2.Q6.a = keyIcon
                        }
                        if (!(1.0f > 0.0)) {
                            p0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight = k4.U2_2.c(1.0f, Float.MAX_VALUE)
                        AuthWidgets.IconInputField(
                            code, onCodeChange, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", keyIcon, 8,
                            o0.n0_2(weight, true), impl, 25008, 0
                        )
                        val center = g1.c_2.e
                        // The button is 80 by 40, with corners of radius `spacing` (10), filled
                        // with `AppColors.primary`.
                        val buttonBackground = i0.z.g(
                            k1.h_2.c(o0.K0.g(o0.K0.s(modifier, 80f), 40f), x0.e_2.b(spacing)), AppColors.primary(impl),
                            graphicslayer.C_2.b
                        )
                        // The same `items` object is used as both `S0.b0_2` and `S0.k0_2`. The
                        // second cast exists so that `e()` can supply the remaining count.
                        val countdownState = this.items as S0.b0_2
                        val countdown = countdownState as S0.k0_2
                        val remaining = countdown.e()
                        val sendingState: S0.j1_2<Any?> = this.passwordState
                        // Resending needs a countdown of 0 and the `passwordState` flag to be
                        // false. In this step that flag is a Boolean, not a password. For example,
                        // with 12 remaining the button is disabled.
                        val canResend = remaining == 0 && !(sendingState.value as Boolean)
                        impl.c0(-488866248)
                        val viewModel = this.host as AuthViewModel
                        val viewModelChanged = impl.g(viewModel)
                        val controller = this.context as AuthController
                        val changed = viewModelChanged or impl.i(controller)
                        var resend = impl.Q()
                        if (changed || resend === empty) {
                            // Rebuilt only when the view model or controller changes. The other
                            // six arguments are state holders fixed for this object.
                            resend = d1.SixValueActions(this.agreeState, sendingState, countdownState, viewModel, controller, this.phoneState, 7)
                            impl.n0(resend)
                        }
                        val onResend = resend as O5.a_2
                        impl.t()
                        // `canResend` goes into the same call as `onResend`, in the position where
                        // the option row passes `false` and the friend row passes `enabled`.
                        val buttonModifier = i0.z.o(buttonBackground, canResend, null, onResend, 14)
                        val boxPolicy = o0.t_2.d(center, false)
                        val boxHash = impl.T.hashCode()
                        val boxLocals = impl.m()
                        val boxModifier = g1.a_2.d(impl, buttonModifier)
                        impl.g0()
                        if (impl.S) {
                            impl.l(factory)
                        } else {
                            impl.q0()
                        }
                        S0.i_2.K(setPolicy, impl, boxPolicy)
                        S0.i_2.K(setLocals, impl, boxLocals)
                        NodeUpdates.applyHashAndLocals(boxHash, impl, setHash, impl, applyLocals)
                        S0.i_2.K(setModifier, impl, boxModifier)
                        // `e()` is read again here. If it is above 0, the label is the count
                        // joined with "s" by `N.j_2.g`, for example 12 gives the 12-second text.
                        // Otherwise the literal resend text is shown.
                        O0.N6.c(
                            if (countdown.e() > 0) N.j_2.g(countdown.e(), "s") else "\u91cd\u65b0\u53d1\u9001", null, n1.t_2.f,
                            k4.b4_2.b(12), null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            impl, 1597824, 0, 262058
                        )
                        // This branch opens three nodes (column, row and box), and these three
                        // `impl.s` calls close them innermost first, with the code-length hint
                        // placed between.
                        impl.s()
                        impl.s()
                        AuthWidgets.CodeLengthHint((codeValue.value as String).length, impl, 0)
                        impl.s()
                        impl.t()
                    }
                } else {
                    // Phone number step
                    val impl = composer as S0.t_2
                    impl.c0(-1334101224)
                    val columnPolicy = o0.C_2.a(o0.m_2.i(8f), start, impl, 6)
                    val hash = impl.T.hashCode()
                    val locals = impl.m()
                    val materialized = g1.a_2.d(impl, modifier)
                    val factory = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, impl, columnPolicy)
                    S0.i_2.K(G1.g_2.e, impl, locals)
                    S0.i_2.x(impl, hash, G1.g_2.g)
                    S0.i_2.G(impl, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, impl, materialized)
                    val phone = this.phoneState
                    val phoneNumber = phone.value as String
                    impl.c0(-502977892)
                    var phoneChange = impl.Q()
                    if (phoneChange === empty) {
                        phoneChange = ResetInputHandler(22, phone)
                        impl.n0(phoneChange)
                    }
                    val onPhoneChange = phoneChange as (String) -> Unit
                    impl.t()
                    // The phone step uses the icon from `k4.i_2.a()` instead of the cached key
                    // icon. It passes 4 and a null modifier where the code step passes 8 and a
                    // weighted one.
                    AuthWidgets.IconInputField(
                        phoneNumber, onPhoneChange, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", k4.i_2.a(), 4, null, impl,
                        25008, 32
                    )
                    val hintSize = k4.b4_2.b(12)
                    // A literal hint text shown under the phone field, in
                    // `AppColors.secondaryText` at size 12.
                    O0.N6.c(
                        "\u6d77\u5916\u53f7\u7801\u8bf7\u52a0\u533a\u53f7\uff0c\u5982 +959xxxxxxxx", null,
                        AppColors.secondaryText(impl), hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                        24582, 0, 262122
                    )
                    impl.s()
                    impl.t()
                }
                return unit
            }

            2 -> {
                // Selectable option row
                val itemScope = receiver as q0.d_2
                val index = (argument as Number).toInt()
                val composer = composerObject as S0.o_2
                val changedFlags = (flags as Number).toInt()
                var dirty: Int
                // Bits 6 record what the caller already knows about `itemScope`. If none are set,
                // `impl.g(itemScope)` decides between 4 and 2. Bits 0x30 do the same for `index`,
                // with 32 or 16.
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composer as S0.t_2).g(itemScope)) 4 else 2)
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as S0.t_2).e(index)) 32 else 16)
                }
                // 146 is 0x92. For example, if changedFlags is 0x80, dirty becomes 0x80|2|16 =
                // 0x92, which equals 146, so `shouldRender` is false. If `impl.e(index)` is true,
                // dirty is 0xA2, masked gives 0x82, and the row is drawn.
                val shouldRender = (dirty and 0x93) != 146
                val impl = composer as S0.t_2
                // When `impl.T` returns false, the body is not run and only `impl.W` is called.
                if (impl.T(dirty and 1, shouldRender)) {
                    // Each option is a `B5.l_2` whose `a` is the key compared for selection and
                    // whose `b` is the visible label.
                    val option = (this.items as List<*>)[index] as B5.l_2
                    impl.c0(-1135821366)
                    val key = option.a as String
                    val label = option.b as String
                    val selectedState = this.phoneState
                    // A row counts as selected when the string in `phoneState` equals its key.
                    // Duplicate keys would mark several rows as selected at once.
                    val selected = (selectedState.value as String) == key
                    // Corner radius 20. When selected, the background comes from `n1.t_2.c(0.1f,
                    // accentColor)`, and otherwise it is `n1.t_2.j`.
                    val background = i0.z.g(
                        k1.h_2.c(modifier, x0.e_2.b(20f)),
                        if (selected) n1.t_2.c(0.1f, SelectableOptions.accentColor) else n1.t_2.j,
                        graphicslayer.C_2.b
                    )
                    impl.c0(-36629593)
                    // The click handler is rebuilt when the key, the scope or the context changes.
                    // It receives all eight state holders, so it can update state that other parts
                    // of the screen read.
                    val changed = impl.g(key) or impl.i(this.host as Y5.x_2) or impl.i(this.context as Context)
                    var click = impl.Q()
                    if (changed || click === empty) {
                        val scope = this.host as Y5.x_2
                        val context = this.context as Context
                        click = ListItemClickAction(
                            key, selectedState, scope, context, this.codeState, this.passwordState, this.agreeState,
                            this.confirmState, this.extraState as S0.c0_2<Any?>, this.extraState2 as S0.c0_2<Any?>
                        )
                        impl.n0(click)
                    }
                    val onClick = click as O5.a_2
                    impl.t()
                    val itemModifier = o0.b_2.D(i0.z.o(background, false, null, onClick, 15), 14f, 6f)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val hash = impl.T.hashCode()
                    val locals = impl.m()
                    val materialized = g1.a_2.d(impl, itemModifier)
                    val factory = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, impl, boxPolicy)
                    S0.i_2.K(G1.g_2.e, impl, locals)
                    S0.i_2.x(impl, hash, G1.g_2.g)
                    S0.i_2.G(impl, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, impl, materialized)
                    val fontSize = k4.b4_2.b(13)
                    // Weight and colour both switch on `selected`. The colour group wraps the
                    // `AppColors.secondaryText` lookup, which is only made when the row is not
                    // selected.
                    val fontWeight = if (selected) V1.k.f else V1.k.d
                    impl.c0(-1509247297)
                    val color = if (selected) SelectableOptions.accentColor else AppColors.secondaryText(impl)
                    impl.t()
                    O0.N6.c(
                        label, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                        24576, 0, 262058
                    )
                    impl.s()
                    impl.t()
                } else {
                    impl.W()
                }
                return unit
            }

            3 -> {
                // Friend row
                val itemScope = receiver as q0.d_2
                val index = (argument as Number).toInt()
                val composer = composerObject as S0.o_2
                val changedFlags = (flags as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composer as S0.t_2).g(itemScope)) 4 else 2)
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val impl = composer as S0.t_2
                if (impl.T(skipFlag, shouldRender)) {
                    // `index` comes from the caller. If it is outside the list, `get` throws.
                    val friend = (this.items as ArrayList<*>)[index] as Friend
                    impl.c0(958776040)
                    val fullWidth = o0.K0.e(modifier, 1.0f)
                    // In this kind `phoneState` holds a Boolean. While it is true, `enabled` is
                    // false for every row.
                    val enabled = !(this.phoneState.value as Boolean)
                    impl.c0(-246162034)
                    // The handler is rebuilt when the scope, the friend, either string or the
                    // context changes. The holders in `phoneState`, `codeState`, `passwordState`,
                    // `agreeState` and `confirmState` are captured but not checked.
                    val changed = impl.i(this.host as Y5.x_2) or impl.i(friend) or impl.g(this.context as String) or
                        impl.g(this.extraState as String) or impl.i(this.extraState2 as Context)
                    var click = impl.Q()
                    if (changed || click === empty) {
                        val scope = this.host as Y5.x_2
                        val first = this.context as String
                        val second = this.extraState as String
                        val context = this.extraState2 as Context
                        click = ListItemClickAction(
                            scope, this.phoneState, this.codeState, friend, first, second, this.passwordState, context,
                            this.agreeState, this.confirmState
                        )
                        impl.n0(click)
                    }
                    val onClick = click as O5.a_2
                    impl.t()
                    // The row is full width and gets 49 through `o0.K0.g`, the same call that gave
                    // the resend button its 40.
                    val rowModifier = o0.K0.g(i0.z.o(fullWidth, enabled, null, onClick, 14), 49f)
                    val centerVertically = g1.c_2.k
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, impl, 48)
                    val hash = impl.T.hashCode()
                    val locals = impl.m()
                    val materialized = g1.a_2.d(impl, rowModifier)
                    val factory = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, impl, rowPolicy)
                    S0.i_2.K(G1.g_2.e, impl, locals)
                    S0.i_2.x(impl, hash, G1.g_2.g)
                    S0.i_2.G(impl, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, impl, materialized)
                    // The avatar is drawn at size 30, using the friend's avatar, display name and
                    // id, followed by a 14-wide gap from `o0.b_2.h` before the name.
                    Avatars.Avatar(
                        friend.avatar, 30, FriendDisplayNameKt.getDisplayName(friend), friend.id, null, null, null, impl, 48, 112
                    )
                    o0.b_2.h(impl, o0.K0.s(modifier, 14f))
                    val name = FriendDisplayNameKt.getDisplayName(friend)
                    val fontSize = k4.b4_2.b(14)
                    val fontWeight = V1.k.e
                    // The name uses `AppColors.primaryText` at size 14. The extra 2 and 1
                    // arguments, and their flags, are passed through as given.
                    O0.N6.c(
                        name, null, AppColors.primaryText(impl), fontSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        null, impl, 1597440, 24960, 241578
                    )
                    impl.s()
                    impl.t()
                } else {
                    impl.W()
                }
                return unit
            }

            else -> {
                // Address row
                val itemScope = receiver as q0.d_2
                val index = (argument as Number).toInt()
                val composer = composerObject as S0.o_2
                val changedFlags = (flags as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composer as S0.t_2).g(itemScope)) 4 else 2)
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as S0.t_2).e(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val impl = composer as S0.t_2
                if (impl.T(skipFlag, shouldRender)) {
                    val address = (this.items as List<*>)[index] as ShopAddress
                    impl.c0(1069558272)
                    impl.c0(-658232854)
                    // Four handlers are cached one by one, each with its own checks. Select
                    // depends on the callback and the address. Request depends on scope, address
                    // and context. Dialog and mark depend on the address alone, so a different
                    // state holder would not rebuild them.
                    val onSelect = this.host as Function1<*, *>
                    val selectChanged = impl.g(onSelect) or impl.g(address)
                    var select = impl.Q()
                    if (selectChanged || select === empty) {
                        // `AddressItemAction` takes a mode code: 1 here with the callback first,
                        // and 2 below with the address first and `extraState` as target.
                        select = AddressItemAction(onSelect, 1, address)
                        impl.n0(select)
                    }
                    val selectAction = select as O5.a_2
                    impl.t()
                    impl.c0(-658227733)
                    val requestChanged = impl.i(this.context as Y5.x_2) or impl.g(address) or impl.i(this.extraState2 as Context)
                    var request = impl.Q()
                    if (requestChanged || request === empty) {
                        val scope = this.context as Y5.x_2
                        val context = this.extraState2 as Context
                        // The request action also captures `phoneState`, `codeState` and
                        // `passwordState`, which this kind uses as plain state holders.
                        request = AddressRequestAction(scope, address, context, this.phoneState, this.codeState, this.passwordState)
                        impl.n0(request)
                    }
                    val requestAction = request as O5.a_2
                    impl.t()
                    impl.c0(-658204586)
                    val dialogChanged = impl.g(address)
                    var dialog = impl.Q()
                    if (dialogChanged || dialog === empty) {
                        // The dialog action uses `agreeState` and `confirmState` together with the
                        // fixed code 13.
                        dialog = AddressDialogAction(address, this.agreeState, this.confirmState, 13)
                        impl.n0(dialog)
                    }
                    val dialogAction = dialog as O5.a_2
                    impl.t()
                    impl.c0(-658201886)
                    val stateChanged = impl.g(address)
                    var mark = impl.Q()
                    if (stateChanged || mark === empty) {
                        val targetState = this.extraState as S0.c0_2<Any?>
                        mark = AddressItemAction(address, 2, targetState)
                        impl.n0(mark)
                    }
                    val markAction = mark as O5.a_2
                    impl.t()
                    // All four cached actions go to one `AddressCard`. The flag 0 means no input
                    // is marked as already known.
                    AddressComposables.AddressCard(address, selectAction, requestAction, dialogAction, markAction, impl, 0)
                    impl.t()
                } else {
                    impl.W()
                }
                return unit
            }
        }
    }
}
