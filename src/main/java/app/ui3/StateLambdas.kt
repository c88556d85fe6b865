package app.ui3

import androidx.compose.runtime.MutableState

/** Written from its caller (CacheSettingsContent kind 2's header click, R8 kind 27; BookingFormContent 4's 添加自定义标签, kind 3): opens what the state shows. */
class StateLambdas(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
