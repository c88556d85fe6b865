/*
 * Groups many click handlers into one function object, with the handler picked by an integer code
 * fixed at construction. Each call writes one new value to the shared state, so Compose code that
 * reads that state recomposes.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import java.text.BreakIterator

/**
 * Click action selected by [kind]: sets, toggles or clears [flag], or removes the last
 * character of the text it holds.
 */
internal class FlagToggleAction(
    private val kind: Int,
    private val flag: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        // Codes 2, 3, 5 and 7 need a Boolean in the state and code 20 needs a String; any other
        // type makes the cast throw ClassCastException.
        when (kind) {
            0 -> flag.value = true
            1 -> flag.value = true
            2 -> flag.value = !(flag.value as Boolean)
            3 -> flag.value = !(flag.value as Boolean)
            4 -> flag.value = true
            5 -> flag.value = !(flag.value as Boolean)
            6 -> flag.value = true
            7 -> flag.value = !(flag.value as Boolean)
            8 -> flag.value = false
            9 -> flag.value = true
            10 -> flag.value = false
            11 -> flag.value = false
            12 -> flag.value = true
            13 -> flag.value = false
            // Codes 14 and 23 write false through CallMessageUtils instead of assigning it
            // directly.
            14 -> CallMessageUtils.writeBooleanState2(flag, false)
            15 -> flag.value = true
            16 -> flag.value = false
            17 -> flag.value = null
            18 -> flag.value = false
            19 -> flag.value = null
            // Empty text is left as it is, since there is no character to delete.
            20 -> if ((flag.value as String).length > 0) {
                // Remove the last user-perceived character (grapheme), not just the last char.
                val characterInstance = BreakIterator.getCharacterInstance()
                characterInstance.setText(flag.value as String)
                // last() gives the end of the text and previous() gives the start of the final
                // grapheme. For "ab" the boundaries are 0, 1 and 2, so start is 1 and the result
                // is "a".
                val last = characterInstance.last()
                val previous = characterInstance.previous()
                // A negative result (BreakIterator.DONE) is clamped to 0, so the substring never
                // starts below the text's first index.
                val start = if (previous < 0) 0 else previous
                val head = (flag.value as String).substring(0, start)
                val tail = (flag.value as String).substring(last)
                flag.value = head + tail
            }
            21 -> flag.value = false
            22 -> flag.value = false
            23 -> CallMessageUtils.writeBooleanState2(flag, false)
            24 -> flag.value = false
            25 -> flag.value = false
            26 -> flag.value = null
            27 -> flag.value = true
            28 -> {
                flag.value = true
            }
            else -> flag.value = true
        }
    }
}
