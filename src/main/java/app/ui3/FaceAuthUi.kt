/*
 * Builds the face-verification screen: a full-screen front-camera preview, a frame drawn over it,
 * a title bar with a back button, and a prompt with a spinner or head-turn animation below the
 * frame. The remembered states and the detector client are shared by three effects: a reset keyed
 * on seed, a detection coroutine keyed on verifying and the timestamp flag, and a capture action
 * keyed on the mode in totalDragX that is also handed onCaptured. Each effect restarts when its
 * key changes. Writes to these states recompose the frame colour, prompt text and indicators.
 */
package app.ui3

import android.net.Uri
import android.util.Size

import androidx.camera.core.CameraSelector
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner

import app.gesture.BranchLambda
import app.gesture.LambdaDispatcher

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

import java.util.concurrent.atomic.AtomicBoolean

@Composable
fun FaceAuthContent(
    verifying: Boolean,
    message: String?,
    seed: Int,
    onCaptured: (Uri) -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val density = LocalDensity.current
    // Holds a CaptureMode starting at FIND. The prompt and the yaw indicator branch on it, and a
    // change relaunches the capture effect.
    var totalDragX = remember { mutableStateOf(CaptureMode.FIND) }
    var convertedUri = remember { mutableStateOf(false) }
    var startX = remember { mutableStateOf(false) }
    // When true, and the screen is neither verifying nor capturing, the frame turns teal instead
    // of translucent white.
    var lastY = remember { mutableStateOf(false) }
    // When true, the capture prompt and spinner show and the frame stays green. Its value also
    // keys the detection effect.
    var timestamp = remember { mutableStateOf(false) }
    // A non-null string here wins over every other prompt and turns the text red.
    var offsetSum = remember { mutableStateOf<String?>(null) }
    val stepCount = remember { mutableIntStateOf(0) }
    // Remembered so the reset lambda and the capture action see the same flag across
    // recompositions.
    val captureLock = remember { AtomicBoolean(false) }
    // A new seed reruns the reset with every state above, so the caller can restart the flow by
    // changing it.
    LaunchedEffect(
        seed,
        block = ResetTransferStateLambda(
            captureLock,
            totalDragX,
            convertedUri,
            startX,
            lastY,
            timestamp,
            offsetSum,
            stepCount
        )
    )
    // Remembered so one detector client is reused across recompositions and shared by the
    // disposable effect and the detection coroutine.
    val fd = remember {
        FaceDetection.getClient(
            FaceDetectorOptions.Builder().setPerformanceMode(1)
                .setClassificationMode(1).setMinFaceSize(0.2f).build()
        )
    }
    // Keyed on Unit, so it is set up once when the screen enters composition and disposed when it
    // leaves.
    DisposableEffect(Unit, LambdaDispatcher(23, fd))
    val imageCapture = remember {
        LifecycleCameraController(context).apply {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            // The flags are combined with a bitwise or, so both still capture and frame analysis
            // run on one controller. Analysis frames target 1280×960.
            setEnabledUseCases(CameraController.IMAGE_CAPTURE or CameraController.IMAGE_ANALYSIS)
            imageAnalysisTargetSize = CameraController.OutputSize(Size(1280, 960))
        }
    }
    // Keyed on owner, so it is disposed and set up again if the lifecycle owner changes.
    DisposableEffect(owner, BranchLambda(imageCapture, 25, owner))
    // Callbacks passed this executor run on the main thread.
    val executor = remember { ContextCompat.getMainExecutor(context) }
    // Read here so that flipping the flag cancels the running detection effect and starts a new
    // one with the current value.
    val value = timestamp.value
    LaunchedEffect(
        verifying,
        value,
        block = FaceDetectionCoroutine(
            verifying,
            imageCapture,
            executor,
            timestamp,
            fd,
            lastY,
            stepCount,
            totalDragX,
            convertedUri,
            startX
        )
    )
    val value2 = totalDragX.value
    LaunchedEffect(
        value2,
        block = TakePictureAction(
            verifying,
            captureLock,
            context,
            imageCapture,
            executor,
            totalDragX,
            timestamp,
            offsetSum,
            onCaptured
        )
    )
    // Frame colour: green while verifying or capturing, teal once a face is detected
    val status = if (!verifying && !timestamp.value) {
        // Worked case: verifying false, timestamp false and lastY false give white at 70% alpha.
        if (lastY.value) Color(0xFF14B8A6) else Color.White.copy(alpha = 0.7f)
    } else {
        Color(0xFF22C55E)
    }
    // The frame is drawn with these sizes, and frameHeight also sets how far down the prompt
    // starts.
    val frameWidth = 280.dp
    val frameHeight = 360.dp
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(factory = ImageViewFactory(imageCapture, 0), modifier = Modifier.fillMaxSize())
        Canvas(Modifier.fillMaxSize(), onDraw = CircleDrawer(density, status, frameWidth, frameHeight))
        Row(
            Modifier.fillMaxWidth(1.0f).statusBarsPadding().padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Disabled while verifying, so the user cannot leave during verification. The 48dp
            // Spacer at the end matches its width so the title stays centred.
            Box(
                Modifier.size(48.dp).clickable(enabled = !verifying) { onCancel() },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", Modifier.size(22.dp), tint = Color.White)
            }
            Text(
                "刷脸验证",
                Modifier.weight(1.0f),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.size(48.dp))
        }
        Column(
            Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.fillMaxHeight(0.18f))
            // Skips the top 18% of the height, then the frame height plus 28dp, so the prompt
            // starts 28dp past a frame-sized band.
            Spacer(Modifier.height(frameHeight + 28.dp))
            // Priority is offsetSum, then message, then verifying, then capturing, then the mode.
            // Example: both strings null, not verifying, not capturing and mode SHAKE give the
            // head-shake prompt.
            val text = offsetSum.value ?: message ?: if (verifying) {
                "正在验证"
            } else if (timestamp.value) {
                "正在拍照"
            } else when (totalDragX.value) {
                CaptureMode.FIND -> "请将脸移入框内"
                CaptureMode.SHAKE -> "请缓慢左右摇头"
                CaptureMode.FRONT -> "请正对屏幕"
                else -> "正在拍照"
            }
            Text(
                text,
                color = if (offsetSum.value == null && (verifying || message == null)) Color.White else Color(0xFFF87171),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(18.dp))
            // The spinner takes precedence. The head animation appears only in SHAKE mode when
            // nothing is in progress.
            if (verifying || timestamp.value) {
                CircularProgressIndicator(
                    Modifier.size(26.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else if (totalDragX.value == CaptureMode.SHAKE) {
                FaceYawIndicator()
            }
        }
    }
}

/**
 * Shows a face icon swinging around its vertical axis between −30° and 30°. Each sweep takes 800ms
 * with ease-in-out and then reverses, giving a full cycle of 1.6s. The translucent circle behind
 * the icon turns with it because both sit inside the rotated box.
 */
@Composable
fun FaceYawIndicator() {
    val transition = rememberInfiniteTransition(label = "head")
    val yaw by transition.animateFloat(
        initialValue = -30.0f,
        targetValue = 30.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "yaw"
    )
    Box(
        Modifier.size(72.dp).graphicsLayer { rotationY = yaw },
        contentAlignment = Alignment.Center
    ) {
        Box(Modifier.fillMaxSize().clip(CircleShape).background(Color.White.copy(alpha = 0.16f)))
        Icon(Icons.Filled.Face, null, Modifier.size(44.dp), tint = Color.White)
    }
}
