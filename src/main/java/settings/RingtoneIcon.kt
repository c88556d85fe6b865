package settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RingVolume
import androidx.compose.ui.graphics.vector.ImageVector

/** The ringtone page's header icon: material's ringing phone. */
object RingtoneIcon {
    fun imageVector(): ImageVector = Icons.Filled.RingVolume
}
