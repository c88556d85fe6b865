/*
 * Draws the chat list tab, the payment notification list, and the row and menu pieces both are
 * built from, as top-level Compose functions. conversationListScreen reads conversations from
 * ChatViewModel and filters them by the chip the user picked. It hands the rows to a renderer,
 * which writes the long-pressed conversation and a dialog flag back into state owned by the
 * screen; the screen then shows the delete confirmation. The secret-chat indicator is fed by
 * refreshIncomingCount, which writes a remote count into a MutableState held by the screen.
 * paymentListScreen takes a ready list of PaymentNotificationItem and draws each entry with
 * paymentItem; neither payment function keeps state of its own, and every action leaves through a
 * callback.
 */
@file:JvmName("PaymentScreensKt")

package app.ui

import app.api.ApiClient
import app.api.ConnectionManager
import app.api.ConnectionState
import app.api.DeviceSession as DesktopSession
import app.chat2.ChatViewModel
import app.chat2.ConversationItem
import app.components.CustomerServiceAvatar
import app.components.FileTransferAvatar
import app.components.GroupAvatar
import app.components.LoadingPlaceholder
import app.components.OfficialBadge
import app.components.OfficialTeamAvatar
import app.home.ConversationFilter
import app.home.SecretChatButton
import app.ui.theme.AppColors
import util.TimeUtils as TimeUtil
import app.widget.PullRefreshLayout
import app.components.UserAvatar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import app.ui2.StickerPagerRenderer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.GroupAdd
import androidx.compose.material.icons.outlined.Money
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belleno.app.data.model.PaymentNotificationItem

import app.ui.E5_2
import app.ui.I5_2
import app.ui.K5_2
import app.dispatch2.V4_2

import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.AccountBalanceWallet

