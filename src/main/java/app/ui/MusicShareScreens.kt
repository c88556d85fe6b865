/*
 * Builds the music-sharing screen in Jetpack Compose: a top bar with back and add buttons, a
 * search field, type filter chips, a stats header on the "mine" tab, and a list of post cards.
 * showMusicShareScreen owns the screen state: posts, loading flag, selected type, selected post,
 * upload visibility and stats. It hands those MutableState holders to the app.ui3 loading, detail
 * and upload functions. Changing the chip restarts loading, tapping a card opens the detail
 * dialog, and the add button opens the upload dialog, whose submission goes to submitMusicPost.
 * launchStateSync reloads the list from callbacks, and copyUriToCacheFile copies picked content
 * into the app cache.
 */
@file:JvmName("MusicShareScreens")

package app.ui

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.api.SessionManager
import app.account.ui.SearchTextField
import app.ui.theme.AppColors
import app.ui3.MusicPostContent
import app.ui3.MusicPostDetailContent
import app.ui3.MusicUploadForm
import app.ui3.UserProfileCard
import app.ui3.loadMusicPosts
import app.ui3.loadMusicPostsAndStats
import app.ui3.loadPostComments
import app.ui3.submitMusicPost
import app.ui3.uploadAudioFile
import app.ui3.uploadCoverImage
import com.belleno.app.data.model.MusicPost
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the signed-in user's card. The three Int parameters go unchanged to UserProfileCard, and
 * the only shown caller passes the "mine" stats triple there, using 0 for any missing value.
 */
@Composable
fun showUserHeader(width: Int, height: Int, padding: Int) {
    val user = SessionManager.getCurrentUser()
    val avatarUrl = SessionManager.resolveUrl(user?.avatar)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
    ) {
        // The value returned by UserProfileCard is called with this Card's column scope, the
        // current composer and 0, so it draws inside the card's content.
        UserProfileCard(avatarUrl, user, width, height, padding).invoke(this, currentComposer, 0)
    }
}

/**
 * Shows the detail dialog for one post. The comment list, share text and the two sheet flags live
 * here and are passed as holders into MusicPostDetailContent and loadPostComments.
 */
@Composable
fun showMusicPostItem(
    post: MusicPost,
    onBack: () -> Unit,
    onMenuAction: () -> Unit
) {
    val scope = rememberCoroutineScope()

    val comments = remember { mutableStateOf<List<Any>>(emptyList()) }
    val shareText = remember { mutableStateOf("") }

    // The action sheet flag starts true on each new composition of the dialog, and shouldDismiss
    // starts false.
    val showActionSheet = remember { mutableStateOf(true) }
    val shouldDismiss = remember { mutableStateOf(false) }

    // Keyed on post.id, so comments load once per post. A post with a different id cancels the
    // running load and starts a new one, while recomposing with the same id does not reload.
    LaunchedEffect(post.id) {
        loadPostComments(post, showActionSheet, comments)
    }

    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = AppColors.primaryColor,
        unfocusedBorderColor = AppColors.borderColor
    )

    // With usePlatformDefaultWidth off, the content sets its own width. A back press or outside
    // tap calls onBack, which in the screen clears selectedPost and so removes this dialog.
    Dialog(
        onDismissRequest = onBack,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MusicPostDetailContent(
            onBack, showActionSheet, comments, textFieldColors, scope,
            post, onMenuAction, shareText, shouldDismiss
        )
    }
}

/**
 * Builds one list card. It derives the display name, type label and relative time from the post
 * and keeps local like state that MusicPostContent can change.
 */
