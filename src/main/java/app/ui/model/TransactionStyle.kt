package app.ui.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon, colour and default title of one kind of wallet transaction row. */
data class TransactionStyle(val icon: ImageVector, val color: Color, val label: String)
