package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The header item of CacheSettingsContent kind 2's list, called in compiled form: its two fixed texts,
 * the two texts of its states, and a progress bar in the accent colour; a tap runs onClick when
 * enabled (the flag).
 */
object HeaderSection {
    val accent: Color = Color(0xFF3B82F6)

    @JvmStatic
    fun render(title: String, subtitle: String, value: String, detail: String, enabled: Boolean, onClick: () -> Unit, progress: Float, composer: Any?, changed: Int) =
        (@Composable { Header(title, subtitle, value, detail, enabled, onClick, progress) } as (Composer, Int) -> Unit)(composer as Composer, changed)

    @Composable
    private fun Header(title: String, subtitle: String, value: String, detail: String, enabled: Boolean, onClick: () -> Unit, progress: Float) {
        Column(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp)) {
            Text(title, fontSize = 18.sp)
            Text(subtitle, fontSize = 12.sp, color = Color.Gray)
            Text("$value $detail", fontSize = 14.sp)
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp), color = accent)
        }
    }
}
