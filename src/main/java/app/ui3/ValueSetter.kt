/*
 * Writes the argument into the state as a String; both kinds behave identically, and non-String
 * arguments throw.
 */
package app.ui3

import androidx.compose.runtime.MutableState

class ValueSetter(
    private val kind: Int,
    private val state: MutableState<String>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // 文本
            0 -> state.value = value as String
            // 链接
            else -> state.value = value as String
        }
    }
}
