/*
 * Draws one lazy-list entry as a rounded, bordered surface and passes all its constructor values,
 * plus a border color chosen from the system theme, on to DiscoverItemRowContent. Because it
 * implements the LazyItemScope content function type, an instance can be given directly as item
 * content.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

class DiscoverItemContent(
    private val header: () -> Unit,
    private val titleRes: Int,
    private val subtitle: () -> Unit,
    private val subtitleRes: Int,
    private val onItemClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onLongPress: () -> Unit,
    private val enabled: Boolean,
    private val index: Int,
    private val trailing: () -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // White in dark theme and a fixed dark color otherwise, both at 8% alpha; the same value
        // is also passed to DiscoverItemRowContent.
        val borderColor = (if (isSystemInDarkTheme()) Color.White else Color(0xFF1A1D24)).copy(alpha = 0.08f)
        // The 18dp side and 10dp top padding sit outside the surface's shape and border, leaving a
        // 10dp gap above each item.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp).padding(top = 10.dp),
            shape = RoundedCornerShape(20.dp),
            color = AppColors.secondaryColor,
            border = BorderStroke(1.dp, borderColor)
        ) {
            DiscoverItemRowContent(
                header,
                borderColor,
                titleRes,
                subtitle,
                subtitleRes,
                onItemClick,
                onDismiss,
                onLongPress,
                enabled,
                index,
                trailing
            )
        }
    }
}
