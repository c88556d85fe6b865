/*
 * Compose screens for purchase approvals, a flash sale, a group store and group-buys, plus the
 * shared title bar, empty state, spinner and status pills they are built from. Each screen holds
 * its data and a loading flag in remembered MutableState, runs a LaunchedEffect keyed on its id or
 * selected tab, and then picks spinner, empty state or content from those states, checked in that
 * order. Work started by an effect runs in the effect's own scope, so it is cancelled when the key
 * changes or the screen leaves composition. Button actions are instead handed the screen's
 * rememberCoroutineScope. Tabbed lists re-run their fetch each time the tab key changes.
 */
@file:JvmName("PhaseBScreens")

package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gradient.gradientOf
import theme.pageBackground as pageBackgroundColor
import app.theme.surfaceColor
import com.belleno.app.data.model.PhaseBApproval
import com.belleno.app.data.model.PhaseBGroupStore
import com.belleno.app.data.model.PhaseBGroupbuy
import com.belleno.app.data.model.PhaseBGroupbuyMember
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Inventory

/**
 * Shared accent for the screens: the spinner colour, the tab content colour and, at 0.6 alpha, the
 * empty-state icon tint.
 */
val approvalRed = Color(4294926848)

/**
 * Three-stop gradient used by showTitleBar when no brush is passed, so the flash sale, group-buy
 * detail and my-group-buys bars all draw it.
 */
val warmGradient = gradientOf(
    listOf(Color(4294907716), Color(4294926848), Color(4294942720))
)

/**
 * Two-stop brush used only for the group-store title bar.
 */
val coolGradient = gradientOf(listOf(Color(4279468144), Color(4279595103)))

/**
 * Two-stop brush shared by both approval screens' title bars.
 */
val blueGradient = gradientOf(listOf(Color(4279858898), Color(4278356177)))

@Composable
fun showTitledText(title: String, subtitle: String) {
    // The weighted spacer takes all the free width, so the gray label sits at the left edge and
    // the value at the right edge of the row.
    Row(verticalAlignment = Alignment.Top) {
        Text(title, color = Color.Gray, fontSize = 12.sp)
        Spacer(Modifier.weight(1f))
        Text(subtitle, fontSize = 12.sp)
    }
}

@Composable
fun showEmptyState(title: String, message: String, icon: ImageVector = Icons.Filled.Inbox) {
    // Fills the whole remaining area and centres on both axes, so the icon, title and message sit
    // in the middle of whatever space is left below the title bar.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = approvalRed.copy(alpha = 0.6f))
        Spacer(Modifier.height(12.dp))
        Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(message, color = Color.Gray, fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}

@Composable
fun showTitleBar(title: String, brush: Brush = warmGradient, onBack: () -> Unit) {
    // Modifier order matters here: background comes before statusBarsPadding, so the brush also
    // paints behind the status bar. The 56dp height then applies only to the content below that
    // inset. The bar's total height is therefore the inset plus 56dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush)
            .statusBarsPadding()
            .height(56.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
        }
        // weight(1f) gives the title all the width left after the back button, so long titles stay
        // inside the bar.
        Text(title, modifier = Modifier.weight(1f), color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun LoadingBox() {
    // Full-size centred spinner that every screen shows while its loading flag is true.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = approvalRed)
    }
}

@Composable
fun showApprovalDetail(id: Int, onBack: () -> Unit) {
    // This scope lives as long as the screen and is handed to the approve/reject actions, so their
    // coroutines are not tied to the load effect.
    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val approval = remember { mutableStateOf<PhaseBApproval?>(null) }
    val loading = remember { mutableStateOf(true) }
    val submitting = remember { mutableStateOf(false) }
    // Kept separate from denyReason: the comment state goes to ApprovalActions, while the reason
    // typed in the dialog goes only to the reject launch below.
    val comment = remember { mutableStateOf("") }
    val denyDialogOpen = remember { mutableStateOf(false) }
    val denyReason = remember { mutableStateOf("") }

    // startLoadingJob gets the effect's own scope (this), so a load for an old id is cancelled
    // when id changes or the screen leaves composition.
    LaunchedEffect(id) {
        startLoadingJob(loading, this, approval, id)
    }

    Column(modifier = Modifier.fillMaxSize().background(pageBackgroundColor())) {
        showTitleBar(title = "审批单详情", brush = blueGradient, onBack = onBack)

        // Loading is checked before null, so a null approval shows the empty state only after a
        // load has finished.
        if (loading.value) {
            LoadingBox()
        } else if (approval.value == null) {
            showEmptyState(
                title = "审批单不存在",
                message = "请稍后重试"
            )
        } else {
            // Non-null here because the previous branch handles null; current is captured for the
            // dialog's confirm action below.
            val current = approval.value!!
            LazyColumn(
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item { showApprovalStatusTag(status = current.status) }
                // the approve, reject and pay actions (their row is in the out ApprovalFormContent.java).
                item { ApprovalActions(current, id, scope, approval, loading, submitting, comment, denyDialogOpen) }
            }
            // The reject dialog sits outside the LazyColumn so it overlays the whole screen. Its
            // flag is set by ApprovalActions and cleared by dismiss, cancel or confirm.
            if (denyDialogOpen.value) {
                AlertDialog(
                    onDismissRequest = { updateBooleanState(denyDialogOpen, false) },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                denyDialogOpen.value = false
                                (LaunchApprovalAction(scope, submitting, current, context, denyReason, loading, id, approval, 0) as () -> Unit)()
                            },
                            enabled = !submitting.value
                        ) { Text("确定驳回") }
                    },
                    dismissButton = {
                        TextButton(onClick = { denyDialogOpen.value = false }) { Text("取消") }
                    },
                    title = {},
                    text = {
                        OutlinedTextField(value = denyReason.value, onValueChange = { denyReason.value = it })
                    }
                )
            }
        }
    }
}

