package app.ui3

import androidx.compose.runtime.MutableState

// the decompiled lambda classes hold their captured states as MutableState<Any?> (or under
// one type for several roles); their calls pass them to functions that take typed states.
@Suppress("UNCHECKED_CAST")
internal fun <T> MutableState<*>.typed(): MutableState<T> = this as MutableState<T>
