/*
 * Holds the music share screen's composables and the suspend and launching helpers behind them.
 * Apart from a card's remembered collect state, the composables keep no data of their own: lists,
 * busy flags and text fields are MutableStates the caller owns, and buttons write to those states
 * and launch work in a scope they are given. Busy flags follow one pattern: the UI sets the flag
 * before launching and disables its button while it is true, and clearing it is left to the
 * launched job or the routine it calls. Uploads copy the picked Uri to the cache, post it as
 * multipart, and write the returned URL into a state that the form then shows as uploaded.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.ui.copyUriToCacheFile
import coil.compose.AsyncImage
import com.belleno.app.data.model.MusicComment
import com.belleno.app.data.model.MusicPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// The music share screen's (app.ui.MusicShareScreens) card, comment sheet, upload form and jobs.

/** A post's card: publisher and time, title and artist, text, like count and the share row. */
@Composable
fun MusicPostContent(
    post: MusicPost,
    publisherName: String,
    typeLabel: String,
    timeText: String,
    avatarUrl: String?,
    isShareExpanded: Boolean,
    onShareExpandChange: (Boolean) -> Unit,
    onUserTap: () -> Unit,
    onClick: () -> Unit,
    onShareClick: () -> Unit,
    isLiked: MutableState<Boolean>,
    likeCount: MutableState<Int>,
) {
    // The whole card is clickable, but the avatar and the share link set their own click handlers,
    // which take the tap when it lands on them.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When avatarUrl is null, Coil has nothing to load, so the teal circle background is
            // what shows.
            AsyncImage(
                model = avatarUrl,
                contentDescription = publisherName,
                modifier = Modifier.size(36.dp).clip(CircleShape).background(Color(0xFF14B8A6)).clickable(onClick = onUserTap),
            )
            Spacer(Modifier.width(10.dp))
            // weight(1f) lets the name and time take the remaining width, which pushes the type
            // badge to the row's right end.
            Column(Modifier.weight(1f)) {
                Text(publisherName, fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
                Text(timeText, fontSize = 11.sp, color = Color(0xFF9CA3AF))
            }
            Text(
                typeLabel,
                fontSize = 11.sp,
                color = Color.White,
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFF14B8A6)).padding(horizontal = 8.dp, vertical = 2.dp),
            )
        }
        Spacer(Modifier.height(8.dp))
        // Joins the title and a non-blank artist with " - ". Title "Song" and artist "Singer" give
        // "Song - Singer", while a blank or null artist gives just "Song".
        Text(
            listOfNotNull(post.title, post.artist?.takeIf { it.isNotBlank() }).joinToString(" - "),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF1F2937),
        )
        // A null or blank description adds no text line at all.
        post.description?.takeIf { it.isNotBlank() }?.let { Text(it, fontSize = 13.sp, color = Color(0xFF4B5563)) }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The heart and the count come from the caller's states, not from post, so a like
            // toggled elsewhere shows here at once. Liked with count 12 reads "♥ 12" in red;
            // otherwise it reads "♡ 12" in grey.
            Text(
                (if (isLiked.value) "♥ " else "♡ ") + likeCount.value,
                fontSize = 13.sp,
                color = if (isLiked.value) Color(0xFFEF4444) else Color(0xFF6B7280),
            )
            Spacer(Modifier.width(16.dp))
            // The comment count is read from post itself, so it changes only when the caller
            // passes an updated post.
            Text("评论 ${post.commentCount}", fontSize = 13.sp, color = Color(0xFF6B7280))
            Spacer(Modifier.width(16.dp))
            // vshop: collect (MusicPostSync: POST /api/music/{id}/collect, then syncMusicPostCollection).
            val collected = androidx.compose.runtime.remember(post.id) { androidx.compose.runtime.mutableStateOf(post.isCollected) }
            // Like collected above, this count and the error state below are remembered per
            // post.id. They start from the post's isCollected and collectCount, survive
            // recomposition, and are rebuilt only when the card shows a post with another id, so a
            // new post object with the same id does not reset them.
            val collects = androidx.compose.runtime.remember(post.id) { androidx.compose.runtime.mutableStateOf(post.collectCount) }
            val collectError = androidx.compose.runtime.remember(post.id) { androidx.compose.runtime.mutableStateOf<String?>(null) }
            // The scope belongs to this composition, so a collect request that is still running is
            // cancelled when the card leaves the composition.
            val collectScope = androidx.compose.runtime.rememberCoroutineScope()
            // Each tap launches MusicPostSync with the post and the three remembered states, and
            // the label follows whatever that routine writes into collected and collects.
            Text(
                (if (collected.value) "★ 已收藏 " else "☆ 收藏 ") + collects.value,
                fontSize = 13.sp,
                color = if (collected.value) Color(0xFFF59E0B) else Color(0xFF6B7280),
                modifier = Modifier.clickable { collectScope.launch { MusicPostSync(post, collectScope, collected, collects, collectError) } },
            )
            // A flexible spacer that pushes the share link to the row's right end, whatever width
            // the counts take.
            Spacer(Modifier.weight(1f))
            // Toggles the share row through the caller; the card itself keeps no expanded state.
            Text("分享", fontSize = 13.sp, color = Color(0xFF14B8A6), modifier = Modifier.clickable { onShareExpandChange(!isShareExpanded) })
        }
        if (isShareExpanded) {
            // Collapses the share row before running onShareClick, so the row is already closed
            // whatever onShareClick then opens.
            TextButton(onClick = {
                onShareExpandChange(false)
                onShareClick()
            }) { Text("分享到聊天") }
        }
    }
}

