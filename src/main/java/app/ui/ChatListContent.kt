/*
 * Renders a chat search screen and the rows it lists, and reads a platform emoji set through
 * reflection. SearchScreen keeps the typed text in remembered state. Each edit goes to
 * onSearchQueryChanged, which fills searchResults from the view model: local hits at once, then
 * the remote list. The trimmed query also filters friends and conversations in memory. The three
 * lists then fill one LazyColumn, drawn with FriendItem, ConversationItem and GlobalSearchHitItem.
 * All three row composables share the same padding, 40-unit avatar and weighted text column, so
 * their rows line up in the list.
 */
@file:JvmName("ChatListContent") // its Java callers (SearchHitItem) name the class ChatListContent

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.ChatViewModel
import app.chat2.ConversationItem
import app.account.ui.displayName
import app.account.ui.GalleryLayoutsKt
import app.ui.theme.AppColors
import app.ui2.PlaceholderImages
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.GlobalSearchHit
import com.belleno.app.data.model.getDisplayBellenoId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One conversation row laid out as avatar, a 12dp gap, a weighted two-line text column and the
 * time. The weight lets the name and last message take the leftover width and ellipsize, while the
 * time keeps its natural width at the end.
 */
@Composable
fun ConversationItem(conversation: ConversationItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surfaceColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the exact chatType "group" gets the thumbnail card. Every other value, null
        // included, falls through to the room image loader.
        if (conversation.chatType == "group") {
            GalleryLayoutsKt.ThumbnailCard(conversation.id, conversation.avatar, 40f, 10f, Modifier, "", currentComposer as S0.o_2, 0, 0)
        } else {
            // A null name is passed as an empty label, matching the empty-string fallback in the
            // title text below.
            PlaceholderImages.loadRoomImage(
                url = conversation.avatar,
                sizeDp = 40f,
                label = conversation.name ?: "",
                index = conversation.id
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = conversation.name ?: "",
                color = AppColors.primaryColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = conversation.lastMessage,
                color = AppColors.borderColor,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = conversation.time,
            color = AppColors.hintColor,
            fontSize = 12.sp
        )
    }
}

/**
 * Friend row with the same layout as ConversationItem but no trailing time. Its second line is
 * optional and drawn only when some subtitle text exists.
 */
