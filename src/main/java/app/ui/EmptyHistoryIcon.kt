package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.ui.graphics.vector.ImageVector

/** The empty transaction history's icon (app/ui3/EmptyHistoryItem.kt): material's Receipt, the wallet's transaction icon. */
val emptyHistoryIcon: ImageVector get() = Icons.Filled.Receipt
