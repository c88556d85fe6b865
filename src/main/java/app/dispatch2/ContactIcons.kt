package app.dispatch2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.ui.graphics.vector.ImageVector

/** The contacts tab's icon of the work page (app/ui3/ContactsScreen.kt). */
object ContactIcons {
    fun contacts(): ImageVector = Icons.Filled.Contacts
}
