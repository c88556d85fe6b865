/*
 * Compose screens for requests for quotation (RFQs), plus a funds-ledger page and a company page,
 * with the shared pieces they use: a gradient header, an empty-state block, a quote card and
 * mappings from status to label and colour. Each screen keeps its own remembered state: a flag
 * that starts true, and a holder for the data. It starts loading in a LaunchedEffect, then shows a
 * spinner while the flag is true, an empty state when there is no data, and otherwise a
 * LazyColumn. The list screen's add button sets a flag that puts CreateRfqSheet on screen, and the
 * sheet's onCreated passes the list's state on to onRfqCreated.
 */
@file:JvmName("RfqScreenKt") // the class name its Java callers use

package app.ui3

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.pageBackgroundColor
import app.theme.surfaceColor
import com.belleno.app.data.model.ShopRFQDetailData
import com.belleno.app.data.model.ShopRFQItemData
import com.belleno.app.data.model.ShopRFQQuoteData

/**
 * Shared tint for spinners, tab content, the quote price, the store icon and the accept button.
 */
private val accentColor: Color = Color(4294926848)

/**
 * Exposed as a plain static field to Java callers; its first stop uses the same literal as
 * accentColor, so the header gradient starts on the accent colour.
 */
@JvmField val gradientBrush: Brush = Brush.linearGradient(listOf(
Color(4294926848), Color(4294939904)))

/**
 * Form state is held with remember, so it survives recomposition while the sheet is shown but is
 * dropped once the caller stops composing the sheet. The next opening then starts blank.
 * skipPartiallyExpanded makes the sheet open straight to full height. Only the form receives
 * onCreated, and only the sheet's dismiss request calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateRfqSheet(onDismiss: () -> Unit, onCreated: () -> Unit) {
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  val title = remember { mutableStateOf("") }
  val description = remember { mutableStateOf("") }
  val budget = remember { mutableStateOf("") }
  val deadline = remember { mutableStateOf("") }
  // Starts with one blank line item of quantity 1, so the form never opens with an empty item
  // list; a state list makes adding or removing rows recompose the form.
  val items = remember { mutableStateListOf(ShopRFQItemData(name = "", quantity = 1)) }
  val submitting = remember { mutableStateOf(false) }
  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  ) {
    CreateRfqForm(onCreated, title, description, budget, deadline, submitting, scope, context, items)
  }
}

/**
 * Fills whatever space the caller leaves and centres both lines in it, with 32dp of padding
 * keeping long subtitles off the edges.
 */
@Composable
fun EmptyState(title: String, subtitle: String) {
  Column(
    modifier = Modifier.fillMaxSize().padding(32.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(8.dp))
    Text(subtitle, color = Color.Gray, fontSize = 13.sp, textAlign = TextAlign.Center)
  }
}

/**
 * Modifier order matters here: the background is applied before statusBarsPadding, so the gradient
 * also paints behind the status bar. The 52dp height then applies only to the row below the inset.
 * The title's weight(1f) takes all width left after the back button.
 */
