/*
 * Works as one callback type whose kind decides what it does with its argument. Most kinds store
 * an incoming String into the shared MutableState, some only after length or character checks, and
 * kinds 23 to 25 store a StickerPackData. Kinds 5, 11, 12 and 22 treat the argument as a
 * LazyListScope and emit one item per list entry. Rejected input returns without writing, so the
 * state keeps its last value, while kinds 6 and 27 strip unwanted characters first.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.belleno.app.data.model.StickerPackData

class StateUpdateAction(
    val kind: Int,
    val state: MutableState<Any?>
) : Function1<Any?, Unit> {
    /**
     * Every branch casts its argument, so a value of the wrong type for the kind throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val s = p1 as String
                state.value = s
            }

            1 -> {
                val s = p1 as String
                // Input longer than 6 characters is dropped whole, not cut short: typing a seventh
                // character leaves the earlier 6-character value in place.
                if (s.length <= 6) state.value = s
            }

            2 -> {
                val s = p1 as String
                state.value = s
            }

            3 -> {
                val s = p1 as String
                state.value = s
            }

            4 -> {
                val s = p1 as String
                state.value = s
            }

            5 -> {
                val lazyListScope = p1 as LazyListScope
                // The state must hold a List here; the item count is read once per call, and a
                // null key leaves items keyed by position.
                val list = state.value as List<*>
                lazyListScope.items(
                    list.size,
                    null,
                    ListContentType(list, 21)
                ) { index -> ListItemContent(list, 8).invoke(this, index, currentComposer, 0) }
            }

            6 -> {
                // Keep only digits, at most 11 of them
                val s = p1 as String
                // Unlike the length-capped kinds, this one cuts input short instead of rejecting
                // it: "12-34 5678 90123" keeps 13 digits, which are cut to "12345678901".
                val digits = buildString { s.forEach { if (it.isDigit()) append(it) } }
                state.value = digits.take(11)
            }

            7 -> {
                state.value = p1 as String
            }

            8 -> {
                val s = p1 as String
                // This has the same reject-if-too-long rule as kind 1, with a 200-character limit;
                // kind 9 uses 500.
                if (s.length <= 200) state.value = s
            }

            9 -> {
                val s = p1 as String
                if (s.length <= 500) state.value = s
            }

            10 -> {
                state.value = p1 as String
            }

            11 -> {
                val lazyListScope = p1 as LazyListScope
                val list = state.value as List<*>
                lazyListScope.items(
                    list.size,
                    null,
                    ListContentType(list, 29)
                ) { index -> ListItemContent(list, 11).invoke(this, index, currentComposer, 0) }
            }

            12 -> {
                val lazyListScope = p1 as LazyListScope
                val list = state.value as List<*>
                lazyListScope.items(
                    list.size,
                    null,
                    ListContentType(list, 28)
                ) { index -> ListItemContent(list, 10).invoke(this, index, currentComposer, 0) }
            }

            13 -> {
                state.value = p1 as String
            }

            14 -> {
                state.value = p1 as String
            }

            15 -> {
                state.value = p1 as String
            }

            16 -> {
                state.value = p1 as String
            }

            17 -> {
                state.value = p1 as String
            }

            18 -> {
                // Accept up to 6 characters, digits only
                val s = p1 as String
                if (s.length <= 6) {
                    for (c in s) {
                        // Returns on the first non-digit, so "12a" is refused, while an empty
                        // string passes the loop and clears the state.
                        if (!c.isDigit()) return
                    }
                    state.value = s
                }
            }

            19 -> {
                state.value = p1 as String
            }

            20 -> {
                state.value = p1 as String
            }

            21 -> {
                val s = p1 as String
                if (s.length <= 100) state.value = s
            }

            22 -> {
                val lazyListScope = p1 as LazyListScope
                // The items come from rowOptions, not from the state, and the state is passed to
                // each option item.
                val list = rowOptions
                lazyListScope.items(
                    list.size,
                    null,
                    OptionContentType(list, 16)
                ) { index -> OptionItemContent(list, state, 12).invoke(this, index, currentComposer, 0) }
            }

            23 -> {
                // Kinds 23 to 25 expect a StickerPackData argument, so this state holds a sticker
                // pack, not text.
                state.value = p1 as StickerPackData
            }

            24 -> {
                state.value = p1 as StickerPackData
            }

            25 -> {
                state.value = p1 as StickerPackData
            }

            26 -> {
                val s = p1 as String
                if (s.length <= 20) state.value = s
            }

            27 -> {
                // Keep digits and at most one dot with no more than two decimals
                val s = p1 as String
                val raw = buildString {
                    for (i in s.indices) {
                        val c = s[i]
                        // Every other character is dropped silently, so "¥12.5" becomes "12.5"
                        // before the checks below.
                        if (c.isDigit() || c == '.') append(c)
                    }
                }
                var dots = 0
                for (i in raw.indices) if (raw[i] == '.') dots++
                if (dots > 1) return
                val firstDot = raw.indexOf('.')
                // Digits after the first dot are counted: "12.345" has 3 and is refused, while
                // "12." and "." have 0 and are accepted.
                if (firstDot >= 0 && raw.length - firstDot - 1 > 2) return
                state.value = raw
            }

            else -> {
                // Any kind not listed, including negative ones, falls back to storing the argument
                // as a String.
                state.value = p1 as String
            }
        }
    }
}
