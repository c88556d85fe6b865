package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

// The small icons of the profile card (app/ui3/FriendCardContent.kt): the id pill, the place line
// and the signature.
val IdIcon: ImageVector get() = Icons.Filled.Badge
val SubtitleIcon: ImageVector get() = Icons.Filled.LocationOn
val BioIcon: ImageVector get() = Icons.Filled.Edit
