package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import app.api.BellenoApi as AuthApi // SessionManager.getAuthApi()'s type
import app.asr.BellenoHelper as IdentityVerifier // its biometric prompt
import app.task.ClientFactory

/**
 * Once [verifyingState] is set and [enabled] is true, waits 300 ms and then shows the
 * identity verification prompt on the hosting activity.
 */
suspend fun RealNameVerifyTask(
    enabled: Boolean,
    context: Context,
    verifyingState: MutableState<Boolean>,
    scope: kotlinx.coroutines.CoroutineScope,
    api: AuthApi,
    actionState: String,
    stateH: MutableState<Any?>,
    stateI: MutableState<Any?>,
    stateJ: MutableState<Any?>,
    stateK: MutableState<Any?>
) {
    // Nothing happens unless verification is requested and the feature is enabled.
    if (!verifyingState.value || !enabled) return
    kotlinx.coroutines.delay(300)
    // The cast is checked only after the delay; a context that is not a FragmentActivity ends the
    // task without showing anything.
    val lifecycleOwner = context as? FragmentActivity ?: return
    IdentityVerifier.showBiometricPrompt(
        lifecycleOwner, "验证身份",
        PinKeypadHandler(scope, api, actionState, stateH.typed(), stateI.typed(), verifyingState.typed(), stateJ.typed(), stateK.typed(), 0),
        ClientFactory(23) as () -> Unit, // kind 23 returns Unit
        LambdaSwitch2(9) as (String) -> Unit
    )
}
