/*
 * Builds the settings screen for one conversation, identified by userId and chatType: a profile
 * card, pin and mute toggles, history search, chat background, clear history, report, block and
 * delete. ReportScreen keeps every dialog, sheet and busy flag as remembered state. Each action
 * sets a show flag, and the dialog or sheet that appears calls ChatViewModel or ReportApi; the
 * completion callback clears the busy flag, sets a snackbar message and, on success, may call one
 * of the caller's callbacks. The snackbar appears at the top and clears itself after two seconds.
 * OptionRow, CheckableOption, Section and SectionDivider are the shared rows and cards the screen
 * stacks.
 */
@file:JvmName("ReportScreenKt")

package app.ui3

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.NotificationsOff
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PushPin
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Wallpaper
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.belleno.app.data.model.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.api.ReportApi
import app.api.SessionManager
import app.chat2.ChatViewModel
import app.contacts.OfficialAccounts
import app.ui.ChatBackgroundUtils
import app.components.CustomerServiceAvatar
import app.components.FileTransferAvatar
import app.components.OfficialBadge
import app.components.OfficialTeamAvatar
import app.ui.theme.AppColors

/**
 * When viewModel is null, clear, block, delete, pin and mute do nothing beyond local state, and
 * their busy flags are never set, so no button stays locked waiting for a callback.
 * onHistoryCleared, onBlocked, onDeleted and onLeaveGroup run only from success branches of the
 * viewModel callbacks, and onLeaveGroup only when isGroup is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportScreen(
    userId: Int,
    name: String,
    avatarUrl: String,
    chatType: String,
    isGroup: Boolean,
    viewModel: ChatViewModel?,
    onBack: () -> Unit,
    onSearchHistory: () -> Unit,
    onOpenProfile: () -> Unit,
    onHistoryCleared: () -> Unit,
    onBlocked: () -> Unit,
    onDeleted: () -> Unit,
    onLeaveGroup: () -> Unit
) {
    // The clear-history dialog calls the caller's history-cleared callback
    val historyClearedCallback = onHistoryCleared
    // The same context is passed to the avatar image request, ReportApi uploads and submissions,
    // and ChatBackgroundUtils reads and writes.
    val context = LocalContext.current
    // Seeded from the session when first composed, then kept current by the listener registered
    // just below, so the card's first avatar follows changes to the signed-in user.
    var currentUser by remember { mutableStateOf<User?>(SessionManager.getCurrentUser()) }
    // Keyed on Unit, so the listener is added once while the screen is in composition; onDispose
    // removes the same lambda instance that was added, which stops SessionManager from writing
    // into this screen's state after it leaves.
    DisposableEffect(Unit) {
        val listener: (User?) -> Unit = { currentUser = it }
        SessionManager.addUserListener(listener)
        onDispose { SessionManager.removeUserListener(listener) }
    }
    // Each show flag decides whether its dialog or sheet is composed at all; setting it to false
    // removes the dialog on the next recomposition.
    var showClearHistoryDialog by remember { mutableStateOf(false) }
    var showBlockDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showReportSheet by remember { mutableStateOf(false) }
    var snackbarMessage by remember { mutableStateOf("") }
    var blockAlsoReport by remember { mutableStateOf(false) }
    // The three flags isBlocking, isDeleting and isClearingHistory are true only while a viewModel
    // request is pending; they disable confirm buttons, block dismissal where checked, and show
    // spinners on the matching rows.
    var isBlocking by remember { mutableStateOf(false) }
    var isDeleting by remember { mutableStateOf(false) }
    var isClearingHistory by remember { mutableStateOf(false) }
    // True while a mute request is pending; besides showing the spinner it also holds off the list
    // sync effect below, so the optimistic value is not overwritten mid-request.
    var isUpdatingMute by remember { mutableStateOf(false) }
    // Holds the API key of the chosen reason, not its label, and starts at "harassment"; it is
    // reset to that key when the sheet is dismissed and when the report row opens the sheet.
    var reportReason by remember { mutableStateOf("harassment") }
    var reportDetail by remember { mutableStateOf("") }
    var isSubmittingReport by remember { mutableStateOf(false) }
    // URLs returned by ReportApi.uploadImage, appended in pick order; only their count is shown,
    // and the whole list goes to ReportApi.submit.
    var reportImages by remember { mutableStateOf(emptyList<String>()) }
    var isUploadingImage by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on userId, so a different conversation rereads its stored background instead of
    // keeping the previous one.
    var chatBackground by remember(userId) { mutableStateOf(ChatBackgroundUtils.getChatBackground(context, userId)) }
    var showBackgroundSheet by remember { mutableStateOf(false) }
    var isSavingBackground by remember { mutableStateOf(false) }
    // Both toggles start from the viewModel's data and default to false without a viewModel or a
    // matching conversation.
    var isPinned by remember { mutableStateOf(viewModel?.isPinned(userId, chatType) ?: false) }
    var isMuted by remember {
        mutableStateOf(viewModel?.findConversation(userId, chatType)?.isMuted ?: false)
    }

    // Keep the local toggles in sync with the conversation list
    val pinnedInList = viewModel?.conversations
        ?.firstOrNull { it.type == chatType && it.targetId == userId }
        ?.isPinned
    // pinnedInList is looked up from the conversation list on every recomposition, but the effect
    // restarts only when that value changes; a null result, meaning no matching conversation or no
    // viewModel, leaves the local toggle as it is.
    LaunchedEffect(pinnedInList) {
        if (pinnedInList != null) isPinned = pinnedInList
    }
    val mutedInList = viewModel?.conversations
        ?.firstOrNull { it.type == chatType && it.targetId == userId }
        ?.isMuted
    // Keying on isUpdatingMute as well makes the effect rerun when a request finishes. Example:
    // the user turns mute on, so isUpdatingMute is true while the list still says false, and
    // isMuted stays true; when the callback clears the flag, the effect reruns and adopts whatever
    // the list then holds.
    LaunchedEffect(mutedInList, isUpdatingMute) {
        if (mutedInList != null && !isUpdatingMute) isMuted = mutedInList
    }

    // A null uri, from a cancelled picker, does nothing. The upload runs in the screen's scope; a
    // null URL is dropped without a message, and finally clears the spinner whether the upload
    // returns or throws.
    val reportImagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            scope.launch {
                isUploadingImage = true
                try {
                    val url = ReportApi.uploadImage(context, uri)
                    if (url != null) reportImages = reportImages + url
                } finally {
                    isUploadingImage = false
                }
            }
        }
    }
    // ChatBackgroundCopier is invoked with this coroutine scope. A non-null result is stored as
    // the background, then the background is reread and the sheet closes. Any exception skips
    // those steps, keeps the sheet open and puts the exception message in the snackbar.
    val backgroundPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            scope.launch {
                isSavingBackground = true
                try {
                    ChatBackgroundCopier(context, userId, uri)(this)?.let { ChatBackgroundUtils.setChatBackground(context, userId, it) }
                    chatBackground = ChatBackgroundUtils.getChatBackground(context, userId)
                    showBackgroundSheet = false
                } catch (e: Exception) {
                    snackbarMessage = e.message ?: ""
                } finally {
                    isSavingBackground = false
                }
            }
        }
    }
    // Clears the "also report" choice whenever the screen switches to another userId, so a tick
    // meant for one contact is not carried to the next.
    LaunchedEffect(userId) {
        blockAlsoReport = false
    }

    Brush.horizontalGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))
    // These strings are resolved here during composition because stringResource can only be called
    // from a composable, while the viewModel callbacks that pick a message run outside
    // composition.
    val clearedText = stringResource(2131820659)
    val failedText = stringResource(2131820668)
    val blockReportedText = stringResource(2131820653)
    val blockedText = stringResource(2131820703)
    val reportSubmittedText = stringResource(2131820677)
    val reportFailedText = stringResource(2131820673)
    val settingSavedText = stringResource(2131820669)
    val deletedText = stringResource(2131820663)

    if (showClearHistoryDialog) {
        // Confirm sets isClearingHistory only when a viewModel exists, because otherwise no
        // callback would arrive to reset it. While clearing, both buttons are disabled and outside
        // taps are ignored; the callback closes the dialog on success and on failure alike.
        AlertDialog(
            onDismissRequest = { if (!isClearingHistory) showClearHistoryDialog = false },
            confirmButton = {
                TextButton(
                    enabled = !isClearingHistory,
                    onClick = {
                        isClearingHistory = viewModel != null
                        viewModel?.clearHistory(userId, chatType) { success ->
                            isClearingHistory = false
                            showClearHistoryDialog = false
                            // Success shows clearedText and calls the caller's callback; failure
                            // shows failedText and leaves the chat as it was.
                            snackbarMessage = if (success) clearedText else failedText
                            if (success) historyClearedCallback()
                        }
                    }
                ) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(
                    enabled = !isClearingHistory,
                    onClick = { showClearHistoryDialog = false }
                ) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text("清空聊天记录") },
            text = { Text(name) },
            shape = RoundedCornerShape(24.dp),
            containerColor = AppColors.surface
        )
    }

    if (showBlockDialog) {
        // The title switches with the checkbox, and the checkbox value is passed to blockUser as
        // the report flag, so one dialog covers both block and block-and-report.
        AlertDialog(
            onDismissRequest = { showBlockDialog = false },
            confirmButton = {
                TextButton(
                    enabled = !isBlocking,
                    onClick = {
                        isBlocking = viewModel != null
                        viewModel?.blockUser(userId, blockAlsoReport) { success ->
                            isBlocking = false
                            showBlockDialog = false
                            // Order matters: failure is checked first, so a failed block shows
                            // failedText even with the checkbox ticked; a successful block with
                            // the box ticked shows blockReportedText, otherwise blockedText.
                            snackbarMessage = when {
                                !success -> failedText
                                blockAlsoReport -> blockReportedText
                                else -> blockedText
                            }
                            if (success) onBlocked()
                        }
                    }
                ) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showBlockDialog = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(if (blockAlsoReport) "屏蔽并举报" else "屏蔽") },
            text = {
                Column {
                    Text(name)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Changing the box recomposes the dialog, which updates its title at once.
                        Checkbox(checked = blockAlsoReport, onCheckedChange = { blockAlsoReport = it })
                        Text("同时举报")
                    }
                }
            },
            shape = RoundedCornerShape(24.dp),
            containerColor = AppColors.surface
        )
    }

    if (showDeleteDialog) {
        // Built like the clear dialog: busy only with a viewModel, and no dismissal while a delete
        // is pending.
        AlertDialog(
            onDismissRequest = { if (!isDeleting) showDeleteDialog = false },
            confirmButton = {
                TextButton(
                    enabled = !isDeleting,
                    onClick = {
                        isDeleting = viewModel != null
                        viewModel?.deleteConversation(userId) { success ->
                            isDeleting = false
                            showDeleteDialog = false
                            snackbarMessage = if (success) deletedText else failedText
                            // On success onDeleted runs, then onLeaveGroup for group chats only.
                            if (success) {
                                onDeleted()
                                if (isGroup) onLeaveGroup()
                            }
                        }
                    }
                ) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(
                    enabled = !isDeleting,
                    onClick = { showDeleteDialog = false }
                ) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text("删除会话") },
            text = { Text(name) },
            shape = RoundedCornerShape(24.dp),
            containerColor = AppColors.surface
        )
    }

    if (showReportSheet) {
        // Each pair is (shown label, key sent to ReportApi.submit); the key, not the label, is
        // stored in reportReason.
        val reasons = listOf(
            stringResource(2131821383) to "inappropriate",
            stringResource(2131821380) to "harassment",
            stringResource(2131821379) to "fraud",
            stringResource(2131821385) to "spam",
            stringResource(2131821382) to "impersonation",
            stringResource(2131821381) to "illegal",
            stringResource(2131821384) to "other"
        )
        // Dismissal is ignored while a submission is running; otherwise closing the sheet throws
        // away detail, images and reason, so reopening starts clean.
        ModalBottomSheet(
            onDismissRequest = {
                if (!isSubmittingReport) {
                    showReportSheet = false
                    reportDetail = ""
                    reportImages = emptyList()
                    reportReason = "harassment"
                }
            },
            shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
            containerColor = AppColors.surface
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Exactly one option shows as checked, the one whose key equals reportReason; the
                // Boolean that CheckableOption passes is ignored, so tapping the checked option
                // keeps it checked.
                reasons.forEach { (label, key) ->
                    CheckableOption(
                        icon = Icons.Rounded.Flag,
                        label = label,
                        subtitle = null,
                        checked = reportReason == key,
                        onClick = { reportReason = key }
                    )
                }
                OutlinedTextField(
                    value = reportDetail,
                    onValueChange = { reportDetail = it },
                    modifier = Modifier.fillMaxWidth()
                )
                // The label is the number of uploaded images; the row is disabled and shows a
                // spinner while an upload runs, so only one upload is in flight at a time.
                OptionRow(
                    icon = Icons.Rounded.Image,
                    label = reportImages.size.toString(),
                    loading = isUploadingImage,
                    enabled = !isUploadingImage,
                    onClick = { reportImagePicker.launch("image/*") }
                )
                TextButton(
                    enabled = !isSubmittingReport,
                    onClick = {
                        scope.launch {
                            isSubmittingReport = true
                            // A thrown exception is treated as a failed submission, so the busy
                            // flag is still reset and the failure message shown.
                            val submitted = try {
                                ReportApi.submit(context, userId, reportReason, reportDetail, reportImages)
                            } catch (e: Exception) {
                                false
                            }
                            isSubmittingReport = false
                            snackbarMessage = if (submitted) reportSubmittedText else reportFailedText
                            // On success the sheet closes and detail and images are cleared; on
                            // failure the sheet stays open with the user's inputs kept so they can
                            // retry.
                            if (submitted) {
                                showReportSheet = false
                                reportDetail = ""
                                reportImages = emptyList()
                            }
                        }
                    }
                ) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }

    if (showBackgroundSheet) {
        // Each Triple is (stored key, shown label, gradient colors). Only the key and label are
        // used in the list below. The key is the value ChatBackgroundUtils.setChatBackground receives, so
        // renaming it changes what is saved.
        val backgrounds = listOf(
            Triple("默认", stringResource(2131820646), listOf(AppColors.background, AppColors.background)),
            Triple("淡蓝", stringResource(2131820643), listOf(Color(0xFFEFF6FF), Color(0xFFDBEAFE))),
            Triple("淡绿", stringResource(2131820647), listOf(Color(0xFFF0FDF4), Color(0xFFDCFCE7))),
            Triple("淡粉", stringResource(2131820648), listOf(Color(0xFFFFF1F2), Color(0xFFFFE4E6))),
            Triple("暗灰", stringResource(2131820645), listOf(Color(0xFF4B5563), Color(0xFF1F2937))),
            Triple("暖黄", stringResource(2131820650), listOf(Color(0xFFFFFBEB), Color(0xFFFEF3C7)))
        )
        ModalBottomSheet(
            onDismissRequest = { if (!isSavingBackground) showBackgroundSheet = false },
            shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
            containerColor = AppColors.surface
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 24.dp)) {
                // Preset taps save synchronously, reread the stored value into chatBackground and
                // close the sheet; the gradient colors are discarded by the underscore.
                backgrounds.forEach { (key, label, _) ->
                    OptionRow(
                        icon = Icons.Rounded.Palette,
                        label = label,
                        onClick = {
                            ChatBackgroundUtils.setChatBackground(context, userId, key)
                            chatBackground = ChatBackgroundUtils.getChatBackground(context, userId)
                            showBackgroundSheet = false
                        }
                    )
                }
                // Opens the image picker; the spinner and disabled state come from
                // isSavingBackground, which the background picker callback above sets and clears.
                OptionRow(
                    icon = Icons.Rounded.Image,
                    label = "自定义图片",
                    loading = isSavingBackground,
                    enabled = !isSavingBackground,
                    onClick = { backgroundPicker.launch("image/*") }
                )
            }
        }
    }

    // accentColor tints the halo behind the avatars and the online dot; dangerColor marks the
    // clear and delete rows.
    val accentColor = Color(0xFF14B8A6)
    val snackbarColor = Color(0xFF0D9488)
    val dangerColor = Color(0xFFEF4444)

    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        // An empty message hides the snackbar, so clearing the string is how it is dismissed.
        if (snackbarMessage.isNotEmpty()) {
            val message = snackbarMessage
            // Keyed on the message, so a new, different message restarts the two-second timer
            // instead of being cleared early by the old one.
            LaunchedEffect(message) {
                delay(2000)
                snackbarMessage = ""
            }
            Snackbar(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                containerColor = snackbarColor
            ) {
                Text(text = snackbarMessage, color = Color.White)
            }
        }

        // Top bar: back button on the start edge and a centered title from resources.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart).size(32.dp)
            ) {
                Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
            }
            Text(
                text = stringResource(2131820697),
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // The whole card is one click target that calls onOpenProfile, and its accessibility
            // description is the conversation name.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 16.dp,
                        shape = RoundedCornerShape(24.dp),
                        ambientColor = Color.Black.copy(alpha = 0.08f),
                        spotColor = Color.Black.copy(alpha = 0.08f)
                    )
                    .clip(RoundedCornerShape(24.dp))
                    .background(AppColors.surface)
                    .border(0.5.dp, AppColors.divider, RoundedCornerShape(24.dp))
                    .semantics { contentDescription = name }
                    .clickable(onClick = { onOpenProfile() })
                    .padding(horizontal = 20.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 150 by 92 dp box stacks a faint accent pill behind two overlapping avatars.
                Box(
                    modifier = Modifier.width(150.dp).height(92.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(132.dp, 88.dp)
                            .clip(CircleShape)
                            .background(accentColor.copy(alpha = 0.09f))
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // This first avatar is the signed-in user's, from currentUser, with memory
                        // and disk caching and no crossfade.
                        val avatarRequest = ImageRequest.Builder(context)
                            .data(SessionManager.resolveUrl(currentUser?.avatar))
                            .crossfade(false)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build()
                        AsyncImage(
                            model = avatarRequest,
                            contentDescription = null,
                            modifier = Modifier
                                .size(64.dp)
                                .clip(CircleShape)
                                .border(4.dp, AppColors.surface, CircleShape),
                            contentScale = ContentScale.Crop
                        )
                        // The negative offset pulls the conversation's avatar 16dp over the user's
                        // avatar so the two overlap.
                        Box(modifier = Modifier.offset(x = (-16).dp)) {
                            // For userId 18, 21 and 22 a fixed avatar composable is drawn at 72dp;
                            // every other id loads avatarUrl through SessionManager.resolveUrl.
                            when (userId) {
                                18 -> OfficialTeamAvatar(72.dp, 36)
                                21 -> CustomerServiceAvatar(72.dp, 36)
                                22 -> FileTransferAvatar(72.dp, 36)
                                else -> AsyncImage(
                                    model = SessionManager.resolveUrl(avatarUrl),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(72.dp)
                                        .clip(CircleShape)
                                        .border(4.dp, AppColors.surface, CircleShape),
                                    contentScale = ContentScale.Crop
                                )
                            }
                            // Online dot, not shown for official accounts
                            if (!OfficialAccounts.isOfficial(userId)) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .offset((-4).dp, (-3).dp)
                                        .size(17.dp)
                                        .clip(CircleShape)
                                        .background(accentColor)
                                        .border(3.dp, AppColors.surface, CircleShape)
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The same three ids get fixed titles instead of name; any other id shows
                    // name, wrapped to at most two lines.
                    val title = when (userId) {
                        18 -> "官方团队"
                        21 -> "柚子客服"
                        22 -> "文件传输助手"
                        else -> name
                    }
                    Text(
                        text = title,
                        color = AppColors.primary,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                    // The badge check uses OfficialAccounts.isOfficial, not the three ids above.
                    if (OfficialAccounts.isOfficial(userId)) {
                        Spacer(modifier = Modifier.width(6.dp))
                        OfficialBadge()
                    }
                }
                Spacer(modifier = Modifier.height(7.dp))
                // Only chatType "group" picks the group icon and string; any other value gets the
                // person icon and the other string.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = if (chatType == "group") Icons.Rounded.Group else Icons.Rounded.Person,
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = AppColors.secondary
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = stringResource(if (chatType == "group") 2131820698 else 2131820699),
                        color = AppColors.secondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.Rounded.ChevronRight,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = AppColors.secondary
                    )
                }
            }

            Section(stringResource(2131820695)) {
                // Pinning is optimistic with no completion callback: the switch flips at once and
                // nothing reverts it, though the list sync effect adopts a changed value from the
                // conversation list.
                CheckableOption(
                    icon = Icons.Rounded.PushPin,
                    label = "置顶聊天",
                    subtitle = null,
                    checked = isPinned,
                    onClick = { checked ->
                        isPinned = checked
                        viewModel?.setPinned(userId, chatType, checked)
                    }
                )
                SectionDivider()
                // Mute flips the switch at once and marks the row busy, which disables it and
                // shows a spinner until the viewModel answers.
                CheckableOption(
                    icon = Icons.Rounded.NotificationsOff,
                    label = "消息免打扰",
                    subtitle = null,
                    checked = isMuted,
                    loading = isUpdatingMute,
                    onClick = { checked ->
                        isUpdatingMute = viewModel != null
                        isMuted = checked
                        viewModel?.setMuted(userId, chatType, checked) { success ->
                            isUpdatingMute = false
                            // Example: the user turns mute on and the request fails, so isMuted
                            // goes back to false and failedText is shown; on success the switch
                            // stays on and settingSavedText is shown.
                            if (!success) isMuted = !checked
                            snackbarMessage = if (success) settingSavedText else failedText
                        }
                    }
                )
            }
            Section(stringResource(2131820694)) {
                // Search hands straight to the caller; no state on this screen changes.
                OptionRow(icon = Icons.Rounded.Search, label = "查找聊天记录", onClick = onSearchHistory)
                SectionDivider()
                OptionRow(
                    icon = Icons.Rounded.Wallpaper,
                    label = "聊天背景",
                    onClick = { showBackgroundSheet = true }
                )
                SectionDivider()
                OptionRow(
                    icon = Icons.Rounded.DeleteSweep,
                    label = "清空聊天记录",
                    labelColor = dangerColor,
                    iconTint = dangerColor,
                    onClick = { showClearHistoryDialog = true }
                )
            }
            Section(stringResource(2131820696)) {
                // Report and block are shown only for non-official accounts, while delete is
                // always shown; the divider after block sits inside the condition so it appears
                // only when block does.
                if (!OfficialAccounts.isOfficial(userId)) {
                    OptionRow(
                        icon = Icons.Rounded.Flag,
                        label = "举报",
                        onClick = {
                            reportReason = "harassment"
                            reportDetail = ""
                            showReportSheet = true
                        }
                    )
                    SectionDivider()
                    // Opening the dialog always starts with the report box unticked; the row shows
                    // a spinner while a block is pending.
                    OptionRow(
                        icon = Icons.Rounded.Block,
                        label = "屏蔽",
                        loading = isBlocking,
                        enabled = !isBlocking,
                        onClick = {
                            blockAlsoReport = false
                            showBlockDialog = true
                        }
                    )
                    SectionDivider()
                }
                // Disabled while a delete is pending, so the dialog cannot be reopened
                // mid-request.
                OptionRow(
                    icon = Icons.Rounded.Delete,
                    label = "删除会话",
                    labelColor = dangerColor,
                    iconTint = dangerColor,
                    loading = isDeleting,
                    enabled = !isDeleting,
                    onClick = { showDeleteDialog = true }
                )
            }
            // Footer text from resources, centered below the last section.
            Text(
                text = stringResource(2131820658),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.tertiary,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * The 54dp start inset clears the rows' 16dp padding, 22dp icon and 14dp spacer (52dp), so the
 * line starts just past the icon column.
 */
