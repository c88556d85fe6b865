package app.ui

import android.content.Context
import android.icu.text.Transliterator
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import app.chat2.ChatViewModel
import app.ui.theme.AppColors
import app.ui3.ContactListContent
import com.belleno.app.data.model.Friend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * What the friends tab (FriendComposables.FriendsScreen) calls and no file holds, written from its
 * calls: the pull to refresh of the friend list, the list itself (the entries, the
 * online friends, the fixed accounts, the letter sections), the jump to a letter, the "+" menu and
 * the letter of a name.
 */

/** The pull to refresh: the friend list fetched again (forced); [refreshing] is set while it runs. */
fun refreshFriends(scope: CoroutineScope, refreshing: MutableState<Boolean>, viewModel: ChatViewModel?, lastFriends: MutableState<List<Friend>>) {
    scope.launch {
        refreshing.value = true
        try {
            viewModel?.fetchFriends(true)?.getOrNull()?.let { if (it.isNotEmpty()) lastFriends.value = it }
        } finally {
            refreshing.value = false
        }
    }
}

/**
 * The friend list: a LazyColumn whose items app/ui3/ContactListContent lays out
 * (the entries, the online friends, the fixed accounts, each letter's header and friends, the count).
 */
@Composable
fun FriendsListContent(
    listState: LazyListState,
    onAddFriend: () -> Unit,
    friendRequestCount: Int,
    onNewFriendsClick: () -> Unit,
    groupUnreadCount: Int,
    onGroupsClick: () -> Unit,
    onTagsClick: () -> Unit,
    onStarredClick: () -> Unit,
    showWorkEntry: Boolean,
    workUnreadCount: Int,
    onWorkClick: () -> Unit,
    onlineFriends: List<Friend>,
    onFriendClick: (Friend) -> Unit,
    friends: List<Friend>,
    specialAccounts: List<Friend>,
    grouped: List<Pair<String, List<Friend>>>,
    allFriends: List<Friend>,
) {
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxWidth(),
        content = ContactListContent(
            friends, specialAccounts, grouped, onAddFriend, friendRequestCount, onNewFriendsClick, groupUnreadCount,
            onGroupsClick, onTagsClick, onStarredClick, showWorkEntry, workUnreadCount, onWorkClick,
            ArrayList<Any?>(onlineFriends), { onFriendClick(it as Friend) }, allFriends
        )
    )
}

/** ContactListContent's entries (app/ui3/QuickEntryContent): add a friend, new friends with the pending requests,
 *  groups with their unread count, mass send, the file transfer chat, work where shown. */
@Composable
fun FriendsQuickEntries(
    onAddFriend: () -> Unit,
    friendRequestCount: Int,
    onNewFriendsClick: () -> Unit,
    groupUnreadCount: Int,
    onGroupsClick: () -> Unit,
    onTagsClick: () -> Unit,
    onStarredClick: () -> Unit,
    showWorkEntry: Boolean,
    workUnreadCount: Int,
    onWorkClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(AppColors.surfaceColor())) {
        FriendComposables.CountBadge(Icons.Filled.Add, "添加朋友", 0, onAddFriend)
        FriendComposables.CountBadge(Icons.Filled.PersonAdd, "新的朋友", friendRequestCount, onNewFriendsClick)
        FriendComposables.CountBadge(Icons.Filled.Group, "群聊", groupUnreadCount, onGroupsClick)
        FriendComposables.CountBadge(Icons.Filled.Campaign, "群发助手", 0, onTagsClick)
        FriendComposables.CountBadge(Icons.Filled.Folder, "文件传输助手", 0, onStarredClick)
        if (showWorkEntry) FriendComposables.CountBadge(Icons.Filled.Work, "工作", workUnreadCount, onWorkClick)
    }
}

/** ContactListContent's online friends (app.shop.ui.ContentRenderer 2): one row, nothing when none is online. */
@Composable
fun FriendsOnlineRow(onlineFriends: List<Any?>, onFriendClick: (Any?) -> Unit) {
    if (onlineFriends.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        FriendSectionHeader("在线 ${onlineFriends.size}")
        LazyRow(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            items(onlineFriends.map { it as Friend }, key = { it.id }) { friend ->
                FriendComposables.FriendCompactRow(friend) { onFriendClick(friend) }
            }
        }
    }
}

/** ContactListContent's count at the end (app/ui3/ContactsTitle 1). */
@Composable
fun FriendsCountFooter(allFriends: List<Any?>) {
    Text(
        "${allFriends.size}位联系人",
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        color = Color(0xFF9CA3AF),
        fontSize = 13.sp,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}

/** ContactListContent's fixed items (its ComposableSingletons3): the spacer, the line shown with no friends, the bottom spacer. */
object FriendsListSingletons {
    val emptyLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    val loadingLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            "还没有好友，去添加朋友",
            Modifier.fillMaxWidth().padding(24.dp),
            color = AppColors.accentColor(),
            fontSize = 14.sp,
        )
    }
    val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}

/** A letter section's header (ContactListContent's app.ui.compose.ContentLambda2 4), also the online row's title. */
@Composable
fun FriendSectionHeader(title: String) {
    Text(title, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), color = Color(0xFF6B7280), fontSize = 12.sp)
}

/** Scrolls the friend list to [letter]'s header (items counted as ContactListContent lays them out). */
fun scrollToLetter(
    scope: CoroutineScope,
    listState: LazyListState,
    letter: String,
    grouped: List<Pair<String, List<Friend>>>,
    specialAccounts: List<Friend>,
    onlineFriends: List<Friend>,
) {
    // The entries, the online row, the spacer and the title come first.
    var index = 4 + specialAccounts.size
    for ((key, members) in grouped) {
        if (key == letter) {
            scope.launch { listState.scrollToItem(index) }
            return
        }
        index += 1 + members.size
    }
}

/** The "+" menu of the friends tab: add a friend, scan; each closes the menu. */
@Composable
fun FriendsMenuItems(onAddFriend: () -> Unit, onScanClick: () -> Unit, expanded: MutableState<Boolean>) {
    DropdownMenuItem(
        text = { Text("添加朋友") },
        onClick = { expanded.value = false; onAddFriend() },
        leadingIcon = { Icon(Icons.Filled.PersonAdd, contentDescription = null) },
    )
    DropdownMenuItem(
        text = { Text("扫一扫") },
        onClick = { expanded.value = false; onScanClick() },
        leadingIcon = { Icon(Icons.Filled.QrCodeScanner, contentDescription = null) },
    )
}

private val letterTransliteratorInstance by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper") }

/** Turns a name's first character into Latin capitals (Chinese by its pinyin), for the letter sections. */
fun letterTransliterator(): Transliterator = letterTransliteratorInstance

/** The VIP mark beside a friend's name. */
val VipIcon: ImageVector get() = Icons.Filled.Star

/** The font request that findEmojiFontProvider builds, for [EmojiFontProvider]. */
class EmojiFontLoader(val context: Context, val request: FontRequest)

/** emoji2's font-provider configuration (the library's loader does the work). */
class EmojiFontProvider(loader: EmojiFontLoader) : FontRequestEmojiCompatConfig(loader.context, loader.request)
