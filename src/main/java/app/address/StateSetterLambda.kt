/*
 * Writes one input value into a single MutableState, using a rule picked by the integer kind given
 * at construction. Text kinds either cut the input to a maximum length, keep only digits, or drop
 * input that is too long so the old value stays; other kinds store a Uri, a TabKind, a list or one
 * of two values.
 */
package app.address

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.state.ConditionalValue
import app.video.TabKind
import androidx.compose.ui.geometry.Offset

// Shared setter for inputs and pickers; [kind] selects the rule applied before writing [target].
internal class StateSetterLambda(
    private val kind: Int,
    private val target: MutableState<Any?>
) : Function1<Any?, Any?> {
    /**
     * Each branch casts p to the type its kind expects; an argument of another type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
    override fun invoke(p: Any?): Any? {
        // Kinds above 24 fall into the final branch. That branch calls the target's current value
        // as a function with a nullable Offset.
        when (this.kind) {
            // Truncates instead of rejecting: a 130-character input is stored as its first 120
            // characters.
            0 -> this.target.value = (p as String).take(120)
                1 -> {
                    val input = p as String
                    val filtered = StringBuilder()
                    for (ch in input) {
                        if (ch.isDigit()) {
                            filtered.append(ch)
                        }
                    }
                    // Non-digits are removed before cutting, so "12a34-5678" becomes "12345678"
                    // and then "123456".
                    this.target.value = filtered.toString().take(6)
                }

                2 -> this.target.value = (p as String).take(500)
                3 -> {
                    // Rejects instead of truncating: a 61-character input leaves the old value.
                    // Kinds 4, 11 to 13, 15 to 17 and 20 to 22 work the same way with their own
                    // limits, counted in UTF-16 units.
                    if ((p as String).length <= 60) {
                        this.target.value = p
                    }
                }

                4 -> {
                    if ((p as String).length <= 200) {
                        this.target.value = p
                    }
                }

                // Kinds 5, 6, 7 and 14 store any string unchanged, including an empty one.
                5 -> this.target.value = p as String
                6 -> this.target.value = p as String
                7 -> this.target.value = p as String
                8 -> {
                    // A null Uri is ignored so the previous one stays; kind 19 behaves the same.
                    val uri = p as Uri?
                    if (uri != null) {
                        this.target.value = uri
                    }
                }

                // Unlike the other text kinds, this one accepts null and writes it.
                9 -> this.target.value = p as String?
                10 -> {
                    val input = p as String
                    // digits only, at most 10 of them
                    if (input.all { it.isDigit() }) {
                        if (input.length <= 10) {
                            this.target.value = input
                        }
                    }
                }

                11 -> {
                    if ((p as String).length <= 20) {
                        this.target.value = p
                    }
                }

                12 -> {
                    if ((p as String).length <= 20) {
                        this.target.value = p
                    }
                }

                13 -> {
                    if ((p as String).length <= 20) {
                        this.target.value = p
                    }
                }

                14 -> this.target.value = p as String
                15 -> {
                    if ((p as String).length <= 200) {
                        this.target.value = p
                    }
                }

                16 -> {
                    if ((p as String).length <= 60) {
                        this.target.value = p
                    }
                }

                17 -> {
                    if ((p as String).length <= 20) {
                        this.target.value = p
                    }
                }

                18 -> {
                    this.target.value = p as TabKind
                }

                19 -> {
                    val uri = p as Uri?
                    if (uri != null) {
                        this.target.value = uri
                    }
                }

                20 -> {
                    if ((p as String).length <= 20) {
                        this.target.value = p
                    }
                }

                21 -> {
                    if ((p as String).length <= 60) {
                        this.target.value = p
                    }
                }

                22 -> {
                    if ((p as String).length <= 80) {
                        this.target.value = p
                    }
                }

                23 -> {
                    val result = p as ConditionalValue
                    // Stores alternate when useAlternate is true and primary otherwise.
                    this.target.value = if (result.useAlternate) result.alternate else result.primary
                }

                24 -> {
                    // A null list is written too, not skipped.
                    val homeData = p as List<*>?
                    if (this.target != null) {
                        this.target.value = homeData
                    }
                }

                else -> (this.target.value as Function1<Any?, Any?>).invoke(p as Offset?)
            }
            // Every kind returns Unit, so the result of the final branch's call is thrown away.
            return Unit
        }
}
