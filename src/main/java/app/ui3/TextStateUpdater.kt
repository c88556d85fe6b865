/*
 * Writes an input value into one MutableState, with kind choosing the transformation applied
 * first. Kinds 0 and 1 keep only digit characters. Kind 8 keeps at most the first nine list
 * entries, 23 appends the value to the current string, and 25 replaces the text of the current
 * PendingVoiceText. All remaining kinds store the value after a cast. A value of the wrong type
 * for its kind throws ClassCastException.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.ui2.PendingVoiceText
import com.belleno.app.data.model.User

class TextStateUpdater(
    private val kind: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> {
                val text = value as String
                val sb = StringBuilder()
                // isDigit accepts any Unicode digit, not only ASCII. For example, "+1 (555)"
                // becomes "1555".
                for (c in text) {
                    if (c.isDigit()) {
                        sb.append(c)
                    }
                }
                val digits = sb.toString()
                LoginScreens.CountryCodes
                state.value = digits
            }
            2 -> {
                val text = value as String
                LoginScreens.CountryCodes
                state.value = text
            }
            3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 24, 28 -> {
                state.value = value as String
            }
            8 -> {
                val list = value as List<*>
                state.value = list.take(9)
            }
            22 -> {
                state.value = value as Boolean
            }
            23 -> {
                val emoji = value as String
                val current = state.value as String
                state.value = current + emoji
            }
            25 -> {
                val text = value as String
                // A null current value stays null, since copy runs only through the safe call.
                val voice = state.value as PendingVoiceText?
                state.value = voice?.copy(text = text)
            }
            26 -> {
                val text = value as String
                CallMessageUtils.BubbleRadius
                state.value = text
            }
            27 -> {
                state.value = value as Int
            }
            else -> {
                state.value = value as User
            }
        }
    }
}
