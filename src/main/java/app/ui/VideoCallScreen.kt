/*
 * Runs a call screen whose layout, media and timer all follow the callState string read from
 * CallViewModel, plus a composable that draws a text selection handle. VideoCallContent asks for
 * camera and audio permission, opens a CallMediaSession once the state reads "connected", binds a
 * CameraX preview and counts connected seconds. When the state turns "ended" or "rejected", it
 * sends a call record and calls onDismiss. Screen-local state lives in remember holders shared by
 * several effects. Disposal marks the screen released before freeing the session, so late
 * remote-track callbacks are dropped. VideoFrame sizes a SelectionHandle from a
 * TextFieldSelectionManager's layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.api.SessionManager
import app.asr.CallAudioController
import app.call.CallMediaSession
import app.chat2.CallViewModel
import app.chat2.ChatViewModel
import app.components.DurationLabel
import app.media.CallFrameStore
import app.theme.CallBackground
import app.ui3.CallScreenOverlay
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Each effect below is keyed on the values it reacts to, so a change of callState restarts the
 * window flag, session, record and timer effects together. Buttons only change local state or call
 * the view model; the screen leaves through onDismiss.
 */
@Composable
fun VideoCallContent(
    name: String,
    subtitle: String,
    callId: Int,
    isVideoCall: Boolean,
    callViewModel: CallViewModel,
    messageViewModel: ChatViewModel,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Read on every recomposition; the literal states compared below are "connected", "ringing",
    // "calling", "waiting", "ended" and "rejected", and anything else falls to the empty status
    // text.
    val callState = callViewModel.callState
    val serverStatusText = callViewModel.statusText.value
    // Seconds since the call was connected
    val elapsedSeconds = remember { mutableIntStateOf(0) }

    LaunchedEffect(callState) {
        // Keeps the screen awake while the call is running
        val window = (context as? Activity)?.window
        // Both terminal states drop the keep-screen-on flag; every other state, including ringing
        // and waiting, sets it. A context that is not an Activity yields a null window, and both
        // calls are then skipped.
        if (callState == "ended" || callState == "rejected") {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    var controlsBusy by remember { mutableStateOf(false) }
    var isCameraOff by remember { mutableStateOf(false) }
    val isFrontCamera = remember { mutableStateOf(true) }
    var isSpeakerOn by remember { mutableStateOf(true) }

    // Keyed on context only, so the controller survives recompositions; it starts with the speaker
    // state of first composition and is released when the screen leaves.
    val audioController = remember(context) { CallAudioController(context) }
    DisposableEffect(Unit) {
        audioController.start(isSpeakerOn)
        onDispose { audioController.release() }
    }
    // Runs once at start with the initial value as well, then again on each speaker toggle.
    LaunchedEffect(isSpeakerOn) {
        audioController.setSpeakerphoneOn(isSpeakerOn)
    }

    // Created once per screen with the front camera; the binding effect below replaces the
    // selector before each bind.
    val cameraController = remember {
        LifecycleCameraController(context).apply {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        }
    }
    val localFrame = CallFrameStore.latestFrame.collectAsState()
    // Held in an atomic so the session effect, the binding effect and disposal all see the same
    // session; null means none is open or it was already released.
    val sessionRef = remember { AtomicReference<CallMediaSession?>(null) }
    // Set to true on disposal and checked inside the posted remote-track callback, so a track
    // arriving after the screen left is not written to state.
    val released = remember { AtomicBoolean(false) }
    val remoteJoined = remember { mutableStateOf(false) }
    val localTrack = remember { mutableStateOf<Any?>(null) }
    val remoteTrack = remember { mutableStateOf<Any?>(null) }
    val remoteRenderer = remember { mutableStateOf<Any?>(null) }
    val remoteFrameReady = remember { mutableStateOf(false) }
    val previewExpanded = remember { mutableStateOf(false) }
    val callError = remember { mutableStateOf<Throwable?>(null) }
    var isMicMuted by remember { mutableStateOf(false) }

    val showRemoteVideo = remoteJoined.value && remoteTrack.value != null
    val hasVideo = showRemoteVideo || localFrame.value != null
    // Remote-track callbacks are posted here so the Compose state writes happen on the main
    // looper, whichever thread openMediaSession calls back on.
    val mainHandler = remember { Handler(Looper.getMainLooper()) }

    LaunchedEffect(remoteTrack.value, remoteRenderer.value, localTrack.value) {
        // Example: a track with no renderer yet gives false; once CallScreenOverlay fills
        // remoteRenderer, the effect reruns and gives true.
        remoteFrameReady.value = remoteTrack.value != null && remoteRenderer.value != null
        // A local track showing up means the session works, so any earlier error text is cleared.
        if (localTrack.value != null) {
            callError.value = null
        }
    }

    LaunchedEffect(callState) {
        // Opens the media session once the call is connected
        if (callState != "connected" || sessionRef.get() != null) return@LaunchedEffect
        // The guard above skips a second open while sessionRef still holds a session, even if
        // callState flips to connected again.
        released.set(false)
        // Only IllegalStateException is caught and shown as callError under the timer; the session
        // reference then stays null.
        try {
            val session = callViewModel.openMediaSession(context, isVideoCall, isMicMuted) { track ->
                mainHandler.post {
                    if (!released.get()) {
                        remoteTrack.value = track
                        remoteJoined.value = true
                    }
                }
            }
            sessionRef.set(session)
            localTrack.value = session.localTrack
        } catch (e: IllegalStateException) {
            callError.value = e
        }
    }

    LaunchedEffect(controlsBusy) {
        // Unlocks the controls again after a tap
        if (controlsBusy) {
            // Keeps the busy flag for 500 ms; when it turns false this effect restarts and does
            // nothing, so a quick double tap reaches the view model once.
            delay(500)
            controlsBusy = false
        }
    }

    LaunchedEffect(isCameraOff, callState) {
        // Camera toggles before connection only change local state; they are applied here once
        // callState becomes connected. A null localTrack also disables the flip button.
        if (callState == "connected") {
            val session = sessionRef.get()
            session?.setVideoEnabled(!isCameraOff)
            localTrack.value = if (isCameraOff) null else session?.localTrack
        }
    }

    // Checked once on first composition and not rechecked; later grants arrive only through the
    // launcher result.
    val hasCameraPermission = remember {
        ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
    }
    val hasAudioPermission = remember {
        ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
    }
    // Both permissions are needed; example: camera granted and audio denied gives false, and the
    // dialog below opens by itself.
    var permissionsGranted by remember { mutableStateOf(hasCameraPermission && hasAudioPermission) }
    val showPermissionDialog = remember { mutableStateOf(false) }
    val permissionDenied = remember { mutableStateOf(false) }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        permissionsGranted = result.isNotEmpty() && result.values.all { it }
        permissionDenied.value = !permissionsGranted
        if (!permissionsGranted) {
            callViewModel.onPermissionDenied(context, isVideoCall)
        }
    }

    LaunchedEffect(Unit) {
        // The dialog opens by itself for any call that lacks a permission.
        if (!permissionsGranted) {
            showPermissionDialog.value = true
        }
    }

    // Tapping outside does not close it; the back action still does, through onDismissRequest.
    // Cancel only sets permissionDenied and, unlike a denied launcher result, does not call
    // onPermissionDenied.
    if (showPermissionDialog.value) {
        Dialog(
            onDismissRequest = { showPermissionDialog.value = false },
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            Surface(shape = RoundedCornerShape(16.dp)) {
                Row(Modifier.padding(16.dp)) {
                    TextButton(onClick = {
                        showPermissionDialog.value = false
                        permissionDenied.value = true
                    }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    TextButton(onClick = {
                        showPermissionDialog.value = false
                        permissionLauncher.launch(
                            arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                        )
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }

    val scope = rememberCoroutineScope()

    // Because isMicMuted and callState are keys, a mic toggle or a state change also runs
    // onDispose, which unbinds the camera, and then binds it again. The mute flag reaches the
    // session here only when one is open.
    DisposableEffect(lifecycleOwner, isCameraOff, permissionsGranted, isFrontCamera.value, isMicMuted, callState) {
        // Binds the local camera only while it may be shown
        if (!isCameraOff && permissionsGranted && callState != "ended") {
            cameraController.cameraSelector = if (isFrontCamera.value) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            cameraController.bindToLifecycle(lifecycleOwner)
        } else {
            cameraController.unbind()
        }
        sessionRef.get()?.setAudioMuted(isMicMuted)
        onDispose { cameraController.unbind() }
    }

    val mediaStarted = remember { mutableStateOf(false) }
    // mediaStarted makes this run its body at most once per screen. startCall is only invoked when
    // isVideoCall is false; for isVideoCall true nothing is started here.
    LaunchedEffect(permissionsGranted) {
        if (permissionsGranted && !mediaStarted.value) {
            mediaStarted.value = true
            if (!isVideoCall) {
                callViewModel.startCall(callId)
            }
        }
    }

    DisposableEffect(Unit) {
        // Order matters: released is set before the session is released and nulled, so a callback
        // already posted to mainHandler sees it and skips its writes.
        onDispose {
            released.set(true)
            sessionRef.getAndSet(null)?.release()
            remoteTrack.value = null
            remoteRenderer.value = null
            localTrack.value = null
            callError.value = null
            callViewModel.onCallScreenClosed()
            (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // For isVideoCall true this is callId itself; otherwise it is the signed-in user's id, or 0
    // when there is none.
    val callerId = if (isVideoCall) callId else SessionManager.currentUser()?.id ?: 0
    LaunchedEffect(callState) {
        // Records the finished call in the conversation and leaves the screen
        if (callState == "ended" || callState == "rejected") {
            // Sends the seconds counted so far, then leaves; a call that never connected sends 0.
            messageViewModel.sendCallRecord(callId, callerId, elapsedSeconds.intValue)
            onDismiss()
        }
    }

    // Ticks once per second only while the state is connected; a state change cancels the loop,
    // and the count is never reset.
    LaunchedEffect(callState) {
        if (callState == "connected") {
            while (isActive) {
                delay(1000)
                elapsedSeconds.intValue += 1
            }
        }
    }

    // For "waiting", a server status that is null or blank falls back to the same text as
    // "calling"; for "rejected", a null rejectMessage uses the built-in text.
    val statusText = when (callState) {
        "rejected" -> callViewModel.rejectMessage.value ?: "\u5bf9\u65b9\u5df2\u62d2\u7edd"
        "ended" -> "\u901a\u8bdd\u5df2\u7ed3\u675f"
        "calling" -> "\u6b63\u5728\u7b49\u5f85\u5bf9\u65b9\u63a5\u542c\u2026"
        "waiting" -> serverStatusText?.takeUnless { it.isBlank() }
            ?: "\u6b63\u5728\u7b49\u5f85\u5bf9\u65b9\u63a5\u542c\u2026"
        "ringing" -> "\u9080\u8bf7\u4f60\u89c6\u9891\u901a\u8bdd"
        else -> ""
    }

    Box(Modifier.fillMaxSize().background(CallBackground, RectangleShape)) {
        // the main content is the compiled body of this Crossfade (CallScreenOverlay): the
        // remote video in the renderer it makes (remoteRenderer), the local frame, the caller's banner and status. Its
        // banner (CallScreenParts) takes the avatar, then the name: no avatar is handed to this screen.
        Crossfade(
            targetState = callState == "connected",
            animationSpec = tween(360),
            label = "video-main-content",
            content = CallScreenOverlay(remoteTrack, isVideoCall, remoteFrameReady.value, subtitle, name, remoteRenderer, localFrame,
                statusText, callState) as Any as @Composable (Boolean) -> Unit
        )

        // The top gradient, name, timer and error text exist only while connected, drawn over the
        // crossfaded content.
        if (callState == "connected") {
            Box(
                Modifier.fillMaxWidth()
                    .height(140.dp)
                    .align(Alignment.TopCenter)
                    .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.45f), Color.Transparent)))
            )
            Column(
                Modifier.align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(start = 20.dp, top = 12.dp)
            ) {
                // A blank name is replaced by a fixed fallback string.
                Text(
                    text = if (name.isBlank()) "\u67da\u5b50\u7528\u6237" else name,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
                Spacer(Modifier.height(6.dp))
                val seconds = elapsedSeconds.intValue
                // Example: 75 seconds gives 75/60 = 1 and 75%60 = 15, shown as "01:15"; 3725
                // seconds gives "62:05", since minutes are not wrapped into hours.
                DurationLabel(
                    "${(seconds / 60).toString().padStart(2, '0')}:${(seconds % 60).toString().padStart(2, '0')}",
                    false
                )
                callError.value?.message?.let { message ->
                    Text(text = message, color = Color.White, fontSize = 14.sp)
                }
            }
        }

        AnimatedVisibility(
            visible = callState == "connected",
            modifier = Modifier.align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 12.dp, end = 16.dp),
            enter = fadeIn(tween(320)) + scaleIn(tween(320), initialScale = 0.92f),
            exit = fadeOut(tween(260)) + scaleOut(tween(260), targetScale = 0.92f)
        ) {
            // Local camera preview, tap to resize
            val previewSize = if (previewExpanded.value) DpSize(150.dp, 200.dp) else DpSize(96.dp, 128.dp)
            // Each tap swaps between 96×128 dp and 150×200 dp.
            Box(
                Modifier.size(previewSize)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.Black)
                    .clickable { previewExpanded.value = !previewExpanded.value }
            ) {
                // The factory runs when the view is first created, attaching the shared
                // cameraController; when the camera is off, the box shows plain black.
                if (!isCameraOff && permissionsGranted) {
                    AndroidView(
                        factory = { PreviewView(it).apply { controller = cameraController } },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }

        // Before connection the gradient's lower color has alpha 0, so the bar is fully
        // transparent.
        Column(
            Modifier.fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = if (callState == "connected") 0.6f else 0f)
                        )
                    )
                )
                .padding(top = 28.dp)
                .navigationBarsPadding()
                .padding(bottom = 36.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Incoming calls get answer buttons while ringing, everything else only a hang-up
            val controlsMode = if (callState == "connected") {
                "connected"
            } else if (isVideoCall) {
                // Only an incoming video call that is ringing gets accept and reject; audio calls
                // use the single hang-up layout in every state before connection.
                if (callState == "ringing") "ringing" else "single"
            } else {
                "single"
            }
            AnimatedContent(
                targetState = controlsMode,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "video-controls"
            ) { mode ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    when (mode) {
                        "ringing" -> {
                            // Reject leaves at once through onDismiss rather than waiting for
                            // callState to change.
                            FilledIconButton(onClick = {
                                if (!controlsBusy) {
                                    controlsBusy = true
                                    callViewModel.reject()
                                    onDismiss()
                                }
                            }) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                            FilledIconButton(onClick = {
                                if (!controlsBusy) {
                                    controlsBusy = true
                                    // Without permissions this only reopens the dialog; a grant
                                    // from the launcher does not accept the call by itself, so
                                    // another tap on accept is needed.
                                    if (permissionsGranted) {
                                        callViewModel.acceptCall()
                                    } else {
                                        showPermissionDialog.value = true
                                    }
                                }
                            }) {
                                Icon(Icons.Default.Call, contentDescription = null)
                            }
                        }
                        else -> {
                            if (mode == "connected") {
                                // Checked means the mic is live, so the stored flag is the inverse
                                // of the toggle.
                                IconToggleButton(checked = !isMicMuted, onCheckedChange = { isMicMuted = !it }) {
                                    Icon(Icons.Default.Phone, contentDescription = null)
                                }
                                IconToggleButton(checked = !isCameraOff, onCheckedChange = { isCameraOff = !it }) {
                                    Icon(Icons.Default.Face, contentDescription = null)
                                }
                                // Flipping changes a key of the binding effect, which unbinds and
                                // rebinds with the other camera selector.
                                FilledIconButton(
                                    onClick = { isFrontCamera.value = !isFrontCamera.value },
                                    enabled = localTrack.value != null
                                ) {
                                    Icon(Icons.Default.Refresh, contentDescription = null)
                                }
                                IconToggleButton(checked = isSpeakerOn, onCheckedChange = { isSpeakerOn = it }) {
                                    Icon(Icons.Default.Notifications, contentDescription = null)
                                }
                            }
                            // Shown in both connected and single modes. Hang-up does not call
                            // onDismiss; the screen leaves only once callState reads ended or
                            // rejected.
                            FilledIconButton(onClick = {
                                if (!controlsBusy) {
                                    controlsBusy = true
                                    callViewModel.hangUp(elapsedSeconds.intValue)
                                }
                            }) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a selection handle of a text field; isVideoCall true takes the selection start, false the
 * end. Its height follows the line holding that offset.
 */
@Composable
fun VideoFrame(isVideoCall: Boolean, connectionState: ResolvedTextDirection, viewModel: TextFieldSelectionManager) {
    // Both the drag observer and the offset provider are remembered per handle side and manager,
    // so the pointerInput below restarts only when these change.
    val observer = remember(isVideoCall, viewModel) { viewModel.handleDragObserver(isVideoCall) }
    val offsetProvider = remember(isVideoCall, viewModel) {
        // The provider reads the handle position lazily, when the handle is placed, not during
        // this composition.
        OffsetProvider { viewModel.getHandlePosition(isVideoCall) }
    }
    val handlesCrossed = viewModel.value.selection.reversed
    val selection = viewModel.value.selection
    val offset = if (isVideoCall) selection.start else selection.end
    val layoutResult = viewModel.state?.layoutResult?.value
    // Height of the line that holds the handle's offset, 0 when there is none
    val lineHeight = if (layoutResult != null && offset >= 0 && layoutResult.layoutInput.text.text.isNotEmpty()) {
        val paragraph = layoutResult.multiParagraph
        val line = minOf(
            paragraph.getLineForOffset(offset),
            minOf(paragraph.maxLines - 1, paragraph.lineCount - 1)
        )
        if (offset <= paragraph.getLineEnd(line, false)) {
            paragraph.getLineBottom(line) - paragraph.getLineTop(line)
        } else {
            0f
        }
    } else {
        0f
    }
    // DpSize.Zero is passed as the size argument. Down and drag gestures are routed to the
    // manager's observer for this side.
    SelectionHandle(
        offsetProvider,
        isVideoCall,
        connectionState,
        handlesCrossed,
        DpSize.Zero,
        lineHeight,
        Modifier.pointerInput(observer) { detectDownAndDragGesturesWithObserver(observer) }
    )
}
