/*
 * Renders the contacts tab: a header with a title, an add menu and a search bar, then either
 * placeholder skeleton rows or a pull-to-refresh friend list grouped under initial letters, with a
 * draggable letter index over its right edge. FriendsScreen reads friends, sessions and counters
 * from an optional ChatViewModel. It keeps a fallback friend list, menu, skeleton, refresh and
 * visibility flags in remembered state, and hands loading to FriendRequestLoader and refreshing to
 * refreshFriends. The letter groups feed both FriendsListContent and FriendList, whose taps and
 * drags go to scrollToLetter. FriendRow, FriendCompactRow and CountBadge are separate row
 * composables. findEmojiFontProvider builds an emoji font provider from the first system-flagged
 * content provider that answers the emoji2 font intent.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import com.belleno.app.data.model.Friend
import java.util.Collections
import java.util.Locale
import app.chat2.ChatViewModel
import app.account.ui.getDisplayName
import app.components.CustomerServiceAvatar
import app.components.FileTransferAvatar
import app.components.OfficialBadge
import app.components.OfficialTeamAvatar
import app.official.isOfficialAccount
import app.ui.components.titleFontWeight
import app.ui.icons.SearchIcon
import app.ui.theme.AppColors
import app.ui2.AvatarImage
import app.ui2.PullRefreshContainer
import androidx.emoji2.text.DefaultEmojiCompatConfig

object FriendComposables {
    /**
     * Vertical letter index. Each entry in list is an 18.dp-tall cell. A tap on a cell, or a drag
     * over the column, reports the letter to function, so the rows' fixed height and the drag math
     * below must stay in step.
     */
    @Composable
    fun FriendList(list: List<String>, function: (String) -> Unit, modifier: Modifier) {
        val density = LocalDensity.current
        // Pixel height of one letter cell. It converts the same 18.dp used in the Text modifier,
        // so it is correct at any screen density.
        val itemHeightPx = with(density) { 18.dp.toPx() }
        val verticalPaddingPx = with(density) { 6.dp.toPx() }
        Column(
            modifier = modifier
                .shadow(4.dp, RoundedCornerShape(10.dp), ambientColor = Color.Black.copy(alpha = 0.08f))
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.surfaceColor().copy(alpha = 0.88f))
                .padding(horizontal = 3.dp, vertical = 6.dp)
                .pointerInput(list) {
                    // Dragging along the index selects the letter under the finger
                    awaitEachGesture {
                        var change: PointerInputChange? = awaitFirstDown()
                        // The loop keeps running while the pointer stays down. Each pass maps the
                        // latest position to a letter, so one drag can report many letters in
                        // turn.
                        while (change != null && change.pressed) {
                            // Row height 18.dp must match the Text size below, or the finger picks
                            // the wrong letter. Positions are already measured inside the Column
                            // padding. At density 2 (36px rows), y=50 gives 50/36 = 1.39, so the
                            // second letter. toInt truncates toward zero, so y=0 gives 0 and lands
                            // on the first letter.
                            val index = (change.position.y / itemHeightPx).toInt()
                            // A finger below the last cell gives an index past the end and is
                            // ignored. A finger slightly above the column still maps to the first
                            // letter, because -10/36 = -0.27 truncates to 0. The callback fires on
                            // every move event, including repeats of the same letter.
                            if (index in list.indices) function.invoke(list[index])
                            // Consuming the change marks the drag as handled, so pointer handlers
                            // further up, such as list scrolling, can see that it is already used.
                            change.consume()
                            // Waits for the next pointer event. If an event has no changes, the
                            // result is null and the loop ends, just as it does on release.
                            change = awaitPointerEvent().changes.firstOrNull()
                        }
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One cell per letter, in the order given. That order must match the index math above,
            // so list position n is the nth cell from the top.
            for (str in list) {
                Text(
                    text = str,
                    modifier = Modifier.size(16.dp, 18.dp)
                        .wrapContentSize(Alignment.Center)
                        .clickable { function.invoke(str) },
                    color = Color(0xFF14B8A6),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }

    /**
     * Thin full-width line, 0.5.dp high, inset 57.dp from the start. The caller picks its colour.
     */
    @Composable
    @JvmName("ColorBox")
    fun ColorBox(color: Color) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 57.dp)
                .height(0.5.dp)
                .background(color)
        )
    }

    /**
     * Top-level friends screen. All data comes from viewModel, which may be null. In that case
     * every list is empty and every count is 0, so only the header and the skeleton or an empty
     * list appear. The callbacks are only forwarded to clicks, and menuEnabled gates the add menu.
     */
    @Composable
    fun FriendsScreen(
        viewModel: ChatViewModel?,
        onFriendClick: (Friend) -> Unit,
        onAddFriend: () -> Unit,
        onNewFriendsClick: () -> Unit,
        onGroupsClick: () -> Unit,
        onTagsClick: () -> Unit,
        onStarredClick: () -> Unit,
        onWorkClick: () -> Unit,
        showWorkEntry: kotlin.Boolean,
        onScanClick: () -> Unit,
        onSearchClick: () -> Unit,
        menuEnabled: kotlin.Boolean
    ) {
        // The view model's conversationList is used as the friend list. It becomes the live source
        // whenever it is non-empty.
        val requests = viewModel?.conversationList ?: emptyList()
        // Last non-empty friend list, shown while the view model has none
        val requestCounter = remember { mutableStateOf<List<Friend>>(emptyList()) }
        // An empty view-model list falls back to the remembered copy, so a brief empty state does
        // not blank the screen.
        val friends = if (requests.isEmpty()) requestCounter.value else requests
        // Holds whether the add dropdown is open.
        val conversations = remember { mutableStateOf(false) }
        // Closing the menu whenever menuEnabled turns false means it does not pop back open by
        // itself when the menu is enabled again.
        LaunchedEffect(menuEnabled) {
            if (!menuEnabled) conversations.value = false
        }
        // True when friends are already present, or when the view model reports that loading
        // finished, even with no friends. It picks the starting state for the skeleton and
        // visibility flags below.
        val hasData = requests.isNotEmpty() || viewModel?.friendsLoaded == true
        // hasData is read only on first composition. After that the skeleton and visibility flags
        // change only through FriendRequestLoader.
        val showSkeleton = remember { mutableStateOf(!hasData) }
        // Drives the pull-to-refresh indicator. refreshFriends receives this state.
        val refreshing = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // Content starts visible when data is already there, so returning to the screen does not
        // fade in again.
        val contentVisible = remember { mutableStateOf(hasData) }
        // Fades the list between 0 and 1 over 250 ms whenever contentVisible flips. The
        // graphicsLayer below applies the fade.
        val contentAlpha = animateFloatAsState(
            targetValue = if (contentVisible.value) 1f else 0f,
            animationSpec = tween(durationMillis = 250),
            label = "alpha"
        )
        val context = LocalContext.current
        // Incremented by the view model when friends change. It keys the loading effect below.
        val friendsVersion = viewModel?.friendsVersion?.value ?: 0
        val friendRequestCount = viewModel?.friendRequestCount?.value ?: 0
        // The Unit key never changes, so the effect restarts only when friendsVersion changes.
        // Each restart runs a new FriendRequestLoader, which updates the visibility, skeleton and
        // fallback-list state.
        LaunchedEffect(Unit, friendsVersion) {
            app.ui3.FriendRequestLoader(viewModel, friendsVersion, contentVisible, showSkeleton, context, requestCounter).load()
        }
        // Special system accounts (ids 18, 21, 22) are kept out of the regular lists
        val onlineFriends = friends.filter { it.isOnline && it.id != 18 && it.id != 21 && it.id != 22 }
        val chatSessions = viewModel?.chatSessions ?: emptyList()
        // Sums unread counts across sessions of type "group". With group sessions holding 2 and 5
        // unread, the badge receives 7.
        val groupUnreadCount = chatSessions.filter { it.type == "group" }.sumOf { it.unreadCount }
        // Sums unread counts the same way, but over sessions in the "work" category.
        val workUnreadCount = chatSessions.filter { it.category == "work" }.sumOf { it.unreadCount }
        // Recomputed only when the friends list instance changes. The result is a list of letter
        // to friends pairs with special accounts excluded.
        val grouped = remember(friends) {
            val specials = friends.filter { it.id == 18 || it.id == 21 || it.id == 22 }
            val regularFriends = friends.filter { it.id != 18 && it.id != 21 && it.id != 22 }
            // Group contacts by the first letter of their name
            val groups = linkedMapOf<String, MutableList<Friend>>()
            regularFriends.forEach { friend ->
                val name = getDisplayName(friend)
                // The default bucket for names that are empty or do not start with a plain A–Z
                // letter.
                var letter = "#"
                if (name.isNotEmpty()) {
                    val first = name.first().toString()
                    try {
                        // Only the first character is transliterated. The result counts only when
                        // its first character is an uppercase ASCII letter. Any other result,
                        // lowercase included, leaves the friend under "#".
                        val transliterated = letterTransliterator().transliterate(first)
                        val c = transliterated.firstOrNull()
                        if (c != null && c.isLetter() && c in 'A'..'Z') {
                            letter = c.toString()
                        }
                    } catch (e: Exception) {
                        // If transliteration throws, the code falls back to uppercasing the first
                        // character in the root locale. "alice" then goes under "A", while a digit
                        // or symbol stays under "#".
                        val c = first.uppercase(Locale.ROOT).firstOrNull()
                        if (c != null && c.isLetter() && c in 'A'..'Z') {
                            letter = c.toString()
                        }
                    }
                }
                // linkedMapOf keeps buckets in the order they were first created. That order does
                // not matter, because the entries are sorted below.
                groups.getOrPut(letter) { mutableListOf() }.add(friend)
            }
            // Inside each bucket, friends are sorted by display name. Buckets with one friend are
            // skipped because they are already in order.
            for (entry in groups.entries) {
                if (entry.value.size > 1) {
                    entry.value.sortWith(compareBy { getDisplayName(it) })
                }
            }
            // The first comparator key puts "#" after every letter, because false sorts before
            // true. The second key orders the letters alphabetically. Keys {"#","B","A"} come out
            // as A, B, #.
            groups.entries
                .sortedWith(compareBy<Map.Entry<String, MutableList<Friend>>>({ it.key == "#" }, { it.key }))
                .map { it.key to it.value }
        }
        // Index letters in the same order as the groups, so FriendList positions line up with the
        // group order passed to scrollToLetter.
        val letters = remember(grouped) { grouped.map { it.first } }
        // The special accounts, ordered by id: 18, then 21, then 22.
        val specialAccounts = remember(friends) {
            friends.filter { it.id == 18 || it.id == 21 || it.id == 22 }.sortedWith(compareBy { it.id })
        }
        // Shared by FriendsListContent and scrollToLetter, so an index selection moves the same
        // list the user sees.
        val listState = rememberLazyListState()
        Column(modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor())) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(AppColors.backgroundColor())
                    .statusBarsPadding()
                    .padding(vertical = 8.dp)
            ) {
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Text(
                        text = stringResource(2131821423),
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.titleTextColor(),
                        fontSize = 17.sp,
                        fontWeight = titleFontWeight()
                    )
                    // Anchors the add button and its dropdown together at the end of the title
                    // row, so the menu opens beside the button.
                    Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                        Box(
                            modifier = Modifier.size(28.dp)
                                .clip(CircleShape)
                                .clickable { conversations.value = true },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                AddIcon,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = AppColors.titleTextColor()
                            )
                        }
                        // Requires menuEnabled as well as the open flag. This hides the menu at
                        // once, before the effect above clears the flag.
                        DropdownMenu(
                            expanded = conversations.value && menuEnabled,
                            onDismissRequest = { conversations.value = false },
                            modifier = Modifier.background(AppColors.surfaceColor(), RoundedCornerShape(12.dp))
                                .width(190.dp)
                        ) {
                            // conversations is passed in so the menu items can close the menu
                            // themselves.
                            FriendsMenuItems(onAddFriend, onScanClick, conversations)
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .height(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.searchBarColor())
                        .clickable { onSearchClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            SearchIcon,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = AppColors.searchIconColor()
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = stringResource(2131820743),
                            color = AppColors.bodyTextColor(),
                            fontSize = 14.sp
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
            }
            // Placeholder rows show only while the first load is pending and there is nothing to
            // display. A cached fallback list skips them.
            if (showSkeleton.value && friends.isEmpty()) {
                // Placeholder rows while the first load is running
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp)) {
                    repeat(5) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                Modifier.size(44.dp)
                                    .clip(CircleShape)
                                    .background(Color.Gray.copy(alpha = 0.15f))
                            )
                            Spacer(Modifier.width(12.dp))
                            Column {
                                Box(
                                    Modifier.width(80.dp)
                                        .height(14.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(Color.Gray.copy(alpha = 0.15f))
                                )
                                Spacer(Modifier.height(6.dp))
                                Box(
                                    Modifier.width(120.dp)
                                        .height(11.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(Color.Gray.copy(alpha = 0.1f))
                                )
                            }
                        }
                    }
                }
            } else {
                // The alpha layer fades both the list and the letter index together. At alpha 0
                // they are still composed and laid out.
                Box(modifier = Modifier.fillMaxSize().graphicsLayer { alpha = contentAlpha.value }) {
                    // Remembered by scope and viewModel, so the container receives the same lambda
                    // across recompositions.
                    val onRefresh = remember(scope, viewModel) {
                        { refreshFriends(scope, refreshing, viewModel, requestCounter) }
                    }
                    // Wraps the list so that pulling down calls onRefresh, with refreshing.value
                    // shown as the indicator state.
                    PullRefreshContainer(refreshing.value, onRefresh, Modifier.fillMaxSize(), false) {
                        FriendsListContent(
                            listState, onAddFriend, friendRequestCount, onNewFriendsClick, groupUnreadCount,
                            onGroupsClick, onTagsClick, onStarredClick, showWorkEntry, workUnreadCount, onWorkClick,
                            onlineFriends, onFriendClick, friends, specialAccounts, grouped, friends
                        )
                    }
                    // The index appears only once content is visible and at least one letter group
                    // exists.
                    if (contentVisible.value && letters.isNotEmpty()) {
                        // Rebuilt when any input used for the scroll target changes, so a letter
                        // always scrolls using the current groups and the current counts of header
                        // rows.
                        val onLetterSelected = remember(scope, listState, grouped, specialAccounts, onlineFriends) {
                            { letter: String ->
                                scrollToLetter(scope, listState, letter, grouped, specialAccounts, onlineFriends)
                            }
                        }
                        FriendList(
                            list = letters,
                            function = onLetterSelected,
                            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 2.dp, bottom = 72.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * One contact row: an avatar, the name with an optional badge, an optional signature, then an
     * inset divider. Ids 18, 21 and 22 get their own fixed avatars instead of the friend's
     * picture.
     */
    @Composable
    fun FriendRow(
        friend: Friend,
        onClick: () -> Unit
    ) {
        val isFileTransfer = friend.id == 18
        val isOfficialTeam = friend.id == 21
        val showOfficialBadge = isOfficialAccount(friend.id)
        Column {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { onClick() }
                    .background(AppColors.surfaceColor())
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.Top
            ) {
                Box {
                    // The first matching branch wins. Id 18 shows the file-transfer avatar, 21 the
                    // official-team avatar and 22 the customer-service avatar. Every other id
                    // shows the friend's avatar with a 9.dp rounded shape.
                    when {
                        isFileTransfer -> FileTransferAvatar(36.dp, 9)
                        isOfficialTeam -> OfficialTeamAvatar(36.dp, 9)
                        friend.id == 22 -> CustomerServiceAvatar(36.dp, 9)
                        else -> AvatarImage(friend.avatar, 36f, getDisplayName(friend), shape = RoundedCornerShape(9.dp))
                    }
                }
                Spacer(Modifier.width(12.dp))
                // The weight lets the text column take the remaining width, so long names
                // ellipsize instead of pushing the row wider.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = getDisplayName(friend),
                            modifier = Modifier.weight(1f, fill = false),
                            color = AppColors.bodyTextColor(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                        )
                        Spacer(Modifier.width(4.dp))
                        // The official badge takes precedence. An official account that is also
                        // VIP shows only the badge.
                        if (showOfficialBadge) {
                            OfficialBadge()
                        } else if (friend.isVip) {
                            Icon(
                                VipIcon,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = AppColors.VipColor
                            )
                        }
                    }
                    // The signature line appears only when the signature is non-null and not
                    // blank, so rows without one are shorter.
                    friend.signature?.let { sig ->
                        if (sig.isNotBlank()) {
                            Text(
                                text = sig,
                                color = Color(0xFF9CA3AF),
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                            )
                        }
                    }
                }
            }
            // The divider is inset 72.dp from the start, so it runs under the text and not under
            // the avatar.
            Divider(
                modifier = Modifier.padding(start = 72.dp),
                thickness = 0.5.dp,
                color = AppColors.dividerColor()
            )
        }
    }

    /**
     * A narrow 56.dp item with a round 44 avatar above a single ellipsized line of the name. The
     * whole item is clickable.
     */
    @Composable
    fun FriendCompactRow(friend: Friend, onClick: () -> Unit) {
        Column(
            modifier = Modifier.width(56.dp).clickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                AvatarImage(friend.avatar, 44f, getDisplayName(friend), shape = CircleShape)
            }
            Spacer(Modifier.height(4.dp))
            Text(
                text = getDisplayName(friend),
                color = AppColors.bodyTextColor(),
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * A navigation row with an icon tile, a label, an optional red count pill and a chevron. A
     * count of zero or less hides the pill entirely.
     */
    @Composable
    fun CountBadge(icon: ImageVector, label: String, count: Int, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(49.dp)
                .clickable { onClick() }
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(30.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(AppColors.accentColor().copy(alpha = 0.09f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    icon,
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = AppColors.accentColor()
                )
            }
            Spacer(Modifier.width(13.dp))
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = AppColors.titleTextColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
            if (count > 0) {
                Box(
                    modifier = Modifier.widthIn(min = 17.dp)
                        .height(17.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFEF4444))
                        .padding(horizontal = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Counts above 99 are capped in the text: 120 shows "99+", 5 shows "5".
                    Text(
                        text = if (count > 99) "99+" else count.toString(),
                        color = AppColors.BadgeTextColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(Modifier.width(8.dp))
            }
            Icon(
                ChevronRightIcon.chevronRightIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.bodyTextColor().copy(alpha = 0.55f)
            )
        }
    }

    /**
     * Returns null when no system-flagged provider answers the emoji font intent, or when its
     * package cannot be resolved. Otherwise it returns a provider wrapping a font request with
     * that package's signatures.
     */
    fun findEmojiFontProvider(context: Context): EmojiFontProvider? {
        // The API 28 helper variant is chosen on SDK 28 and up. Older SDKs use the base helper.
        val signatureVerifier: DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper
        if (Build.VERSION.SDK_INT >= 28) {
            signatureVerifier = DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
        } else {
            signatureVerifier = DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
        }
        val packageManager = context.packageManager
        // Throws straight away if the context has no package manager.
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
        var providerInfo: ProviderInfo? = null
        // Asks for content providers that declare the emoji2 font-loading action. The order of the
        // results decides which provider wins.
        val iterator = packageManager.queryIntentContentProviders(
            Intent("androidx.content.action.LOAD_EMOJI_FONT"),
            0
        ).iterator()
        // Only a provider shipped as a system app is trusted
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val next = iterator.next().providerInfo
            // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM. The first provider with that bit set
            // is taken, and all others are skipped, even if they come earlier in the results.
            if (next != null && next.applicationInfo != null && (next.applicationInfo.flags and 1) == 1) {
                providerInfo = next
                break
            }
        }
        var fontRequest: FontRequest? = null
        if (providerInfo != null) {
            try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                // Reads the provider package's signing signatures through the helper chosen above.
                // It throws NameNotFoundException if the package cannot be found.
                val signatures: Array<Signature> = signatureVerifier.getSigningSignatures(packageManager, packageName)
                val signatureBytes = java.util.ArrayList<ByteArray>()
                for (signature in signatures) {
                    signatureBytes.add(signature.toByteArray())
                }
                // All the signatures go into one inner list, so the font request carries a single
                // certificate set holding every signature of the package.
                fontRequest = FontRequest(
                    authority,
                    packageName,
                    "emojicompat-emoji-font",
                    Collections.singletonList<List<ByteArray>>(signatureBytes)
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is logged at wtf level and ends the search with null. No
                // fallback provider is tried.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                return null
            }
        }
        // fontRequest stays null only when no provider was found, so that case also returns null.
        if (fontRequest != null) {
            return EmojiFontProvider(EmojiFontLoader(context, fontRequest))
        }
        return null
    }
}
