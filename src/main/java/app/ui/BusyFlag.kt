package app.ui

import androidx.compose.runtime.MutableState

/**
 * The busy (loading) flag of a screen state, written from its caller (app/ui3/VerifyIdentityAction.kt:
 * set before the system prompt shows, cleared by each of the prompt's answers).
 */
object BusyFlag {
    fun set(state: MutableState<Boolean>, busy: Boolean) {
        state.value = busy
    }

    fun clear(state: MutableState<Boolean>) {
        state.value = false
    }
}
