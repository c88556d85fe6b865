package app.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The close mark of a sheet's dismiss button (TagUtils' header): material's close icon stands for it. */
val DismissIcon: ImageVector get() = Icons.Filled.Close