@Composable
fun SectionDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(start = 54.dp),
        color = AppColors.divider
    )
}

/**
 * A tappable row with an icon, label, optional subtitle and a trailing chevron or spinner. loading
 * only swaps the trailing icon; callers pass enabled separately to block taps.
 */
@Composable
@JvmName("OptionRow") // the Java restart lambda ComposableInvoker calls it by this name
fun OptionRow(
    icon: ImageVector,
    label: String,
    subtitle: String? = null,
    labelColor: Color = Color.Unspecified,
    iconTint: Color = Color.Unspecified,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Color.Unspecified works as a "not given" marker: it resolves to the theme's primary color
    // for the label and secondary for the icon.
    val resolvedLabelColor = if (labelColor == Color.Unspecified) AppColors.primary else labelColor
    val resolvedIconTint = if (iconTint == Color.Unspecified) AppColors.secondary else iconTint
    // The row merges its children into one accessibility node, and clickable with enabled false
    // ignores taps while it stays visible.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = resolvedIconTint
        )
        Spacer(modifier = Modifier.width(14.dp))
        // The weighted column takes the remaining width, pushing the chevron or spinner to the end
        // edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = resolvedLabelColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    color = AppColors.secondary,
                    fontSize = 12.sp
                )
            }
        }
        if (loading) {
            // The spinner uses the resolved icon tint, so on a danger row it is drawn in red.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = resolvedIconTint,
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                imageVector = Icons.Rounded.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = AppColors.tertiary
            )
        }
    }
}

