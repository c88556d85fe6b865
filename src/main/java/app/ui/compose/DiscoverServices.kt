package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.DeliveryDining
import androidx.compose.material.icons.outlined.Leaderboard
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.material.icons.outlined.SmartToy
import app.ui3.DiscoverItem
import app.ui3.DiscoverSection

/*
 * The discover tab's onNavigate is app.navigation.ShareActionHandler 0, whose names beside the tab's own
 * (scan, shareYouzi, moments, world) no file sends: the first commit's DiscoverScreen lists two rows only.
 * This section hands the handler those of its names whose routes nothing else opens, one row each.
 */

/** The discover tab's services: rows whose action is a ShareActionHandler name. */
fun discoverServices(): DiscoverSection = DiscoverSection(
    "服务",
    listOf(
        DiscoverItem(icon = Icons.Outlined.NearMe, title = "附近的人", action = "nearby"),
        DiscoverItem(icon = Icons.Outlined.Leaderboard, title = "星途榜", action = "starPath"),
        DiscoverItem(icon = Icons.Outlined.Apps, title = "小程序", action = "miniapps"),
        DiscoverItem(icon = Icons.Outlined.SmartToy, title = "AI 助手", action = "ai"),
        DiscoverItem(icon = Icons.Outlined.DeliveryDining, title = "外卖", action = "takeout"),
    ),
)