@Composable
fun ScreenHeader(title: String, onBack: () -> Unit) {
  Row(
    modifier = Modifier.fillMaxWidth().background(gradientBrush).statusBarsPadding().height(52.dp).padding(horizontal = 4.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    IconButton(onClick = onBack) {
      Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
    }
    Text(title, modifier = Modifier.weight(1f), color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
  }
}

@Composable
fun QuoteCard(data: ShopRFQQuoteData,canAccept: Boolean,accepting: Boolean,onAccept: () -> Unit) {
  Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Icon(Icons.Filled.Store, contentDescription = null, modifier = Modifier.size(18.dp), tint = accentColor)
      Spacer(Modifier.width(6.dp))
      Text("商户 #${data.merchantId}", modifier = Modifier.weight(1f), fontSize = 13.sp, fontWeight = FontWeight.Bold)
      // Two-decimal formatting in the default locale, so a total of 12.5 shows as ¥12.50.
      Text("¥" + String.format("%.2f", data.totalPrice), color = accentColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
    // Copied into a local so the null-or-empty check can smart-cast it to a non-null String.
    val validUntil = data.validUntil
    if (!validUntil.isNullOrEmpty()) {
      // Only the first 16 characters are shown; a shorter string is shown whole.
      Text("有效期：" + validUntil.take(16), color = Color.Gray, fontSize = 11.sp)
    }
    val remark = data.remark
    if (!remark.isNullOrEmpty()) {
      Text(remark, color = Color.DarkGray, fontSize = 12.sp)
    }
    // Only the exact status "won" gets the highlighted label, drawn in the same colour statusColor
    // uses for "awarded".
    if (data.status == "won") {
      Text("已中标", color = Color(4281236786), fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }

    // The accept row appears only when the caller allows it and the quote is neither "won" nor
    // "lost"; any other status, null included, still shows the button. While accepting is true the
    // button is disabled and its label switches.
    if (canAccept && data.status != "won" && data.status != "lost") {
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        Button(
          onClick = onAccept,
          enabled = !accepting,
          colors = ButtonDefaults.buttonColors(containerColor = accentColor)
        ) { Text(if (accepting) "处理中" else "确认") }
      }
    }
  }
}

/**
 * Maps the five known inquiry statuses to labels; any other value is returned unchanged, so an
 * unknown status still shows as its raw text.
 */
fun statusLabel(status: String): String {
  return when(status) {
                "awarded" -> "已定标"

                "closed" -> "流标"

                "cancelled" -> "已取消"

                "reviewing" -> "比价中"

                "open" -> "招标中"

                else -> status
            }
}

/**
 * Only awarded, open and reviewing get their own colours; closed, cancelled and any unknown status
 * fall back to gray.
 */
fun statusColor(status: String): Color {
  return when(status) {
                "awarded" -> Color(4281236786)

                "open" -> Color(4294940672)

                "reviewing" -> Color(4279858898)

                else -> Color.Gray
            }
}

/**
 * The load is keyed on id, so a new id cancels the running effect and loads again. Because loading
 * is checked before detail, a spinner covers any old detail while a load is running.
 */
@Composable
fun RfqDetailScreen(id: Int, onBack: () -> Unit) {
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  val detail = remember { mutableStateOf<ShopRFQDetailData?>(null) }
  val loading = remember { mutableStateOf(true) }
  // Starts at 0 and is handed to the list items along with loading and detail, so the item code
  // can track and update an accept in progress.
  val acceptingQuoteId = remember { mutableIntStateOf(0) }
  LaunchedEffect(id) { LoadShopRfqCoroutine(id, detail, loading) }
  Column(modifier = Modifier.fillMaxSize().background(pageBackgroundColor(), RectangleShape)) {
    ScreenHeader("询价详情", onBack)
    if (loading.value) {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = accentColor)
      }
    }
        else if (detail.value == null) { EmptyState("询价单不存在", "可能已被取消或被删除") }
        else {
      // The non-null assertion holds because this branch is reached only after the null check;
      // reading the value once gives the list a single snapshot.
      val value = detail.value!!
      LazyColumn(
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
      ) {
        rfqDetailItems(value, scope, id, context, acceptingQuoteId, loading, detail)
      }
    }
  }
}