/**
 * The comment sheet of a post (as app.ui2.ScreenLambda's comment card draws it): the list, or a
 * spinner while [loading]; the input sends through postComment, [sending] is its busy flag.
 */
@Composable
fun MusicPostDetailContent(
    onBack: () -> Unit,
    loading: MutableState<Boolean>,
    comments: MutableState<List<Any>>,
    colors: TextFieldColors,
    scope: CoroutineScope,
    post: MusicPost,
    onSent: () -> Unit,
    input: MutableState<String>,
    sending: MutableState<Boolean>,
) {
    // The sheet takes 70% of the height it is given, whatever the number of comments.
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.7f).background(Color.White, RoundedCornerShape(16.dp))) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("评论", fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            Text("关闭", color = Color(0xFF6B7280), modifier = Modifier.clickable(onClick = onBack))
        }
        HorizontalDivider(color = Color(0xFFF3F4F6))
        // Both the spinner box and the list take weight(1f), so the input row stays pinned to the
        // bottom in either state.
        if (loading.value) {
            Column(Modifier.weight(1f).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                CircularProgressIndicator(modifier = Modifier.size(28.dp))
            }
        } else {
            LazyColumn(modifier = Modifier.weight(1f).padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // comments holds Any, so an item that is not a MusicComment still gets a row,
                // shown as "用户" with empty content. A comment with no user or nickname also falls
                // back to "用户".
                items(comments.value) { item ->
                    val comment = item as? MusicComment
                    Column {
                        Text(comment?.user?.nickname ?: "用户", fontSize = 12.sp, color = Color(0xFF9CA3AF))
                        Text(comment?.content ?: "", fontSize = 14.sp)
                    }
                }
            }
        }
        HorizontalDivider(color = Color(0xFFF3F4F6))
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("说点什么…") },
                singleLine = true,
                shape = RoundedCornerShape(24.dp),
                colors = colors,
            )
            Spacer(Modifier.width(8.dp))
            // Disabled while a comment is being sent, and while the input is empty or only
            // whitespace, since isNotBlank rejects both.
            Button(
                enabled = !sending.value && input.value.isNotBlank(),
                onClick = {
                    sending.value = true
                    @Suppress("UNCHECKED_CAST")
                    scope.launch { postComment(post, onSent, input, comments as MutableState<List<Any?>>, sending) }
                },
            ) { Text("发送") }
        }
    }
}

/**
 * The publish form: a shared link or an uploaded cover song, with title, artist, cover and text.
 * Publishing sets [submitting] and hands the type and the fields (as app.shop.ui.CaptureLambda
 * kind 2 builds them) to [onSubmit].
 */
