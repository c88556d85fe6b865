package l4

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Forwarder for an R8 name that Kotlin files call as a composable (README "Name maps"): c(modifier)
 * is material3's CircularProgressIndicator(modifier), the spinner of a loading state.
 */
object q4_2 {
    @Composable
    fun c(modifier: Modifier?) = CircularProgressIndicator(modifier ?: Modifier)
}
