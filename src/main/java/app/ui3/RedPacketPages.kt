/*
 * Shows one red packet's detail page. RedPacketDetailLoader runs in a LaunchedEffect keyed on the
 * id and receives the detail and loading states. The page shows a loading line while loading is
 * true and a not-found line when loading ends with no detail. Otherwise it shows the sender, the
 * greeting, the user's own amount and one row per grab.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.belleno.app.data.model.RedPacketDetail

/**
 * A red packet's detail (route redPacketDetail/{id}): RedPacketDetailLoader fetches it; the page
 * shows the sender's greeting, what the user got and who grabbed how much.
 */
@Composable
fun RedPacketDetailPage(redPacketId: Int, onBack: () -> Unit) {
    // These remember calls have no key, so if redPacketId changes on this page the old values stay
    // until the new load writes them.
    val detail = remember { mutableStateOf<RedPacketDetail?>(null) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(redPacketId) { RedPacketDetailLoader(redPacketId, detail, loading).load() }
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("红包详情", onBack)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            val packet = detail.value
            // Loading is tested first, so a detail that is still null during the fetch shows
            // "加载中..." rather than the not-found line.
            when {
                loading.value -> Text("加载中...", color = AppColors.Secondary, fontSize = 14.sp)
                packet == null -> Text("红包不存在或已过期", color = AppColors.Secondary, fontSize = 14.sp)
                else -> {
                    Text((packet.sender?.nickname ?: "") + "的红包", color = AppColors.textPrimary(), fontSize = 17.sp)
                    Text(packet.message ?: "恭喜发财，大吉大利", color = AppColors.Secondary, fontSize = 14.sp)
                    // Shown only when the user grabbed something; for example, 3.5 reads "¥3.50".
                    packet.myGrabAmount?.let { Text("¥%.2f".format(it), color = AppColors.Danger, fontSize = 26.sp) }
                    val grabs = packet.grabs.orEmpty()
                    // The templates are filled before format, so %.2f is the only placeholder: 3
                    // grabs of count 5 with totalAmount 10 read "已领取 3/5 个，共 ¥10.00".
                    Text("已领取 ${grabs.size}/${packet.count} 个，共 ¥%.2f".format(packet.totalAmount), color = AppColors.Secondary, fontSize = 13.sp)
                    grabs.forEach { grab ->
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            // A missing nickname becomes "用户" followed by the user id, and the
                            // best grab gets the " 手气最佳" suffix.
                            Text((grab.nickname ?: "用户${grab.userId}") + if (grab.isBest) " 手气最佳" else "",
                                color = AppColors.textPrimary(), fontSize = 14.sp)
                            Text("¥%.2f".format(grab.amount), color = AppColors.textPrimary(), fontSize = 14.sp)
                        }
                    }
                }
            }
        }
    }
}
