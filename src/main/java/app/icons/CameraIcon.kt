package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The scanner's camera icon: the app's camera icon (app.dispatch2.CameraIcon). */
val CameraIcon: ImageVector get() = app.dispatch2.CameraIcon.icon
