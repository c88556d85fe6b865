/*
 * Builds the friends' moments page from remembered state that it hands to helpers, often through
 * unchecked casts, so those helpers write straight into the objects this screen reads. Loading
 * follows the tab: each switch between "all" and "my" restarts MomentsLoader, and the load-more
 * button calls loadMomentsPage. Card actions from CallPanel do not act directly. Instead they set
 * selected, repostId, or reportId and reporting, and LaunchedEffects keyed on those states perform
 * the delete, share or report, then clear the trigger. Cover changes and new posts go through
 * ImageResultCallback and MomentPublishJob with the same shared states.
 */
package app.ui3

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.api.SessionManager
import app.cache.MomentLikeState
import coil.compose.AsyncImage
import com.belleno.app.data.model.Moment
import kotlinx.coroutines.launch

/**
 * The friends' moments ("朋友圈"): the cover, the feed of friends' moments or of my own, 20 a page,
 * with like, comment, share, delete and report. Opening it marks the moments read.
 */
@Composable
fun MomentsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds "all" or "my". The tab row treats every value other than "my" as the first tab.
    val tab = remember { mutableStateOf("all") }
    val moments = remember { mutableStateOf(emptyList<Moment>()) }
    val likes = remember { mutableStateMapOf<Int, Pair<Boolean?, Int>>() }
    val loading = remember { mutableStateOf(false) }
    val page = remember { mutableIntStateOf(1) }
    val hasMore = remember { mutableStateOf(true) }
    val loadingMore = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf(false) }
    // Starts from MomentLikeState.cursorToken, and coverType starts from pageToken.
    // MomentsCoverLoader then writes both states when the screen opens.
    val cover = remember { mutableStateOf(MomentLikeState.cursorToken) }
    val coverType = remember { mutableStateOf(MomentLikeState.pageToken) }
    val selected = remember { mutableStateOf<Moment?>(null) }
    val notice = remember { mutableStateOf<String?>(null) }
    val coverSaving = remember { mutableStateOf(false) }
    // ImageResultCallback's first state is the picked uri it clears (its crop/trim step); this screen picks
    // straight into it.
    val pickedCover = remember { mutableStateOf<Any?>(null) }
    // Builds a new callback for each picked file. The casts let it write this screen's
    // coverSaving, cover, coverType and notice states.
    @Suppress("UNCHECKED_CAST")
    fun coverResult(kind: Int) = app.ui2.ImageResultCallback(scope, pickedCover, context,
        coverSaving as MutableState<Any?>, cover as MutableState<Any?>, coverType as MutableState<Any?>, notice as MutableState<Any?>, kind)
    val deleting = remember { mutableStateOf<Any?>(null) }
    val composing = remember { mutableStateOf(false) }
    val draftText = remember { mutableStateOf("") }
    val draftImages = remember { mutableStateOf(emptyList<android.net.Uri>()) }
    val draft = remember { mutableStateOf<PublishJob?>(null) }
    val submitting = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { MomentsCoverLoader(cover, coverType) }
    // Keyed on tab.value, so switching tabs cancels an unfinished load and starts one for the new
    // tab with the same list, page and flags.
    LaunchedEffect(tab.value) {
        // MomentsLoader: the tab's moments in memory, else its cached page 1
        // (LoadMomentsCacheTask), then the load (launchTabRow), which keeps them when it fails; its
        // currentPage slot is launchTabRow's error state
        @Suppress("UNCHECKED_CAST")
        MomentsLoader(likes, tab, moments, loading as MutableState<Boolean?>, context, scope, "", error as MutableState<Int>,
            page as S0.b0_2, hasMore as MutableState<Boolean?>, loadingMore as MutableState<Boolean?>).invoke(this)
    }
    val user = SessionManager.getUser()
    val commentId = remember { mutableStateOf<Int?>(null) }
    val previewImages = remember { mutableStateOf<Pair<List<String>, Int>?>(null) }
    val repostId = remember { mutableStateOf<Int?>(null) }
    val reportId = remember { mutableStateOf<Int?>(null) }
    val reportType = remember { mutableStateOf<String?>(null) }
    val reporting = remember { mutableStateOf(false) }
    // A non-null selection runs the delete, then clears selected. The relaunch with null does
    // nothing, and selecting a moment later starts a new delete.
    LaunchedEffect(selected.value) { selected.value?.let { deleteMoment(it, moments, selected, notice, deleting); selected.value = null } }
    // Shares the moment with that id if it is still in the list, then resets the id. The reset
    // relaunches this effect, which finds nothing for null and writes null again, so it stops. The
    // reset also lets a later tap on the same id relaunch the effect.
    LaunchedEffect(repostId.value) { moments.value.firstOrNull { it.id == repostId.value }?.let { shareMoment(context, it) }; repostId.value = null }
    // The report runs only when reporting is true and reportId names a moment in the list. Setting
    // reporting back to false is what lets the next report relaunch this effect.
    LaunchedEffect(reporting.value) {
        val moment = moments.value.firstOrNull { it.id == reportId.value }
        if (reporting.value && moment != null) MomentReportSubmitter(moment, "朋友圈动态", notice, mutableStateOf<Boolean?>(true)).submit()
        reporting.value = false
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("朋友圈", style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            // the AI "moment recall" of my moments (MomentsAiLoader)
            val recalling = remember { mutableStateOf(false) }
            TextButton(enabled = !recalling.value, onClick = {
                recalling.value = true
                scope.launch { MomentsAiLoader("还没有动态可以回忆", recalling, "AI回忆失败", { notice.value = it }, { notice.value = it }) }
            }) { Text("AI回忆") }
            // A picked image becomes the cover through ImageResultCallback kind 2 (SaveCoverTask:
            // MomentCoverUpload, then MomentsCoverUpdater; a failure's message is the notice)
            val coverPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) coverResult(2)(uri)
            }
            TextButton(onClick = { coverPicker.launch("image/*") }) { Text("换封面") }
            TextButton(onClick = { composing.value = !composing.value }) { Text("写动态") }
        }
        // A picked video becomes the cover through ImageResultCallback kind 1 (coverImageUploader in video mode)
        val videoCoverPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) coverResult(1)(uri)
        }
        // Disabled while coverSaving is true, a state the callback from coverResult can write.
        TextButton(enabled = !coverSaving.value, onClick = { videoCoverPicker.launch("video/*") }) { Text("视频封面") }
        if (composing.value) {
            // a draft (text and up to 9 pictures) posted to friends by MomentPublishJob,
            // which uploads the pictures, creates the moment and loads the tab again (launchTabRow)
            val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { draftImages.value = (draftImages.value + it).take(9) }
            OutlinedTextField(draftText.value, { draftText.value = it }, Modifier.fillMaxWidth().padding(horizontal = 12.dp), placeholder = { Text("这一刻的想法…") })
            Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { picker.launch("image/*") }) { Text("添加图片") }
                Text("已选 ${draftImages.value.size}", Modifier.weight(1f))
                // Posting needs non-blank text or at least one picture, and no post already
                // running.
                Button(enabled = !submitting.value && (draftText.value.isNotBlank() || draftImages.value.isNotEmpty()), onClick = {
                    draft.value = PublishJob(draftText.value, draftImages.value, null, false, "life", "friends")
                    composing.value = false
                    draftText.value = ""
                    draftImages.value = emptyList()
                    @Suppress("UNCHECKED_CAST")
                    scope.launch {
                        // The same state objects are passed through casts, so the job's writes to
                        // the list, page and flags show on this screen.
                        MomentPublishJob(context, draft, submitting, scope, "", likes as ClaimedCouponMap, moments as MutableState<Any?>,
                            error as MutableState<Any?>, page, hasMore as MutableState<Any?>, loading as MutableState<Any?>,
                            tab as MutableState<Any?>, loadingMore as MutableState<Any?>).run()
                    }
                }) { Text(if (submitting.value) "发表中" else "发表") }
            }
        }
        // No cover image is laid out while the cover value is blank.
        if (cover.value.isNotBlank()) {
            AsyncImage(
                model = SessionManager.resolveUrl(cover.value),
                contentDescription = "封面",
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(160.dp),
            )
        }
        TabRow(selectedTabIndex = if (tab.value == "my") 1 else 0) {
            Tab(selected = tab.value != "my", onClick = { tab.value = "all" }, text = { Text("好友动态") })
            Tab(selected = tab.value == "my", onClick = { tab.value = "my" }, text = { Text("我的动态") })
        }
        notice.value?.let { Text(it, Modifier.padding(horizontal = 12.dp), color = MaterialTheme.colorScheme.primary) }
        // This sits outside the list and is hidden while either load runs, so the empty text does
        // not flash during a first load or a tab switch.
        if (moments.value.isEmpty() && !loading.value && !loadingMore.value) {
            Text("暂无动态", Modifier.padding(24.dp))
        }
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(CARD_SPACING.dp)) {
            // The list (CallPanel): the card's more (删除) selects the moment, which is deleted; its
            // comment opens the comments below the list, its share the share sheet, its report reports the moment.
            @Suppress("UNCHECKED_CAST")
            CallPanel(likes as SnapshotStateMap<Int, Pair<Boolean, Int>>, user, scope, {}, moments, selected, commentId, previewImages,
                repostId, reportId, reportType, reporting)
            // The panel follows the list as one more item. If the moment with commentId leaves the
            // list, the panel disappears with it.
            moments.value.firstOrNull { it.id == commentId.value }?.let { moment ->
                item { MomentCommentsPanel(moment, onClose = { commentId.value = null }) }
            }
            // Needs at least one moment, so an empty tab offers no load-more even while hasMore is
            // true.
            if (hasMore.value && moments.value.isNotEmpty()) {
                item {
                    TextButton(onClick = {
                        scope.launch { loadMomentsPage(true, null, context, likes, moments, loading, page, hasMore, loadingMore, tab, error) }
                    }) { Text("加载更多") }
                }
            }
        }
    }
}
