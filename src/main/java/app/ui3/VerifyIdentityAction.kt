package app.ui3

import androidx.compose.runtime.MutableState
import app.asr.BellenoHelper as BiometricHelper
import app.ui.BusyFlag

/**
 * 身份验证协程：通过系统生物识别弹窗确认用户身份。
 *
 * 流程：
 * 1. 前置条件检查：`biometricSupported && hasEnrolledBiometric && activity != null`，否则直接退出
 * 2. 延迟 400ms
 * 3. 标记 busy，调用 BiometricHelper.showBiometricPrompt 触发系统生物识别弹窗
 *    - 成功回调：清除 busy 后调用 onResult
 *    - 失败/错误回调：清除 busy 并显示错误文本
 *
 * @param biometricSupported   设备支持生物识别
 * @param hasEnrolledBiometric 设备已录入生物识别数据
 * @param activity             用于系统生物识别弹窗的宿主
 * @param onResult             验证通过后调用
 * @param busyState            loading 指示器状态
 * @param errorState           错误文本状态
 */
class VerifyIdentityAction (
        private val biometricSupported: Boolean,
        private val hasEnrolledBiometric: Boolean,
        private val activity: androidx.fragment.app.s_2?,
        private val onResult: (String) -> Unit,
        private val busyState: MutableState<Boolean>,
        private val errorState: MutableState<String?>,
) {
        /**
         * If any precondition fails, it returns before busy or error state is touched.
         */
        suspend operator fun invoke() {
                // 前置条件：设备必须支持生物识别且已录入，缺任何一项都静默退出。
                if (!biometricSupported || !hasEnrolledBiometric || activity == null) return
                // Busy is not set during this delay, so no indicator shows. Cancellation here
                // means no prompt appears.
                kotlinx.coroutines.delay(400L)
                // 标记验证中，然后弹出系统级生物识别弹窗
                BusyFlag.set(busyState, true)
                // Busy stays set until one of the three callbacks runs, and each one clears it. A
                // success calls onResult but leaves any earlier error text in place.
                BiometricHelper.showBiometricPrompt(
                        activity,
                        title = "身份验证",
                        onSuccess = { BusyFlag.clear(busyState); onResult(it) },
                        onCancel = { BusyFlag.clear(busyState) }, // the helper's cancel (使用支付密码) has no message
                        onError = { msg -> BusyFlag.clear(busyState); errorState.value = msg },
                )
        }

}
