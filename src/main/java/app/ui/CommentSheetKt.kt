/*
 * Compose building blocks for a video screen's social features: a diamond balance tile, a comment
 * row, a tappable section tile, and sheets or dialogs for comments, sharing, reporting and
 * rewards. Each sheet composable owns its remembered state holders and a coroutine scope and
 * passes them whole to a content composable, so both read and write the same holders. The comment
 * sheet fetches its first page through loadCommentPage, which updates the list, page, total,
 * hasMore and loading holders in place. The share sheet draws the report dialog beside itself
 * whenever its flag is set, and the assignment icon is built once and then reused from a top-level
 * cache.
 */
@file:JvmName("CommentSheetKt") // its Java callers (ComposeWrapper, ComposeInvoker, PagingContinuation) name the class CommentSheetKt
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.User
import com.belleno.app.data.model.VideoComment
import com.belleno.app.data.model.VideoCommentListResponse
import com.belleno.app.data.model.VideoItem

import java.time.Duration
import java.time.Instant
import java.time.ZoneId

import app.api.SessionManager
import app.util.KeyUtils
import app.ui3.clearMessageAfterDelay
import app.video.CachedLambdas
import app.video.CommentSheetContent
import app.video.HighlightAlt
import app.video.normalizeUrl

/**
 * Holds the built icon after the first createAssignmentTurnedInIcon call so later calls return the
 * same ImageVector instead of rebuilding the path.
 */
private var assignmentTurnedInIcon: ImageVector? = null

/**
 * Fixed 96 by 64 dp tile showing the balance over a small caption; highlighted switches to a
 * tinted fill with a thicker 1.5 dp accent border instead of the faint 0.5 dp white one, and a tap
 * anywhere on the tile calls onRecharge.
 */
@Composable
fun DiamondCounter(balance: Int, highlighted: Boolean, onRecharge: () -> Unit) {
    Box(
        modifier = Modifier
            .size(width = 96.dp, height = 64.dp)
            .then(
                Modifier.clip(RoundedCornerShape(10.dp))
            )
            .then(
                Modifier
                    .background(color = if (highlighted) HighlightAlt.copy(alpha = 0.18f) else Color.White.copy(alpha = 0.06f))
                    .border(width = if (highlighted) 1.5.dp else 0.5.dp, color = if (highlighted) HighlightAlt else Color.White.copy(alpha = 0.2f), shape = RoundedCornerShape(10.dp))
            )
            .then(
                Modifier.clickable(onClick = onRecharge)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = createDiamondIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = Color(0xFFFFD700)
                )
                Spacer(modifier = Modifier.width(3.dp))
                Text(
                    text = "${balance}",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = "钻石",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 10.sp
            )
        }
    }
}

/**
 * One comment row: avatar, nickname, text, age label and a reply action. isExpanded gives the
 * indented compact form (44 dp start inset, 26 dp avatar, 13 sp text), while the default is flush
 * with a 34 dp avatar and 14 sp text.
 */
