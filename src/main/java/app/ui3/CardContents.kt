package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Written from TextFunctions.FriendPermissionsContent, whose last card shows FOOTER (a fixed content that no file
 * holds): a note that the switches take effect once saved.
 */
object CardContents {
    @JvmField
    val FOOTER: @Composable ColumnScope.() -> Unit = {
        Text("修改后点击右上角「保存」生效", Modifier.padding(16.dp, 12.dp), Color(0xFF6B7280), fontSize = 12.sp)
    }
}
