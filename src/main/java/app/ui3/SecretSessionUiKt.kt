/*
 * Builds the Compose UI for secret sessions: a list grouped by status, a friend picker for
 * invitations, a dialog to end or reject a session, and a message bubble that shows its text only
 * while held. SecretSessionsScreen starts from a JSON list cached in shared preferences, then
 * replaces it through loadSecretSessions on first composition and on each ON_RESUME. That function
 * saves each successful server list back to the cache and marks the list loaded whatever the
 * outcome. Rows share peerDisplayName and SessionPeerAvatar, so a peer looks the same everywhere,
 * and SecureWindowEffect holds FLAG_SECURE on the window while the screen is shown.
 */
@file:JvmName("SecretSessionUiKt") // the class its Java callers (SecretSessionContent, ActionDispatcher, ...) name
package app.ui3

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.api.SessionManager
import app.cache.SecretSessionCache
import app.cache.SecretSessionListToken
import app.components.UserAvatar
import app.theme.accentColor
import app.theme.backgroundColor
import app.theme.dividerColor
import app.theme.surfaceColor
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.SecretSession
import kotlinx.coroutines.launch

/**
 * Six event type names for secret sessions; no function in this file reads the list.
 */
val secretEventTypes = listOf(
    "secret_invite", "secret_accepted", "secret_rejected",
    "secret_ended", "message_burned", "secret_screenshot"
)

/**
 * Draws one 49dp row for an active session: a tap anywhere on the row opens it, while the trailing
 * red label has its own clickable that calls onEnd. The inner clickable takes its own taps, so
 * pressing the label ends the session and does not also open it. The screen sends onEnd to its
 * confirmation dialog rather than ending at once.
 */
@Composable
fun ActiveSessionRow(
    session: SecretSession,
    onOpen: () -> Unit,
    onEnd: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onOpen)
            .padding(horizontal = 14.dp)
            .height(49.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SessionPeerAvatar(session)
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            text = peerDisplayName(session),
            modifier = Modifier.weight(1f),
            color = textPrimaryColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Clip comes before clickable so the press ripple keeps the pill shape, and padding comes
        // after clickable so the padded area is part of the tap target.
        Text(
            text = stringResource(2131821398),
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .clickable(onClick = onEnd)
                .padding(horizontal = 10.dp, vertical = 6.dp),
            color = Color(0xFFEF4444),
            fontSize = 13.sp,
        )
    }
}

/**
 * Draws a centered icon-and-caption line, used both as the list's first item and as the body of
 * the end-session dialog.
 */
@Composable
fun BurnNoticeRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Outlined.LocalFireDepartment,
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            tint = textSecondaryColor(),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(2131821390),
            color = textSecondaryColor(),
            fontSize = 11.sp,
        )
    }
}

/**
 * Wraps a run of session rows in a rounded surface; content runs in ColumnScope, so callers stack
 * rows and SessionDivider straight into the card's Column.
 */
@Composable
fun SessionCard(content: @Composable ColumnScope.() -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = surfaceColor(),
        border = BorderStroke(0.5.dp, dividerColor().copy(alpha = 0.45f)),
    ) {
        Column(content = content)
    }
}

/**
 * Draws a small round button as a filled disc, with an optional 6dp red dot at its top-end corner.
 * A tap launches a shrink-and-return animation (to 0.8 over 80ms, back to 1 over 120ms) and calls
 * onClick at once without waiting for it, so the animation plays while the caller reacts.
 */
@Composable
fun SecretEntryIcon(
    hasBadge: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val tint = textPrimaryColor()
    // Remembered so the scale survives recomposition; graphicsLayer reads its value at layer time,
    // so each animation frame redraws without recomposing this function.
    val scale = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .size(28.dp)
            .clip(CircleShape)
            .clickable {
                // short press feedback before handing over
                scope.launch {
                    scale.animateTo(0.8f, tween(80))
                    scale.animateTo(1f, tween(120))
                }
                // launch returns at once, so onClick runs before the animation finishes; the two
                // animateTo steps run one after the other inside that coroutine.
                onClick()
            },
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier
                .size(24.dp)
                .graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                },
        ) {
            // Radius is a third of the smaller side: on the 24dp canvas that is 8dp, a 16dp disc
            // centered in the 28dp button.
            drawCircle(color = tint, radius = size.minDimension / 3f)
        }
        // The dot sits in the outer Box, outside the scaled Canvas, so it does not shrink with the
        // press animation.
        if (hasBadge) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFEF4444)),
            )
        }
    }
}

