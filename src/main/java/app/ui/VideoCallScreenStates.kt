package app.ui

import androidx.compose.runtime.MutableState

/**
 * The call screen's boolean state reads and writes under the names that its compiled lambdas call
 * (app/ui3/ConnectionStateUpdater.java: the connected flag and the in-call dialog's flag).
 */
object VideoCallScreen {
    @JvmStatic
    fun isScreenSharing(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