/**
 * The list shows approvals for one of two tab keys. Tapping a row hands the row's id to onDetail,
 * and the detail screen then loads its own data from that id.
 */
@Composable
fun showApprovalList(onBack: () -> Unit, onDetail: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    // The tab key doubles as the request argument and as the LaunchedEffect key, so switching tabs
    // both changes what is asked for and restarts the fetch.
    val tab = remember { mutableStateOf("mine_pending") }
    val approvals = remember { mutableStateOf(emptyList<PhaseBApproval>()) }
    val loading = remember { mutableStateOf(true) }
    val tabs = listOf(
        "mine_pending" to "我的待审批",
        "my_apply" to "我的申请"
    )

    // Changing tab cancels the running fetch and starts a new one. The list is cleared first so
    // rows from the previous tab are never shown under the new tab.
    LaunchedEffect(tab.value) {
        // the tab's list (GET /api/shop/phase-b/approvals, the tab's key as its scope); no file holds
        // this load (getPhaseBApprovals has no caller), written as the group-buys' FetchMineListTask loads.
        loading.value = true
        approvals.value = emptyList()
        // A response with success false, or with null data, leaves the list empty, so all failures
        // end on the same empty state.
        try {
            val resp = app.api.SessionManager.getAuthApi().getPhaseBApprovals(tab.value, "")
            if (resp.success) approvals.value = resp.data ?: emptyList()
        } catch (e: CancellationException) {
            // Rethrown so the cancellation caused by a tab switch ends this coroutine rather than
            // being swallowed by the catch below. In that case loading is left true, but the new
            // effect sets it true anyway.
            throw e
        } catch (e: Exception) {
            // a failed request leaves the list empty
        }
        loading.value = false
    }

    Column(modifier = Modifier.fillMaxSize().background(pageBackgroundColor())) {
        showTitleBar(title = "企业采购审批", brush = blueGradient, onBack = onBack)

        // The tab key is only ever set from this list, so the index is found. For example,
        // "my_apply" gives 1.
        val selectedIndex = tabs.indexOfFirst { it.first == tab.value }
        TabRow(
            selectedTabIndex = selectedIndex,
            containerColor = surfaceColor(),
            contentColor = approvalRed
        ) {
            tabs.forEach { (key, label) ->
                Tab(selected = tab.value == key, onClick = { tab.value = key }, text = { Text(label) })
            }
        }

        if (loading.value) {
            LoadingBox()
        } else if (approvals.value.isEmpty()) {
            // Title and message depend on the tab: "mine_pending" gets the pending-approval
            // wording, and the other key gets the my-applications wording.
            showEmptyState(
                title = if (tab.value == "mine_pending") "暂无待审批" else "暂无申请",
                message = if (tab.value == "mine_pending") "目前没有需要您审批的采购单" else "您还没有提交过企业采购申请",
                icon = app.ui.S4_2.i()
            )
        } else {
            // the rows are app/ui2/ListContentBuilder kind 8 (ListItemRenderer 9: a card of
            // ApprovalContent 4 whose tap, ActionLambda 22, passes only the item id, so the detail loads its own data by id).
            @Suppress("UNCHECKED_CAST")
            LazyColumn(
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = app.ui2.ListContentBuilder(approvals as MutableState<Any?>, onDetail as (Any?) -> Unit, 8)
            )
        }
    }
}

/**
 * Same layout as the other list screens, but the items are drawn with showProductCard, and a tap
 * passes the product id to onProduct.
 */
