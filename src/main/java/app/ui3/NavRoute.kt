package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The content of the me tab's user card's round accent button (ChatItemContent), written from that
 * caller: its art is in no file, so a plain white dot stands for it.
 */
object NavRoute {
    @JvmField
    val content: @Composable () -> Unit = {
        Box(Modifier.padding(9.dp).size(12.dp).background(Color.White, CircleShape))
    }
}
