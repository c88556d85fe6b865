package app.ui3

import androidx.compose.ui.graphics.Color

/** The red packet grab list's accent (ListItemRenderer2 kind 7: the best-luck badge and the amount on the red page), in no file. */
object RedPacketColors {
    @JvmField
    val accent: Long = Color(0xFFFFD54F).value.toLong()
}