@Composable
fun CommentItem(comment: VideoComment, isReply: Boolean, isExpanded: Boolean = false, onToggle: () -> Unit, onReplyPosted: () -> Unit) {
    // Despite its name, this flag only opens and closes the overflow dropdown shown for reply
    // rows.
    var showReplyInput by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth()
            .then(
                Modifier.padding(start = if (isExpanded) {
                    44.dp
                } else {
                    0.dp
                }, top = 8.dp, bottom = 8.dp)
            ),
        verticalAlignment = Alignment.Top
    ) {
        AsyncImage(
            model = comment.user?.avatar.normalizeUrl(),
            contentDescription = null,
            modifier = Modifier.size(size = if (isExpanded) {
                26.dp
            } else {
                34.dp
            })
                .then(
                    Modifier.clip(CircleShape)
                )
                .then(
                    Modifier.background(color = Color.White.copy(alpha = 0.12f))
                ),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column(
            modifier = Modifier.weight(weight = 1.0f, fill = true)
        ) {
            Text(
                text = comment.user?.nickname ?: "用户",
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = comment.content ?: "",
                color = Color.White,
                fontSize = if (isExpanded) {
                    13.sp
                } else {
                    14.sp
                }
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // relative time for the last week, a plain date after that
                val createdAtText = comment.createdAt?.takeIf { !it.isBlank() }?.let { str ->
                    try {
                        val instant = Instant.parse(str)
                        // Age in whole seconds; integer division below truncates, so 90 s gives 1
                        // minute and 7199 s gives 1 hour. A timestamp in the future yields a
                        // negative diff and also takes the under-60 branch.
                        val diff = Duration.between(instant, Instant.now()).seconds
                        if (diff < 60) {
                            "刚刚"
                        } else {
                            if (diff < 3600) {
                                "${diff / 60} 分钟前"
                            } else {
                                if (diff < 86400) {
                                    "${diff / 3600} 小时前"
                                } else {
                                    // 604800 s is seven days; at or past that the label becomes a
                                    // year-month-day date in the device's zone with month and day
                                    // zero-padded to two digits. A parse failure or a blank value
                                    // leaves the label empty.
                                    if (diff < 604800) {
                                        "${diff / 86400} 天前"
                                    } else {
                                        val z = instant.atZone(ZoneId.systemDefault())
                                        "${z.year}-${"%02d".format(z.monthValue)}-${"%02d".format(z.dayOfMonth)}"
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        ""
                    }
                } ?: ""
                Text(
                    text = createdAtText,
                    color = Color.White.copy(alpha = 0.35f),
                    fontSize = 11.sp
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The whole icon-plus-label group is the tap target, and it calls onToggle rather
                // than opening any input itself.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.then(
                        Modifier.clickable(onClick = onToggle)
                    )
                ) {
                    Icon(
                        imageVector = createReplyIcon(),
                        contentDescription = "回复",
                        modifier = Modifier.size(14.dp),
                        tint = Color.White.copy(alpha = 0.5f)
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Text(
                        text = "回复",
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 11.sp
                    )
                }
            }
        }
        // Only rows marked isReply get the overflow button and its single-item menu.
        if (isReply) {
            Box {
                IconButton(
                    onClick = { showReplyInput = true },
                    modifier = Modifier.size(28.dp),
                    content = CachedLambdas.moreKey as Any as @Composable () -> Unit
                )
                DropdownMenu(
                    expanded = showReplyInput,
                    onDismissRequest = {
                        showReplyInput = false
                    }
                ) {
                    // The menu closes before onReplyPosted runs, so the item's action fires once
                    // and leaves no open menu behind.
                    DropdownMenuItem(text = CachedLambdas.deleteKey as Any as @Composable () -> Unit, onClick = { showReplyInput = false; onReplyPosted() })
                }
            }
        }
    }
}

/**
 * Tappable tile with title drawn large inside a 48 dp circle and subtitle in small text beneath;
 * the clip is applied before clickable so the ripple follows the 12 dp rounded corners, and
 * padding sits inside the clickable area.
 */
@Composable
fun SectionHeader(title: String, subtitle: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.then(
            Modifier.clip(RoundedCornerShape(12.dp))
        )
            .then(
                Modifier.clickable(onClick = onClick)
            )
            .then(
                Modifier.padding(horizontal = 14.dp, vertical = 8.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(48.dp)
                .then(
                    Modifier.clip(CircleShape)
                )
                .then(
                    Modifier.background(color = Color.White.copy(alpha = 0.08f))
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                fontSize = 22.sp
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = subtitle,
            color = Color.White.copy(alpha = 0.75f),
            fontSize = 11.sp
        )
    }
}

/**
 * Owns all comment-sheet state and passes it unchanged to CommentSheetContent, which reads and
 * mutates these same holders.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentSheet(videoId: Int, onDismiss: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open straight to its full 92% height with no half-open
    // stop.
    val sheetState2 = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val comments = remember { mutableStateListOf<VideoComment>() }
    // Replies keyed by an Int, held in a snapshot map so adding an entry recomposes the rows that
    // read it.
    val replies = remember { mutableStateMapOf<Int, List<VideoComment>>() }
    // Next page to request; loadCommentPage advances it after each successful fetch and resets the
    // request to 1 on a replacing load.
    val page = remember { mutableIntStateOf(1) }
    val hasMore = remember { mutableStateOf(true) }
    val loading = remember { mutableStateOf(false) }
    val total = remember { mutableIntStateOf(0) }
    val input = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val replyTarget = remember { mutableStateOf<VideoComment?>(null) }
    // Read once when the sheet first composes; a session change while the sheet is open is not
    // picked up.
    val currentUserId = remember { SessionManager.currentUser()?.id }

    // Keyed on videoId, so a different video cancels any running load and reloads from page 1 with
    // replace set, clearing the old list.
    LaunchedEffect(videoId) {
        loadCommentPage(videoId, comments, loading, page, total, hasMore, true)
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxHeight(0.92f),
        sheetState = sheetState2,
        containerColor = Color(0xFF1A1A24),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        CommentSheetContent(videoId, coroutineScope, onDismiss, total, comments, hasMore, loading, page, currentUserId, replies, replyTarget, input, sending)
    }
}

/**
 * Report form for one video; the confirm and dismiss buttons and the reason picker share the
 * selection, detail text, error and submitting holders created here.
 */
@Composable
fun ReportDialog(video: VideoItem, onDismiss: () -> Unit, onSubmitted: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // Pairs of the key sent for a reason and its shown label; the list is rebuilt on every
    // composition but its contents never change.
    val reasons = listOf("spam" to "垃圾营销", "porn" to "色情低俗", "violence" to "暴力血腥", "fraud" to "诈骗信息", "harass" to "骚扰侮辱", "infringement" to "侵权抄袭", "other" to "其他原因")
    // Preselects the last entry so the form can be submitted without choosing a reason.
    val selectedReason = remember { mutableStateOf("other") }
    val detailInput = remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    AlertDialog(
        onDismissRequest = {
            if (!submitting.value) {
                onDismiss()
            }
        },
        confirmButton = {
            ReportConfirmButton(video, coroutineScope, selectedReason, detailInput, error, submitting, onSubmitted)
        },
        dismissButton = {
            ReportDismissButton(submitting, onDismiss)
        },
        title = {
            Text(text = "举报视频")
        },
        text = {
            ReportReasonPicker(reasons, selectedReason, detailInput, error)
        },
        containerColor = Color(0xFF1F1F2A),
        titleContentColor = Color.White,
        textContentColor = Color.White.copy(alpha = 0.85f)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoShareSheet(video: VideoItem, onDismiss: () -> Unit, onSent: () -> Unit) {
    val sheetState2 = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val friends = remember { mutableStateOf<List<User>>(emptyList()) }
    val selectedIds = remember { mutableStateOf<Set<Int>>(emptySet()) }
    val sending = remember { mutableStateOf(false) }
    val showReportSheet = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }

    // Keyed on the message itself, so each new message restarts the effect and cancels the pending
    // one for the previous value.
    LaunchedEffect(message.value) {
        clearMessageAfterDelay(message)
    }
    // The base has any trailing slash trimmed before the path is joined, so the URL never carries
    // a double slash; it is recomputed only when video.id changes.
    val videoShareUrl = remember(video.id) {
        "https://video-app.example/".trimEnd('/') + "/share/video/" + video.id
    }
    // Keyed on Unit, so the friend list loads once each time the sheet enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        loadShareFriends(friends)
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxHeight(0.85f),
        sheetState = sheetState2,
        containerColor = Color(0xFF1A1A24),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        ShareSheetContent(selectedIds, coroutineScope, video, onSent, onDismiss, context, videoShareUrl, message, showReportSheet, friends, sending)
    }
    // The report dialog is composed beside the sheet rather than inside it; a successful
    // submission closes it and puts a confirmation into message, which the effect above then
    // handles.
    if (showReportSheet.value) {
        ReportDialog(
            video = video,
            onDismiss = { showReportSheet.value = false },
            onSubmitted = {
                showReportSheet.value = false
                message.value = "举报已提交"
            }
        )
    }
}

/**
 * Reward picker whose amount and input state live here and are handed to RewardSheetContent; the
 * 6-diamond preset is selected by default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardSheet(video: VideoItem, onDismiss: () -> Unit, onSuccess: (Int) -> Unit) {
    val sheetState2 = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val presetDiamonds = listOf(1, 6, 18, 66, 188, 520)
    val selectedAmount = remember { mutableIntStateOf(6) }
    val customAmount = remember { mutableStateOf("") }
    val digitCount = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState2,
        containerColor = Color(0xFF1A1A24),
        dragHandle = null
    ) {
        RewardSheetContent(video, coroutineScope, onSuccess, onDismiss, presetDiamonds, selectedAmount, customAmount, digitCount, error, sending)
    }
}

/**
 * Loads one page of 20 comments into the shared holders. The loading flag guards against
 * overlapping calls: a call made while another is running returns at once and requests nothing.
 */
suspend fun loadCommentPage(videoId: Int, comments: SnapshotStateList<VideoComment>, loading: MutableState<Boolean>, page: MutableIntState, total: MutableIntState, hasMore: MutableState<Boolean>, replace: Boolean) {
    if (loading.value) {
        return
    }
    loading.value = true
    try {
        // a replacing load always starts again from the first page
        val p = if (replace) {
            1
        } else {
            page.intValue
        }
        // Requests the chosen page with a page size of 20.
        val response: ApiResponse<VideoCommentListResponse> = SessionManager.api().getVideoComments(videoId, p, 20)
        // An unsuccessful response changes nothing: list, page, total and hasMore keep their
        // previous values.
        if (response.success) {
            val list = response.data?.comments ?: emptyList()
            if (replace) {
                // The list is cleared only after a successful reply, so a failed refresh keeps the
                // old comments on screen.
                comments.clear()
            }
            comments.addAll(list)
            // Falls back to the local list size when the server sends no total.
            total.intValue = response.data?.total ?: comments.size
            // More pages remain only while the server reports further pages and this page was not
            // empty; with totalPages 3, fetching p = 2 gives true and p = 3 gives false, and a
            // missing totalPages counts as 1.
            hasMore.value = (response.data?.totalPages ?: 1) > p && list.isNotEmpty()
            // The next request goes to p + 1, so after a replacing load the following call fetches
            // page 2.
            page.intValue = p + 1
        }
    } catch (e: Exception) {
    }
    // Reached after success, failure or a caught exception, and since the catch also takes
    // coroutine cancellation, the flag is cleared on those paths too and the next call is not
    // blocked.
    loading.value = false
}

/**
 * Builds a 24 by 24 filled vector icon on first use and caches it in assignmentTurnedInIcon, so
 * later calls return the same instance.
 */
fun createAssignmentTurnedInIcon(): ImageVector {
    val newVal = assignmentTurnedInIcon
    if (newVal != null) {
        return newVal
    }
    val newVal2 = ImageVector.Builder(name = "Filled.AssignmentTurnedIn", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f)
    // Black fill is only the stored path colour; an Icon with a tint paints its tint over it.
    val solidColor = SolidColor(Color.Black)
    val pathBuilder = PathBuilder()
    // First subpath: the outer board with 2-unit rounded corners from (3,3) to (21,21) and a
    // raised tab peaking at (12,1), closed back to its start.
    pathBuilder.moveTo(19.0f, 3.0f)
    pathBuilder.horizontalLineToRelative(-4.18f)
    pathBuilder.curveTo(14.4f, 1.84f, 13.3f, 1.0f, 12.0f, 1.0f)
    pathBuilder.curveToRelative(-1.3f, 0.0f, -2.4f, 0.84f, -2.82f, 2.0f)
    pathBuilder.lineTo(5.0f, 3.0f)
    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    pathBuilder.verticalLineToRelative(14.0f)
    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    pathBuilder.horizontalLineToRelative(14.0f)
    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    pathBuilder.lineTo(21.0f, 5.0f)
    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    pathBuilder.close()
    // Second subpath: a unit-radius circle centred at (12,4), drawn as one curve and three
    // reflected curves that mirror the previous control point.
    pathBuilder.moveTo(12.0f, 3.0f)
    pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
    pathBuilder.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
    pathBuilder.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
    pathBuilder.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
    KeyUtils.appendSegment(pathBuilder, 10.0f, 17.0f, -4.0f, -4.0f)
    // These segments trace the check outline from the current point and finish at (10,17); close
    // then joins back to where the subpath began.
    pathBuilder.lineToRelative(1.41f, -1.41f)
    pathBuilder.lineTo(10.0f, 14.17f)
    pathBuilder.lineToRelative(6.59f, -6.59f)
    pathBuilder.lineTo(18.0f, 9.0f)
    pathBuilder.lineToRelative(-8.0f, 8.0f)
    pathBuilder.close()
    newVal2.addPath(pathData = pathBuilder.nodes, fill = solidColor)
    val icon = newVal2.build()
    assignmentTurnedInIcon = icon
    return icon
}
