package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.People
import androidx.compose.ui.graphics.vector.ImageVector

/** The friends circle's tag icon and the share page's back arrow (app/ui/CircleScreens.kt). */
val FriendsIcon: ImageVector get() = Icons.Filled.People

val BackArrowIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