@Composable
fun MusicUploadForm(
    onDismiss: () -> Unit,
    submitting: MutableState<Boolean>,
    onSubmit: (String, Map<String, String>) -> Unit,
    type: MutableState<String>,
    title: MutableState<String>,
    artist: MutableState<String>,
    sourceUrl: MutableState<String>,
    content: MutableState<String>,
    imageLauncher: ManagedActivityResultLauncher<String, Uri?>,
    uploadingCover: MutableState<Boolean>,
    coverUrl: MutableState<String>,
    audioLauncher: ManagedActivityResultLauncher<String, Uri?>,
    uploadingAudio: MutableState<Boolean>,
    audioUrl: MutableState<String>,
    description: MutableState<String>,
) {
    // Padding, then background, then padding again: the outer 16dp is a margin outside the white
    // card, and the inner 16dp spaces the fields from its edge.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("发布音乐", fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The strings "link" and "cover" are the only values the chips set. The rest of the
            // form and the submitted category compare against these exact strings.
            FilterChip(selected = type.value == "link", onClick = { type.value = "link" }, label = { Text("链接分享") })
            FilterChip(selected = type.value == "cover", onClick = { type.value = "cover" }, label = { Text("翻唱") })
        }
        OutlinedTextField(value = title.value, onValueChange = { title.value = it }, label = { Text("歌曲名") }, singleLine = true)
        OutlinedTextField(value = artist.value, onValueChange = { artist.value = it }, label = { Text("歌手") }, singleLine = true)
        // Any type value other than "link" shows the audio upload button instead of the link
        // field.
        if (type.value == "link") {
            OutlinedTextField(value = sourceUrl.value, onValueChange = { sourceUrl.value = it }, label = { Text("音乐链接") }, singleLine = true)
        } else {
            // Only opens the picker with the audio MIME filter. What happens to the picked file is
            // decided by the launcher's callback, which the caller supplies.
            OutlinedButton(enabled = !uploadingAudio.value, onClick = { audioLauncher.launch("audio/*") }) {
                // Shows one of three labels: uploading, no URL yet, or a URL present. A blank
                // audioUrl counts as not uploaded.
                Text(if (uploadingAudio.value) "上传中…" else if (audioUrl.value.isBlank()) "上传音频" else "已上传音频")
            }
        }
        OutlinedButton(enabled = !uploadingCover.value, onClick = { imageLauncher.launch("image/*") }) {
            Text(if (uploadingCover.value) "上传中…" else if (coverUrl.value.isBlank()) "上传封面" else "已上传封面")
        }
        // One field feeds two states: each edit writes the same text into content and description,
        // and the field displays description.
        OutlinedTextField(value = description.value, onValueChange = { content.value = it; description.value = it }, label = { Text("说点什么") })
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text("取消") }
            // Only a non-blank title is required, so the link, audio and cover may all be empty
            // when publishing.
            Button(
                enabled = !submitting.value && title.value.isNotBlank(),
                onClick = {
                    submitting.value = true
                    val fields = linkedMapOf(
                        "title" to title.value.trim(),
                        "artist" to artist.value.trim().ifBlank { "翻唱" },
                        "type" to type.value,
                        "sourceUrl" to sourceUrl.value.trim(),
                        "audioUrl" to audioUrl.value.trim(),
                        "coverUrl" to coverUrl.value.trim(),
                        "description" to description.value.trim(),
                        "category" to if (type.value == "cover") "翻唱" else "分享",
                    )
                    onSubmit(type.value, fields)
                },
            ) { Text(if (submitting.value) "发布中…" else "发布") }
        }
    }
}

/** Loads the list of the selected tab (shown from ChatListCache first) and, for "mine", the stats. */
@Suppress("UNCHECKED_CAST")
suspend fun loadMusicPostsAndStats(
    selectedType: MutableState<String>,
    posts: MutableState<List<MusicPost>>,
    isLoading: MutableState<Boolean>,
    myStats: MutableState<Triple<Int, Int, Int>?>,
    scope: CoroutineScope,
) = ChatListLoader(selectedType, posts as MutableState<List<*>?>, isLoading, scope, myStats as MutableState<Any?>)

/** The comments of [post] into [comments]; [loading] is set while they load. */
@Suppress("UNCHECKED_CAST")
suspend fun loadPostComments(post: MusicPost, loading: MutableState<Boolean>, comments: MutableState<List<Any>>) =
    PostListFetcher(post, loading, comments as MutableState<List<MusicComment>?>)

/** Publishes the form's fields; on success the sheet closes ([showUpload]) and the list reloads. */
fun submitMusicPost(
    scope: CoroutineScope,
    showUpload: MutableState<Boolean>,
    posts: MutableState<List<MusicPost>>,
    context: Context,
    isLoading: MutableState<Boolean>,
    selectedType: MutableState<String>,
    type: String,
    fields: Map<String, String>,
) {
    // Runs in the caller's scope, so this function returns without waiting for the publish.
    scope.launch {
        // Adding a pair to a map overrides that key, so the type argument replaces whatever "type"
        // the fields already hold. For example, fields carrying "link" with type "cover" become
        // "cover".
        PublishCoroutine(fields + ("type" to type), context, {}, showUpload, scope, posts, isLoading, selectedType)
    }
}

