/*
 * Runs one of four click actions, chosen by kind, which each constructor fixes: the fourth
 * constructor gives kind 0 (login), the first gives kind 1 (password reset steps), the third gives
 * kind 2 (a launched ShopApplySubmit) and the second gives kind 3 (a SubmitTask). The ten fields
 * are shared slots whose meaning depends on kind, so invoke casts each slot back to the type its
 * constructor stored there. Reading a slot under the wrong kind fails with ClassCastException at
 * click time. States are read through value inside invoke, so each click uses the current input
 * rather than the input at construction.
 */
package app.ui3

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.actions.SubmitTask
import app.callbacks.ViewModelCallback
import app.chat2.AuthViewModel
import app.ui.PhoneNumbers
import app.chat2.resetPasswordSuspend
import kotlinx.coroutines.launch
import app.ui2.RequestGate
import app.ui2.StateSetter

/**
 * Click handlers sharing one class; [kind] selects which handler runs and how the
 * stored values are read.
 */
class AuthActions : O5.a_2 {

    /**
     * Only 0, 1 and 2 have their own branch in invoke; kind 3, set by the second constructor,
     * falls through to the else branch.
     */
    @JvmField val kind: Int
    @JvmField val handler: Any
    @JvmField val statusState: S0.c0_2<Any?>
    @JvmField val stepState: S0.c0_2<Any?>
    @JvmField val inputState: S0.c0_2<Any?>
    @JvmField val host: Any
    @JvmField val helper: Any
    @JvmField val modeState: S0.c0_2<Any?>
    @JvmField val passwordState: S0.c0_2<Any?>
    @JvmField val confirmState: S0.c0_2<Any?>
    @JvmField val extra: Any

    /**
     * Reset handler, kind 1: errorMessage, step and loading go to statusState, stepState and
     * inputState, phone goes to modeState, code goes to extra, and the gate is kept in helper for
     * step 0.
     */
    constructor(
        owner: S0.b0_2,
        errorMessage: S0.c0_2<Any?>,
        step: S0.c0_2<Any?>,
        loading: S0.c0_2<Any?>,
        phone: S0.c0_2<Any?>,
        newPassword: S0.c0_2<Any?>,
        confirmPassword: S0.c0_2<Any?>,
        code: S0.c0_2<Any?>,
        gate: RequestGate,
        viewModel: AuthViewModel
    ) {
        this.kind = 1
        this.handler = viewModel
        this.statusState = errorMessage
        this.stepState = step
        this.inputState = loading
        this.host = owner
        this.helper = gate
        this.modeState = phone
        this.passwordState = newPassword
        this.confirmState = confirmPassword
        this.extra = code
    }

