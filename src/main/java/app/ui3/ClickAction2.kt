/*
 * A no-argument click handler whose behaviour is fixed by an operation code at construction. It
 * uses its two untyped state holders in two ways: menu codes write values into them, while keypad
 * codes read stored callbacks from them and invoke those callbacks. The caller must fill the
 * holders with types that match the chosen operation.
 */
package app.ui3

import app.snapshot.MutableState

// operation 0..4 picks the option and closes the menu; any other value handles a keypad key
internal class ClickAction2(
                                    private val key: String,
                                    private val onInputChange: MutableState<Any?>,
                                    private val onNextSubPage: MutableState<Any?>,
                                    private val operation: Int
                                ) : () -> Unit {
                                    override fun invoke() {
                                        when (operation) {
                                            // All five codes do the same two writes: key becomes
                                            // the input value, and false goes into the second
                                            // holder.
                                            0 -> {
                                                onInputChange.value = key
                                                onNextSubPage.value = false
                                            }
                                            1 -> {
                                                onInputChange.value = key
                                                onNextSubPage.value = false
                                            }
                                            2 -> {
                                                onInputChange.value = key
                                                onNextSubPage.value = false
                                            }
                                            3 -> {
                                                onInputChange.value = key
                                                onNextSubPage.value = false
                                            }
                                            4 -> {
                                                onInputChange.value = key
                                                onNextSubPage.value = false
                                            }
                                            else -> {
                                                // The backspace key calls the no-argument function
                                                // in onInputChange, and every other key passes
                                                // itself to the one-argument function in
                                                // onNextSubPage.
                                                if (key == "⌫") {
                                                    // Precondition: onInputChange must hold a
                                                    // no-argument function here, or the cast throws
                                                    // ClassCastException.
                                                    val notifyFn = onInputChange.value as () -> Unit
                                                    notifyFn.invoke()
                                                } else {
                                                    // onNextSubPage must hold a one-argument function,
                                                    // but the cast checks only the arity and not the
                                                    // parameter type, so a wrong parameter type fails
                                                    // only at the call.
                                                    val updateFn = onNextSubPage.value as (String) -> Unit
                                                    updateFn.invoke(key)
                                                }
                                            }
                                        }
                                    }
                                }