@Composable
fun FriendItem(friend: com.belleno.app.data.model.Friend, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surfaceColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlaceholderImages.loadRoomImage(
            url = friend.avatar ?: "",
            sizeDp = 40f,
            label = friend.displayName,
            index = friend.id
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = friend.displayName,
                color = AppColors.primaryColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The signature wins when it has any non-space text. Otherwise a non-blank bellenoId
            // is prefixed with a fixed label. For example, signature "  " and bellenoId "abc" give
            // the label followed by "abc"; blank or null in both gives null.
            val sub = friend.signature?.takeIf { it.isNotBlank() } ?: friend.bellenoId?.takeIf { it.isNotBlank() }?.let { "柚子号: $it" }
            // Both the spacer and the text are skipped when there is no subtitle, so a name-only
            // row stays vertically centered without an empty gap.
            if (!sub.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = sub,
                    color = AppColors.borderColor,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun SearchScreen(
    viewModel: ChatViewModel,
    onBack: () -> Unit,
    onConversationClick: (ConversationItem) -> Unit,
    onFriendClick: ((com.belleno.app.data.model.Friend) -> Unit)?
) {
    // Raw field text, kept untrimmed so the cursor and typed spaces survive. The filters below use
    // its trimmed copy.
    var searchQuery by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    val friends = viewModel.conversationList
    // Holds local hits first, then the remote list, which replaces them. It is cleared only by a
    // blank query.
    var searchResults by remember { mutableStateOf(emptyList<GlobalSearchHit>()) }
    var isSearching by remember { mutableStateOf(false) }
    // Holds the latest launched search so the next edit can cancel it. Because it is replaced on
    // each non-blank edit, at most one job from this screen is running.
    var searchJob by remember { mutableStateOf<Job?>(null) }

    // Cancels the running search, shows local hits at once and then loads the full result list.
    fun onSearchQueryChanged(query: String) {
        // Cancel before any branch, so clearing the field also stops a pending remote search.
        searchJob?.cancel()
        // isBlank means a query of only spaces clears the hits, in step with the trimmed query
        // used for display.
        if (query.isBlank()) {
            searchResults = emptyList()
            isSearching = false
            return
        }
        searchResults = viewModel.searchLocal(query)
        // Stays true until the remote call returns. This keeps the empty-state text hidden while
        // the full list loads.
        isSearching = true
        searchJob = scope.launch {
            searchResults = viewModel.searchRemote(query)
            isSearching = false
        }
    }

    // Trimmed once and shared by both filters and the display branch below. For example, " ab "
    // filters as "ab".
    val query = searchQuery.trim()
    // Null bellenoId or username counts as no match because of the == true checks.
    val filteredFriends = remember(query, friends) {
        if (query.isEmpty()) emptyList()
        else friends.filter { f ->
            f.displayName.contains(query, ignoreCase = true) ||
                f.bellenoId?.contains(query, ignoreCase = true) == true ||
                f.username?.contains(query, ignoreCase = true) == true
        }
    }
    // Recomputed when the trimmed query or the contents of the conversation list (a snapshot list)
    // change.
    val filteredConvItems by remember(query, viewModel) {
        derivedStateOf {
            if (query.isEmpty()) emptyList()
            else viewModel.conversations.filter { c -> c.name?.contains(query, ignoreCase = true) == true }
        }
    }
    // True when any one of the three sources has at least one entry.
    val hasResults = !(filteredFriends.isEmpty() && filteredConvItems.isEmpty() && searchResults.isEmpty())

    // Unit key runs this once when the screen enters composition, not on each recomposition. Focus
    // is requested before the keyboard is shown.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.backgroundColor)
            .statusBarsPadding()
            .imePadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.searchBarColor)
                    .padding(horizontal = 10.dp),
                contentAlignment = if (searchQuery.isEmpty()) Alignment.Center else Alignment.CenterStart
            ) {
                // The placeholder draws under the field row in the same Box. It is only composed
                // while the raw text is empty, so a typed space hides it.
                if (searchQuery.isEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = AppColors.borderColor
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = stringResource(2131821276),
                            color = AppColors.borderColor,
                            fontSize = 14.sp
                        )
                    }
                }
                // Fills the whole box so the field's hit area spans the bar even while the
                // placeholder is centered over it.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (searchQuery.isNotEmpty()) {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = AppColors.borderColor
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // Each edit updates the state first and then runs the search with the same
                    // untrimmed text.
                    BasicTextField(
                        value = searchQuery,
                        onValueChange = {
                            searchQuery = it
                            onSearchQueryChanged(it)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .focusRequester(focusRequester),
                        textStyle = TextStyle(color = AppColors.primaryColor, fontSize = 15.sp),
                        singleLine = true,
                        cursorBrush = SolidColor(Color(0xFF14B8A6)),
                        decorationBox = { innerTextField -> innerTextField() }
                    )
                    // The clear icon follows the raw text. It resets the field and runs the
                    // blank-query path, which cancels the job and empties the hits.
                    if (searchQuery.isNotEmpty()) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .clickable {
                                    searchQuery = ""
                                    onSearchQueryChanged("")
                                },
                            tint = AppColors.borderColor
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(2131820708),
                modifier = Modifier
                    .clickable {
                        // The keyboard is hidden before leaving, so it is not left open over the
                        // previous screen.
                        keyboardController?.hide()
                        onBack()
                    }
                    .padding(vertical = 6.dp),
                color = AppColors.primaryColor,
                fontSize = 16.sp
            )
        }

        // No trimmed query shows a blank area. Nothing found after the remote search finishes
        // shows the empty-state text. Anything else shows the list, which may be empty while a
        // search is still running.
        if (query.isEmpty()) {
            Spacer(modifier = Modifier.fillMaxSize())
        } else if (!hasResults && !isSearching) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = "无结果",
                    color = AppColors.borderColor,
                    fontSize = 14.sp
                )
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                if (filteredFriends.isNotEmpty()) {
                    // The prefix keeps friend keys apart from conversation keys that share an id.
                    // LazyColumn requires keys to be unique across all its items.
                    items(filteredFriends, key = { "friend-${it.id}" }) { friend ->
                        FriendItem(friend = friend, onClick = {
                            keyboardController?.hide()
                            onFriendClick?.invoke(friend)
                        })
                    }
                }
                if (filteredConvItems.isNotEmpty()) {
                    items(filteredConvItems, key = { "conv-${it.id}" }) { conversation ->
                        ConversationItem(
                            conversation = conversation,
                            onClick = {
                                keyboardController?.hide()
                                onConversationClick(conversation)
                            }
                        )
                    }
                }
                if (searchResults.isNotEmpty()) {
                    // Hits carry no key, so their rows are tracked by position. Tapping one only
                    // hides the keyboard.
                    items(searchResults) { hit ->
                        GlobalSearchHitItem(hit = hit, onClick = { keyboardController?.hide() })
                    }
                }
            }
        }
    }
}

/**
 * Row for one search hit. It picks the avatar the same way as ConversationItem, using the hit's
 * target id and conversation avatar.
 */
@Composable
fun GlobalSearchHitItem(hit: GlobalSearchHit, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surfaceColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (hit.chatType == "group") {
            GalleryLayoutsKt.ThumbnailCard(hit.targetId, hit.convAvatar, 40f, 10f, Modifier, "", currentComposer as S0.o_2, 0, 0)
        } else {
            PlaceholderImages.loadRoomImage(
                url = hit.convAvatar ?: "",
                sizeDp = 40f,
                label = hit.convName,
                index = hit.targetId
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            // A blank conversation name falls back to a fixed label so the title line is never
            // empty.
            Text(
                text = hit.convName.ifBlank { "聊天" },
                color = AppColors.primaryColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = hit.content,
                color = AppColors.borderColor,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Plain section heading styled like the secondary text of the rows, with the rows' 16dp horizontal
 * inset.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        color = AppColors.borderColor,
        fontSize = 13.sp,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

// Reads the platform emoji consistency set via reflection; empty when unavailable or not made of code point arrays.
fun getEmojiConsistencySet(): Set<*> {
    try {
        // The class and method are looked up by name at runtime. invoke(null) calls the static
        // method, and a null return yields an empty set.
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) ?: return emptySet<Any>()
        // A non-Set result throws ClassCastException here, which the catch below turns into an
        // empty set.
        val set = result as Set<*>
        // One non-IntArray element rejects the whole set. For example, a set holding one IntArray
        // and one String gives an empty set rather than a filtered one.
        for (element in set) {
            if (element !is IntArray) {
                return emptySet<Any>()
            }
        }
        return set
    } catch (e: Throwable) {
        return emptySet<Any>()
    }
}