@Composable
fun showMusicPostCard(
    post: MusicPost,
    onClick: () -> Unit,
    onTap: (MusicPost) -> Unit,
    onShareClick: () -> Unit
) {
    val publisher = post.publisher
    // Falls back to the default name when there is no publisher or the nickname is null.
    val publisherName = publisher?.nickname ?: "用户"
    val avatarUrl = SessionManager.resolveUrl(post.publisher?.avatar)

    // Unlike the like state below, this is not keyed on post, so it stays as it was when the same
    // slot shows another post.
    var isShareExpanded by remember { mutableStateOf(false) }

    // The like state starts from the liked flag (the collect has its own row). Because remember is
    // keyed on post, the value is seeded again whenever a different post is shown in this slot.
    val isLiked = remember(post) { mutableStateOf(post.isLiked) }
    val likeCount = remember(post) { mutableStateOf(post.likeCount) }

    // Any type other than "cover", including null, gets the link label.
    val typeLabel = if (post.type == "cover") "翻唱" else "链接"
    // Null, blank, unparseable or future times all show "just now", because a negative diff is
    // below one hour. Examples: 50 minutes gives "刚刚", 3 hours (10,800,000 ms) gives "3小时前", 5
    // days gives "5天前", and 40 days gives the first 10 characters of createdAt.
    val timeText = post.createdAt?.let { createdAt ->
        if (createdAt.isNotBlank()) {
            try {
                // The pattern has no zone, so the time is read in the device's default zone.
                // parse(String) may stop before the end of the text, so a trailing fraction or
                // zone suffix does not make it fail.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val date = sdf.parse(createdAt)
                if (date != null) {
                    val now = System.currentTimeMillis()
                    val diff = now - date.time
                    when {
                        diff < 60 * 60 * 1000 -> "刚刚"
                        diff < 24 * 60 * 60 * 1000 -> "${diff / (60 * 60 * 1000)}小时前"
                        // The L keeps this product in Long: 30 days is 2,592,000,000 ms, which is
                        // above Int.MAX_VALUE (2,147,483,647). The hour and day bounds fit in Int.
                        diff < 30L * 24 * 60 * 60 * 1000 -> "${diff / (24 * 60 * 60 * 1000)}天前"
                        else -> createdAt.take(10)
                    }
                } else "刚刚"
            } catch (_: Exception) { "刚刚" }
        } else "刚刚"
    } ?: "刚刚"

    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The like holders are passed in rather than values, so changes made inside the content
        // show at once without reloading the list.
        MusicPostContent(
            post = post, publisherName = publisherName, typeLabel = typeLabel,
            timeText = timeText, avatarUrl = avatarUrl, isShareExpanded = isShareExpanded,
            onShareExpandChange = { isShareExpanded = it },
            onUserTap = { onTap(post) }, onClick = onClick,
            onShareClick = onShareClick,
            isLiked = isLiked,
            likeCount = likeCount,
        )
    }
}

/**
 * Hosts the whole screen. The dialogs are composed after the Column, so they appear over it only
 * while their state asks for them.
 */
@Composable
fun showMusicShareScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()

    val posts = remember { mutableStateOf<List<MusicPost>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    val searchKeyword = remember { mutableStateOf("") }
    val selectedType = remember { mutableStateOf("all") }
    val showUpload = remember { mutableStateOf(false) }
    val selectedPost = remember { mutableStateOf<MusicPost?>(null) }
    // Post, like and comment counts shown on the "mine" tab
    val myStats = remember { mutableStateOf<Triple<Int, Int, Int>?>(null) }

    // Each pair maps a chip label to the type value. That value drives loading and the "mine"
    // checks below.
    val types = listOf(
        "全部" to "all",
        "链接分享" to "link",
        "翻唱" to "cover",
        "我的" to "mine"
    )

    // Keyed on the selected type, so each chip change cancels the previous load and starts a new
    // one. The first run loads "all".
    LaunchedEffect(selectedType.value) {
        loadMusicPostsAndStats(selectedType, posts, isLoading, myStats, scope)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background, RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.cardBackground, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(36.dp))
                    .background(Color(0xFFF3F4F6), RectangleShape)
                    .clickable(onClick = onBack),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFF14B8A6)
                )
            }

            Spacer(modifier = Modifier.width(14.dp))

            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "音乐分享",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        brush = Brush.horizontalGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))
                    )
                )
                Text("分享好音乐，听听翻唱", color = Color(0xFF9CA3AF), fontSize = 11.sp)
            }

            // Uses tap detection rather than clickable, so this button shows no ripple. The Unit
            // key keeps the gesture handler for the composable's lifetime, which works because it
            // only writes to a remembered holder.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(36.dp))
                    .background(Color(0xFFF3F4F6), RectangleShape)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { showUpload.value = true })
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.Add,
                    null,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF14B8A6)
                )
            }
        }

        HorizontalDivider(color = Color(0xFFF3F4F6))

        SearchTextField(
            value = searchKeyword.value,
            onValueChange = { searchKeyword.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = "搜索歌曲、歌手..",
            cornerRadius = 12f
        )

        LazyRow(
            contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each pair is destructured, and tapping a chip writes its type value, which restarts
            // the effect above.
            items(types) { (label, type) ->
                FilterChip(
                    selected = selectedType.value == type,
                    onClick = { selectedType.value = type },
                    label = { Text(label) }
                )
            }
        }

        // The header is only shown on the "mine" tab.
        if (selectedType.value == "mine") {
            val stats = myStats.value
            showUserHeader(stats?.first ?: 0, stats?.second ?: 0, stats?.third ?: 0)
        }

        // Only the posts whose title or artist holds the search keyword are listed; a blank
        // keyword lists them all.
        val keyword = searchKeyword.value.trim()
        // Filtering is done locally and ignores case: "jay" matches the artist "Jay Chou". A null
        // title or artist counts as empty text.
        val shownPosts = posts.value.filter { keyword.isEmpty() || it.title.orEmpty().contains(keyword, true) || it.artist.orEmpty().contains(keyword, true) }

        // The spinner only replaces the list on an empty first load. A reload with posts already
        // present keeps the old list visible.
        if (isLoading.value && posts.value.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else if (shownPosts.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        Icons.Filled.MusicNote,
                        null,
                        modifier = Modifier.size(48.dp),
                        tint = AppColors.textHint
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("暂无音乐分享", color = AppColors.textSecondary)
                }
            }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Items have no key, so card state follows position in the list.
                items(shownPosts) { post ->
                    showMusicPostCard(
                        post = post,
                        onClick = { selectedPost.value = post },
                        onTap = { selectedPost.value = it },
                        onShareClick = { launchStateSync(posts, isLoading, selectedType, scope) }
                    )
                }
            }
        }
    }

    // A non-null selection opens the detail dialog. Its back action clears the selection, and its
    // menu action reloads the list.
    selectedPost.value?.let { post ->
        showMusicPostItem(
            post,
            { selectedPost.value = null },
            { launchStateSync(posts, isLoading, selectedType, scope) }
        )
    }

    // Read during composition so the submit lambda below can use it later.
    val context = LocalContext.current

    // The dialog leaves composition when showUpload turns false, so its form state starts fresh on
    // the next open.
    if (showUpload.value) {
        showActionSheets(
            onDismiss = { showUpload.value = false },
            onSubmit = { type, fields ->
                submitMusicPost(scope, showUpload, posts, context, isLoading, selectedType, type, fields)
            }
        )
    }
}

