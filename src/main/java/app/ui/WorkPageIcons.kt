package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Task
import androidx.compose.ui.graphics.vector.ImageVector

/* The icons of the work page (app/ui3/ContactsScreen.kt): back, and its tasks and schedule tabs. */

object BackIcons {
    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** The same icon under the name that app/ui/ProfileUiKt.java calls. */
    @JvmStatic
    fun getBack(): ImageVector = back()
}

object TaskIcons {
    fun tasks(): ImageVector = Icons.Filled.Task
}

object ScheduleIcons {
    fun schedule(): ImageVector = Icons.Filled.Schedule
}
