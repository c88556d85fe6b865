/*
 * Writes a message into a state holder through a one-argument function interface.
 */
package app.video

import androidx.compose.runtime.MutableState

internal class ShowToastRef(
    private val kind: Int,
    private val state: MutableState<String?>,
) : Function1<String, Unit> {
    override operator fun invoke(p1: String) {
        when (kind) {
            // Both branches assign p1, so every kind value gives the same result.
            0 -> state.value = p1
            else -> state.value = p1
        }
    }
}
