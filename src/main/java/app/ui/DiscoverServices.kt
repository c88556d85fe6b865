package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.material.icons.outlined.Hotel
import androidx.compose.material.icons.outlined.Work
import app.ui3.DiscoverItem
import app.ui3.DiscoverSection

/**
 * The discover tab's service entries (helper ui3b11): the car market, the jobs and the hotels, which
 * the tab's handler (app.navigation.ShareActionHandler 0) opens by the names "car", "job" and "hotel",
 * and which no entry of DiscoverScreen sent (it lists scan and share only), so nothing opened them.
 */
internal fun discoverServices() = DiscoverSection(
    "生活服务",
    listOf(
        DiscoverItem(icon = Icons.Outlined.DirectionsCar, title = "汽车市场", action = "car"),
        DiscoverItem(icon = Icons.Outlined.Work, title = "招聘求职", action = "job"),
        DiscoverItem(icon = Icons.Outlined.Hotel, title = "酒店住宿", action = "hotel"),
    ),
)