/** 图标+文字小按钮 */
@Composable
fun iconLabel(icon: ImageVector, text: String, color: Color, onClick: () -> Unit) {
    // The whole padded row is the click target, so a tap anywhere in the 18 by 13 dp inset fires
    // onClick. The callers in conversationListItem close their dialog inside onClick before
    // acting.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is always tinted with the passed color, even when the label falls back to the
        // theme text color. So a non-red color changes only the icon.
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = color)
        Spacer(Modifier.width(12.dp))
        // only the destructive red keeps its own color for the label
        Text(
            text,
            color = if (color == Color(0xFFDC2626)) color else AppColors.textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Draws one conversation row without any click handling; conversationListItem adds tap and long
 * press around it. For private chats with id 18, 21 or 22, the avatar, display name and badge come
 * from fixed values instead of the conversation data. Groups get GroupAvatar and every other chat
 * uses UserAvatar. Overlays on the 38 dp avatar box are placed by corner: pin at bottom start,
 * online dot at bottom end, unread marker at top end.
 */
@Composable
fun conversationItem(conv: ConversationItem) {
    val isOfficialTeam = conv.chatType == "private" && conv.id == 18
    val isCustomerService = conv.chatType == "private" && conv.id == 21

    Row(
        modifier = Modifier.fillMaxWidth().background(AppColors.backgroundColor).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(38.dp).wrapContentSize(unbounded = true)) {
            when {
                isOfficialTeam -> OfficialTeamAvatar(38.dp, 10)
                isCustomerService -> CustomerServiceAvatar(38.dp, 10)
                conv.chatType == "private" && conv.id == 22 -> FileTransferAvatar(38.dp, 10)
                conv.chatType == "group" -> GroupAvatar(conv.id, conv.avatar, 38.dp, 10.dp, name = conv.name)
                else -> UserAvatar(conv.avatar, 38.dp, conv.name, conv.id)
            }

            // The pin marker is 14 dp with 2 dp padding, so the icon inside is drawn at 10 dp on a
            // filled circle.
            if (conv.isPinned) Icon(
                Icons.Filled.PushPin, contentDescription = null, tint = Color.White,
                modifier = Modifier.align(Alignment.BottomStart).size(14.dp).background(Color(0xFF38BDF8), CircleShape).padding(2.dp)
            )

            // The online dot is suppressed for ids 18, 21 and 22 whatever the chat type. The fixed
            // avatars above apply only to private chats, so a group with one of these ids also
            // shows no dot.
            if (conv.isOnline && conv.id != 18 && conv.id != 21 && conv.id != 22) Box(
                modifier = Modifier.align(Alignment.BottomEnd)
                    .offset(2.dp, 2.dp)
                    .size(10.dp)
                    .background(Color(0xFF22C55E), CircleShape)
                    .border(1.5.dp, Color.White, CircleShape)
            )

            val isMuted = conv.isMuted
            val unread = conv.unread
            // Nothing is drawn when the unread count is zero or negative.
            if (unread > 0) {
                // A muted chat shows only a plain grey 8 dp dot with no number, so the exact count
                // is hidden. The NotificationsOff icon beside the time marks the same case.
                if (isMuted) Box(
                    modifier = Modifier.align(Alignment.TopEnd).offset(4.dp, (-4).dp).size(8.dp).background(Color(0xFF9CA3AF), CircleShape)
                )
                else Box(
                    modifier = Modifier.align(Alignment.TopEnd)
                        .offset(6.dp, (-6).dp)
                        .height(17.dp)
                        .widthIn(min = 17.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color(0xFFEF4444))
                        .padding(horizontal = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Counts above 99 are capped in the text: 150 shows "99+", while 99 shows
                    // "99". widthIn(min = 17.dp) keeps one-digit badges round and lets wider text
                    // stretch the pill sideways.
                    Text(
                        if (unread > 99) "99+" else unread.toString(),
                        color = AppColors.onBadgeColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 10.sp
                    )
                }
            }
        }

        Spacer(Modifier.width(10.dp))

        Column(modifier = Modifier.weight(1f).padding(vertical = 10.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    // The fixed names replace conv.name only for private chats, so a group with id
                    // 18 still shows its own name.
                    val nameStr = if (conv.chatType == "private") {
                        when (conv.id) {
                            18 -> "官方团队"
                            21 -> "柚子客服"
                            22 -> "文件传输助手"
                            else -> conv.name
                        }
                    } else conv.name
                    // weight with fill = false lets a long name shrink and end in an ellipsis
                    // while the badge or star right after it stays visible. A null name is shown
                    // as empty text.
                    Text(
                        nameStr ?: "",
                        modifier = Modifier.weight(1f, fill = false),
                        color = AppColors.textColor,
                        fontSize = 14.5.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )

                    // Badge and VIP star exclude each other, so a VIP flag on one of the fixed
                    // private ids is never shown.
                    if (conv.chatType == "private" && (conv.id == 18 || conv.id == 21 || conv.id == 22)) {
                        Spacer(Modifier.width(4.dp))
                        OfficialBadge()
                    } else if (conv.isVip) {
                        Spacer(Modifier.width(3.dp))
                        Icon(Icons.Filled.Star, contentDescription = null, tint = Color(0xFFFF9800), modifier = Modifier.size(10.dp))
                    }
                }
                Spacer(Modifier.width(8.dp))
                Column(horizontalAlignment = Alignment.End) {
                    Text(conv.time, color = AppColors.hintColor, fontSize = 11.sp)
                    // The muted icon appears only when there is unread to hide, matching the grey
                    // dot drawn on the avatar.
                    if (conv.isMuted && conv.unread > 0) {
                        Spacer(Modifier.height(2.dp))
                        Icon(Icons.Filled.NotificationsOff, contentDescription = null, tint = AppColors.hintColor, modifier = Modifier.size(10.dp))
                    }
                }
            }
            Spacer(Modifier.height(2.dp))
            // includeFontPadding = false trims the extra font padding above and below, so the name
            // and last-message lines sit tight around the 2 dp spacer.
            Text(
                conv.lastMessage,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.mutedTextColor,
                fontSize = 12.5.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

/**
 * Builds the conversation tab: a header with the title, connection or unread status, the
 * secret-chat button and the overflow menu. Below it come search, the filter chips, an optional
 * desktop-login banner and the pull-to-refresh list. isActive says whether this tab is currently
 * shown. Effects keyed on it refetch the secret count, close the menu, reread the desktop session
 * and gate the refresh indicator. Deletion takes two steps: the row renderer stores the chosen
 * conversation and raises showDeleteDialog, then the dialog at the end calls
 * viewModel.deleteConversation.
 */
@Composable
fun conversationListScreen(
    viewModel: ChatViewModel,
    onConversationClick: (ConversationItem) -> Unit,
    onNewGroupChat: () -> Unit,
    onAddFriend: () -> Unit,
    onScan: () -> Unit,
    onPayment: () -> Unit,
    onSettings: () -> Unit,
    onSearchClick: () -> Unit,
    onSecretChatClick: () -> Unit,
    onLoginSessionClick: () -> Unit,
    isActive: Boolean
) {
    var showMenu by remember { mutableStateOf(false) }
    val incomingSecretCount = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    // Restarts each time isActive changes but fetches only when it became true, so returning to
    // the tab rechecks whether secret chats are waiting.
    LaunchedEffect(isActive) {
        if (isActive) refreshIncomingCount(incomingSecretCount)
    }
    // Runs once when the screen enters composition, independent of isActive. If the screen leaves
    // composition first, the request is cancelled.
    DisposableEffect(Unit) {
        val job = scope.launch { refreshIncomingCount(incomingSecretCount) }
        onDispose { job.cancel() }
    }
    // Closing the menu when the tab turns inactive keeps it from reappearing on return. expanded
    // below also checks isActive, covering the frame before this effect runs.
    LaunchedEffect(isActive) {
        if (!isActive) showMenu = false
    }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val selectedConversation = remember { mutableStateOf<ConversationItem?>(null) }
    val lastRefreshTime = remember { mutableStateOf(TimeUtil.nowMillis()) }
    var selectedFilter by remember { mutableStateOf(ConversationFilter.ALL) }

    // Recomputed on every recomposition from viewModel.conversations. The when is exhaustive, so a
    // new ConversationFilter entry must also be handled here and in both lookups of the chip row.
    val list: List<ConversationItem> = when (selectedFilter) {
        ConversationFilter.ALL -> viewModel.conversations.toList()
        ConversationFilter.PRIVATE -> viewModel.conversations.filter { it.chatType == "private" }
        ConversationFilter.GROUP -> viewModel.conversations.filter { it.chatType == "group" }
        ConversationFilter.UNREAD -> viewModel.conversations.filter { it.unread > 0 }
        ConversationFilter.MY_GROUPS -> viewModel.conversations.filter { it.chatType == "group" && it.isOwner }
    }
    val connectionState by ConnectionManager.connectionState.collectAsState()

    Column(modifier = Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        Column(
            modifier = Modifier.fillMaxWidth().background(AppColors.screenBackground).statusBarsPadding().padding(vertical = 8.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                // Picks the text shown in parentheses after the title: one string resource while
                // disconnected, another while connecting or reconnecting, otherwise the unread
                // total. Example: unmuted chats with 3 and 120 unread plus a muted one with 50 sum
                // to 123, shown as "(99+)". A total of 0 gives null and no parentheses.
                val statusText: String? = if (connectionState == ConnectionState.DISCONNECTED) {
                    stringResource(2131821278)
                } else if (connectionState != ConnectionState.RECONNECTING && connectionState != ConnectionState.CONNECTING) {
                    // unread total of conversations that are not muted
                    val totalUnread = viewModel.conversations.filter { !it.isMuted }.sumOf { it.unread }
                    when {
                        totalUnread <= 0 -> null
                        totalUnread > 99 -> "99+"
                        else -> totalUnread.toString()
                    }
                } else {
                    stringResource(2131821277)
                }

                Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(2131821425), color = AppColors.textColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    if (statusText != null) {
                        Spacer(Modifier.width(4.dp))
                        Text("($statusText)", color = AppColors.secondaryTextColor, fontSize = 15.sp)
                    }
                }

                Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                    // The button only learns whether the fetched incoming count is above zero, not
                    // the count itself.
                    SecretChatButton(null, incomingSecretCount.value > 0, onSecretChatClick)
                    Spacer(Modifier.width(4.dp))
                    Box {
                        Box(
                            modifier = Modifier.size(28.dp).clip(CircleShape).clickable { showMenu = true },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(Icons.Outlined.MoreHoriz, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.textColor)
                        }
                        // Each item closes the menu before calling its callback, so the menu is
                        // gone even if the callback navigates away.
                        DropdownMenu(
                            expanded = showMenu && isActive,
                            onDismissRequest = { showMenu = false },
                            modifier = Modifier.background(AppColors.backgroundColor, RoundedCornerShape(12.dp)).width(170.dp)
                        ) {
                            menuItem(Icons.Outlined.GroupAdd, "发起群聊") {
                                showMenu = false
                                onNewGroupChat()
                            }
                            menuItem(Icons.Outlined.PersonAdd, "添加朋友") {
                                showMenu = false
                                onAddFriend()
                            }
                            menuItem(Icons.Outlined.QrCodeScanner, "扫一扫") {
                                showMenu = false
                                onScan()
                            }
                            menuItem(Icons.Outlined.Payments, "收付款") {
                                showMenu = false
                                onPayment()
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(8.dp))

            // The rounded bar is not a text field; tapping anywhere on it only forwards to
            // onSearchClick.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .height(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.surfaceVariant)
                    .clickable(onClick = onSearchClick),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(V4_2.a(), contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.accent)
                    Spacer(Modifier.width(6.dp))
                    Text(stringResource(2131821276), color = AppColors.secondaryTextColor, fontSize = 14.sp)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Chips follow the declaration order of ConversationFilter.entries. Each gets a
                // visible label and a separate accessibility description from string resources.
                ConversationFilter.entries.forEach { option ->
                    val label = when (option) {
                        ConversationFilter.ALL -> stringResource(2131821254)
                        ConversationFilter.PRIVATE -> stringResource(2131821262)
                        ConversationFilter.GROUP -> stringResource(2131821256)
                        ConversationFilter.UNREAD -> stringResource(2131821265)
                        ConversationFilter.MY_GROUPS -> stringResource(2131821259)
                    }
                    val description = stringResource(
                        when (option) {
                            ConversationFilter.ALL -> 2131821255
                            ConversationFilter.PRIVATE -> 2131821263
                            ConversationFilter.GROUP -> 2131821257
                            ConversationFilter.UNREAD -> 2131821266
                            ConversationFilter.MY_GROUPS -> 2131821260
                        }
                    )
                    val selected = selectedFilter == option
                    // selectable with Role.Tab reports the chip to accessibility services as a
                    // selected or unselected tab, and the semantics block sets the description as
                    // its content description. Tapping the selected chip again keeps the same
                    // filter.
                    Box(
                        modifier = Modifier.clip(RoundedCornerShape(50))
                            .background(if (selected) AppColors.accent else AppColors.surfaceVariant)
                            .selectable(selected = selected, role = Role.Tab, onClick = { selectedFilter = option })
                            .semantics { contentDescription = description }
                            .padding(horizontal = 11.dp, vertical = 3.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            label,
                            color = if (selected) Color.White else AppColors.textColor,
                            fontSize = 12.sp,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            maxLines = 1
                        )
                    }
                }
            }
        }

        // The desktop session is copied into local state only when the tab becomes active. A login
        // or logout elsewhere therefore appears after the next activation, not at once.
        val loginSession = remember { mutableStateOf<DesktopSession?>(null) }
        LaunchedEffect(isActive) {
            if (isActive) loginSession.value = ConnectionManager.desktopSession
        }
        val session = loginSession.value
        // null hides the banner. A present session shows its platformName followed by a fixed
        // label, and tapping the row calls onLoginSessionClick.
        if (session != null) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable(onClick = onLoginSessionClick)
                    .background(AppColors.secondaryTextColor.copy(alpha = 0.08f))
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.Computer, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.secondaryTextColor)
                Spacer(Modifier.width(8.dp))
                Text(session.platformName + " 柚子已登录", color = AppColors.secondaryTextColor, fontSize = 13.sp)
                Spacer(Modifier.width(2.dp))
                Icon(I5_2.a(), contentDescription = null, modifier = Modifier.size(16.dp), tint = AppColors.secondaryTextColor.copy(alpha = 0.6f))
            }
        }

        // isRefreshing tracks only pulls started here, not viewModel.refreshing. A refresh the
        // view model starts by itself does not show the pull indicator.
        val refreshScope = rememberCoroutineScope()
        val isRefreshing = remember { mutableStateOf(false) }
        // Starts from isActive and is resynced after each change. The effect runs after
        // composition, so the value can trail isActive by one frame.
        val listVisible = remember { mutableStateOf(isActive) }
        LaunchedEffect(isActive) {
            listVisible.value = isActive
        }
        // The full-screen placeholder appears only on a first load: the view model is refreshing,
        // there is nothing to show and there is no error. With an error or with existing
        // conversations, the list is shown instead, even when it is empty.
        if (viewModel.refreshing && viewModel.conversations.isEmpty() && !viewModel.hasError()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingPlaceholder(Modifier, 72)
            }
        } else {
            // The indicator shows only while a pull started here is running and the tab is active.
            // Leaving mid-refresh hides it without stopping the request.
            PullRefreshLayout(
                isRefreshing.value && isActive,
                {
                    // The flag is set before and cleared after viewModel.refresh(), so the
                    // indicator spans the whole call. The coroutine belongs to the screen's scope
                    // and is cancelled if the screen leaves composition.
                    refreshScope.launch {
                        isRefreshing.value = true
                        viewModel.refresh()
                        lastRefreshTime.value = TimeUtil.nowMillis()
                        isRefreshing.value = false
                    }
                },
                Modifier.fillMaxSize(),
                isActive && listVisible.value
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The rows: app.ui2.StickerPagerRenderer's item lambda (a tap clears the unread
                    // count and opens the chat, a long press's delete selects the row for the dialog).
                    val row = StickerPagerRenderer(list, viewModel, onConversationClick, selectedConversation, showDeleteDialog)
                    // Rows carry no keys, only positions; the renderer receives the same filtered
                    // list and picks each row by index.
                    items(list.size) { index -> row(this, index, currentComposer, 0) }
                }
            }
        }
    }

    // The dialog reads selectedConversation at confirm time, and a null selection just closes it.
    // The selection is not cleared afterwards; only the next long press replaces it.
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    selectedConversation.value?.let { viewModel.deleteConversation(it) }
                    showDeleteDialog.value = false
                }) {
                    Text("删除", color = Color(0xFFDC2626))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog.value = false }) {
                    Text("取消")
                }
            },
            title = { Text("删除聊天") },
            text = { Text("确定删除与「${selectedConversation.value?.name ?: ""}」的聊天记录吗？") },
            shape = RoundedCornerShape(14.dp)
        )
    }
}

