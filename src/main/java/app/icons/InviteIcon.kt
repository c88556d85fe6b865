package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** The group invite card's (app/ui3/CardContentLambda.kt) icon: material's Share, as AccountCancelContent's invite icon. */
fun inviteIcon(): ImageVector = Icons.Filled.Share