/**
 * Starts a reload and returns at once. The coroutine belongs to the caller's scope, so for a
 * rememberCoroutineScope it is cancelled when that composable leaves composition.
 */
fun launchStateSync(
    posts: MutableState<List<MusicPost>>,
    isLoading: MutableState<Boolean>,
    selectedType: MutableState<String>,
    scope: CoroutineScope
) {
    scope.launch {
        loadMusicPosts(posts, isLoading, selectedType)
    }
}

/**
 * Holds the upload form's field and upload-progress state. It wires two content pickers to the
 * cover and audio upload helpers.
 */
@Composable
fun showActionSheets(onDismiss: () -> Unit, onSubmit: (String, Map<String, String>) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val musicType = remember { mutableStateOf("link") }
    val title = remember { mutableStateOf("") }
    val artist = remember { mutableStateOf("") }
    val url = remember { mutableStateOf("") }
    val content = remember { mutableStateOf("") }
    val isSubmitting = remember { mutableStateOf(false) }
    val coverUrl = remember { mutableStateOf("") }
    val audioUrl = remember { mutableStateOf("") }
    val isUploadingCover = remember { mutableStateOf(false) }
    val isUploadingAudio = remember { mutableStateOf(false) }

    // GetContent delivers a null Uri when the user cancels, and the Uri is passed on as is.
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uploadCoverImage(scope, isUploadingCover, context, coverUrl, uri)
    }
    val audioLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uploadAudioFile(scope, isUploadingAudio, context, audioUrl, uri)
    }

    // Back presses and outside taps are ignored while a submission is running.
    Dialog(
        onDismissRequest = { if (!isSubmitting.value) onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MusicUploadForm(
            onDismiss, isSubmitting, onSubmit, musicType, title, artist, url, content,
            imageLauncher, isUploadingCover, coverUrl, audioLauncher, isUploadingAudio, audioUrl, content
        )
    }
}

/**
 * Reads the holder's current value. When called during composition, this read is tracked like any
 * other state read.
 */
fun checkActionState(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Returns the holder's current string in the same way.
 */
fun updateStatuState(state: MutableState<String>): String {
    return state.value
}

/**
 * Copies the content behind a Uri into a new file in the app cache and returns that file, or null
 * on failure. The file is not deleted here.
 */
fun copyUriToCacheFile(
    context: Context, uri: Uri, defaultExtension: String
): File? {
    return try {
        // When the resolver gives no stream, it returns null before any file is created.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        val mimeType = context.contentResolver.getType(uri)
        // When getType gives null or the type has no known extension, defaultExtension is used.
        // For example, "audio/mpeg" usually maps to "mp3".
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: defaultExtension
        // The name includes the current time in milliseconds, so repeated uploads get separate
        // files.
        val file = File(context.cacheDir, "music_upload_${System.currentTimeMillis()}.$ext")
        // use closes both streams even when opening the file or the copy throws.
        inputStream.use { input -> FileOutputStream(file).use { out -> input.copyTo(out, 8192) } }
        file
    } catch (e: Exception) {
        null
    }
}