@Composable
fun showFlashSale(onBack: () -> Unit, onProduct: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    val items = remember { mutableStateOf(emptyList<Any>()) }
    val loading = remember { mutableStateOf(true) }

    // Keyed on Unit, so it runs once per entry into composition. It only clears the loading flag
    // and never writes items.
    LaunchedEffect(Unit) {
        loading.value = false
    }

    // Unlike the other screens, this one uses its own fixed background colour instead of
    // pageBackground.
    Column(modifier = Modifier.fillMaxSize().background(Color(4294964192))) {
        showTitleBar(title = "限时秒杀", onBack = onBack)

        if (loading.value) {
            LoadingBox()
        } else if (items.value.isEmpty()) {
            showEmptyState(
                title = "暂无秒杀",
                message = "敬请期待下一场限时活动",
                icon = Icons.Filled.Bolt
            )
        } else {
            LazyColumn(
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(items.value) { item ->
                    showProductCard(product = item, onClick = onProduct)
                }
            }
        }
    }
}

/**
 * Loading is checked first, then a missing store, then an empty item list. Products are shown in a
 * two-column grid only when all three checks pass.
 */
@Composable
fun showGroupStore(id: Int, onBack: () -> Unit, onProduct: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    val store = remember { mutableStateOf<PhaseBGroupStore?>(null) }
    val items = remember { mutableStateOf(emptyList<Any>()) }
    val loading = remember { mutableStateOf(true) }

    LaunchedEffect(id) {
        loading.value = false
    }

    Column(modifier = Modifier.fillMaxSize().background(pageBackgroundColor())) {
        // Until a store is present, the bar shows a fixed fallback title instead of the store's
        // title.
        val title = store.value?.title ?: "群店铺"

        showTitleBar(title = title, brush = coolGradient, onBack = onBack)

        if (loading.value) {
            LoadingBox()
        } else if (store.value == null) {
            showEmptyState(
                title = "群尚未开通店铺",
                message = "群主可申请绑定商户，将该群升级为群专属商圈",
                icon = Icons.Filled.Storefront
            )
        } else if (items.value.isEmpty()) {
            showEmptyState(
                title = "暂无群专属商品",
                message = "群店铺还没上架专属商品",
                icon = Icons.Filled.Inventory
            )
        } else {
            // GridCells.Fixed(2) always splits the width into two equal columns, whatever the
            // screen size. The 10dp gaps apply both between rows and between the two columns.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                items(items.value) { item ->
                    showProductCard(product = item, onClick = onProduct)
                }
            }
        }
    }
}

/**
 * Shows a group-buy with its status pill, card and members. While the group-buy is open, it also
 * shows a join button guarded by the joining flag.
 */
@Composable
fun showGroupBuyDetail(id: Int, onBack: () -> Unit, onProduct: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val groupBuy = remember { mutableStateOf<PhaseBGroupbuy?>(null) }
    val members = remember { mutableStateOf(emptyList<Any>()) }
    val loading = remember { mutableStateOf(true) }
    val joining = remember { mutableStateOf(false) }

    // Keyed on id, so the effect loads again when a different group-buy is shown. The state
    // holders passed in are the same ones the join action later refreshes.
    LaunchedEffect(id) {
        // the group-buy and its members, as the join reloads them (LoadGroupbuyCoroutine).
        @Suppress("UNCHECKED_CAST")
        LoadGroupbuyCoroutine(id, groupBuy, members as MutableState<List<*>>, loading)
    }

    Column(modifier = Modifier.fillMaxSize().background(pageBackgroundColor())) {
        showTitleBar(title = "拼团详情", onBack = onBack)

        if (loading.value) {
            LoadingBox()
        } else if (groupBuy.value == null) {
            showEmptyState(
                title = "拼团不存在",
                message = "团购可能已过期或被取消"
            )
        } else {
            val detail = groupBuy.value!!
            LazyColumn(
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item { showOrderStatusTag(status = detail.status) }
                // The card (GroupbuyApprovalContent 0's first item; its button opens the product, ActionThunk 20).
                item { GroupBuyCardComposable(detail, onProduct, 1)(this, currentComposer, 0) }
                // its members (as GroupbuyApprovalContent 0 lists them)
                // and, while the group-buy is open (OrderItemContent's rule), the join click ShopActionLambda 1
                // (JoinGroupbuyTask, then the reload).
                @Suppress("UNCHECKED_CAST")
                item { GroupbuyMembersCard(members as MutableState<List<PhaseBGroupbuyMember>>, detail) }
                // The join item is added only when the status string is exactly "open". Any other
                // status, including unknown ones, shows no button.
                if (detail.status == "open") item {
                    // The button is disabled while joining is true, which stops a second tap from
                    // starting another join before the first has finished.
                    TextButton(onClick = ShopActionLambda(id, joining, loading, groupBuy, members, scope, context, detail) as () -> Unit,
                        enabled = !joining.value) { Text("参团") }
                }
            }
        }
    }
}