/**
 * Menu row used by the overflow menu: an 18 dp icon and a label in the theme text color, with 12
 * dp side and 4 dp vertical padding.
 */
@Composable
fun menuItem(icon: ImageVector, text: String, onClick: () -> Unit) {
    DropdownMenuItem(
        text = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.textColor)
                Spacer(Modifier.width(10.dp))
                Text(text, color = AppColors.textColor, fontSize = 14.sp)
            }
        },
        onClick = onClick,
        contentPadding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp)
    )
}

/**
 * Draws one payment notification row; isLoading swaps the type icon for a spinner and disables
 * clicks. item.type chooses the icon, title, colors and the sign of the amount. Any unknown type
 * is drawn as an outgoing payment.
 */
@Composable
fun paymentItem(item: PaymentNotificationItem, isLoading: Boolean, onClick: () -> Unit) {
    // Only "received" and "refund" count as income. "sent_confirmed" shares the green icon color
    // but is still shown as outgoing: 12.5 becomes "-¥12.50" in the normal text color.
    val isIncome = item.type == "received" || item.type == "refund"
    val green = Color(0xFF22C55E)
    val dark = Color(0xFF158471)
    val color = when (item.type) {
        "received", "sent_confirmed", "refund" -> green
        else -> dark
    }
    val icon = when (item.type) {
        "received" -> Icons.Filled.ArrowDownward
        "sent_confirmed" -> E5_2.a()
        "refund" -> Icons.Filled.Replay
        else -> Icons.Filled.ArrowUpward
    }

    Row(
        modifier = Modifier.fillMaxWidth()
            .background(AppColors.backgroundColor)
            .clickable(enabled = !isLoading, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(38.dp).clip(CircleShape).background(color.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = color, strokeWidth = 2.dp)
            } else {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
            }
        }
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val title = when (item.type) {
                    "received" -> "收到转账"
                    "sent_confirmed" -> "转账成功"
                    "refund" -> "退款到账"
                    else -> "已付款"
                }
                Text(title, color = AppColors.textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                if (!item.isRead) {
                    Spacer(Modifier.width(6.dp))
                    Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(Color.Red))
                }
            }
            Spacer(Modifier.height(3.dp))
            Text(item.counterpartName ?: "对方", color = AppColors.secondaryTextColor, fontSize = 13.sp)
            // Null, blank and the literal text "null" all count as no remark, so no empty line is
            // drawn.
            var remark = item.remark
            if (remark == null || remark.isBlank() || remark == "null") {
                remark = null
            }
            if (remark != null) {
                Spacer(Modifier.height(2.dp))
                Text(remark, color = AppColors.hintColor, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            // Two decimals in the default locale: 3 becomes "3.00", and a locale with a decimal
            // comma prints "3,00".
            val amountText = (if (isIncome) "+" else "-") + "¥" + String.format("%.2f", item.amount)
            Text(
                amountText,
                color = if (isIncome) green else AppColors.textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(5.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                val timestamp = item.timestamp
                System.currentTimeMillis()
                val date = Date(timestamp)
                // Compares the timestamp with today and yesterday by year plus day of year, in the
                // device time zone. Checking the year too handles the turn of the year: on Jan 1,
                // an entry from Dec 31 of the previous year counts as yesterday.
                val calendar = Calendar.getInstance()
                calendar.time = date
                val today = Calendar.getInstance()
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DAY_OF_YEAR, -1)
                val timeText = if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                ) {
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                } else if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                    calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)
                ) {
                    "昨天"
                } else {
                    // Entries older than yesterday show month and day without the year.
                    SimpleDateFormat("MM/dd", Locale.getDefault()).format(date)
                }
                Text(timeText, color = AppColors.hintColor, fontSize = 11.sp)
                Spacer(Modifier.width(2.dp))
                Icon(I5_2.a(), contentDescription = null, modifier = Modifier.size(10.dp), tint = AppColors.hintColor)
            }
        }
    }
}

