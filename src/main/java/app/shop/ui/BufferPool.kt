package app.shop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written from its one caller (app/ui2/TextLabelLambda's kind 2, the restart of show): content in a
 * box of width by height dp.
 */
object BufferPool {
    @JvmStatic
    @Composable
    fun show(width: Float, height: Float, content: @Composable () -> Unit) {
        Box(Modifier.size(width.dp, height.dp)) { content() }
    }
}
