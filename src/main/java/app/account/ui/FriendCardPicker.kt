/*
 * Shows a full-screen overlay that loads the friend list once, lets the user filter it by name,
 * and reports a tapped friend through onPick. On first composition a coroutine fetches the list
 * with loadFriendList, and any failure leaves the list empty. Three remembered states drive the
 * screen: friends, loading and query. The filtered list is recomputed from friends and query
 * whenever either changes. The body shows a loading indicator until the fetch ends, then either a
 * message or the tappable list. System Back and the close button both call onDismiss.
 */
@file:JvmName("FriendCardPicker")

package app.account.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.theme.backgroundColor
import app.ui.theme.dividerColor
import app.ui.theme.AppColors.hintColor
import app.ui.theme.AppColors.inputBackground as inputBackgroundColor
import app.theme.surfaceColor
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor
import app.address.LoadingIndicator
import app.api.SessionManager
import com.belleno.app.data.model.Friend
import kotlinx.coroutines.launch

/**
 * onPick receives the tapped friend, its position in the currently filtered list, and the name
 * shown for that row.
 */
@Composable
fun FriendCardPicker(
    onDismiss: () -> Unit,
    onPick: (Friend, Int, String) -> Unit,
) {
    // Starts empty, so nothing is listed before the fetch finishes.
    val friends = remember { mutableStateOf<List<Friend>>(emptyList()) }
    // Starts true so the loading indicator shows until the fetch coroutine sets it false, which
    // happens on success and on failure alike.
    val loading = remember { mutableStateOf(true) }
    val query = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the fetch runs once each time the picker enters composition, not on each
    // recomposition or query change.
    LaunchedEffect(Unit) {
        scope.launch {
            // runCatching turns any thrown error, including the check failure in loadFriendList,
            // into an empty list, so a failed load looks the same as having no friends.
            friends.value = runCatching { loadFriendList() }.getOrDefault(emptyList())
            loading.value = false
        }
    }
    // Friends whose display name contains the query, ignoring case.
    val filtered = remember(query.value, friends.value) {
        // isBlank means a query of only spaces still lists everyone: with "  ", all friends show
        // while the clear icon is visible, because its test is length 2 > 0.
        if (query.value.isBlank()) {
            friends.value
        } else {
            friends.value.filter { friendDisplayName(it).contains(query.value, ignoreCase = true) }
        }
    }
    // Intercepts system Back while the picker is composed, so Back dismisses the overlay instead
    // of passing through to the screen beneath.
    BackHandler { onDismiss() }
    // zIndex 10 and the full-size opaque background keep the overlay drawn above sibling content
    // in the same parent.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(10.0f)
            .background(backgroundColor())
    ) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surfaceColor())
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = textPrimaryColor(),
                    )
                }
                // Weighted spacers on both sides of the title split the leftover width equally;
                // the fixed 56 dp after them counters the close button on the left so the title
                // sits nearer the row's center.
                Spacer(Modifier.weight(1.0f))
                Text(
                    text = "\u9009\u62e9\u540d\u7247",
                    color = textPrimaryColor(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.weight(1.0f))
                Spacer(Modifier.width(56.dp))
            }
            HorizontalDivider(thickness = 0.5.dp, color = dividerColor())
            // Search bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(inputBackgroundColor())
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = hintColor(),
                )
                Spacer(Modifier.width(8.dp))
                Box(modifier = Modifier.weight(1.0f)) {
                    // The placeholder is stacked in the same Box under the input and drawn only
                    // while the query is empty.
                    if (query.value.length == 0) {
                        Text(
                            text = "\u641c\u7d22\u597d\u53cb",
                            color = hintColor(),
                            fontSize = 15.sp,
                        )
                    }
                    BasicTextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = textPrimaryColor(), fontSize = 15.sp),
                        singleLine = true,
                        cursorBrush = SolidColor(Color(0xFF158471)),
                    )
                }
                // The clear icon appears once anything is typed; tapping it resets query, which
                // also brings back the full list through filtered.
                if (query.value.length > 0) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "\u6e05\u9664",
                        modifier = Modifier
                            .size(18.dp)
                            .clickable { query.value = "" },
                        tint = textSecondaryColor(),
                    )
                }
            }
            Box(modifier = Modifier.fillMaxSize()) {
                // Loading takes priority: the list or the empty message is only considered after
                // the fetch has finished.
                if (loading.value) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                } else if (filtered.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Chooses between two messages: the first when the fetched list itself is
                        // empty, including after a failed load, and the second when friends exist
                        // but none match the query.
                        Text(
                            text = if (friends.value.isEmpty()) "\u6682\u65e0\u597d\u53cb"
                            else "\u672a\u627e\u5230\u5339\u914d\u597d\u53cb",
                            color = textSecondaryColor(),
                            fontSize = 14.sp,
                        )
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(surfaceColor())
                    ) {
                        // index counts positions within filtered, not friends: with friends [A, B,
                        // C] and a query matching only C, tapping C passes index 0.
                        itemsIndexed(filtered) { index, friend ->
                            val name = friendDisplayName(friend)
                            // The name passed to onPick is the same string shown in the row,
                            // computed once per row.
                            Text(
                                text = name,
                                color = textPrimaryColor(),
                                fontSize = 15.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onPick(friend, index, name) }
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The friend list for the picker: GET /api/friends; an answer that is not a success throws. */
internal suspend fun loadFriendList(): List<Friend> {
    // Gets the API from SessionManager; any exception thrown by the call propagates to the caller.
    val response = SessionManager.getAuthApi().getFriends()
    // check throws IllegalStateException carrying the server message, or "friends" when that
    // message is null.
    check(response.success) { response.message ?: "friends" }
    // A successful response with null data yields an empty list rather than null.
    return response.data ?: emptyList()
}
