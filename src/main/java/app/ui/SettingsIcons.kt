@file:JvmName("SettingsIcons")

package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow of the mass-send page (app/ui/SettingsScreen.kt). */
val BackIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack

/** The icons of the device-login page's rows (app/ui3/DeviceLoginScreenKt.kt). */
object WarningIcon {
    val warningIcon: ImageVector get() = Icons.Filled.Warning
}

object LockIcon {
    val lockIcon: ImageVector get() = Icons.Filled.Lock
}

object ChevronRightIcon {
    val chevronRightIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /** The row's trailing chevron as app/ui/FriendProfileScreens.java reads it. */
    @JvmStatic fun get(): ImageVector = chevronRightIcon
}

/** The check mark of the transfer page's confirm button (app/ui3/TransferConfirmButton.kt). */
object ConfirmIcon {
    fun vector(): ImageVector = Icons.Filled.Check
}