@Composable
fun RfqListScreen(onBack: () -> Unit,onDetail: (Int) -> Unit) {
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  // The selected tab's index keys the load effect below, so tapping another tab cancels the
  // current load and starts a new one.
  val selectedTab = remember { mutableIntStateOf(0) }
  // Each pair holds a tab's label and, second, its key; the index into this list is what
  // selectedTab stores.
  val tabs = listOf("我发起的" to "mine", "企业的" to "company")

  // Typed as Any because the rows are built by the shared list builder, not by code in this file.
  val list = remember { mutableStateOf(emptyList<Any>()) }
  // Acts as the loading flag: true shows the spinner, false shows the list or the empty state.
  val visible = remember { mutableStateOf(true) }
  // True while the create sheet should be on screen; the add button sets it and the sheet's
  // dismiss clears it.
  val selected = remember { mutableStateOf(false) }
  LaunchedEffect(selectedTab.intValue) { loadRfqList(scope, visible, tabs, selectedTab, list) }
  Box(modifier = Modifier.fillMaxSize().background(pageBackgroundColor(), RectangleShape)) {
    Column(modifier = Modifier.fillMaxSize()) {
      ScreenHeader("企业询价", onBack)
      TabRow(
        selectedTabIndex = selectedTab.intValue,
        containerColor = surfaceColor(),
        contentColor = accentColor
      ) {
        tabs.forEachIndexed { index, tab ->
          Tab(
            selected = selectedTab.intValue == index,
            onClick = { selectedTab.intValue = index },
            text = { Text(tab.first) }
          )
        }
      }
      if (visible.value) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          CircularProgressIndicator(color = accentColor)
        }
      } else if (list.value.isEmpty()) {
        EmptyState("还没有询价单", "企业批量采购可发起询价，多家商户为您比价报价")
      } else {
        // the rows are app/ui2/ListContentBuilder kind 7 (ListItemRenderer 8: a card of
        // ComposeCardLambda 12 whose tap, ActionLambda 21, hands on the inquiry's id).
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
          contentPadding = PaddingValues(12.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
          content = app.ui2.ListContentBuilder(list as androidx.compose.runtime.MutableState<Any?>, onDetail as (Any?) -> Unit, 7)
        )
      }
    }
    // opens the sheet for creating a new inquiry
    FloatingActionButton(
      onClick = { selected.value = true },
      modifier = Modifier.align(Alignment.BottomEnd).padding(20.dp),
      containerColor = accentColor
    ) {
      Icon(Icons.Filled.Add, contentDescription = null, tint = Color.White)
    }
  }
  // Composed outside the Box, so the sheet covers the whole screen and not just the list area.
  // onCreated hands the sheet flag, the loading flag, the tabs and the list to onRfqCreated.
  if (selected.value) {
    CreateRfqSheet(
      onDismiss = { selected.value = false },
      onCreated = { onRfqCreated(context, selected, scope, visible, tabs, selectedTab, list) }
    )
  }
}

@Composable
fun AccountLedgerScreen(onBack: () -> Unit) {
  val scope = rememberCoroutineScope()
  val list = remember { mutableStateOf(emptyList<Any?>()) }
  val visible = remember { mutableStateOf(true) }
  // Keyed on Unit, so the ledger loads once each time this screen enters composition and is not
  // reloaded on recomposition.
  LaunchedEffect(Unit) { LoadListTask(visible, list) }
  Column(modifier = Modifier.fillMaxSize().background(pageBackgroundColor(), RectangleShape)) {
    ScreenHeader("我的资金台账", onBack)
    if (visible.value) {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = accentColor)
      }
    } else if (list.value.isEmpty()) {
      EmptyState("暂无资金流水", "购物消费、退款、企业采购都会生成全程可溯源流水")
    } else {
      // Zero spacing, so ledger rows sit directly against each other.
      LazyColumn(
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp)
      ) {
        ledgerItems(list)
      }
    }
  }
}

@Composable
fun MyCompanyScreen(onBack: () -> Unit) {
  val scope = rememberCoroutineScope()
  val list = remember { mutableStateOf(emptyList<Any?>()) }
  val visible = remember { mutableStateOf(true) }
  // Also keyed on Unit, so it runs once per entry into composition; run() is called inside the
  // effect's coroutine.
  LaunchedEffect(Unit) { LoadListCoroutine(visible, list).run() }
  Column(modifier = Modifier.fillMaxSize().background(pageBackgroundColor(), RectangleShape)) {
    ScreenHeader("我的企业", onBack)
    if (visible.value) {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = accentColor)
      }
    } else if (list.value.isEmpty()) {
      EmptyState("还未加入任何企业", "如需采购员身份，请联系企业管理员将您加入组织")
    } else {
      // Rows are spaced 8dp apart, the same as on the inquiry list.
      LazyColumn(
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        companyItems(list)
      }
    }
  }
}
