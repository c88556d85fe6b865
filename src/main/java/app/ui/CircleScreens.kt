/*
 * Builds the Compose screens for a discover page, its circle card, an order row, an order list
 * host and a share page. DiscoverScreen holds the selected circle type, unread count and avatar
 * list. It passes them down to CircleSection, which renders CircleTabs and sends taps back through
 * callbacks, and each menu row is a PostCard that forwards its action string to onNavigate.
 * BackScaffold creates its loading, error and order state once and hands the same holders to a
 * startup effect and to OrderListContent. ProfileHeader shares one transient message state between
 * its buttons, a message line and a dismiss effect, and it reads a QR bitmap that is produced
 * asynchronously.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.order.Order
import app.order.OrderListContent
import app.order.OrdersTopBar
import app.ui.compose.CircleType
import app.ui3.DiscoverItem
import app.ui3.DiscoverSection
import app.ui.compose.PublicIcon
import app.ui.compose.StartupEffectLambda
import app.dispatch2.ShareIcon
import app.ui3.ShareCardContent as ShareQrCard
import app.ui.compose.ShareScreenContents
import app.ui.compose.circleRoute
import app.ui.compose.copyShareLink
import app.ui.compose.dismissMessageLater
import app.ui.compose.generateShareQrCode
import app.ui.compose.observeCircleUpdates
import app.ui.compose.saveShareCard
import app.ui.compose.shareToOtherApps
import app.ui.compose.ShareToChatDialog
import app.ui.theme.AppColors
import coil.compose.AsyncImage

/**
 * Draws one pill per CircleType value in declaration order, so a new enum constant adds a tab
 * automatically. Labels and selected text colours are chosen only by comparing with FRIENDS, so
 * every other constant gets the second label and the indigo colour. This composable keeps no
 * selection state: the caller passes the selected type and must update it from onSelect for the
 * highlight to move.
 */
@Composable
fun CircleTabs(selected: CircleType, onSelect: (CircleType) -> Unit) {
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.22f))
            .padding(2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        CircleType.values().forEach { type ->
            val isSelected = type == selected
            // Clip comes before background and clickable, so the white fill and the touch ripple
            // both follow the circular outline.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (isSelected) Color.White else Color.Transparent)
                    .clickable { onSelect(type) }
                    .padding(horizontal = 12.dp, vertical = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (type == CircleType.FRIENDS) "朋友圈" else "世界圈",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = if (isSelected) {
                        // These selected text colours reuse colours from CircleSection's gradient
                        // for the same type, so the white pill reads in that card's tone.
                        if (type == CircleType.FRIENDS) Color(0xFF0F3D38) else Color(0xFF312E81)
                    } else {
                        // Unselected labels stay white at 82% alpha so they remain legible on the
                        // dark translucent track behind them.
                        Color.White.copy(alpha = 0.82f)
                    }
                )
            }
        }
    }
}

/**
 * Renders one menu row with a fixed height of 49dp: a tinted icon tile, then a title that takes
 * all remaining width through weight(1f), then optional avatars, an optional badge and a chevron.
 * The whole row is clickable and passes onClick through unchanged. When an optional part is absent
 * it disappears completely, including its trailing 8dp spacer, so the chevron stays at the right
 * edge.
 */