/**
 * Shows the full list of the user's secret sessions in incoming, active and pending cards, with a
 * picker to invite a friend and a dialog to end or reject a session. The list is one remembered
 * MutableState, seeded from the cache and replaced by loadSecretSessions; invites and ends both
 * change it and then reload it. onOpenSession gets the session, its display name, and true when
 * the user accepts an incoming invitation, false when opening an active one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecretSessionsScreen(
    onBack: () -> Unit,
    onOpenSession: (SecretSession, String, Boolean) -> Unit,
) {
    // Called first so the window stays secure for the whole time this screen is composed.
    SecureWindowEffect()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // start from the locally cached list until the server answers
    val sessions = remember {
        // Parsed once, on entry into composition. Mode 0 is Context.MODE_PRIVATE. A missing key
        // gives null and any parse error is swallowed by runCatching, so both fall back to an
        // empty list until the server answers, and a corrupt cache does not crash the screen.
        val json = context.applicationContext
            .getSharedPreferences("belleno_secret_session_cache", 0)
            .getString("sessions", null)
        val cached: List<SecretSession>? = if (json == null) {
            null
        } else {
            runCatching {
                SecretSessionCache.gson.fromJson<List<SecretSession>?>(json, SecretSessionListToken().type)
            }.getOrNull()
        }
        mutableStateOf(cached ?: emptyList())
    }
    // Stays false until the first load attempt finishes; the empty-list label waits on it, so a
    // screen still loading does not claim there are no sessions.
    val isLoaded = remember { mutableStateOf(false) }
    // Id of the friend whose invitation is in flight, or null; while it is set, the accept and
    // reject buttons on incoming rows are disabled.
    val pendingActionId = remember { mutableStateOf<Int?>(null) }
    val showFriendPicker = remember { mutableStateOf(false) }
    val friends = remember { mutableStateOf<List<Friend>>(emptyList()) }
    // Holds the session awaiting confirmation: non-null shows the dialog, and cancel, confirm and
    // dismissal all set it back to null.
    val sessionToEnd = remember { mutableStateOf<SecretSession?>(null) }
    // True while an invite coroutine runs; it disables the picker rows and the incoming rows'
    // buttons until the invite finishes.
    val isInviting = remember { mutableStateOf(false) }
    // Resolved here in composable scope because the click lambdas and coroutines below cannot call
    // stringResource.
    val inviteSentText = stringResource(2131821402)
    val inviteFailedText = stringResource(2131821404)
    val emptyListText = stringResource(2131821389)

    // Keyed on Unit, so this load runs once per entry into composition and is cancelled if the
    // screen leaves.
    LaunchedEffect(Unit) {
        loadSecretSessions(context, sessions, isLoaded)
    }
    DisposableEffect(Unit) {
        // The reload is hooked up only when the context is itself a LifecycleOwner; for any other
        // context, owner is null, no observer is added, and only the initial load runs. Adding an
        // observer to a lifecycle that is already resumed delivers ON_RESUME at once, so on first
        // display this reload runs alongside the LaunchedEffect load.
        val owner = context as? LifecycleOwner
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                scope.launch { loadSecretSessions(context, sessions, isLoaded) }
            }
        }
        owner?.lifecycle?.addObserver(observer)
        // Removing the observer keeps a closed screen from reloading on later resumes of the same
        // owner.
        onDispose { owner?.lifecycle?.removeObserver(observer) }
    }

    // Recomputed on every recomposition from the current list. A session whose status is none of
    // these three strings appears in no card, but it still counts toward peerIds and the empty
    // check.
    val incoming = sessions.value.filter { it.status == "incoming" }
    val active = sessions.value.filter { it.status == "active" }
    val pending = sessions.value.filter { it.status == "pending" }
    // Holds the ids of every peer with a session of any status; a session with no peer or no peer
    // id adds nothing.
    val peerIds = sessions.value.mapNotNull { it.peer?.id }.toSet()

    Column(modifier = Modifier.fillMaxSize().background(backgroundColor())) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor())
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp),
        ) {
            // A 36dp circular back button at the start edge; the title is centered over the full
            // width on its own, so the button does not push it off center.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(surfaceColor())
                    .clickable(onClick = onBack)
                    .align(Alignment.CenterStart),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = i4.o4_2.l(),
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = accentColor(),
                )
            }
            Text(
                text = stringResource(2131821394),
                modifier = Modifier.align(Alignment.Center),
                color = textPrimaryColor(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 6.dp),
        ) {
            // The first two items are always present: the burn notice, and the invite button,
            // whose badge shows while any incoming invitation exists.
            item { BurnNoticeRow() }
            item {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    SecretEntryIcon(
                        hasBadge = incoming.isNotEmpty(),
                        onClick = { showFriendPicker.value = true },
                    )
                }
            }
            // Shown only when a load attempt has finished and the list is empty, so neither a
            // cached non-empty list nor a first load still in progress shows it.
            if (isLoaded.value && sessions.value.isEmpty()) {
                item { SectionLabel(emptyListText) }
            }
            if (incoming.isNotEmpty()) {
                item {
                    SessionCard {
                        incoming.forEachIndexed { index, session ->
                            if (index > 0) SessionDivider()
                            // Accept passes true as the third argument of onOpenSession; reject
                            // does nothing at once but goes through the same confirmation dialog
                            // as ending an active session.
                            IncomingSessionRow(
                                session = session,
                                enabled = !isInviting.value && pendingActionId.value == null,
                                onAccept = { onOpenSession(session, peerDisplayName(session), true) },
                                onReject = { sessionToEnd.value = session },
                            )
                        }
                    }
                }
            }
            if (active.isNotEmpty()) {
                item {
                    SessionCard {
                        active.forEachIndexed { index, session ->
                            if (index > 0) SessionDivider()
                            ActiveSessionRow(
                                session = session,
                                onOpen = { onOpenSession(session, peerDisplayName(session), false) },
                                onEnd = { sessionToEnd.value = session },
                            )
                        }
                    }
                }
            }
            if (pending.isNotEmpty()) {
                item {
                    SessionCard {
                        pending.forEachIndexed { index, session ->
                            if (index > 0) SessionDivider()
                            // Pending rows take no input; they show only the peer and a status
                            // label.
                            PendingSessionRow(session)
                        }
                    }
                }
            }
        }
    }

    // chat: the picker offers the friends from the server (nothing else fills the list), through
    // fetchUsers (FetchUsers.kt).
    LaunchedEffect(showFriendPicker.value) {
        // Keyed on the flag, so friends are fetched each time the picker opens; closing restarts
        // the effect with false and fetches nothing.
        if (showFriendPicker.value) fetchUsers(friends)
    }
    if (showFriendPicker.value) {
        // skipPartiallyExpanded makes the sheet open straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // friends that already have a secret session are not offered again
        val candidates = friends.value.filter { it.id !in peerIds }
        // Dismissing the sheet only clears the flag; an invite already launched keeps running, and
        // the picker is closed again when it ends.
        ModalBottomSheet(
            onDismissRequest = { showFriendPicker.value = false },
            sheetState = sheetState,
            containerColor = surfaceColor(),
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                // An empty candidates list, for example when every friend already has a session,
                // gives an empty sheet with only its bottom padding.
                candidates.forEach { friend ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = !isInviting.value) {
                                // Both flags are set inside the click, before the coroutine is
                                // launched, so the rows disable on the next recomposition.
                                isInviting.value = true
                                pendingActionId.value = friend.id
                                scope.launch {
                                    // chat: the invitation itself (the 403 text is in no file: the failure text stands for it)
                                    SecretInviteCoroutine(friend, inviteFailedText, inviteFailedText, mutableStateOf(null), context,
                                        sessions.typed(), isLoaded, showFriendPicker)
                                    // Success is judged from the reloaded list, not from the
                                    // invite call: the toast says sent only if some session now
                                    // has this friend as its peer. For example, if the reload
                                    // fails, the list keeps its old contents, and with no session
                                    // for this friend the failure text is shown.
                                    loadSecretSessions(context, sessions, isLoaded)
                                    val invited = sessions.value.any { it.peer?.id == friend.id }
                                    Toast.makeText(
                                        context,
                                        if (invited) inviteSentText else inviteFailedText,
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    // Cleared after the toast on either outcome, which enables the
                                    // rows again; then the picker closes through updateFlag.
                                    isInviting.value = false
                                    pendingActionId.value = null
                                    updateFlag(showFriendPicker, false)
                                }
                            }
                            .padding(horizontal = 18.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null nickname shows as empty text.
                        Text(
                            text = friend.nickname ?: "",
                            color = textPrimaryColor(),
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
    }

    // Copied into a local so the dialog and its confirm lambda keep working on one fixed session
    // even after sessionToEnd is cleared.
    val endingSession = sessionToEnd.value
    if (endingSession != null) {
        // On confirm, the session is taken out of the list and the cache first, so it disappears
        // at once before the server call. Removal compares by identity with ===, so only that
        // exact object is dropped, never an equal copy.
        AlertDialog(
            onDismissRequest = { sessionToEnd.value = null },
            confirmButton = {
                TextButton(onClick = {
                    sessionToEnd.value = null
                    sessions.value = sessions.value.filterNot { it === endingSession }
                    SecretSessionCache.saveSessions(context, sessions.value)
                    // chat: the server's end (an invitation's reject), then the reload, as their actions do.
                    scope.launch {
                        // The status decides the server call: an incoming invitation goes through
                        // SecretSessionRefresher, and every other status goes through
                        // SecretSessionAction.
                        if (endingSession.status == "incoming") SecretSessionRefresher(mutableStateOf(null), endingSession, context, sessions.typed(), isLoaded.typed(), mutableStateOf(false)).run()
                        else SecretSessionAction(endingSession, context, sessions.typed(), isLoaded.typed())()
                    }
                }) {
                    // Uses the platform's own ok and cancel strings rather than app resources.
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { sessionToEnd.value = null }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(2131821398)) },
            text = { BurnNoticeRow() },
            containerColor = surfaceColor(),
        )
    }
}

/**
 * Draws a row for an incoming invitation: a reject label and a check-mark accept pill, both off
 * when enabled is false. Unlike ActiveSessionRow, the row itself has no click handler, so only the
 * two buttons respond.
 */