/**
 * Lists my group-buys filtered by status tab. A tap on a row passes that group-buy's id to
 * onDetail.
 */
@Composable
fun showMyGroupBuys(onBack: () -> Unit, onDetail: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    // null is the "all" tab key. The key is passed to the fetch task and also serves as the effect
    // key, so null restarts the fetch like any other tab.
    val tab = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val groupBuys = remember { mutableStateOf(emptyList<PhaseBGroupbuy>()) }
    val tabs = listOf(
        null to "全部",
        "open" to "拼单中",
        "success" to "已成团",
        "failed" to "流单"
    )

    // invokeSuspend is run inside the effect coroutine, so switching tab cancels the fetch for the
    // previous status along with the effect.
    LaunchedEffect(tab.value) {
        // my group-buys of the tab's status (FetchMineListTask: GET /api/shop/phase-b/groupbuys?scope=mine).
        FetchMineListTask(tab, groupBuys, loading).invokeSuspend()
    }

    Column(modifier = Modifier.fillMaxSize().background(pageBackgroundColor())) {
        showTitleBar(title = "我的拼团", onBack = onBack)

        // indexOfFirst compares with ==, so the initial null tab matches the first pair and
        // selects index 0. For example, "failed" gives 3.
        val selectedIndex = tabs.indexOfFirst { it.first == tab.value }
        TabRow(
            selectedTabIndex = selectedIndex,
            containerColor = surfaceColor(),
            contentColor = approvalRed
        ) {
            tabs.forEach { (key, label) ->
                Tab(selected = tab.value == key, onClick = { tab.value = key }, text = { Text(label) })
            }
        }

        if (loading.value) {
            LoadingBox()
        } else if (groupBuys.value.isEmpty()) {
            showEmptyState(
                title = "暂无拼团",
                message = "在商品详情发起或参与拼团，达成更优价格",
                icon = app.ui.L6_2.a()
            )
        } else {
            LazyColumn(
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The whole row width is the tap target; each row currently renders only the
                // group-buy's status pill.
                items(groupBuys.value) { groupBuy ->
                    Box(modifier = Modifier.fillMaxWidth().clickable { onDetail(groupBuy.id) }) {
                        showOrderStatusTag(status = groupBuy.status)
                    }
                }
            }
        }
    }
}

/**
 * Used as the reject dialog's onDismissRequest, so a tap outside the dialog or a back press closes
 * it the same way the cancel button does.
 */
fun updateBooleanState(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

// Marks the screen as loading and reloads the approval in the given scope.
fun startLoadingJob(flag: MutableState<Boolean>, scope: CoroutineScope, approval: MutableState<PhaseBApproval?>, id: Int) {
    // The flag is set before the launch so the spinner shows on the next frame, before the
    // coroutine has run. The job is a child of the given scope, so it is cancelled when that
    // scope is cancelled.
    flag.value = true
    scope.launch {
        PhaseBApprovalLoader(id, approval, flag).load()
    }
}

/**
 * Maps the four known approval statuses to a label and colour. Any other status string is shown
 * as-is in gray, so new server values still render.
 */
@Composable
fun showApprovalStatusTag(status: String) {
    val (label, color) = when (status) {
        "timeout" -> "已超时" to Color.Gray
        "pending" -> "待审批" to Color(4294675456)
        "rejected" -> "已驳回" to Color(4292030255)
        "approved" -> "已通过" to Color(4281896508)
        else -> status to Color.Gray
    }
    // The pill's fill is the text colour at 15% alpha, so the label and its background always come
    // from the same colour.
    Surface(shape = CircleShape, color = color.copy(alpha = 0.15f)) {
        Text(label, color = color)
    }
}

/**
 * Same pattern for group-buy statuses: four known keys get labels and colours, and an unknown key
 * shows its raw text in gray. For example, "open" produces the same colour as the pending approval
 * tag.
 */
@Composable
fun showOrderStatusTag(status: String) {
    val (label, color) = when (status) {
        "success" -> "已成团" to Color(4281896508)
        "failed" -> "流单" to Color(4292030255)
        "open" -> "拼单中" to Color(4294675456)
        "cancelled" -> "已取消" to Color.Gray
        else -> status to Color.Gray
    }
    Surface(shape = CircleShape, color = color.copy(alpha = 0.15f)) {
        Text(label, color = color)
    }
}
