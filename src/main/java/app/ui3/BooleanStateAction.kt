package app.ui3

import androidx.compose.runtime.MutableState

/**
 * Click actions over one Boolean state; kind picks the action. Kinds 4 and 5: app/ui/NearbyComposeKt.kt's filter
 * button opens its distance sheet, and the sheet's dismiss closes it.
 */
class BooleanStateAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() = when (kind) {
        4 -> state.value = true
        5 -> state.value = false
        else -> throw IllegalStateException("BooleanStateAction kind $kind")
    }
}