    override fun invoke() {
        val unit = Unit
        when (this.kind) {
            0 -> {
                // Until agreed is true, a click only raises showAgreement and sends nothing, so
                // every login call below needs agreement first.
                if (!(statusState.value as Boolean)) {
                    stepState.value = true
                } else {
                    l1.l_2.a(host as l1.l_2)
                    val dialCode = (helper as CountryCode).dialCode
                    var phone = inputState.value as String
                    // For any dial code other than "+86", the typed number is passed through
                    // B.p_2.j with the dial code; for "+86" the raw input is sent unchanged.
                    if (dialCode != "+86") {
                        phone = B.p_2.j(dialCode, phone)
                    }
                    val ordinal = (modeState.value as LoginMode).ordinal
                    val viewModel = handler as AuthViewModel
                    when (ordinal) {
                        0 -> viewModel.loginWithPassword(phone, passwordState.value as String)
                        1 -> viewModel.loginWithCode(phone, confirmState.value as String, null)
                        // Mode ordinal 2 logs in with the account value rather than the phone
                        // built above. Any unknown ordinal throws NoWhenBranchMatchedException.
                        2 -> viewModel.loginWithPassword((extra as S0.c0_2<Any?>).value as String, passwordState.value as String)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return unit
            }
            1 -> {
                // Both the local message and the view model's message are cleared first, so every
                // reset step starts without a stale error.
                statusState.value = null
                val viewModel = handler as AuthViewModel
                viewModel.setErrorMessage(null)
                val ordinal = (stepState.value as ResetStep).ordinal
                when (ordinal) {
                    // Step 0 sets loading before calling the gate and gives it two callbacks: one
                    // holding loading, and one holding the view model, a setter for the step
                    // state, the phone state and loading.
                    0 -> {
                        val loading = inputState
                        loading.value = true
                        val stepSetter = StateSetter(host as S0.b0_2, stepState, 1)
                        val onCancel = StateCallback(27, loading)
                        val onVerified = ViewModelCallback(viewModel, stepSetter, modeState, loading, 10)
                        (helper as RequestGate).request(onCancel, onVerified)
                    }
                    1 -> {
                        // Step 1 only moves the screen on to the new-password step; nothing is
                        // sent.
                        stepState.value = ResetStep.NEW_PWD
                    }
                    2 -> {
                        // The comparison uses equals on nullable strings, so two null values count
                        // as matching and go on to the checks below.
                        if (passwordState.value as String? != confirmState.value as String?) {
                            statusState.value = "\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4"
                        } else {
                            val phone = modeState.value as String
                            val code = (extra as S0.c0_2<Any?>).value as String
                            val newPassword = passwordState.value as String
                            val onDone = StateCallback(28, stepState)
                            // Only a valid phone, a non-blank code and a 6..20 character password start the reset
                            if (PhoneNumbers.isValidPhone(phone) && !V5.q_2.E(code)) {
                                val length = newPassword.length
                                // The upper bound is exclusive, so a length of 20 launches and 21
                                // does not; a length of 5 also fails. Any failed check returns
                                // without launching and without setting a message.
                                if (6 <= length && length < 21) {
                                    viewModel.viewModelScope.launch { viewModel.resetPasswordSuspend(phone, code, newPassword, onDone) }
                                }
                            }
                        }
                    }
                }
                return unit
            }
            2 -> {
                val loading = statusState
                // Loading is set before launch, so it is already true when the coroutine starts;
                // the loading state is handed to ShopApplySubmit as its last argument.
                loading.value = true
                val scope = host as Y5.x_2
                scope.launch { ShopApplySubmit(helper as Context, stepState as S0.c0_2<String>, inputState as S0.c0_2<String>, modeState as S0.c0_2<String>,
                        passwordState as S0.c0_2<String>, confirmState as S0.c0_2<String>, scope, extra as S0.c0_2<Boolean>, handler as S0.c0_2<Boolean>, loading as S0.c0_2<Boolean>)() }
                return unit
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here; with the constructors shown, that is
                // kind 3.
                val loading = statusState
                loading.value = true
                val error = stepState
                // The error state is cleared before the task is built, and the task receives both
                // this state and loading, along with the inputs and the context.
                error.value = null
                val task = SubmitTask(helper as O5.a_2, handler as O5.a_2, inputState, modeState, extra as Context,
                        passwordState, confirmState, error, loading, null)
                Y5.z.u(host as Y5.x_2, null, null, task, 3)
                return unit
            }
        }
    }

    /**
     * Kind 3: loading and errorMessage go to statusState and stepState, the two callbacks go to
     * helper and handler, and the context goes to extra.
     */
    constructor(
        scope: Y5.x_2,
        loading: S0.c0_2<Any?>,
        errorMessage: S0.c0_2<Any?>,
        primaryCallback: O5.a_2,
        secondaryCallback: O5.a_2,
        firstInput: S0.c0_2<Any?>,
        secondInput: S0.c0_2<Any?>,
        context: Context,
        thirdInput: S0.c0_2<Any?>,
        fourthInput: S0.c0_2<Any?>
    ) {
        this.kind = 3
        this.host = scope
        this.statusState = loading
        this.stepState = errorMessage
        this.helper = primaryCallback
        this.handler = secondaryCallback
        this.inputState = firstInput
        this.modeState = secondInput
        this.extra = context
        this.passwordState = thirdInput
        this.confirmState = fourthInput
    }

    /**
     * Kind 2: the seven input states fill stepState, inputState, modeState, passwordState,
     * confirmState, extra and handler in that order, and the context goes to helper.
     */
    constructor(
        scope: Y5.x_2,
        loading: S0.c0_2<Any?>,
        context: Context,
        firstInput: S0.c0_2<Any?>,
        secondInput: S0.c0_2<Any?>,
        thirdInput: S0.c0_2<Any?>,
        fourthInput: S0.c0_2<Any?>,
        fifthInput: S0.c0_2<Any?>,
        sixthInput: S0.c0_2<Any?>,
        seventhInput: S0.c0_2<Any?>
    ) {
        this.kind = 2
        this.host = scope
        this.statusState = loading
        this.helper = context
        this.stepState = firstInput
        this.inputState = secondInput
        this.modeState = thirdInput
        this.passwordState = fourthInput
        this.confirmState = fifthInput
        this.extra = sixthInput
        this.handler = seventhInput
    }

    /**
     * Kind 0: agreed and showAgreement go to statusState and stepState, phone goes to inputState,
     * and the login mode goes to modeState. Password, code and account go to passwordState,
     * confirmState and extra.
     */
    constructor(
        focus: l1.l_2,
        countryCode: CountryCode,
        viewModel: AuthViewModel,
        agreed: S0.c0_2<Any?>,
        showAgreement: S0.c0_2<Any?>,
        phone: S0.c0_2<Any?>,
        loginMode: S0.c0_2<Any?>,
        password: S0.c0_2<Any?>,
        code: S0.c0_2<Any?>,
        account: S0.c0_2<Any?>
    ) {
        this.kind = 0
        this.host = focus
        this.helper = countryCode
        this.handler = viewModel
        this.statusState = agreed
        this.stepState = showAgreement
        this.inputState = phone
        this.modeState = loginMode
        this.passwordState = password
        this.confirmState = code
        this.extra = account
    }
}