@Composable
fun IncomingSessionRow(
    session: SecretSession,
    enabled: Boolean,
    onAccept: () -> Unit,
    onReject: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .height(49.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SessionPeerAvatar(session)
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            text = peerDisplayName(session),
            modifier = Modifier.weight(1f),
            color = textPrimaryColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = stringResource(2131821409),
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .clickable(enabled = enabled, onClick = onReject)
                .padding(horizontal = 10.dp, vertical = 6.dp),
            color = textSecondaryColor(),
            fontSize = 13.sp,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Surface(
            modifier = Modifier.clickable(enabled = enabled, onClick = onAccept),
            shape = RoundedCornerShape(50),
            color = accentColor(),
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp).size(14.dp),
            )
        }
    }
}

/**
 * Shows a secret message blurred until it is pressed: holding reveals it, and how the press ends
 * decides whether onBurn is called. revealed and pointerInput are both keyed on message.id, so a
 * list slot reused for another message starts hidden with a fresh gesture handler.
 */
@Composable
fun SecretMessageBubble(
    message: Message,
    avatar: String?,
    name: String,
    onAvatarClick: () -> Unit,
    onBurn: () -> Unit,
) {
    val revealed = remember(message.id) { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The avatar has its own click handler outside the bubble, so tapping it neither reveals
        // nor burns the message.
        UserAvatar(avatar, 38.dp, name, message.senderId, onClick = onAvatarClick)
        Spacer(modifier = Modifier.width(8.dp))
        // Hidden state uses the surface color, a faint accent border and a 6dp blur on the text;
        // revealed state fills with the accent color, with no border and no blur.
        val bubbleColor = if (revealed.value) accentColor() else surfaceColor()
        val border = if (revealed.value) null else BorderStroke(1.dp, accentColor().copy(alpha = 0.35f))
        // tryAwaitRelease returns true when the finger lifts and false when the press is
        // cancelled. Example with a 500ms long-press timeout: a press taken over by a scroll after
        // 100ms does not burn, but one taken over after 600ms does.
        Surface(
            modifier = Modifier
                .widthIn(max = 260.dp)
                .pointerInput(message.id) {
                    // content stays visible only while the bubble is held; once let go, the message is burnt
                    detectTapGestures(onPress = {
                        updateFlag(revealed, true)
                        val pressedAt = android.os.SystemClock.uptimeMillis()
                        val released = tryAwaitRelease()
                        updateFlag(revealed, false)
                        // A press that a scroll takes over at once only flashed the text; one let go, or
                        // held past the long-press timeout, was read and burns.
                        if (released || android.os.SystemClock.uptimeMillis() - pressedAt >= viewConfiguration.longPressTimeoutMillis) onBurn()
                    })
                },
            shape = RoundedCornerShape(topStart = 4.dp, topEnd = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp),
            color = bubbleColor,
            border = border,
        ) {
            Text(
                text = message.content ?: "",
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 10.dp)
                    .blur(if (revealed.value) 0.dp else 6.dp),
                color = textPrimaryColor(),
                fontSize = 15.sp,
            )
        }
    }
}

