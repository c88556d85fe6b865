/*
 * Runs one voice call's screen, driven by the status string that callViewModel exposes: effects
 * keyed on status switch the system audio mode, hand the view model's recorder to a send loop,
 * play received audio, count connected seconds, sync the peer and report the call to the chat.
 * Microphone permission gates both starting an outgoing call and answering an incoming one,
 * through a dialog and the system request launcher. The bottom controls switch among three modes
 * by status and direction. Leaving composition stops the audio engine, releases the recorder and
 * hangs up. Two helpers follow: a progression end calculation and a mapper from chat messages to
 * search results.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.AudioRecord
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import app.account.ui.CallBackground
import app.account.ui.PeerBanner
import app.api.SessionManager
import app.audio.Audio2
import kotlinx.coroutines.isActive
import app.chat2.CallViewModel
import app.chat2.ChatViewModel
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.User

@Composable
fun VoiceCallScreen(
    peerName: String,
    peerAvatar: String,
    peerId: Int,
    isOutgoing: Boolean,
    callViewModel: CallViewModel,
    messageViewModel: ChatViewModel,
    onCallEnded: () -> Unit
) {
    val context = LocalContext.current
    // Read on each recomposition; effects keyed on it restart whenever it changes, and the values
    // compared are "calling", "waiting", "ringing", "connected", "rejected" and "ended".
    val status = callViewModel.status
    val statusMessage = callViewModel.statusMessage.value

    // Track elapsed call duration in seconds
    val callDurationState = remember { mutableIntStateOf(0) }
    // The state object itself is also passed to CallStatusReporter2, so the counter is shared
    // beyond this delegate.
    var callDuration by callDurationState

    // Switch the system audio mode with the call state
    LaunchedEffect(status) {
        // Only "connected" and "ended" change the mode; other statuses leave whatever mode was set
        // before.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (status == "connected") {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        } else if (status == "ended") {
            audioManager.mode = AudioManager.MODE_NORMAL
        }
    }

    var isMuted by remember { mutableStateOf(false) }
    var isSpeakerOn by remember { mutableStateOf(true) }
    // Checked once when first composed; afterwards only the permission launcher's result updates
    // it.
    var hasAudioPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
        )
    }
    var showPermissionDialog by remember { mutableStateOf(false) }
    // Set when the user wants to answer but the microphone permission is still missing
    var pendingAnswer by remember { mutableStateOf(false) }

    // A grant answers only an incoming call whose answer tap was deferred; outgoing calls start
    // from the effect keyed on hasAudioPermission instead.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        hasAudioPermission = granted
        if (granted && pendingAnswer && !isOutgoing) {
            pendingAnswer = false
            callViewModel.answer()
        }
    }

    // Runs once on entry: an outgoing call asks for the microphone up front, while an incoming one
    // asks only when answer is tapped.
    LaunchedEffect(Unit) {
        if (isOutgoing && !hasAudioPermission) {
            showPermissionDialog = true
        }
    }

    if (showPermissionDialog) {
        // Outside taps do not close it; other dismissals only hide it.
        Dialog(
            onDismissRequest = { showPermissionDialog = false },
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            Card {
                Row(
                    modifier = Modifier.padding(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Declining clears pendingAnswer so a later grant does not answer the call.
                    IconButton(onClick = {
                        showPermissionDialog = false
                        pendingAnswer = false
                    }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                    IconButton(onClick = {
                        showPermissionDialog = false
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }) {
                        Icon(Icons.Filled.Mic, contentDescription = null)
                    }
                }
            }
        }
    }

    // Create audio engine managed by Compose lifecycle
    val voiceEngine = remember(context) { Audio2(context) }

    // Stop engine when composable is removed from composition
    DisposableEffect(Unit) {
        // Applies the starting speaker setting as soon as the screen enters.
        voiceEngine.setSpeakerphoneOn(isSpeakerOn)
        onDispose { voiceEngine.stop() }
    }

    // Also runs on entry, then again on each speaker toggle.
    LaunchedEffect(isSpeakerOn) {
        voiceEngine.setSpeakerphoneOn(isSpeakerOn)
    }

    var audioRecord by remember { mutableStateOf<AudioRecord?>(null) }

    LaunchedEffect(status) {
        // The recorder is taken only while connected; any other status drops it to null, which
        // restarts the send effect into an early return.
        audioRecord = if (status == "connected") callViewModel.audioRecord else null
    }

    LaunchedEffect(isMuted) {
        // A null recorder makes the toggle do nothing; the send effect is restarted by the same
        // key as well.
        audioRecord?.let {
            if (isMuted) it.stop() else it.startRecording()
        }
    }

    // The connected call's audio over the realtime socket (app.call.CallSignals): while not muted, what the recorder
    // records goes to the other side; while connected, what the other side sends plays on the voice-call stream.
    LaunchedEffect(audioRecord, isMuted) {
        // A change of recorder or mute cancels the previous run, so at most one send loop is live.
        val record = audioRecord ?: return@LaunchedEffect
        val callId = callViewModel.callId
        val target = callViewModel.targetUserId
        val remote = target?.let { app.api.ContactLookup.toRemoteId(it) }
        // Mute, or a missing call id, target or remote id, ends the effect before recording
        // starts.
        if (isMuted || callId == null || target == null || remote.isNullOrBlank()) return@LaunchedEffect
        // A failing startRecording is swallowed so the send still runs.
        runCatching { record.startRecording() }
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // The lambda is the keep-going check: the coroutine is active, status is still
            // "connected" and the call id is unchanged, so a new call ends the old loop.
            app.call.CallSignals.sendRecorded(record, callId, remote, app.api.ContactLookup.directConversationId(target)) {
                isActive && callViewModel.status == "connected" && callViewModel.callId == callId
            }
        }
    }
    LaunchedEffect(status) {
        // A status change cancels this effect, which runs the finally block below.
        if (status != "connected") return@LaunchedEffect
        @Suppress("DEPRECATION")
        val track = runCatching {
            // 16000 Hz mono 16-bit PCM is 32000 bytes per second, so the 7680-byte buffer holds
            // 240 ms; if the track cannot be created, nothing plays.
            android.media.AudioTrack(AudioManager.STREAM_VOICE_CALL, 16000, android.media.AudioFormat.CHANNEL_OUT_MONO,
                android.media.AudioFormat.ENCODING_PCM_16BIT, 7680, android.media.AudioTrack.MODE_STREAM)
        }.getOrNull() ?: return@LaunchedEffect
        // Set before playing and cleared in finally, along with the queued frames, so none carry
        // into another call; the track is released either way.
        app.call.CallSignals.receiving = true
        try {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { app.call.CallSignals.play(track) { isActive } }
        } finally {
            app.call.CallSignals.receiving = false
            app.call.CallSignals.frameQueue.clear()
            track.release()
        }
    }

    // Guards against starting the outgoing call more than once
    var callStarted by remember { mutableStateOf(false) }

    // Runs on entry and on each permission change; callStarted keeps startCall to one call even if
    // permission flips again.
    LaunchedEffect(hasAudioPermission) {
        if (isOutgoing && hasAudioPermission && !callStarted) {
            callStarted = true
            callViewModel.startCall(peerId)
        }
    }

    DisposableEffect(Unit) {
        // Runs whenever the screen leaves, including after the hang-up buttons, which already
        // called hangUp.
        onDispose {
            audioRecord?.release()
            audioRecord = null
            callViewModel.hangUp()
        }
    }

    // Outgoing: the peer's id; incoming: the signed-in user's id, or 0 with no user, which skips
    // the sync.
    val realPeerId = if (isOutgoing) peerId else (SessionManager.currentUser?.id ?: 0)
    LaunchedEffect(status) {
        if (realPeerId > 0) {
            messageViewModel.syncPeer(realPeerId)
        }
        // Buttons may already have called onCallEnded; this covers an end that comes from a status
        // change alone.
        if (status == "ended") {
            onCallEnded()
        }
    }
    // The call's record in the chat (a refused or ended call; only its caller writes it), then back after 2 s
    LaunchedEffect(status) {
        // The fourth argument is the caller's id: the signed-in user (0 if none) for an outgoing
        // call, the peer for an incoming one; the duration is passed as the shared state object.
        app.ui3.CallStatusReporter2(status, messageViewModel, peerId, if (isOutgoing) SessionManager.currentUser?.id ?: 0 else peerId, onCallEnded, callDurationState)
    }

    // Increment timer every second while call is connected
    LaunchedEffect(status) {
        if (status == "connected") {
            callDuration = 0 // Reset for new connection
            // The loop ends only through cancellation when status changes; delay is the
            // cancellation point, and the count keeps its last value afterwards.
            while (true) {
                kotlinx.coroutines.delay(1000)
                callDuration++
            }
        }
    }

    // "rejected" prefers the view model's error text and "waiting" a non-blank status message;
    // unknown statuses show an empty string.
    val statusText = when (status) {
        "rejected" -> callViewModel.errorMessage.value ?: "对方已拒绝"
        "connected" -> {
            // Example: 125 s gives "02:05"; past 99 minutes padStart adds nothing, so 6000 s shows
            // "100:00".
            val mins = callDuration / 60
            val secs = callDuration % 60
            "${mins.toString().padStart(2, '0')}:${secs.toString().padStart(2, '0')}"
        }
        "ended" -> "通话已结束"
        "calling" -> "正在等待对方接听…"
        "waiting" -> statusMessage?.takeIf { it.isNotBlank() } ?: "正在等待对方接听…"
        "ringing" -> "邀请你语音通话"
        else -> ""
    }

    // Declared after the effects, so their isActive checks mean the coroutine's, not this value.
    val isActive = status == "calling" || status == "waiting" || status == "ringing"

    Box(modifier = Modifier.fillMaxSize()) {
        CallBackground(peerAvatar, null)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                ConnectedIndicator(status == "connected")
            }
            // Weights 0.7 and 1 split the free height, putting the banner about 41% of the way
            // down the free space.
            Spacer(Modifier.weight(0.7f))
            PeerBanner(peerAvatar, peerName, statusText, isActive) {
                if (status == "connected") {
                    Icon(Icons.Filled.Call, contentDescription = null)
                }
            }
            Spacer(Modifier.weight(1f))
            // The reject/answer pair appears only when isOutgoing is false and status is "ringing".
            // Every other non-connected state gets the single hang-up button.
            val controlsMode = if (status == "connected") {
                "connected"
            } else if (!isOutgoing && status == "ringing") {
                "ringing"
            } else {
                "single"
            }
            // Crossfades for 240 ms only when the mode string changes, not on status changes
            // within one mode.
            AnimatedContent(
                targetState = controlsMode,
                modifier = Modifier.padding(bottom = 36.dp),
                transitionSpec = { fadeIn(tween(240)) togetherWith fadeOut(tween(240)) },
                label = "voice-controls"
            ) { mode ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    when (mode) {
                        "connected" -> {
                            // Toggling mute re-runs both effects keyed on isMuted: the recorder
                            // stops or restarts, and the send loop restarts or stays off.
                            IconButton(onClick = { isMuted = !isMuted }) {
                                Icon(
                                    if (isMuted) Icons.Filled.MicOff else Icons.Filled.Mic,
                                    contentDescription = null
                                )
                            }
                            // Leaves at once instead of waiting for "ended"; the disposal hangUp
                            // runs again afterwards.
                            IconButton(onClick = {
                                callViewModel.hangUp()
                                onCallEnded()
                            }) {
                                Icon(Icons.Filled.CallEnd, contentDescription = null, tint = Color.Red)
                            }
                            IconButton(onClick = { isSpeakerOn = !isSpeakerOn }) {
                                Icon(
                                    if (isSpeakerOn) Icons.AutoMirrored.Filled.VolumeUp
                                    else Icons.AutoMirrored.Filled.VolumeOff,
                                    contentDescription = null
                                )
                            }
                        }
                        "ringing" -> {
                            IconButton(onClick = {
                                callViewModel.reject()
                                onCallEnded()
                            }) {
                                Icon(Icons.Filled.CallEnd, contentDescription = null, tint = Color.Red)
                            }
                            // Without permission the answer is deferred: pendingAnswer makes the
                            // launcher's grant callback answer.
                            IconButton(onClick = {
                                if (hasAudioPermission) {
                                    callViewModel.answer()
                                } else {
                                    pendingAnswer = true
                                    showPermissionDialog = true
                                }
                            }) {
                                Icon(Icons.Filled.Call, contentDescription = null, tint = Color.Green)
                            }
                        }
                        else -> {
                            // Covers outgoing calls before connection and incoming calls in any
                            // status besides ringing and connected.
                            IconButton(onClick = {
                                callViewModel.hangUp()
                                onCallEnded()
                            }) {
                                Icon(Icons.Filled.CallEnd, contentDescription = null, tint = Color.Red)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ConnectedIndicator(visible: Boolean) {
    // An 8 dp green dot that fades in and out over 240 ms while the call is connected.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(240)),
        exit = fadeOut(tween(240))
    ) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(Color.Green, CircleShape)
        )
    }
}

/** Returns the last element reached from [start] towards [end] with the given non-zero [step]. */
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    // Remainders are normalised into [0, step) because Kotlin's % keeps the dividend's sign, e.g.
    // -7 % 3 is -1, made 2; working only with remainders avoids overflow from end - start.
    var last = end
    if (step > 0) {
        if (start < end) {
            // Example: start 0, end 10, step 3 gives endMod 1, startMod 0, diff 1, so last is 9;
            // when start >= end, end comes back unchanged.
            val endRem = end % step
            val endMod = if (endRem < 0) endRem + step else endRem
            val startRem = start % step
            val diff = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
            last -= if (diff < 0) diff + step else diff
        }
    } else {
        // step <= 0 here, so only zero is rejected.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            // Example: start 10, end 0, step -3 gives startMod 1, endMod 0, diff 1, so last is 1,
            // matching 10, 7, 4, 1.
            val negStep = -step
            val startRem = start % negStep
            val startMod = if (startRem < 0) startRem + negStep else startRem
            val endRem = end % negStep
            val diff = (startMod - (if (endRem < 0) endRem + negStep else endRem)) % negStep
            last += if (diff < 0) diff + negStep else diff
        }
    }
    return last
}

/**
 * The chat search's hits (SearchResultsLoadTask): each message of [data] as a SearchResult, sent when
 * [user] (the signed-in account) sent it; the sender's name and avatar are the message's own, else
 * the user's for a sent one and the chat's [nickname] and [mobile] (its avatar) for a received one.
 */
fun buildSearchResults(user: User, nickname: String, mobile: String, data: List<*>): List<app.ui3.SearchResult> =
    data.filterIsInstance<Message>().map { m ->
        val sent = m.senderId == user.id
        // A null createdAt becomes an empty string; only a null sender field falls back, so an
        // empty but non-null nickname or avatar is kept, and non-Message items were already
        // dropped by filterIsInstance.
        app.ui3.SearchResult(m.id, m.content, m.createdAt ?: "", sent,
            m.sender?.nickname ?: if (sent) user.nickname ?: "" else nickname,
            m.sender?.avatar ?: if (sent) user.avatar ?: "" else mobile)
    }
