package o0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** BoxScope's align as the shrunk Kotlin calls it on BoxScopeInstance (y_2), with the modifier as its first argument. */
fun y_2.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
