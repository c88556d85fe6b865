package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One row of the storage card (CacheSettingsContent kind 3), called in its compiled form with the
 * changed flags first: the icon on a tile of the row's colour, the title, the size below it and a
 * "清除" button that runs the row's clear action.
 */
object CacheRow {
    @JvmStatic
    fun render(changed: Int, color: Long, onClear: () -> Unit, composer: Any?, title: String, subtitle: String, icon: Any?) =
        (@Composable { Row(title, subtitle, Color(color.toULong()), icon as ImageVector, onClear) } as (Composer, Int) -> Unit)(composer as Composer, changed)

    @Composable
    private fun Row(title: String, subtitle: String, color: Color, icon: ImageVector, onClear: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Box(Modifier.size(28.dp).clip(RoundedCornerShape(6.dp)).background(color), contentAlignment = Alignment.Center) {
                Icon(icon, null, Modifier.size(18.dp), tint = Color.White)
            }
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 15.sp)
                Text(subtitle, fontSize = 12.sp, color = Color.Gray)
            }
            TextButton(onClick = onClear) { Text("清除") }
        }
    }
}
