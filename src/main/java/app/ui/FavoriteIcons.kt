package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.ui.graphics.vector.ImageVector

/** The favourites' filter icons (FavoritePages): all, file and voice, Material's filled ones. */
fun AllIcon(): ImageVector = Icons.Filled.Apps

fun FileIcon(): ImageVector = Icons.Filled.InsertDriveFile

fun VoiceIcon(): ImageVector = Icons.Filled.GraphicEq
