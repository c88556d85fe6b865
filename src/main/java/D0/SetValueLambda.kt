package D0

import androidx.compose.runtime.MutableState

/**
 * Written from its caller (CacheSettingsContent kind 0, the search field's onValueChange; R8 kind 3):
 * puts the typed text into the query state.
 */
class SetValueLambda(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
