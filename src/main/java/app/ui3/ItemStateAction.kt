package app.ui3

import androidx.compose.runtime.MutableState

/**
 * Click actions that write an item into a state; kind picks the action. Kind 12 (ActionThunk's kind 12 too): a
 * tab of app/ui/NearbyComposeKt.kt selects its key.
 */
class ItemStateAction(private val item: Any?, private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() = when (kind) {
        12 -> state.value = (item as TabItem).key
        else -> throw IllegalStateException("ItemStateAction kind $kind")
    }
}
