package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Slot contents that the pages hand to material3 composables. */
object ThemeLambdas {
    /** The add button's label on a stranger's page (FriendProfileScreens.FriendProfileContent). */
    @JvmField
    val lambdaHeader: @Composable RowScope.() -> Unit = {
        Text("添加到通讯录", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
