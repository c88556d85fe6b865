package app.ui.call

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The call panel's buttons (app/ui3/CallPanel.kt's CallControls): a round icon button with its label below.

/** A switch of the connected call (mute, camera, flip, speaker): filled while on; a tap runs onClick. */
@Composable
fun CallToggleButton(icon: ImageVector, label: String, checked: Boolean, size: Dp, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        FilledIconToggleButton(checked, { onClick() }, Modifier.size(size)) { Icon(icon, label) }
        Text(label)
    }
}

/** A call action (hang up, reject, answer, close) in the given colour. */
@Composable
fun CallActionButton(icon: ImageVector, label: String, color: Color, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        FilledIconButton(onClick, Modifier.size(64.dp), colors = IconButtonDefaults.filledIconButtonColors(containerColor = color)) {
            Icon(icon, label, tint = Color.White)
        }
        Text(label)
    }
}
