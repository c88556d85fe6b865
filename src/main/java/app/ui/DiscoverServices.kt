package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.DeliveryDining
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.material.icons.outlined.Hotel
import androidx.compose.material.icons.outlined.Leaderboard
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material.icons.outlined.SmartToy
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material.icons.outlined.Work
import app.ui3.DiscoverItem
import app.ui3.DiscoverSection

/**
 * The discover tab's services: the tab's onNavigate is app.navigation.ShareActionHandler 0, whose names beside
 * the tab's own (scan, shareYouzi, moments, world) no file sends, since DiscoverScreen lists
 * two rows only; this section hands the handler those names whose pages nothing else opens, one row each.
 */
internal fun discoverServices() = DiscoverSection(
    "服务",
    listOf(
        DiscoverItem(icon = Icons.Outlined.VideoLibrary, title = "短视频", action = "videoShare"),
        DiscoverItem(icon = Icons.Outlined.MusicNote, title = "音乐分享", action = "music"),
        DiscoverItem(icon = Icons.Outlined.ShoppingBag, title = "购物", action = "shopping"),
        DiscoverItem(icon = Icons.Outlined.DeliveryDining, title = "外卖", action = "takeout"),
        DiscoverItem(icon = Icons.Outlined.Apps, title = "小程序", action = "miniapps"),
        DiscoverItem(icon = Icons.Outlined.SmartToy, title = "AI 助手", action = "ai"),
        DiscoverItem(icon = Icons.Outlined.NearMe, title = "附近的人", action = "nearby"),
        DiscoverItem(icon = Icons.Outlined.Leaderboard, title = "星途榜", action = "starPath"),
        DiscoverItem(icon = Icons.Outlined.DirectionsCar, title = "汽车市场", action = "car"),
        DiscoverItem(icon = Icons.Outlined.Work, title = "招聘求职", action = "job"),
        DiscoverItem(icon = Icons.Outlined.Hotel, title = "酒店住宿", action = "hotel"),
        DiscoverItem(icon = Icons.Outlined.Apps, title = "服务中心", action = "serviceCenter"),
    ),
)
