package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Paid
import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.ui.graphics.vector.ImageVector
import app.video.Quad

// The icons and the Quad destructuring that app/ui/FeedScreens.kt uses and no file holds (helper
// video). The icons are material icons of the served icon packages; BackIcon is in SettingsIcons.kt.

val PublishIcon: ImageVector get() = Icons.Filled.Add

val LikeIcon: ImageVector get() = Icons.Filled.Favorite

val PaidIcon: ImageVector get() = Icons.Filled.Paid

val HotIcon: ImageVector get() = Icons.Filled.Whatshot

val NearbyIcon: ImageVector get() = Icons.Filled.LocationOn

/** The grid-layout icon of the feed's top bar, built once by FeedTopBar. */
@JvmField
var cachedGridViewIcon: ImageVector? = null

// EmptyState destructures its Quad (title, description, button label, icon) in field order.
operator fun Quad.component1(): String = a
operator fun Quad.component2(): String = b
operator fun Quad.component3(): String = c
operator fun Quad.component4(): ImageVector = d
