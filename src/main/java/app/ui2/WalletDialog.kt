@file:JvmName("WalletDialogKt")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A wallet dialog's button face (in no file; written from WalletContent kind 0's call): the icon over
 * its label in the given colour, dimmed while disabled. Nothing in the build constructs that kind.
 */
@Composable
fun drawButton(icon: t1.f_2, label: String, enabled: Boolean, color: Long) {
    val tint = Color(color.toULong()).copy(alpha = if (enabled) 1f else 0.4f)
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Icon(icon, null, Modifier.size(24.dp), tint = tint)
        Text(label, color = tint, fontSize = 12.sp)
    }
}
