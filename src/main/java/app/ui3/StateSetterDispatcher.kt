package app.ui3

import androidx.compose.runtime.MutableState

/**
 * Setters of one Boolean state, written from the transfer detail's calls (TransferScreen); kind picks
 * the value. 12 opens the decline dialog; 13 and 14 close the decline and the notice dialog.
 */
class StateSetterDispatcher(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = kind == 12
    }
}
