/*
 * Loads and shows one friend's moments and published music on a page with two tabs.
 * FriendMomentsMusic keeps all page state in remembered slots. Once per userId it refreshes the
 * profile, loads page 1 of moments and loads the music list. Later pages are requested only from
 * the load-more button. loadMoments writes the list and closes the open comments panel itself, so
 * callers pass their states in and read back only whether another page may exist.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.api.SessionManager
import coil.compose.AsyncImage
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.MusicPost
import kotlinx.coroutines.launch

/**
 * A friend's moments and music (route friendMomentsMusic/{id}/{name}/{avatar}, which
 * EncodedRouteNavigator 8 builds from the friend's profile).
 */
object MomentComponents {
    /** Moments of one page. */
    const val PAGE_SIZE: Int = 20

    /**
     * One page of userId's moments of the given type ("" for all): page 1 replaces the list, a later
     * page appends to it; the opened moment is closed. The /v1 bridge does not pass userId on, so
     * the page is narrowed to the user's own moments here.
     */
    suspend fun loadMoments(
        userId: Int,
        moments: MutableState<in List<Moment>>,
        selected: MutableState<in Moment?>,
        page: Int,
        filter: String,
    ): Boolean {
        // Any exception, or a response without success or data, yields null. The elvis return then
        // reports false without touching moments or selected, so a failed load leaves the list and
        // any open panel as they were.
        val list = try {
            val response = SessionManager.getAuthApi().getMoments(page, PAGE_SIZE, filter, userId)
            if (response.success) response.data?.moments else null
        } catch (_: Exception) {
            null
        } ?: return false
        val own = list.filter { it.userId == userId }
        @Suppress("UNCHECKED_CAST")
        val before = if (page > 1) (moments.value as? List<Moment>).orEmpty() else emptyList()
        // On success this always assigns a new list object, even when own is empty.
        // FriendMomentsMusic relies on that change of reference to tell a successful load from a
        // failed one.
        moments.value = before + own
        selected.value = null
        // Whether more pages exist is judged from the unfiltered size. If 20 items come back and 3
        // are the user's, only 3 are appended but true is returned, so the load-more button stays.
        return list.size >= PAGE_SIZE
    }

    /** The music that userId published, from the shared music list. */
    suspend fun loadMusic(userId: Int): List<MusicPost> = try {
        // Only page 1, with up to 50 entries, is fetched and then filtered by publisher id. A null
        // data, list or publisher matches nothing, and any exception gives an empty list.
        SessionManager.getAuthApi().getMusicList(1, 50, null).data?.list.orEmpty().filter { it.publisher?.id == userId }
    } catch (_: Exception) {
        emptyList()
    }

    /** The page: the friend's avatar and name, then the moments and music tabs. */
    @Composable
    fun FriendMomentsMusic(userId: Int, name: String, avatar: String, onBack: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val tab = remember { mutableIntStateOf(0) }
        val moments = remember { mutableStateOf(emptyList<Moment>()) }
        val music = remember { mutableStateOf(emptyList<MusicPost>()) }
        val selected = remember { mutableStateOf<Moment?>(null) }
        val likes = remember { mutableStateMapOf<Int, Pair<Boolean, Int>>() }
        val page = remember { mutableIntStateOf(1) }
        val hasMore = remember { mutableStateOf(false) }
        val notice = remember { mutableStateOf<String?>(null) }
        // With no logged-in user this is null, so no card is flagged as the viewer's own.
        val myId = SessionManager.getUser()?.id
        // the friend's current name and avatar replace the route's, and the moments cover is read, by
        // refreshUserProfile (no line of this page shows a cover)
        val coverUrl = remember(userId) { mutableStateOf<String?>(null) }
        val coverType = remember(userId) { mutableStateOf<String?>(null) }
        // Also keyed on the route arguments, so a new name or avatar in the route resets the shown
        // value until refreshUserProfile writes it.
        val shownName = remember(userId, name) { mutableStateOf<String?>(name) }
        val shownAvatar = remember(userId, avatar) { mutableStateOf<String?>(avatar) }
        // Runs again whenever userId changes, cancelling any earlier run. page is reset before
        // page 1 loads, so the next load-more asks for page 2. Music loads only after the moments
        // call returns.
        LaunchedEffect(userId) {
            refreshUserProfile(userId, coverUrl, coverType, shownName, shownAvatar)
            page.intValue = 1
            hasMore.value = loadMoments(userId, moments, selected, 1, "")
            music.value = loadMusic(userId)
        }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text("返回") }
                AsyncImage(
                    model = SessionManager.resolveUrl(shownAvatar.value.orEmpty()),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp).clip(CircleShape),
                )
                Text(shownName.value.orEmpty(), Modifier.padding(horizontal = 8.dp), style = MaterialTheme.typography.titleMedium)
            }
            TabRow(selectedTabIndex = tab.intValue) {
                Tab(selected = tab.intValue == 0, onClick = { tab.intValue = 0 }, text = { Text("动态") })
                Tab(selected = tab.intValue == 1, onClick = { tab.intValue = 1 }, text = { Text("音乐") })
            }
            notice.value?.let { Text(it, Modifier.padding(horizontal = 12.dp), color = MaterialTheme.colorScheme.primary) }
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(CARD_SPACING.dp)) {
                if (tab.intValue == 0) {
                    // The list starts empty, so this text also shows until the first load
                    // completes and after a failed one.
                    if (moments.value.isEmpty()) item { Text("暂无动态", Modifier.padding(24.dp)) }
                    items(moments.value, key = { it.id }) { moment ->
                        val (liked, count) = likes[moment.id] ?: Pair(moment.isLiked, moment.likeCount)
                        MomentCardContent(
                            moment, liked, count, moment.userId == myId,
                            onLike = { scope.launch { toggleMomentLike(moment, likes, liked, count) } },
                            onComment = { selected.value = if (selected.value?.id == moment.id) null else moment },
                            onShare = { shareMoment(context, moment) },
                            onDelete = {},
                            onReport = { scope.launch { MomentReportSubmitter(moment, "朋友圈动态", notice, mutableStateOf<Boolean?>(true)).submit() } },
                            showActions = true,
                        )
                        if (selected.value?.id == moment.id) MomentCommentsPanel(moment, onClose = { selected.value = null })
                    }
                    if (hasMore.value) {
                        item {
                            TextButton(onClick = {
                                scope.launch {
                                    // Keep the list reference from before the load. If the same
                                    // reference remains afterwards, nothing was loaded, so page
                                    // and hasMore stay unchanged and the button retries the same
                                    // page.
                                    val shown = moments.value
                                    val more = loadMoments(userId, moments, selected, page.intValue + 1, "")
                                    if (moments.value !== shown) {
                                        page.intValue += 1
                                        hasMore.value = more
                                    }
                                }
                            }) { Text("加载更多") }
                        }
                    }
                } else {
                    if (music.value.isEmpty()) item { Text("暂无音乐", Modifier.padding(24.dp)) }
                    items(music.value, key = { it.id }) { post ->
                        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                            Text(post.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                            Text(post.artist.orEmpty(), color = MaterialTheme.colorScheme.outline)
                        }
                    }
                }
            }
        }
    }
}
