/*
 * Builds the login screen as a function called with a composer. It lays out a header, a form that
 * is handed the current loginMode, an optional error hint, a forgot-password link, a submit button
 * and links for switching mode, then the agreement section and a register link. The submit button
 * is enabled only from the current mode's fields and the view model's loading state. Click
 * handlers are LoginLinkAction, AuthActions and AgreementAction objects. Each is kept from one
 * invoke to the next and rebuilt only when its stored value is the `empty` marker or its listed
 * inputs report a change. These handlers receive the same state holders the layout reads.
 */
package app.ui3

import android.app.Activity
import app.chat2.AuthViewModel
import app.navigation.AppNavigator
import app.transitions.ContentTransitions
import app.ui.ComposeUtils
import app.ui.theme.AppColors
import app.ui2.CaptchaUtils
import app.ui2.RequestGate
import com.belleno.app.R

/**
 * Receives the view model, navigator, theme value and the state holders that invoke reads and
 * passes on to the form and the click actions. It is called as a three-argument function with a
 * scope, the composer and an Int.
 */
class LoginContent(
    val viewModel: AuthViewModel,
    val navigator: AppNavigator,
    val theme: CountryCode,
    activity: Activity,
    val dimens: RequestGate,
    coroutineScope: Y5.x_2,
    val loginMode: S0.c0_2<LoginMode>,
    val account: S0.c0_2<String>,
    val phone: S0.c0_2<String>,
    val password: S0.c0_2<String>,
    val code: S0.c0_2<String>,
    val phoneCode: S0.c0_2<String>,
    val agreement: S0.c0_2<String>,
    val confirmPassword: S0.c0_2<String>,
    val onSwitch: S0.c0_2<Any?>,
    val agreed: S0.c0_2<Boolean>,
    val rememberMe: S0.c0_2<Boolean>,
    val savedAccount: S0.c0_2<String>,
    val savedPassword: S0.c0_2<String>,
    val forgotTarget: S0.c0_2<Any?>
) : Function3<f0.x_2, S0.o_2, Int, Unit> {
    override fun invoke(
        scope: f0.x_2,
        composer: S0.o_2,
        changed: Int
    ) {
        // Every child modifier below is built starting from this value.
        val modifier = g1.o_2.a
        val scrollModifier = o0.b_2.E(o0.b_2.w(o0.b_2.I(i0.z.A(o0.K0.c, i0.z.w(composer)))), 28f, 0f, 2)
        // Shared by outerModifier and the applyPaddingWithFlag call after the mode links, so
        // changing it moves both.
        val bottomSpacing = 36f
        val outerModifier = o0.b_2.G(scrollModifier, 0f, 0f, 0f, bottomSpacing, 7)
        val columnArrangement = o0.m_2.c
        val outerPolicy = o0.C_2.a(columnArrangement, g1.c_2.o, composer, 0)
        // The cast requires the composer to be an S0.t_2; any other implementation throws
        // ClassCastException here.
        val composerImpl = composer as S0.t_2
        val outerKeyHash = composerImpl.T.hashCode()
        val outerLocals = composerImpl.m()
        val outerMaterialized = g1.a_2.d(composer, outerModifier)
        val nodeFactory = G1.g_2.b
        // Each container below repeats this order: read the key hash and locals, build the
        // materialized modifier, call g0(), then l(nodeFactory) when S is true or q0() otherwise,
        // then set policy, locals, key hash and modifier. The header and the forgot, switch and
        // register rows use applyCompositeKeyHash in place of the x and G pair.
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        val setPolicy = G1.g_2.f
        S0.i_2.K(setPolicy, composer, outerPolicy)
        val setLocals = G1.g_2.e
        S0.i_2.K(setLocals, composer, outerLocals)
        val setKeyHash = G1.g_2.g
        S0.i_2.x(composer, outerKeyHash, setKeyHash)
        val applyNode = G1.g_2.h
        S0.i_2.G(composer, applyNode)
        val setModifier = G1.g_2.d
        S0.i_2.K(setModifier, composer, outerMaterialized)

        // Header: logo and greeting
        val headerModifier = o0.K0.e(modifier, 1f)
        val headerPolicy = o0.C_2.a(columnArrangement, g1.c_2.s, composer, 48)
        val headerKeyHash = composerImpl.T.hashCode()
        val headerLocals = composerImpl.m()
        val headerMaterialized = g1.a_2.d(composer, headerModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        S0.i_2.K(setPolicy, composer, headerPolicy)
        S0.i_2.K(setLocals, composer, headerLocals)
        ComposeUtils.applyCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer, applyNode)
        S0.i_2.K(setModifier, composer, headerMaterialized)
        o0.b_2.h(composer, o0.K0.g(modifier, 64f))
        i0.z.c(
            k4.z.a(R.drawable.logo_mini, composer), "柚子", o0.K0.o(modifier, 44f), null, E1.h_2.b, 0f, null,
            composer, s1.b_2.`$stable` or 0x61b0, 104
        )
        // Reused for the applyPaddingWithFlag call just before the mode links.
        val titleSpacing = 20f
        val titleSize = ComposeUtils.applyTopPadding(modifier, titleSpacing, composer, 28)
        val titleWeight = V1.k.g
        O0.N6.c(
            "欢迎回来", null, AppColors.getOnSurfaceColor(composer), titleSize, null, titleWeight, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058
        )
        val subtitleSize = ComposeUtils.applyTopPadding(modifier, 8f, composer, 14)
        O0.N6.c(
            "潮起潮落，总有一句想对你说", null, AppColors.getBorderColor(composer), subtitleSize, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122
        )
        // Pairs with the header's g0(); the outer g0() is paired by the final s() of invoke.
        composerImpl.s()

        // Form for the current login mode
        o0.b_2.h(composer, o0.K0.g(modifier, 38f))
        // The mode is read once here and handed to the content below, so this pass shows a single
        // mode throughout.
        val currentMode = loginMode.value
        composerImpl.c0(687870137)
        var transitionSpec = composerImpl.Q()
        val empty = S0.n_2.a
        // The stored value is replaced only when it is the `empty` marker, so
        // ContentTransitions(26) is built on the first pass and reused after that; no change check
        // is made because it captures nothing from the constructor.
        if (transitionSpec === empty) {
            transitionSpec = ContentTransitions(26)
            composerImpl.n0(transitionSpec)
        }
        val transition = transitionSpec as Function1<Any?, Any?>
        composerImpl.t()
        // Passes the mode, the "login_mode" label and the cached transition, with LoginFormContent
        // as the content. The form receives the same account, password, phoneCode and
        // confirmPassword holders that canSubmit checks below.
        f0.i_2.b(
            currentMode, null, transition, null, "login_mode", null,
            a1.RememberComposableLambda.d(
                -818474200,
                LoginFormContent(
                    theme, dimens, viewModel, account, phone, password, code, phoneCode, agreement,
                    confirmPassword, 0
                ),
                composer
            ),
            composer, 1597824, 42
        )
        // Read on every pass; HintText appears only while errorMessage is non-null, and the c0 and
        // t calls bracket both outcomes.
        val errorText = viewModel.errorMessage.value
        composerImpl.c0(687951735)
        if (errorText != null) {
            LoginScreens.HintText(errorText, composer, 0)
        }
        composerImpl.t()

        // "Forgot password" row
        val forgotRowModifier = CaptchaUtils.combineOffsetAlpha(modifier, 16f, composer, modifier, 1f)
        val forgotArrangement = o0.m_2.b
        val rowAlignment = g1.c_2.j
        val forgotPolicy = o0.F0_2.a(forgotArrangement, rowAlignment, composer, 6)
        val forgotKeyHash = composerImpl.T.hashCode()
        val forgotLocals = composerImpl.m()
        val forgotMaterialized = g1.a_2.d(composer, forgotRowModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        S0.i_2.K(setPolicy, composer, forgotPolicy)
        S0.i_2.K(setLocals, composer, forgotLocals)
        ComposeUtils.applyCompositeKeyHash(forgotKeyHash, composer, setKeyHash, composer, applyNode)
        S0.i_2.K(setModifier, composer, forgotMaterialized)
        val forgotSize = k4.b4_2.b(13)
        val forgotColor = AppColors.getBorderColor(composer)
        composerImpl.c0(-631483895)
        // Using `or` instead of `||` makes both i() calls run on every pass, whatever the first
        // returns.
        val forgotChanged = composerImpl.i(navigator) or composerImpl.i(viewModel)
        var forgotAction = composerImpl.Q()
        if (forgotChanged || forgotAction === empty) {
            // The same LoginLinkAction class also serves the mode links and the register link,
            // each time with a different holder and trailing integer; here it gets onSwitch and 1.
            forgotAction = LoginLinkAction(navigator, viewModel, onSwitch, 1)
            composerImpl.n0(forgotAction)
        }
        val onForgot = forgotAction as () -> Unit
        composerImpl.t()
        O0.N6.c(
            "忘记密码？", LoginScreens.clickableModifier(1, onForgot, composer, modifier, false), forgotColor,
            forgotSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262120
        )
        composerImpl.s()

        // Submit is only enabled once the fields of the current mode are filled in
        val canSubmit = when (loginMode.value.ordinal) {
            0 -> !(account.value.isBlank() || password.value.isBlank())
            1 -> !(account.value.isBlank() || phoneCode.value.isBlank())
            // Ordinal 2 needs at least six characters in confirmPassword; "abc12" has five, so the
            // result is false even with a password filled in.
            2 -> !(confirmPassword.value.length < 6 || password.value.isBlank())
            else -> throw NoWhenBranchMatchedException()
        }
        o0.b_2.h(composer, o0.K0.g(modifier, 26f))
        // With every field filled but isLoading() true, enabled is false while loading is true, so
        // the button gets both facts separately.
        val enabled = canSubmit && !viewModel.isLoading()
        val loading = viewModel.isLoading()
        composerImpl.c0(687992339)
        // theme is checked with g() while navigator and viewModel go through i(); the state
        // holders are not part of the check.
        val submitChanged = composerImpl.i(navigator) or composerImpl.g(theme) or composerImpl.i(viewModel)
        var submitAction = composerImpl.Q()
        if (submitChanged || submitAction === empty) {
            // canSubmit never looks at agreed or rememberMe; only this action receives them.
            submitAction = AuthActions(
                navigator, theme, viewModel, agreed, rememberMe, account, loginMode, password, phoneCode,
                confirmPassword
            )
            composerImpl.n0(submitAction)
        }
        val onSubmit = submitAction as () -> Unit
        composerImpl.t()
        LoginScreens.LoginButton(enabled, loading, onSubmit, composer, 6)
        composerImpl.c0(688020265)
        // Uses titleSpacing with flag false; the matching call after the mode links uses
        // bottomSpacing with flag true.
        ComposeUtils.applyPaddingWithFlag(composerImpl, false, modifier, titleSpacing, composer)

        // Links to switch the login mode
        val switchModifier = o0.K0.e(modifier, 1f)
        val switchArrangement = o0.m_2.e
        val switchPolicy = o0.F0_2.a(switchArrangement, g1.c_2.k, composer, 54)
        val switchKeyHash = composerImpl.T.hashCode()
        val switchLocals = composerImpl.m()
        val switchMaterialized = g1.a_2.d(composer, switchModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        S0.i_2.K(setPolicy, composer, switchPolicy)
        S0.i_2.K(setLocals, composer, switchLocals)
        ComposeUtils.applyCompositeKeyHash(switchKeyHash, composer, setKeyHash, composer, applyNode)
        S0.i_2.K(setModifier, composer, switchMaterialized)
        // In BellenoIdPassword mode only the phone-login link shows. In every other mode the
        // ID-login link, a separator dot, and then either the code-login link (PhonePassword) or
        // the password-login link appear.
        if (loginMode.value == LoginMode.BellenoIdPassword) {
            composerImpl.c0(1902425258)
            composerImpl.c0(-631366642)
            val phoneChanged = composerImpl.i(navigator) or composerImpl.i(viewModel)
            var phoneAction = composerImpl.Q()
            if (phoneChanged || phoneAction === empty) {
                // All mode links pass loginMode, differing only in the trailing integer: 2 here, 3
                // for the ID link, 4 for the code link and 5 for the password link.
                phoneAction = LoginLinkAction(navigator, viewModel, loginMode, 2)
                composerImpl.n0(phoneAction)
            }
            val onPhoneLogin = phoneAction as () -> Unit
            composerImpl.t()
            LoginScreens.FieldLabel("手机号登录", onPhoneLogin, composer, 6)
            composerImpl.t()
        } else {
            composerImpl.c0(1902599602)
            composerImpl.c0(-631361551)
            val idChanged = composerImpl.i(navigator) or composerImpl.i(viewModel)
            var idAction = composerImpl.Q()
            if (idChanged || idAction === empty) {
                idAction = LoginLinkAction(navigator, viewModel, loginMode, 3)
                composerImpl.n0(idAction)
            }
            val onIdLogin = idAction as () -> Unit
            composerImpl.t()
            LoginScreens.FieldLabel("柚子号登录", onIdLogin, composer, 6)
            val dotSize = k4.b4_2.b(14)
            val dotColor = AppColors.getBorderColor(composer)
            O0.N6.c(
                "·", o0.b_2.E(modifier, 10f, 0f, 2), dotColor, dotSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 24630, 0, 262120
            )
            // Outside BellenoIdPassword, PhonePassword shows the code-login link and every other
            // mode shows the password-login link.
            if (loginMode.value == LoginMode.PhonePassword) {
                composerImpl.c0(1902920390)
                composerImpl.c0(-631350550)
                val codeChanged = composerImpl.i(navigator) or composerImpl.i(viewModel)
                var codeAction = composerImpl.Q()
                if (codeChanged || codeAction === empty) {
                    codeAction = LoginLinkAction(navigator, viewModel, loginMode, 4)
                    composerImpl.n0(codeAction)
                }
                val onCodeLogin = codeAction as () -> Unit
                composerImpl.t()
                LoginScreens.FieldLabel("验证码登录", onCodeLogin, composer, 6)
                composerImpl.t()
            } else {
                composerImpl.c0(1903082179)
                composerImpl.c0(-631345362)
                val passwordChanged = composerImpl.i(navigator) or composerImpl.i(viewModel)
                var passwordAction = composerImpl.Q()
                if (passwordChanged || passwordAction === empty) {
                    passwordAction = LoginLinkAction(navigator, viewModel, loginMode, 5)
                    composerImpl.n0(passwordAction)
                }
                val onPasswordLogin = passwordAction as () -> Unit
                composerImpl.t()
                LoginScreens.FieldLabel("密码登录", onPasswordLogin, composer, 6)
                composerImpl.t()
            }
            composerImpl.t()
        }
        // bottomSpacing here is the same value used to build outerModifier.
        ComposeUtils.applyPaddingWithFlag(composerImpl, true, modifier, bottomSpacing, composer)

        // Agreement section
        val agreedValue = agreed.value
        composerImpl.c0(688112860)
        var agreeAction = composerImpl.Q()
        // Built once with no change check. The leading integer differs per holder: 2 with agreed,
        // 0 with savedAccount and 1 with savedPassword.
        if (agreeAction === empty) {
            agreeAction = AgreementAction(2, agreed)
            composerImpl.n0(agreeAction)
        }
        val onToggleAgreement = agreeAction as () -> Unit
        // The value returned under key 688114584 is compared with `empty`, just as a Q() result
        // is.
        var accountAction = androidx.media3.extractor.b_2.j(composerImpl, false, 688114584)
        if (accountAction === empty) {
            accountAction = AgreementAction(0, savedAccount)
            composerImpl.n0(accountAction)
        }
        val onToggleSavedAccount = accountAction as () -> Unit
        var savedPasswordAction = androidx.media3.extractor.b_2.j(composerImpl, false, 688115418)
        if (savedPasswordAction === empty) {
            savedPasswordAction = AgreementAction(1, savedPassword)
            composerImpl.n0(savedPasswordAction)
        }
        val onToggleSavedPassword = savedPasswordAction as () -> Unit
        composerImpl.t()
        LoginScreens.AgreementSection(
            agreedValue,
            onToggleAgreement,
            onToggleSavedAccount,
            onToggleSavedPassword,
            composer,
            3504
        )

        // Register row
        val registerRowModifier = CaptchaUtils.combineOffsetAlpha(modifier, 18f, composer, modifier, 1f)
        // Reuses the switch row's arrangement together with the forgot row's alignment.
        val registerPolicy = o0.F0_2.a(switchArrangement, rowAlignment, composer, 6)
        val registerKeyHash = composerImpl.T.hashCode()
        val registerLocals = composerImpl.m()
        val registerMaterialized = g1.a_2.d(composer, registerRowModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        S0.i_2.K(setPolicy, composer, registerPolicy)
        S0.i_2.K(setLocals, composer, registerLocals)
        ComposeUtils.applyCompositeKeyHash(registerKeyHash, composer, setKeyHash, composer, applyNode)
        S0.i_2.K(setModifier, composer, registerMaterialized)
        val promptSize = k4.b4_2.b(14)
        O0.N6.c(
            "还没有账号？", null, AppColors.getBorderColor(composer), promptSize, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122
        )
        val registerSize = ComposeUtils.applyStartPadding(modifier, 4f, composer, 14)
        val registerWeight = V1.k.f
        val registerColor = AppColors.getDividerColor(composer)
        composerImpl.c0(-631315033)
        val registerChanged = composerImpl.i(navigator) or composerImpl.i(viewModel)
        var registerAction = composerImpl.Q()
        if (registerChanged || registerAction === empty) {
            // Rebuilt only when navigator or viewModel change, like the other links; the register
            // link passes forgotTarget with 0.
            registerAction = LoginLinkAction(navigator, viewModel, forgotTarget, 0)
            composerImpl.n0(registerAction)
        }
        val onRegister = registerAction as () -> Unit
        composerImpl.t()
        O0.N6.c(
            "立即注册", LoginScreens.clickableModifier(1, onRegister, composer, modifier, false), registerColor,
            registerSize, null, registerWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            1597446, 0, 262056
        )
        // This pairs with the register row's g0(), and the next line pairs with the outermost g0()
        // opened at the top of invoke.
        composerImpl.s()
        composerImpl.s()
    }
}