/**
 * Draws a small title above a rounded, shadowed surface card; content runs in ColumnScope, so the
 * rows stack vertically in the card.
 */
@Composable
fun Section(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 4.dp),
            color = AppColors.secondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(18.dp),
                    ambientColor = Color.Black.copy(alpha = 0.05f),
                    spotColor = Color.Black.copy(alpha = 0.05f)
                )
                .clip(RoundedCornerShape(18.dp))
                .background(AppColors.surface)
                .border(0.5.dp, AppColors.divider, RoundedCornerShape(18.dp))
        ) {
            content()
        }
    }
}

/**
 * A row that toggles as a whole with Role.Switch; onClick receives the new value, which is the
 * opposite of checked. While loading, the row is disabled and the switch is replaced by a spinner.
 */
@Composable
fun CheckableOption(
    icon: ImageVector,
    label: String,
    subtitle: String?,
    checked: Boolean,
    loading: Boolean = false,
    onClick: (Boolean) -> Unit
) {
    val accent = Color(0xFF0D9488)
    // toggleable comes before the merged semantics and the padding, so the whole padded row is the
    // touch target and screen readers read it as one switch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                enabled = !loading,
                role = Role.Switch,
                onValueChange = onClick
            )
            .semantics(mergeDescendants = true) {}
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = AppColors.secondary
        )
        Spacer(modifier = Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = AppColors.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            // The subtitle is drawn in the accent color, unlike OptionRow, which draws it in the
            // secondary color.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    color = accent,
                    fontSize = 12.sp
                )
            }
        }
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = accent,
                strokeWidth = 2.dp
            )
        } else {
            // The row handles toggling; the switch only shows the state
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.semantics {},
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = accent
                )
            )
        }
    }
}
