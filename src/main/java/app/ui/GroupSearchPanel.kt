/*
 * Shows a searchable, pull-to-refresh list of group chats, with a header holding back and create
 * buttons and the total group count. GroupSearchScreen keeps the list, query, loading and
 * refreshing flags in remembered state and passes the first two mutable states into loadGroups,
 * which writes the fetched list back and mirrors it into GroupListCache. The visible list is
 * recomputed on every recomposition by filtering the stored list against the query, and each entry
 * is drawn by GroupCard. InputFilterHelper is a separate abstract contract for input-filter
 * handling.
 */
@file:JvmName("GroupSearchPanel")

package app.ui

import android.content.Context
import android.text.InputFilter
import android.widget.Toast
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.cache.GroupListCache
import app.ui2.PullRefreshContainer
import app.account.ui.SearchTextField
import app.ui.theme.AppColors
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.Group
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Renders one group as a tappable card that passes the group itself to onClick.
 */
@Composable
fun GroupCard(group: Group, onClick: (Group) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick(group) },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Row(
            Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Avatar
            Box(
                Modifier.size(46.dp).clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFFF5F5F5)),
                contentAlignment = Alignment.Center,
            ) {
                // The avatar is the first character of the name; an empty name yields an empty
                // string rather than an error.
                Text(group.name.take(1), color = Color(0xFF999999), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(12.dp))
            // The weight makes this column take only the width left after the avatar and spacer,
            // so a long name ellipsizes instead of pushing the row wider.
            Column(Modifier.weight(1f)) {
                Text(group.name, color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold,
                    maxLines = 1, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(2.dp))
                Text("群聊", color = Color(0xFF999999), fontSize = 12.sp)
            }
        }
    }
}

/**
 * The caller supplies navigation: onBack for the back button, onGroupClick for a tapped card, and
 * onCreateGroup for the plus button.
 */
@Composable
fun GroupSearchScreen(
    onBack: () -> Unit,
    onGroupClick: (Group) -> Unit,
    onCreateGroup: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val groups = remember { mutableStateOf<List<Group>>(emptyList()) }
    val query = remember { mutableStateOf("") }
    // Starts true so the empty-state text is not flashed before the first load finishes.
    val isLoading = remember { mutableStateOf(true) }
    val isRefreshing = remember { mutableStateOf(false) }

    // Keyed on Unit, so the initial non-forced load runs once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        loadGroups(groups, isLoading, context, false)
    }

    // A blank query (for example "  ") shows every group; otherwise the match is a
    // case-insensitive substring, so "ab" matches "Lab Team".
    val filtered = if (query.value.isBlank()) groups.value
        else groups.value.filter { g -> g.name.contains(query.value, ignoreCase = true) }

    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        // App bar and search field
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Box(Modifier.fillMaxWidth()) {
                Box(
                    Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFF3F4F6))
                        .clickable(onClick = onBack)
                        .align(Alignment.CenterStart),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(ArrowBackIcon, null, Modifier.size(16.dp), tint = Color(0xFF14B8A6))
                }
                Row(Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                    Text("群聊", color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(6.dp))
                    // Counts all loaded groups, not the filtered ones, so typing a query does not
                    // change this number.
                    Text("(${groups.value.size})", color = Color(0xFF9CA3AF), fontSize = 13.sp)
                }
                Box(
                    Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(Brush.linearGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4))))
                        .clickable(onClick = onCreateGroup)
                        .align(Alignment.CenterEnd),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(AddIcon, null, Modifier.size(18.dp), tint = AppColors.onAccent)
                }
            }
            Spacer(Modifier.height(8.dp))
            SearchTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = "搜索群聊...",
                40.dp,
                12.dp,
                Color(0xFFF3F4F6),
            )
        }

        // Groups list
        PullRefreshContainer(isRefreshing.value, {
            // The refresh flag is cleared after loadGroups returns; loadGroups catches its own
            // exceptions, so a failed refresh still resets it.
            scope.launch {
                isRefreshing.value = true
                loadGroups(groups, isLoading, context, true)
                isRefreshing.value = false
            }
        }, Modifier.fillMaxSize()) {
            // This also appears when groups exist but none match the query, since only the
            // filtered list is checked.
            if (filtered.isEmpty() && !isLoading.value) {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("还没有群聊", color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(4.dp))
                    Text("创建或加入一个群开始聊天", color = Color(0xFF999999), fontSize = 12.sp)
                }
            } else {
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Cards are given only onGroupClick, so a tap reports the group without any
                    // handling on this screen.
                    items(filtered) { group ->
                        GroupCard(group, onGroupClick)
                    }
                }
            }
        }
    }
}

/**
 * Fetches groups from the auth API, replaces the list on success and stores it in the cache; the
 * loading flag is always cleared at the end, whatever the outcome.
 */
suspend fun loadGroups(
    groups: MutableState<List<Group>>, loading: MutableState<Boolean>, context: Context, forceRefresh: Boolean,
) {
    // Only a first, non-forced load with nothing shown turns on the loading flag; a pull refresh
    // relies on the refresh indicator instead.
    if (!forceRefresh && groups.value.isEmpty()) {
        loading.value = true
    }
    // Any failure leaves groups at its previous value and shows a short toast; the caller gets no
    // signal beyond the list not changing.
    try {
        val response: ApiResponse<List<Group>> = SessionManager.getAuthApi().getGroups()
        if (response.success && response.data != null) {
            // The state is updated before the cache write, so the UI shows new data even while
            // saving is still in progress.
            groups.value = response.data
            // The cache write is moved to the IO dispatcher so disk work does not run on the
            // caller's dispatcher.
            withContext(Dispatchers.IO) {
                GroupListCache.saveGroups(context, response.data)
            }
        } else {
            // A response that reports failure, or succeeds with null data, is treated the same as
            // an exception: the list is kept and a toast is shown.
            Toast.makeText(context, "加载群聊失败", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // A load cancelled because the page left is no failure to report.
        if (e !is CancellationException) Toast.makeText(context, "加载群聊失败", Toast.LENGTH_SHORT).show()
    }
    // Runs after the try block in every case, including a caught cancellation, so the screen never
    // stays in the loading state.
    loading.value = false
}

/**
 * Declares three operations with no shared state or default behaviour; all logic lives in
 * subclasses.
 */
abstract class InputFilterHelper {
    /**
     * Takes an existing filter array and returns the array to install.
     */
    abstract fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)
}
