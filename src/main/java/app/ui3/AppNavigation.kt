package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** Written from the restart lambdas ComposableBlockLambda kind 0 and OrderAmountContent, the only callers. */
object AppNavigation {
    /**
     * The head of a section that the caller folds: the title and the caller's trailing content (its
     * state's mark) in a row; a tap calls onToggle, and the caller shows or hides what lies under it.
     */
    @JvmStatic
    @Composable
    fun CollapsibleSection(title: String, onToggle: () -> Unit, trailing: @Composable RowScope.() -> Unit = {}) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, Modifier.weight(1f), color = AppColors.textColor, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            trailing()
        }
    }

    /**
     * A product's thumbnail placeholder: a rounded square of the given size in the given colour, with the
     * title's first character. Its art is in no file; its only caller is its own restart lambda.
     */
    @JvmStatic
    @JvmName("ProductThumbnail")
    @Composable
    fun ProductThumbnail(title: String, size: Dp, color: Color) {
        Box(Modifier.size(size).background(color, RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
            Text(title.take(1), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}
