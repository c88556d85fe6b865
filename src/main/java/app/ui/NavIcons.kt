@file:JvmName("NavIcons")

package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow and the plus of the list screens' app bars (the group list, the friends list). */
val ArrowBackIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack

val AddIcon: ImageVector get() = Icons.Filled.Add
