/*
 * Draws one clickable account row with an icon and then a title. The icon takes its colour from
 * the first entry of colors and the title from the last, so a one-colour list tints both.
 */
package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The account pages' icon entry, written from its one call (app/ui2/ComposableCallAction.java kind 0,
 * in the compiled form that its siblings there share): the icon and title in the given colours.
 */
object AccountComposables {
    /**
     * changed is never read; the block always runs with flags of 1.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconListSection(changed: Int, onClick: () -> Unit, composer: Composer, title: String, colors: List<Color>, icon: ImageVector) =
        (@Composable {
            // clickable comes before padding, so the 16dp padding lies inside the touch area and
            // the whole padded row responds.
            Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // An empty colors list gives Color.Unspecified here and for the title, instead of
                // throwing as first() would.
                Icon(icon, null, Modifier.size(24.dp), colors.firstOrNull() ?: Color.Unspecified)
                Spacer(Modifier.width(12.dp))
                Text(title, color = colors.lastOrNull() ?: Color.Unspecified, fontSize = 15.sp)
            }
        } as Any as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
