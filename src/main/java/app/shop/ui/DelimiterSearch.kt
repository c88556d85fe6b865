/*
 * Acts as a two-argument callback whose behaviour is chosen by mode. Mode 0 draws through e_2.N on
 * a draw scope. Mode 1 finds the next occurrence of any char delimiter, and every other mode finds
 * the next occurrence of any string delimiter. Both search modes take a CharSequence and a start
 * index and return a Pair of match index and delimiter length, or null when nothing matches; mode
 * 0 returns Unit. The delimiters field must hold the type that the chosen mode casts it to,
 * otherwise invoke throws ClassCastException.
 */
package app.shop.ui

import O0.j5_2
import androidx.compose.material3.SliderDefaults
import p1.e_2
import java.util.NoSuchElementException

/**
 * mode, delimiters and ignoreCase are fixed at construction, and ignoreCase is passed both to
 * j5_2.a in mode 0 and to the comparisons in the search modes.
 */
public class DelimiterSearch(
    public val mode: Int,
    public val delimiters: Any,
    public val ignoreCase: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val drawScope = p1 as e_2
                val offset = p2 as m1.b_2
                // The third argument is half of TrackStopIndicatorSize after conversion by
                // drawScope.Z, and the fourth is the a field of the offset passed as p2.
                e_2.N(
                    drawScope,
                    (delimiters as j5_2).a(ignoreCase, true),
                    drawScope.Z(SliderDefaults.TrackStopIndicatorSize.value) / 2f,
                    offset.a,
                    null,
                    120,
                )
            }

            1 -> {
                val grid = p1 as CharSequence
                val startIndex = p2 as Int

                val index = grid.indexOfAny(
                    delimiters as CharArray,
                    startIndex,
                    ignoreCase,
                )
                // The length is always 1 because a char delimiter covers one character; for
                // example, delimiters ',' and ';' on "a;b" from index 0 give Pair(1, 1).
                return if (index >= 0) Pair(index, 1) else null
            }

            else -> {
                val grid = p1 as CharSequence
                val startIndex = p2 as Int
                val delimiterList = delimiters as List<String>

                var matchingDelimiter: String? = null
                // The indexOf shortcut applies only to a single case-sensitive delimiter; every
                // other combination is scanned position by position below.
                val found: Pair<Int, String>? =
                    if (!ignoreCase && delimiterList.size == 1) {
                        val delimiter = delimiterList.singleElement()
                        val index = grid.indexOf(
                            delimiter,
                            startIndex,
                        )
                        if (index < 0) null else Pair(index, delimiter)
                    } else {
                        // A negative start index is treated as 0; a start beyond grid.length
                        // leaves the range empty, so the result is null.
                        var first = if (startIndex < 0) 0 else startIndex
                        // The range ends at grid.length inclusive, so the last probe starts past
                        // the final character, where regionMatches fails for any non-empty
                        // delimiter; an IntRange has step 1, so each pass advances one position.
                        val range: IntProgression = IntRange(first, grid.length)
                        val step = range.step
                        val last = range.last

                        if (grid is String) {
                            if (step > 0 && first <= last || step < 0 && last <= first) {
                                while (true) {
                                    matchingDelimiter = null

                                    // Delimiters are tried in list order and the first match at
                                    // the earliest position wins, so ["a", "ab"] on "xab" gives
                                    // Pair(1, 1) while ["ab", "a"] gives Pair(1, 2).
                                    for (other in delimiterList) {
                                        if (other.regionMatches(
                                                0,
                                                grid as String,
                                                first,
                                                other.length,
                                                ignoreCase,
                                            )
                                        ) {
                                            matchingDelimiter = other
                                            break
                                        }
                                    }
                                    if (matchingDelimiter != null) break else if (first == last) break
                                    first += step
                                }
                                if (matchingDelimiter != null) Pair(first, matchingDelimiter) else null
                            } else {
                                null
                            }
                        } else if (step > 0 && first <= last || step < 0 && last <= first) {
                            while (true) {
                                matchingDelimiter = null

                                for (other in delimiterList) {
                                    if (V5.q_2.J(
                                            other,
                                            0,
                                            grid,
                                            first,
                                            other.length,
                                            ignoreCase,
                                        )
                                    ) {
                                        matchingDelimiter = other
                                        break
                                    }
                                }
                                if (matchingDelimiter != null) break else if (first == last) break
                                first += step
                            }
                            if (matchingDelimiter != null) Pair(first, matchingDelimiter) else null
                        } else {
                            null
                        }
                    }
                return if (found != null) {
                    // Only the index and the matched delimiter's length leave this method; the
                    // delimiter text itself is dropped.
                    Pair(found.first, found.second.length)
                } else {
                    null
                }
            }
        }
        // Only mode 0 reaches this line, because both search branches return from inside their own
        // blocks.
        return Unit
    }

    /**
     * This is called only when size is 1, so neither throwing branch is reached from invoke.
     */
    private fun List<String>.singleElement(): String =
        when (size) {
            0 -> throw NoSuchElementException("List is empty.")
            1 -> get(0)
            else -> throw IllegalArgumentException("List has more than one element.")
        }
}
