package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.ui.graphics.vector.ImageVector

/** The link mark of the share card (app/ui3/ShareCardContent.kt): material's link icon stands for it. */
val linkIcon: ImageVector get() = Icons.Filled.Link
