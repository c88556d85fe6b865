package app.ui3

import androidx.compose.runtime.MutableState

/**
 * The text fields' change handler of ComposeLambda (kinds 28 and its fallback, as 8 and 9): the typed
 * text becomes the state's value, which the field shows.
 */
class TextChangeLambda(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
