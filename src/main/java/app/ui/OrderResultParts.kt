package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.WalletAccount
import java.util.Locale

/*
 * What app/ui3/OrderItemRenderer.kt calls and no file holds, written from its calls: the header's
 * two icons (its first argument true or false) and its kind 1, a wallet account's row.
 */

val successIcon: ImageVector get() = Icons.Filled.CheckCircle

val failureIcon: ImageVector get() = Icons.Filled.Cancel

/** The account's balance beside [title], with the icon of [success] in [color]. */
@Composable
fun WalletAccountRow(account: WalletAccount?, success: Boolean, title: String, color: Color) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(if (success) successIcon else failureIcon, null, Modifier.size(24.dp), tint = color)
        Spacer(Modifier.width(12.dp))
        Text(title, Modifier.weight(1f))
        Text(String.format(Locale.US, "¥%.2f", account?.balance ?: 0.0))
    }
}