/**
 * The picked image goes through uploadMusicFile with "jpg" as its extension argument, whatever
 * type the picked file has.
 */
fun uploadCoverImage(scope: CoroutineScope, uploading: MutableState<Boolean>, context: Context, url: MutableState<String>, uri: Uri?) =
    uploadMusicFile(scope, uploading, context, url, uri, "jpg")

/** The picked audio goes up through AudioUploadCoroutine (its cache copy, then /api/upload). No pick, no upload. */
@Suppress("UNCHECKED_CAST")
fun uploadAudioFile(scope: CoroutineScope, uploading: MutableState<Boolean>, context: Context, url: MutableState<String>, uri: Uri?) {
    if (uri == null) return
    // Flagged busy before launching so the button disables at once. Clearing it is left to
    // AudioUploadCoroutine, which receives the flag.
    uploading.value = true
    // url is cast to a nullable String state for AudioUploadCoroutine; it is the same object the
    // form reads.
    scope.launch { AudioUploadCoroutine(context, uri, uploading, url as MutableState<String?>) }
}

/** Copies the picked file to the cache and uploads it; its URL goes into [url]. No pick, no upload. */
private fun uploadMusicFile(
    scope: CoroutineScope,
    uploading: MutableState<Boolean>,
    context: Context,
    url: MutableState<String>,
    uri: Uri?,
    extension: String,
) {
    if (uri == null) return
    // Set before launch; the finally block below is what clears it, on every exit path.
    uploading.value = true
    scope.launch {
        try {
            // The copy runs on the IO dispatcher. If it yields null, the coroutine returns here:
            // nothing is sent, url is left unchanged, and finally still resets uploading.
            val file = withContext(Dispatchers.IO) { copyUriToCacheFile(context, uri, extension) } ?: return@launch
            // The resolver's MIME type labels the part, and the generic octet-stream type is used
            // when it has none. toMediaTypeOrNull gives null for a string it cannot parse.
            val type = context.contentResolver.getType(uri) ?: "application/octet-stream"
            // The file goes under the multipart form field name "file", with the cache file's own
            // name.
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
            val resp = SessionManager.getAuthApi().uploadFile(part, null)
            // The URL is read from the "url" key of the response data, and a missing data map or
            // key gives null.
            val uploaded = resp.data?.get("url")?.toString()
            // url changes only when the response reports success and carries a URL. Otherwise it
            // keeps its previous value, such as a cover uploaded earlier.
            if (resp.success && uploaded != null) url.value = uploaded
        } catch (_: Exception) {
        } finally {
            // Runs after success, a failed response, an exception or the early return above, so
            // the upload button is enabled again however the job ends.
            uploading.value = false
        }
    }
}

/**
 * The publish dialog's card content, as HotelSearchScreen's mode 1 (the compiled form of showActionSheets'
 * dialog) hands it the dialog's values (in no file; written from that call): [MusicUploadForm] with them, the
 * text given twice as showActionSheets gives it.
 */
@Suppress("UNCHECKED_CAST")
fun HotelSheetContent(
    onDismiss: () -> Unit, submitting: MutableState<Any?>, onSubmit: (Any?, Any?) -> Any?, type: MutableState<Any?>,
    title: MutableState<Any?>, artist: MutableState<Any?>, sourceUrl: MutableState<Any?>, imageLauncher: Any,
    uploadingCover: MutableState<Any?>, coverUrl: MutableState<Any?>, audioLauncher: Any, uploadingAudio: MutableState<Any?>,
    audioUrl: MutableState<Any?>, content: MutableState<Any?>,
): @Composable ColumnScope.() -> Unit = {
    MusicUploadForm(
        onDismiss, submitting as MutableState<Boolean>, onSubmit as (String, Map<String, String>) -> Unit, type as MutableState<String>,
        title as MutableState<String>, artist as MutableState<String>, sourceUrl as MutableState<String>, content as MutableState<String>,
        imageLauncher as ManagedActivityResultLauncher<String, Uri?>, uploadingCover as MutableState<Boolean>, coverUrl as MutableState<String>,
        audioLauncher as ManagedActivityResultLauncher<String, Uri?>, uploadingAudio as MutableState<Boolean>, audioUrl as MutableState<String>,
        content as MutableState<String>,
    )
}
