package app.api

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.ui.graphics.vector.ImageVector

/** The face and lock icons of the pay-password sheet (app/ui3/PasswordDialogContent.kt). */
object FaceIdIcons {
    fun faceIdIcon(): ImageVector = Icons.Filled.Face
}

object LockIcons {
    fun lockIcon(): ImageVector = app.ui.LockIcon.lockIcon
}
