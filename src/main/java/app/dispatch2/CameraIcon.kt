package app.dispatch2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

/** The camera icon of the favourites' video filter, the cover editor and the chat actions: Material's filled camera. */
object CameraIcon {
    @JvmStatic
    val icon: ImageVector get() = Icons.Filled.PhotoCamera

    @JvmStatic
    fun get(): ImageVector = icon

    operator fun invoke(): ImageVector = icon
}
