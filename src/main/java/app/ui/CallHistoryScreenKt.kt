package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui3.ChatMessage

/**
 * The AI assistant's message row (app.ui3.ChatMessage), called in compiled form by ListItemRenderer2 kind 0; no file
 * holds it: written from that call. The user's messages sit at the end, the assistant's at the start.
 */
object CallHistoryScreenKt {
    @JvmStatic
    fun callHistoryItem(message: ChatMessage, composer: Any?, changed: Int) =
        (@Composable { Item(message) } as (Composer, Int) -> Unit)(composer as Composer, changed)

    @Composable
    private fun Item(message: ChatMessage) {
        val mine = message.role == "user"
        Row(Modifier.fillMaxWidth(), horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start) {
            Text(message.content, Modifier.clip(RoundedCornerShape(12.dp)).background(if (mine) AppColors.Accent else AppColors.surfaceColor)
                .padding(10.dp), fontSize = 15.sp)
        }
    }
}
