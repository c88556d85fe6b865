/*
 * Maps an integer kind to one state-update action, so one class serves as many different
 * callbacks, each bound to a single MutableState. Most kinds cast the argument to String and
 * either store it unchanged or store a filtered form: digits only, digits and dots, or an
 * upper-case code grouped by dashes. A few kinds handle other types: creating or replacing a video
 * renderer, merging into or removing from a list, storing a Boolean, or turning a numeric state
 * into a horizontal offset. An argument of the wrong type makes the cast throw ClassCastException.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import app.ui2.CaptchaUtils
import org.webrtc.SurfaceViewRenderer

// Applies the value handed in to [state] in the way selected by [kind].
class StateUpdateLambda(
    private val kind: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds outside 0..28 take the else branch, which keeps digits only and hands them to
        // V5.q_2.Z with 8, as kind 23 does with 11.
        when (kind) {
            0 -> {
                val ctx = p1 as Context
                // Creates the renderer from the given context, stores it and returns it. This is
                // one of only two kinds that return something other than Unit.
                return SurfaceViewRenderer(ctx).also { state.value = it }
            }
            1 -> {
                val renderer = p1 as SurfaceViewRenderer
                // The check is by identity: the write is skipped when this same renderer instance
                // is already stored.
                if (state.value !== renderer) state.value = renderer
            }
            2 -> {
                val scope = p1 as q0.h_2
                // The key, type and item-content lambdas are all built over the same list that
                // supplies the count, so they agree on indices.
                val items = state.value as List<*>
                val key = InputEventHandler(LambdaSwitch(1), 1, items)
                val type = IndexedListAccessor(items, 18)
                val itemContent = ListItemRenderer2(items, 13)
                scope.s(items.size, key, type, a1.e_2(802480018, itemContent, true))
            }
            3 -> state.value = p1 as String
            // Only digits and '.' from the input are appended, so "1a2.5" contributes "12.5".
            // Kinds 7 and 10 filter the same way.
            4 -> state.value = CaptchaUtils.newCheckedBuilder(p1 as String, "it")
                .also { for (ch in p1) { if (ch.isDigit() || ch == '.') it.append(ch) } }.toString()
            5 -> state.value = p1 as String
            6 -> state.value = p1 as String
            7 -> state.value = CaptchaUtils.newCheckedBuilder(p1 as String, "it")
                .also { for (ch in p1) { if (ch.isDigit() || ch == '.') it.append(ch) } }.toString()
            8 -> state.value = p1 as String
            9 -> {
                val raw = (p1 as String).uppercase().filter { it.isLetterOrDigit() }
                // Groups of four joined by '-', at most 19 characters in total
                state.value = buildString {
                    // For example, "ab cd-ef12 3456 7" becomes "ABCDEF1234567" and then
                    // "ABCD-EF12-3456-7". The 19-character cap fits four groups and three dashes,
                    // so at most 16 input characters survive.
                    raw.forEachIndexed { i, ch ->
                        if (i > 0 && i % 4 == 0 && length < 19) append('-')
                        if (length < 19) append(ch)
                    }
                }
            }
            10 -> state.value = CaptchaUtils.newCheckedBuilder(p1 as String, "it")
                .also { for (ch in p1) { if (ch.isDigit() || ch == '.') it.append(ch) } }.toString()
            11 -> state.value = p1 as String
            // Keeps digits only and drops dots, so "1a2.5" contributes "125".
            12 -> state.value = CaptchaUtils.newCheckedBuilder(p1 as String, "it")
                .also { for (ch in p1) { if (ch.isDigit()) it.append(ch) } }.toString()
            13 -> state.value = p1 as String
            14 -> state.value = p1 as String
            15 -> state.value = (p1 as String).also { vb -> val suffixes = relationTags }
            // An empty list leaves the state untouched. Otherwise the current collection and the
            // new items go through the chained helper calls, and their result replaces the state.
            16 -> if ((p1 as List<*>).isNotEmpty()) {
                state.value = C5.n_2.T(
                    C5.n_2.z(C5.n_2.O(state.value as Collection<Any?>, p1 as Iterable<Any?>)), 9)
            }
            17 -> state.value = p1 as String
            18 -> {
                val index = p1 as Int
                // Drops the element at the given position. An index outside the list matches
                // nothing, so the contents stay equal, though a new list is still stored.
                state.value = (state.value as List<Uri>).filterIndexed { i, _ -> i != index }
            }
            // Returns an x-only offset from the numeric state, truncated toward zero, so 12.7
            // gives x = 12. Nothing is written.
            19 -> return IntOffset((state.value as Number).toFloat().toInt(), 0)
            20 -> state.value = p1 as String
            21 -> state.value = p1 as String
            22 -> state.value = p1 as String
            23 -> state.value = V5.q_2.Z(11, CaptchaUtils.newCheckedBuilder(p1 as String, "it")
                .also { for (ch in p1) { if (ch.isDigit()) it.append(ch) } }.toString())
            24 -> state.value = p1 as String
            25 -> state.value = p1 as String
            26 -> state.value = p1 as String
            27 -> state.value = p1 as String
            28 -> state.value = p1 as Boolean
            else -> state.value = V5.q_2.Z(8, CaptchaUtils.newCheckedBuilder(p1 as String, "it")
                .also { for (ch in p1) { if (ch.isDigit()) it.append(ch) } }.toString())
        }
        // Every branch except kinds 0 and 19 ends here and returns Unit.
        return Unit
    }
}