/**
 * Draws the peer's 30dp avatar, passing the nickname or else the username as its name, plus the
 * peer id; a null peer gives a null avatar and id and an empty name.
 */
@Composable
fun SessionPeerAvatar(session: SecretSession) {
    val peer = session.peer
    // Unlike peerDisplayName, blank names are passed through and bellenoId is not used.
    UserAvatar(
        peer?.avatar,
        30.dp,
        peer?.nickname ?: peer?.username ?: "",
        peer?.id,
    )
}

/**
 * Draws a row for a session with status pending: avatar, name and a trailing status label, with no
 * click handling.
 */
@Composable
fun PendingSessionRow(session: SecretSession) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .height(49.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SessionPeerAvatar(session)
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            text = peerDisplayName(session),
            modifier = Modifier.weight(1f),
            color = textPrimaryColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = stringResource(2131821414),
            color = textSecondaryColor(),
            fontSize = 12.sp,
        )
    }
}

/**
 * Draws a hairline between rows, indented 58dp so it starts past the avatar: 14dp row padding plus
 * the 30dp avatar plus the 14dp spacer.
 */
@Composable
fun SessionDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 58.dp)
            .height(0.5.dp)
            .background(dividerColor().copy(alpha = 0.55f)),
    )
}

/**
 * Draws a small caption in the secondary text color; on this screen it carries the empty-list
 * text.
 */
