/*
 * Renders one registration screen for the given RegisterStep and wires that screen's callbacks to
 * shared MutableState holders and injected operations. The flow runs PHONE to VERIFICATION, then
 * to PASSWORD when verification returns an existing account or to NICKNAME otherwise, and from
 * NICKNAME to CONFIRM. Each step changes only when a callback writes stepState. Because the state
 * holders outlive each render call, the country, phone input and code entered earlier are reused
 * later to build the full number for verifyCode, loginExisting and register. Every action callback
 * calls onAction before doing anything else.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui2.RequestGate
import com.belleno.app.data.model.ExistingAccountPreview

/** 动画页面内容 — 根据注册步骤渲染对应页面 */
class AnimatedPageContent(
    private val onAction: () -> Unit,
    private val state: RequestGate,
    private val sendCode: (RequestGate, RegCountry, String, (Boolean) -> Unit) -> Unit,
    private val verifyCode: (String, String, (Boolean, ExistingAccountPreview?) -> Unit) -> Unit,
    private val isSubmitting: Boolean,
    private val loginExisting: (String, String, () -> Unit) -> Unit,
    private val onDismiss: () -> Unit,
    private val register: (String, String, String, String, String, () -> Unit) -> Unit,
    private val pageState: MutableState<RegCountry>,
    private val countryPickerVisible: MutableState<Boolean>,
    private val termsVisible: MutableState<Boolean>,
    private val privacyVisible: MutableState<Boolean>,
    private val inputState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val userListState: MutableState<String>,
    private val stepState: MutableState<RegisterStep>,
    private val checkedState: MutableState<Boolean>,
    private val accountState: MutableState<ExistingAccountPreview?>,
    private val passwordState: MutableState<String>,
    private val confirmState: MutableState<String>,
    private val nicknameState: MutableState<String>,
    private val usernameState: MutableState<String>,
) {
    @Composable
    fun render(
        animatedVisibilityScope: AnimatedContentScope,
        step: RegisterStep,
    ) {
        // The step parameter picks the screen. The callbacks move forward only by writing
        // stepState and never call render themselves.
        when (step) {
            RegisterStep.PHONE -> phoneInputScreen(
                pageState.value,
                { countryPickerVisible.value = true },
                { termsVisible.value = true },
                { privacyVisible.value = true },
                inputState.value,
                enabledState.value,
                { inputState.value = it },
                {
                    onAction()
                    // enabledState is set to true before the request and back to false in the
                    // callback whatever the result, so the phone screen sees it as a busy flag.
                    enabledState.value = true
                    sendCode(state, pageState.value, inputState.value) { success ->
                        enabledState.value = false
                        if (success) {
                            // userListState holds the code typed on the verification screen.
                            // Clearing it here makes that screen start empty after a successful
                            // send.
                            userListState.value = ""
                            stepState.value = RegisterStep.VERIFICATION
                        }
                    }
                },
            )

            RegisterStep.VERIFICATION -> verifyCodeStep(
                pageState.value,
                inputState.value,
                userListState.value,
                { userListState.value = it },
                { onResult ->
                    // 重新发送验证码
                    onAction()
                    // Resend passes the screen's own onResult straight through, so it reuses the
                    // same country and number and does not change the step.
                    sendCode(state, pageState.value, inputState.value, onResult)
                },
                { userListState.value = it },
                checkedState.value,
                {
                    onAction()
                    // checkedState is a busy flag: it is true while verification runs and is reset
                    // in the callback on success or failure.
                    checkedState.value = true
                    // The full number is the country code joined directly to the local input, so
                    // code "+1" and input "5550100" give "+15550100". The same string is built for
                    // login and register.
                    verifyCode(pageState.value.code + inputState.value, userListState.value) { success, account ->
                        checkedState.value = false
                        if (success) {
                            // The returned preview is stored so the PASSWORD screen, which renders
                            // existingAccountScreen, can show it.
                            accountState.value = account
                            // 已有账号时进入账号确认页，否则进入设置密码页
                            stepState.value = if (account != null) RegisterStep.PASSWORD else RegisterStep.NICKNAME
                        }
                    }
                },
            )

            RegisterStep.PASSWORD -> existingAccountScreen(
                accountState.value,
                maskPhone(inputState.value),
                isSubmitting,
                {
                    onAction()
                    // Login reuses the verification code kept in userListState. The screen is
                    // dismissed only from the completion callback.
                    loginExisting(pageState.value.code + inputState.value, userListState.value) {
                        onDismiss()
                    }
                },
                {
                    onAction()
                    // Clearing the preview drops the existing account and sends the user down the
                    // new-registration path.
                    accountState.value = null
                    stepState.value = RegisterStep.NICKNAME
                },
            )

            RegisterStep.NICKNAME -> passwordSetupScreen(
                passwordState.value,
                { newValue ->
                    passwordState.value = newValue
                },
                confirmState.value,
                { newValue ->
                    confirmState.value = newValue
                },
                {
                    onAction()
                    // This only advances the step. Both password values stay in their states until
                    // register reads passwordState on the CONFIRM step.
                    stepState.value = RegisterStep.CONFIRM
                },
            )

            RegisterStep.CONFIRM -> profileScreen(
                nicknameState.value,
                { newValue ->
                    nicknameState.value = newValue
                },
                usernameState.value,
                { newValue ->
                    usernameState.value = newValue
                },
                isSubmitting,
                {
                    onAction()
                    // The arguments go in this order: full number, verification code, password,
                    // nickname, username.
                    register(
                        pageState.value.code + inputState.value,
                        userListState.value,
                        passwordState.value,
                        nicknameState.value,
                        usernameState.value,
                    ) {
                        onDismiss()
                    }
                },
            )
        }
    }
}
