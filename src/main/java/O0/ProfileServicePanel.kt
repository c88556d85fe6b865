package O0

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui3.ProfileUiKt

/**
 * The me tab's service panel (kind 1, the only kind that any file creates: the content of
 * app.ui3.ProfileUiKt.ProfileScreen's bordered Surface): a ServiceItem row for each callback, in the
 * order that they are handed in, parted by the panel's Divider in its border colour.
 */
class ProfileServicePanel(
    wallet: () -> Unit,
    borderColor: Long,
    youthMode: () -> Unit,
    qrCode: () -> Unit,
    settings: () -> Unit,
    help: () -> Unit,
    favorites: () -> Unit,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Column {
            listOf(
                Triple("钱包", Icons.Filled.AccountBalanceWallet, wallet),
                Triple("青少年模式", Icons.Filled.ChildCare, youthMode),
                Triple("我的二维码", Icons.Filled.QrCode, qrCode),
                Triple("设置", Icons.Filled.Settings, settings),
                Triple("帮助与反馈", Icons.Filled.Help, help),
                Triple("收藏", Icons.Filled.Favorite, favorites),
            ).forEachIndexed { index, (title, icon, onClick) ->
                if (index > 0) ProfileUiKt.Divider(borderColor, currentComposer as S0.o_2, 0)
                ProfileUiKt.ServiceItem(0, onClick, currentComposer as S0.o_2, title, icon)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