@Composable
fun SectionLabel(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 4.dp, bottom = 8.dp),
        color = textSecondaryColor(),
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Draws a right-aligned 10dp icon with a short caption, in the secondary text color.
 */
@Composable
fun SecretMessageHint() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 6.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = app.dispatch2.U6.a(),
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = textSecondaryColor(),
        )
        Spacer(modifier = Modifier.width(3.dp))
        Text(
            text = stringResource(2131821413),
            color = textSecondaryColor(),
            fontSize = 10.sp,
        )
    }
}

/**
 * Sets FLAG_SECURE while the caller is in composition and clears it on dispose; the flag keeps the
 * window's content out of screenshots and off non-secure displays. If the context is not an
 * Activity, window is null and nothing happens. Two overlapping callers share one window flag, so
 * the first to leave clears it for both.
 */
@Composable
fun SecureWindowEffect() {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        val window = (context as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
}

/**
 * Sets a Boolean state from lambdas and coroutines; the write causes the state's readers to
 * recompose.
 */
fun updateFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Fetches sessions from the server; a successful response replaces the list and is saved to the
 * cache. An unsuccessful response or any thrown exception leaves the list as it was, and isLoaded
 * becomes true after every attempt, whatever its outcome.
 */
suspend fun loadSecretSessions(
    context: Context,
    sessions: MutableState<List<SecretSession>>,
    isLoaded: MutableState<Boolean>,
) {
    try {
        val response = SessionManager.api().getSecretSessions()
        if (response.success) {
            // A successful response with null data clears the list rather than keeping the cached
            // sessions.
            sessions.value = response.data ?: emptyList()
            SecretSessionCache.saveSessions(context, sessions.value)
        }
    } catch (_: Exception) {
        // keep the cached sessions on failure
    }
    isLoaded.value = true
}

/**
 * Blank values are skipped in order: nickname, then username, then bellenoId. For example, nickname
 * " " with username "u1" gives "u1". bellenoId is returned even when blank, and a missing peer
 * gives "".
 */
fun peerDisplayName(session: SecretSession): String =
    session.peer?.nickname?.takeIf { it.isNotBlank() }
        ?: session.peer?.username?.takeIf { it.isNotBlank() }
        ?: session.peer?.bellenoId ?: ""

/** Written from app/ui3/SecretSessionContent's kind 1 (no file holds it): the peer's avatar, SessionPeerAvatar. */
@Composable
fun PeerAvatar(session: SecretSession) = SessionPeerAvatar(session)

/** Written from SecretSessionContent's kind 0 (no file holds it): the session's peer, avatar and name, as its rows show them. */
@Composable
fun SecretSessionHeader(session: SecretSession) {
    // Unlike the list rows, the name here has no weight, ellipsis or line limit, so a long name
    // can wrap or push past the row.
    Row(verticalAlignment = Alignment.CenterVertically) {
        SessionPeerAvatar(session)
        Spacer(modifier = Modifier.width(14.dp))
        Text(text = peerDisplayName(session), color = textPrimaryColor(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}
