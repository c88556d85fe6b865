package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.material.icons.outlined.Hotel
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material.icons.outlined.Work
import app.ui3.DiscoverItem
import app.ui3.DiscoverSection

/**
 * The discover tab's service entries: the pages that the tab's handler (app.navigation.ShareActionHandler 0)
 * opens by name and that no entry of DiscoverScreen sent (it lists scan and share only), so nothing opened
 * them: the short-video feed, the music share, the shop, the car market, the jobs and the hotels.
 */
internal fun discoverServices() = DiscoverSection(
    "生活服务",
    listOf(
        DiscoverItem(icon = Icons.Outlined.VideoLibrary, title = "短视频", action = "videoShare"),
        DiscoverItem(icon = Icons.Outlined.MusicNote, title = "音乐分享", action = "music"),
        DiscoverItem(icon = Icons.Outlined.ShoppingBag, title = "购物", action = "shopping"),
        DiscoverItem(icon = Icons.Outlined.DirectionsCar, title = "汽车市场", action = "car"),
        DiscoverItem(icon = Icons.Outlined.Work, title = "招聘求职", action = "job"),
        DiscoverItem(icon = Icons.Outlined.Hotel, title = "酒店住宿", action = "hotel"),
    ),
)
