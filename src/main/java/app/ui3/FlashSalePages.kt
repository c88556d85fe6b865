package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.PhaseBGroupbuy
import kotlinx.coroutines.launch

/*
 * A group-buy's detail (LoadGroupbuyCoroutine) and joining it (JoinGroupbuyTask): the shop's page key
 * "groupbuy_detail" (ShopRoute; RouteClickHandler 18 opens it from a group-buy of the list). The shop page
 * that called them is out of the build (GroupBuyCardComposable, GroupbuyApprovalContent); this is its
 * plainest form.
 */
@Composable
fun GroupbuyPage(groupbuyId: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val groupbuy = remember { mutableStateOf<PhaseBGroupbuy?>(null) }
    val records = remember { mutableStateOf<List<*>>(emptyList<Any?>()) }
    val loading = remember { mutableStateOf(true) }
    val joined = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(groupbuyId) { LoadGroupbuyCoroutine(groupbuyId, groupbuy, records, loading) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("拼团详情")
        }
        groupbuy.value?.let { current ->
            Text("拼团价 ¥${current.groupPrice} 已拼 ${current.currentCount}/${current.targetCount} ${current.status}", Modifier.padding(horizontal = 16.dp))
            Text("参团记录 ${records.value.size}", Modifier.padding(horizontal = 16.dp))
            if (!joined.value) TextButton(onClick = {
                scope.launch { JoinGroupbuyTask(current, context, scope, joined, groupbuyId, groupbuy, records, loading).run() }
            }) { Text("参团") }
        }
    }
}
