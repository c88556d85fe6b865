package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector

/** A tab of the work page (ContactsScreen): its key, label and icon. */
data class TabEntry(val key: String, val label: String, val icon: ImageVector)