/**
 * Full-screen payment notification page. The header offers back via onDismiss, and a clear action
 * only when the list has entries. A summary card shows how many entries are unread. An empty list
 * shows a placeholder; otherwise an optional wallet row sits above the list, and each row click
 * passes its item to onItemClick.
 */
@Composable
fun paymentListScreen(
    paymentList: List<PaymentNotificationItem>,
    onDismiss: () -> Unit,
    onClear: () -> Unit,
    onWalletClick: (() -> Unit)?,
    onItemClick: (PaymentNotificationItem) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(36.dp).clip(CircleShape).background(AppColors.surfaceVariant).clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(K5_2.a(), contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.secondaryTextColor)
                }
                Spacer(Modifier.weight(1f))
                Text("柚子支付", color = AppColors.textColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                // With no entries, an empty 36 dp box matching the back button replaces the clear
                // button, so the two weighted spacers keep the title centered.
                if (paymentList.isNotEmpty()) {
                    TextButton(onClick = onClear) {
                        Text("清空", color = AppColors.secondaryTextColor, fontSize = 14.sp)
                    }
                } else {
                    Box(modifier = Modifier.size(36.dp))
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().background(AppColors.backgroundColor).padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(56.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Brush.linearGradient(listOf(Color(0xFF158471), Color(0xFF14B8A6), Color(0xFF06B6D4)))),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("冰", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Black)
                        Text("Pay", color = Color.White.copy(alpha = 0.9f), fontSize = 9.sp, fontWeight = FontWeight.Bold)
                    }
                }
                Spacer(Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("柚子支付", color = AppColors.textColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(12.dp), tint = Color(0xFF22C55E))
                        Spacer(Modifier.width(4.dp))
                        Text("TLS 加密 · 资金安全保障", color = AppColors.secondaryTextColor, fontSize = 12.sp)
                    }
                }
                // Counted over the whole list: 5 items with 2 unread show a badge with 2, and
                // nothing shows at zero.
                val unreadCount = paymentList.count { !it.isRead }
                if (unreadCount > 0) {
                    Box(
                        modifier = Modifier.clip(RoundedCornerShape(50))
                            .background(Brush.linearGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4))))
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text("$unreadCount 条新通知", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }

            if (paymentList.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(
                            modifier = Modifier.size(88.dp).clip(CircleShape).background(Color(0xFF14B8A6).copy(alpha = 0.12f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(Icons.Outlined.Money, contentDescription = null, modifier = Modifier.size(40.dp), tint = Color(0xFF8AD3C4))
                        }
                        Spacer(Modifier.height(14.dp))
                        Text("暂无支付记录", color = AppColors.secondaryTextColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        Spacer(Modifier.height(6.dp))
                        Text("转账和收款通知将在这里显示", color = AppColors.faintTextColor, fontSize = 13.sp)
                    }
                }
            } else {
                // The wallet shortcut shows only when a handler is given and the list is not
                // empty; an empty list hides it too.
                if (onWalletClick != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .background(AppColors.backgroundColor)
                            .clickable(onClick = onWalletClick)
                            .padding(horizontal = 20.dp, vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Filled.AccountBalanceWallet, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFF14B8A6))
                        Spacer(Modifier.width(10.dp))
                        Text(
                            "查看零钱和账单",
                            modifier = Modifier.weight(1f),
                            color = Color(0xFF14B8A6),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Icon(I5_2.a(), contentDescription = null, modifier = Modifier.size(16.dp), tint = AppColors.secondaryTextColor)
                    }
                    HorizontalDivider(thickness = 0.5.dp, color = AppColors.dividerColor)
                }
                LazyColumn(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
                    // Rows here never show the loading state, since isLoading is always false.
                    items(paymentList) { item ->
                        paymentItem(item, false, onClick = { onItemClick(item) })
                    }
                }
            }
        }
    }
}

