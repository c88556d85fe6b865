package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** The call screen overlay's shared content (app/ui3/CallScreenOverlay.java). */
object CallLambdas {
    /** Beside the caller's status: the call icon, as the voice call screen's banner shows it. */
    @JvmField
    val statusContent: a1.e_2 = composableLambdaInstance(-1478241101, false, @Composable {
        Icon(Icons.Filled.Call, contentDescription = null)
    }) as a1.e_2
}
