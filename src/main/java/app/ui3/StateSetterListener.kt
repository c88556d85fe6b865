/*
 * A callback that writes its argument into one shared state and casts it by kind. Kind 9 takes a
 * Boolean, kind 11 takes a map of permission results reduced to whether any was granted, and every
 * other kind takes a String.
 */
package app.ui3

import androidx.compose.runtime.MutableState

class StateSetterListener(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        // An argument of the wrong type throws ClassCastException and is not ignored. For kind 11,
        // an empty map gives false.
        when (kind) {
            0 -> state.value = v as String
            1 -> state.value = v as String
            2 -> state.value = v as String
            3 -> state.value = v as String
            4 -> state.value = v as String
            5 -> state.value = v as String
            6 -> state.value = v as String
            7 -> state.value = v as String
            8 -> state.value = v as String
            9 -> state.value = v as Boolean
            10 -> state.value = v as String
            // true when any requested permission was granted
            11 -> state.value = (v as Map<*, *>).values.any { granted -> granted as Boolean }
            12 -> state.value = v as String
            13 -> state.value = v as String
            14 -> state.value = v as String
            15 -> state.value = v as String
            else -> state.value = v as String
        }
    }
}