/**
 * Wraps conversationItem with tap and long-press handling. A long press opens a dialog with a pin
 * toggle and a delete entry, and its visibility is kept per row in remembered state. Pin goes
 * straight to viewModel.togglePin. Delete only closes the dialog and calls onDelete, leaving any
 * confirmation to the caller.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun conversationListItem(conversation: ConversationItem, viewModel: ChatViewModel, onClick: () -> Unit, onDelete: () -> Unit) {
    var showActions by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(AppColors.backgroundColor)
            .combinedClickable(onLongClick = { showActions = true }, onClick = onClick)
    ) {
        conversationItem(conversation)
    }
    if (showActions) {
        Dialog(
            onDismissRequest = { showActions = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // usePlatformDefaultWidth = false lets the action panel take 80% of the window width
            // instead of the platform's default dialog width.
            Column(modifier = Modifier.fillMaxWidth(0.8f).clip(RoundedCornerShape(14.dp)).background(AppColors.backgroundColor)) {
                // The pin label follows isPinned as it is when the dialog is composed.
                iconLabel(Icons.Outlined.PushPin, if (conversation.isPinned) "取消置顶" else "置顶", AppColors.textColor) {
                    showActions = false
                    viewModel.togglePin(conversation)
                }
                iconLabel(Icons.Outlined.Delete, "删除聊天", Color(0xFFDC2626)) {
                    showActions = false
                    onDelete()
                }
            }
        }
    }
    // The 64 dp start inset equals 16 dp row padding plus the 38 dp avatar plus the 10 dp gap, so
    // the divider starts under the text column.
    HorizontalDivider(modifier = Modifier.padding(start = 64.dp), thickness = 0.5.dp, color = Color(0xFFEEEEEE))
}

fun setFlag(target: MutableState<Boolean>, value: Boolean) {
    target.value = value
}

/**
 * Fetches secret sessions and stores how many have status "incoming". A response without success
 * leaves the target unchanged, and missing data counts as 0. Any exception is swallowed, so
 * callers launched from composition never see an error. The in-projection lets callers pass a
 * state of Int or of any supertype.
 */
suspend fun refreshIncomingCount(target: MutableState<in Int>) {
    try {
        val response = ApiClient.api.getSecretSessions()
        if (response.success) {
            val incoming = response.data?.count { it.status == "incoming" } ?: 0
            target.value = incoming
        }
    } catch (e: Exception) {
        // a failed request keeps the previous count
    }
}
