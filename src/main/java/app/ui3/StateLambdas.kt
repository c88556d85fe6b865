package app.ui3

import androidx.compose.runtime.MutableState

/** Written from its caller (CacheSettingsContent kind 2's header click, R8 kind 27): opens what the state shows. */
class StateLambdas(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
