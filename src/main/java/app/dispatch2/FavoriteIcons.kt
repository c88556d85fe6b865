package app.dispatch2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the favourites (app.ui.FavoritePages): the text and voice rows and the empty state, Material's filled ones. */
fun TextIcon(): ImageVector = Icons.Filled.TextFields

fun MicIcon(): ImageVector = Icons.Filled.Mic

fun EmptyFavoritesIcon(): ImageVector = Icons.Filled.BookmarkBorder