@Composable
fun PostCard(item: DiscoverItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(49.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(AppColors.primary.copy(alpha = 0.09f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = item.icon, contentDescription = null, modifier = Modifier.size(17.dp), tint = AppColors.primary)
        }
        Spacer(modifier = Modifier.width(13.dp))
        Text(
            text = item.title,
            color = AppColors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.weight(1f)
        )
        // At most three avatars are drawn, and the spacing of -6dp overlaps each one with the
        // previous one. For example, three 22dp images take 3*22 - 2*6 = 54dp of width.
        if (item.friendAvatars.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy((-6).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                item.friendAvatars.take(3).forEach { url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .clip(CircleShape)
                            .border(1.5.dp, AppColors.divider, CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The badge appears only when item.badge is non-null. A minimum width of 17dp with an
        // equal height keeps a one-character badge circular, while longer text stretches it into a
        // pill.
        item.badge?.let {
            Box(
                modifier = Modifier
                    .widthIn(min = 17.dp)
                    .height(17.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFEF4444))
                    .padding(horizontal = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = it, fontSize = 10.sp, fontWeight = FontWeight.Bold, color = AppColors.hintColor)
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
        Icon(
            imageVector = ChevronRightIcon.chevronRightIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppColors.textSecondary.copy(alpha = 0.55f)
        )
    }
}

/**
 * Composes a fixed header and a scrolling column that holds the circle card and each menu section.
 * selectedCircle uses rememberSaveable, so it survives recreation. unreadCount and friendAvatars
 * use plain remember, so they start at 0 and empty on every new composition and change only
 * through observeCircleUpdates.
 */
@Composable
fun DiscoverScreen(onNavigate: (String) -> Unit) {
    // This scope is tied to this composition and is cancelled when DiscoverScreen leaves it, which
    // bounds any work launched in it.
    val scope = rememberCoroutineScope()
    val unreadCount = remember { mutableIntStateOf(0) }
    val friendAvatars = remember { mutableStateOf<List<String>>(emptyList()) }
    var selectedCircle by rememberSaveable { mutableStateOf(CircleType.FRIENDS) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keeps the unread count and the friend avatars up to date for this lifecycle owner
    LaunchedEffect(lifecycleOwner) {
        observeCircleUpdates(lifecycleOwner, scope, unreadCount, friendAvatars)
    }
    // Maps the count to badge text. A count of 0 or below gives null, so no badge is shown; 1 to
    // 99 gives the number itself; anything above 99 is capped. For example, 7 becomes "7" and 150
    // becomes "99+".
    val unreadBadge = when {
        unreadCount.intValue <= 0 -> null
        unreadCount.intValue > 99 -> "99+"
        else -> unreadCount.intValue.toString()
    }
    // An item's action string is passed unchanged to onNavigate when its row is tapped, so the
    // action acts as the navigation target.
    val scanItem = DiscoverItem(title = stringResource(2131820785), action = "scan", icon = Icons.Outlined.QrCodeScanner)
    val shareItem = DiscoverItem(title = stringResource(2131820789), action = "shareYouzi", icon = ShareIcon.getShareIcon())
    // The section built here comes first, followed by the result of discoverServices(). The whole
    // list, with its resource lookups, is rebuilt on every recomposition.
    val sections = listOf(DiscoverSection(stringResource(2131820788), listOf(scanItem, shareItem)), discoverServices())

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background)
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131820803),
                color = AppColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(1.dp))
            Text(
                text = stringResource(2131820799),
                color = AppColors.textSecondary,
                fontSize = 11.sp
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 18.dp)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // The unread badge text goes in as title, and CircleSection shows it only for FRIENDS.
            // onClick reads selectedCircle at tap time, so the route always follows the tab that
            // is selected at that moment.
            CircleSection(
                type = selectedCircle,
                onSelect = { selectedCircle = it },
                title = unreadBadge,
                friendAvatars = friendAvatars.value,
                onClick = { onNavigate(circleRoute(selectedCircle)) }
            )
            sections.forEach { section ->
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = section.title,
                    color = AppColors.textSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Computed per section from the system theme: white on dark and near-black on
                // light, both at 8% alpha. The same colour serves as the card border and as the
                // line between rows.
                val dividerColor = (if (isSystemInDarkTheme()) Color.White else Color(0xFF1A1D24)).copy(alpha = 0.08f)
                Surface(
                    shape = RoundedCornerShape(20.dp),
                    color = AppColors.divider,
                    border = BorderStroke(1.dp, dividerColor)
                ) {
                    Column {
                        // A divider is drawn before every item except the first, so n items get
                        // n-1 separators and none at the card edges.
                        section.items.forEachIndexed { index, item ->
                            if (index > 0) {
                                HorizontalDivider(color = dividerColor)
                            }
                            // Tapping a row navigates to that item's own action rather than to a
                            // shared route.
                            PostCard(item as DiscoverItem) { onNavigate(item.action) }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(90.dp))
        }
    }
}

/**
 * Draws the large gradient card for the given type, choosing every colour, label and icon by
 * comparing type with FRIENDS, so all other types share one look. A tap on the card body calls
 * onClick. The nested CircleTabs handle their own taps, so switching tabs does not also fire
 * onClick. title appears as a red count badge and friendAvatars as overlapping images, and both
 * appear only for FRIENDS.
 */
@Composable
fun CircleSection(
    type: CircleType,
    onSelect: (CircleType) -> Unit,
    title: String?,
    friendAvatars: List<String>,
    onClick: () -> Unit
) {
    // The glow colour is a partially transparent version of the last gradient stop for the same
    // type, so the shadow matches the card.
    val glowColor = if (type == CircleType.FRIENDS) Color(0x470D9488) else Color(0x476D28D9)
    val gradientColors = if (type == CircleType.FRIENDS) {
        listOf(Color(0xFF0F3D38), Color(0xFF115E59), Color(0xFF0D9488))
    } else {
        listOf(Color(0xFF1E1B4B), Color(0xFF312E81), Color(0xFF6D28D9))
    }
    // The shadow is applied before the clip, so it is drawn around the rounded outline. The
    // gradient fill and the ripple are then kept inside the 26dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(18.dp, RoundedCornerShape(26.dp), ambientColor = glowColor, spotColor = glowColor)
            .clip(RoundedCornerShape(26.dp))
            .background(Brush.linearGradient(gradientColors))
            .clickable(onClick = onClick)
            .padding(20.dp)
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircleTabs(selected = type, onSelect = onSelect)
                Spacer(modifier = Modifier.weight(1f))
                // The badge and avatars render only for FRIENDS. For other types the weighted
                // spacer simply leaves the right side of the row empty.
                if (type == CircleType.FRIENDS) {
                    title?.let {
                        Box(
                            modifier = Modifier
                                .widthIn(min = 17.dp)
                                .height(17.dp)
                                .clip(CircleShape)
                                .background(Color(0xFFEF4444))
                                .padding(horizontal = 6.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = it,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold,
                                color = AppColors.hintColor
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    if (friendAvatars.isNotEmpty()) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy((-8).dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Up to three 26dp avatars overlap by 8dp each, for a width of 3*26 -
                            // 2*8 = 62dp. The translucent white border separates them against the
                            // gradient.
                            friendAvatars.take(3).forEach { url ->
                                AsyncImage(
                                    model = url,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(26.dp)
                                        .clip(CircleShape)
                                        .border(1.2.dp, Color.White.copy(alpha = 0.35f), CircleShape),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = if (type == CircleType.FRIENDS) "朋友圈" else "世界圈",
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // One tagColor tints both the icon and its label, so the two always match for the
                // chosen type.
                val tagColor = if (type == CircleType.FRIENDS) Color(0xFFE8C982) else Color(0xFFA5B4FC)
                Icon(
                    imageVector = if (type == CircleType.FRIENDS) FriendsIcon else PublicIcon,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = tagColor
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = if (type == CircleType.FRIENDS) "好友星轨" else "无界星海",
                    color = tagColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.2.sp
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = if (type == CircleType.FRIENDS) "看看好友们的最新动态" else "全平台都能看到的动态，发布需通过审核",
                fontSize = 12.sp,
                lineHeight = 18.sp,
                color = Color.White.copy(alpha = 0.78f)
            )
        }
    }
}


/**
 * Shows the merchant, status, order number, amount and creation time for one Order in a single
 * padded column. The merchant name and order number take the weighted space, which pushes the
 * status and the amount to the right edge.
 */
@Composable
fun OrderStatusRow(order: Order) {
    // Only delivering, cancelled and completed have their own colours. Pending, accepted,
    // preparing, ready and any unknown status all fall through to the blue default.
    val statusColor = when (order.status) {
        "delivering" -> Color(0xFFFF5925)
        "cancelled" -> Color.Gray
        "completed" -> Color(0xFF4CAF50)
        else -> Color(0xFF2196F3)
    }
    // Known status codes map to fixed labels. An unrecognised status is shown as its raw string
    // instead of being hidden.
    val statusText = when (order.status) {
        "pending" -> "待商家接单"
        "accepted" -> "商家已接单"
        "preparing" -> "备餐中"
        "ready" -> "待取餐"
        "delivering" -> "配送中"
        "completed" -> "已完成"
        "cancelled" -> "已取消"
        else -> order.status
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = order.merchantName, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            Text(text = statusText, color = statusColor, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(modifier = Modifier.height(4.dp))
        Row {
            Text(
                text = order.orderNo,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = "¥${order.totalAmount / 100}",
                color = Color(0xFFFF5925),
                fontWeight = FontWeight.SemiBold
            )
        }
        // createdAt is displayed exactly as stored, with no formatting applied here.
        Text(
            text = order.createdAt,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}


/**
 * Hosts the order list under a top bar that calls onBack. The three state holders are created once
 * per composition and passed by reference to both the startup effect and OrderListContent.
 * Whatever the effect writes into loading, error and orders is therefore what the list renders.
 */
@Composable
fun BackScaffold(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val orders = remember { mutableStateOf<List<Order>>(emptyList()) }
    // Starts as true, so the first frame shows the loading state before the startup effect has had
    // a chance to run.
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, this effect runs once when the composable enters composition and is cancelled
    // when it leaves. The lambda is invoked with the effect's own CoroutineScope as receiver, and
    // the composition scope is passed to it separately.
    LaunchedEffect(Unit) {
        (StartupEffectLambda(null, loading, error, orders, scope) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
    Scaffold(
        topBar = { OrdersTopBar(onBack) },
        content = { padding -> OrderListContent(padding, loading, error, orders, scope) }
    )
}


/**
 * Builds a share page with a back row, an avatar disc, a QR card, four action buttons, a transient
 * message line and an optional chat-share dialog. The message state is the single feedback
 * channel: the save and copy actions write into it, the line near the bottom reads it, and a keyed
 * effect passes it to dismissMessageLater. The QR bitmap is null until generateShareQrCode
 * returns.
 */
@Composable
fun ProfileHeader(onBack: () -> Unit) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val message = remember { mutableStateOf<String?>(null) }
    // 发送给朋友 opens ShareDialog (app/account/ui/ShareDialogKt.kt)
    val showChatShare = remember { mutableStateOf(false) }
    // Resolved during composition because stringResource is itself composable and cannot be called
    // inside the click lambda. The same string is compared with the message later to choose its
    // colour.
    val copiedMessage = stringResource(2131820790)
    // The value starts as null and is set when generation finishes. The State object itself, not
    // its value, is passed to the card and to the save action, so each can read whichever bitmap
    // is current when it runs.
    val shareQrCode = produceState<ImageBitmap?>(initialValue = null) {
        value = generateShareQrCode(context)
    }
    // Restarts whenever message.value changes, which cancels the previous run. Each new message
    // therefore starts its own dismissMessageLater call, while setting the same text again does
    // not restart it.
    LaunchedEffect(message.value) {
        dismissMessageLater(message)
    }
    val accentColor = Color(0xFF14B8A6)
    val accentDarkColor = Color(0xFF0F766E)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background)
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(AppColors.divider)
                    .clickable(onClick = onBack),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = BackArrowIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = accentColor
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(2131820789),
                color = AppColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.weight(1f))
            // This 36dp spacer mirrors the back button's width, so the two equal weighted spacers
            // centre the title on the screen rather than in the leftover space.
            Spacer(modifier = Modifier.size(36.dp))
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(18.dp))
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .shadow(
                        16.dp,
                        CircleShape,
                        ambientColor = accentColor.copy(alpha = 0.35f),
                        spotColor = accentColor.copy(alpha = 0.35f)
                    )
                    .clip(CircleShape)
                    .background(Brush.linearGradient(listOf(accentColor, Color(0xFF0D9488)))),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "汐", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = Color.White)
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = "柚子", fontSize = 26.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = stringResource(2131820794), fontSize = 14.sp, color = AppColors.textSecondary)
            Spacer(modifier = Modifier.height(22.dp))
            Surface(
                shape = RoundedCornerShape(22.dp),
                color = AppColors.divider,
                border = BorderStroke(0.7.dp, AppColors.border)
            ) {
                // The card receives the bitmap State and both accent shades, so it recomposes when
                // the QR code arrives.
                ShareQrCard(accentColor, shareQrCode, accentDarkColor)
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The save action gets the bitmap State, the message holder, the composition scope and
            // the context. Its result feedback arrives through message.
            Button(
                onClick = { saveShareCard(shareQrCode, message, scope, context) },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = Color.White),
                content = ShareScreenContents.saveButton
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Copying uses the clipboard manager and the already resolved confirmation text, and
            // it reports through the same message holder.
            OutlinedButton(
                onClick = { copyShareLink(clipboardManager, copiedMessage, message) },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = accentDarkColor),
                border = BorderStroke(1.dp, accentColor.copy(alpha = 0.45f)),
                content = ShareScreenContents.copyButton
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Only sets the flag. The dialog itself is composed at the end of this function while
            // the flag stays true.
            OutlinedButton(
                onClick = { showChatShare.value = true },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = accentDarkColor),
                border = BorderStroke(1.dp, accentColor.copy(alpha = 0.45f)),
                content = ShareScreenContents.sendButton
            )
            Spacer(modifier = Modifier.height(10.dp))
            // A clickable Surface acts as the fourth button, styled with the divider colour and
            // border instead of a button's container colours.
            Surface(
                onClick = { shareToOtherApps(context) },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(14.dp),
                color = AppColors.divider,
                border = BorderStroke(0.8.dp, AppColors.border),
                content = ShareScreenContents.moreButton
            )
            // Read once into a local, so the null check smart-casts and the text and colour
            // decision use the same value.
            val currentMessage = message.value
            if (currentMessage != null) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = currentMessage,
                    color = if (!currentMessage.contains("✅") && currentMessage != copiedMessage) {
                        Color(0xFFDC2626)
                    } else {
                        accentColor
                    },
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(22.dp))
            Text(
                text = stringResource(2131820792),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = AppColors.caption,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
    // Composed after the Column, so the dialog overlays the page only while the flag is true.
    // onDismiss resets the flag, which removes the dialog on the next recomposition.
    if (showChatShare.value) {
        ShareToChatDialog(onDismiss = { showChatShare.value = false })
    }
}
