/*
 * Holds one discover entry; badge defaults to null and friendAvatars to an empty list.
 */
package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.collections.emptyList

data class DiscoverItem(
    val icon: ImageVector,
    val title: String,
    val badge: String? = null,
    val action: String,
    val friendAvatars: List<Any> = emptyList()
)
