@file:JvmName("ProfileServicesKt")

package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The me tab's service list (the panel under "常用服务" in ProfileUiKt.ProfileScreen, built by
 * O0.P1_2): one ProfileUiKt.ServiceItem per entry, ProfileUiKt.Divider between them in the
 * panel's border colour.
 */
@Composable
fun ProfileServiceList(
    onWallet: () -> Unit,
    onFavorites: () -> Unit,
    onQrCode: () -> Unit,
    onSettings: () -> Unit,
    onYouthMode: () -> Unit,
    onHelp: () -> Unit,
    border: Long,
) {
    val entries = listOf(
        Triple("钱包", Icons.Filled.AccountBalanceWallet, onWallet),
        Triple("收藏", Icons.Filled.Star, onFavorites),
        Triple("我的二维码", Icons.Filled.QrCode, onQrCode),
        Triple("设置", Icons.Filled.Settings, onSettings),
        Triple("青少年模式", Icons.Filled.ChildCare, onYouthMode),
        Triple("帮助与反馈", Icons.Filled.HelpOutline, onHelp),
    )
    Column {
        entries.forEachIndexed { index, (title, icon, onClick) ->
            if (index > 0) ProfileUiKt.Divider(border, currentComposer as S0.o_2, 0)
            ProfileUiKt.ServiceItem(0, onClick, currentComposer as S0.o_2, title, icon)
        }
    }
}
