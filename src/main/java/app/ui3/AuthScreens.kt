package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * The auth pages' composables, written from their callers with only the member in use: the register and
 * reset pages' full-width button (ParamsComposable 1 is its restart).
 */
object AuthScreens {
    /** Greyed and inert unless enabled and not loading. */
    @Composable
    @JvmStatic
    fun primaryButton(label: String, enabled: Boolean, loading: Boolean = false, onClick: () -> Unit) {
        val active = enabled && !loading
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .clip(RoundedCornerShape(13.dp))
                .background(if (active) AppColors.primaryColor else AppColors.dividerColor)
                .clickable(enabled = active, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(label, color = Color.White, fontSize = 16.sp)
        }
    }
}
