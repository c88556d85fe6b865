/*
 * Shows a full-screen QR scanner that feeds back-camera frames or a picked gallery image to an ML
 * Kit barcode client and passes a decoded raw value to callback. Camera permission state drives
 * everything. It is read on entry and on each resume, and set by the request launcher. It gates
 * binding the camera controller, installing the frame analyzer, torch changes and which overlay is
 * drawn. isScanning and scanResult work as a latch: a decoded value turns scanning off, which
 * removes the analyzer, and the scanResult effect then delivers it. ScanContainer supplies the
 * round buttons used in the top bar and at the gallery entry.
 */
@file:JvmName("QrScanScreen")

package app.ui3

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.icons.CameraIcon
import app.theme.accentColor
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executor

/**
 * Shared styling for ScanContainer's round buttons; ButtonBorder also outlines the permission
 * card.
 */
val ButtonBackground = Color.White.copy(alpha = 0.12f)
val ButtonBorder = Color.White.copy(alpha = 0.2f)
val ButtonSize = 44.dp

/** ButtonSize in dp as a float: app/ui3/PermissionRequestAction 5 reads it (only to load this class) before asking for the camera. */
@JvmField val baseSize = ButtonSize.value

// the camera permission and the torch switch as the torch effect (BooleanStateCollector) reads them
fun isPermissionGranted(state: MutableState<Boolean>): Boolean = state.value
fun isFlashOn(state: MutableState<Boolean>): Boolean = state.value

/**
 * onBack is wired only to the close button. callback receives a value each time scanResult changes
 * to a new non-null value, whether it comes from the camera or from the gallery.
 */
@Composable
@OptIn(ExperimentalGetImage::class)
fun QrScanScreen(onBack: () -> Unit, callback: (String) -> Unit) {
    val context = LocalContext.current
    val localLifecycleOwner = LocalLifecycleOwner.current
    val density = LocalDensity.current
    // 0 is PackageManager.PERMISSION_GRANTED. The value is read when the screen enters
    // composition and again on each resume, and the request launcher's result also updates it.
    var hasCamPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == 0
        )
    }
    // Set to true only by the entry check below when permission is missing. It is cleared by
    // dismissing the dialog or pressing its button.
    var showPermissionDialog by remember { mutableStateOf(false) }

    // The result writes hasCamPermission directly. That change re-keys the camera binding and
    // analyzer effects below, so a grant starts the preview without leaving the screen.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            hasCamPermission = granted
        }
    )

    // Re-checks the permission on every resume, which covers a return from the settings page
    // opened by the card's button. The observer is removed when the lifecycle owner changes or the
    // screen leaves composition.
    DisposableEffect(localLifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                hasCamPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == 0
            }
        }
        localLifecycleOwner.lifecycle.addObserver(observer)
        onDispose { localLifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Keyed on Unit, so it runs once per entry into composition. The dialog is offered only for
    // that first check; afterwards the in-screen card and the torch button handle requests.
    LaunchedEffect(Unit) {
        if (!hasCamPermission) showPermissionDialog = true
    }

    if (showPermissionDialog) {
        // A tap outside does not dismiss it, but back still calls onDismissRequest, which only
        // hides the dialog without requesting anything.
        Dialog(
            onDismissRequest = { showPermissionDialog = false },
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            Button(onClick = {
                showPermissionDialog = false
                launcher.launch(Manifest.permission.CAMERA)
            }) {
                Icon(CameraIcon, contentDescription = null)
            }
        }
    }

    // One controller per composition, remembered so that rebinding after a permission change
    // reuses it. It is attached to the PreviewView below and receives every analyzer and torch
    // call.
    val cameraController = remember {
        LifecycleCameraController(context).apply {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        }
    }

    // Keyed on permission so that a grant binds the camera, while a revoke or leaving the screen
    // unbinds it in onDispose. With permission false nothing is bound, but dispose still calls
    // unbind.
    DisposableEffect(localLifecycleOwner, hasCamPermission) {
        if (hasCamPermission) cameraController.bindToLifecycle(localLifecycleOwner)
        onDispose {
            cameraController.unbind()
        }
    }

    // isScanning starts true and is set to false by the first decoded value; nothing in this
    // screen sets it back to true.
    var isScanning by remember { mutableStateOf(true) }
    var enableTorch by remember { mutableStateOf(false) }
    var scanResult by remember { mutableStateOf<String?>(null) }
    // Restricted to the QR format, so other barcode types in a frame or picked image are not
    // reported. The same client serves the camera analyzer and the gallery path, and it is closed
    // when the screen leaves composition.
    val imageAnalyzer: BarcodeScanner = remember {
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
    }
    DisposableEffect(imageAnalyzer) {
        onDispose { imageAnalyzer.close() }
    }
    // Main-thread executor, so the analyzer lambda below runs on the main thread.
    val scanExecutor: Executor = remember { ContextCompat.getMainExecutor(context) }

    // Re-keyed on permission and isScanning. When both are true it installs the frame analyzer;
    // otherwise it clears it, so the first result, which sets isScanning to false, stops frame
    // analysis.
    LaunchedEffect(hasCamPermission, isScanning) {
        if (hasCamPermission && isScanning) {
            cameraController.setImageAnalysisAnalyzer(scanExecutor) { imageProxy ->
                val mediaImage = imageProxy.image
                // Frames without a backing media image are closed and skipped. Each proxy must be
                // closed, because CameraX does not hand the analyzer the next frame until the
                // current one is released.
                if (mediaImage == null) {
                    imageProxy.close()
                    return@setImageAnalysisAnalyzer
                }
                val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                // The proxy is closed in the complete listener, which runs after success or
                // failure. The next frame is therefore analysed only after this one has been
                // processed.
                imageAnalyzer.process(image)
                    .addOnSuccessListener { barcodes ->
                        val value = barcodes.firstOrNull()?.rawValue
                        // isScanning is checked again because a listener can run after the latch
                        // has already closed. Only the first barcode's raw value is used, and a
                        // null raw value is ignored.
                        if (value != null && isScanning) {
                            isScanning = false
                            scanResult = value
                        }
                    }
                    .addOnCompleteListener { imageProxy.close() }
            }
        } else {
            cameraController.clearImageAnalysisAnalyzer()
        }
    }

    // Applies the switch whenever it changes. The call is skipped without permission; in that case
    // the torch button requests permission instead of toggling.
    LaunchedEffect(enableTorch) {
        if (hasCamPermission) cameraController.enableTorch(enableTorch)
    }

    // Returns early while scanResult is null. Clearing the analyzer here also covers the gallery
    // path, which sets the result directly.
    LaunchedEffect(scanResult) {
        val value = scanResult ?: return@LaunchedEffect
        cameraController.clearImageAnalysisAnalyzer()
        callback(value)
    }

    // Accepts any image type. A null uri from a cancelled picker, or a file that fromFilePath
    // cannot load, is dropped without feedback. A found value is taken whether or not isScanning
    // is still true, which the camera listener does not do.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val image = runCatching { InputImage.fromFilePath(context, uri) }.getOrNull()
                ?: return@rememberLauncherForActivityResult
            imageAnalyzer.process(image).addOnSuccessListener { barcodes ->
                barcodes.firstOrNull()?.rawValue?.let {
                    isScanning = false
                    scanResult = it
                }
            }
        }
    }

    val infiniteTransition = rememberInfiniteTransition(label = "scan")
    // The fraction goes from -1 to 1 over 2000 ms and back, with linear easing. Multiplied by 110
    // dp, it moves the scan line between 110 dp above and 110 dp below the frame's center, so it
    // stays inside the 240 dp frame.
    val animatedOffsetFraction by infiniteTransition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "scanLine"
    )
    // Frame geometry shared by the dim mask, the bracket box and the hint text. frameOffset lifts
    // the frame 40 dp above the screen's center.
    val frameSize = 240.dp
    val frameOffset = (-40).dp
    val cornerLength = 20.dp
    val cornerStroke = 3.dp

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        if (hasCamPermission) {
            AndroidView(
                factory = { ctx -> PreviewView(ctx).apply { controller = cameraController } },
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // Plain background drawn instead of the preview until permission is granted.
            Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0F0F23)))
        }

        // Dims everything outside the scan frame
        Canvas(Modifier.fillMaxSize()) {
            // Computes the same rectangle as the bracket Box: centered, then shifted by
            // frameOffset. For example, a 1080 x 2000 px canvas at density 3 gives frame = 720,
            // left = 180 and top = 640 - 120 = 520.
            val frame = with(density) { frameSize.toPx() }
            val left = (size.width - frame) / 2f
            val top = (size.height - frame) / 2f + with(density) { frameOffset.toPx() }
            // ClipOp.Difference paints the 50% black everywhere except inside the frame rectangle,
            // leaving the frame undimmed.
            clipRect(left, top, left + frame, top + frame, ClipOp.Difference) {
                drawRect(Color.Black.copy(alpha = 0.5f))
            }
        }

        Box(modifier = Modifier.align(Alignment.Center).offset(y = frameOffset).size(frameSize)) {
            val primary = accentColor()
            // The gradient spans a fixed 200 px diagonal from the box's top-left corner,
            // independent of the box size. Past that point the end color is held, so on larger
            // frames the far corners show the lighter end.
            val brush = Brush.linearGradient(
                listOf(primary, primary.copy(alpha = 0.55f)),
                start = Offset.Zero,
                end = Offset(200f, 200f)
            )
            // Corner brackets of the scan frame
            Canvas(Modifier.fillMaxSize()) {
                // Each corner gets two lines of cornerLength starting at the corner point, one
                // horizontal and one vertical. The strokes are centered on the box edge, so half
                // of each stroke falls outside the box.
                val stroke = cornerStroke.toPx()
                val length = cornerLength.toPx()
                val w = size.width
                val h = size.height
                drawLine(brush, Offset(0f, 0f), Offset(length, 0f), stroke)
                drawLine(brush, Offset(0f, 0f), Offset(0f, length), stroke)
                drawLine(brush, Offset(w, 0f), Offset(w - length, 0f), stroke)
                drawLine(brush, Offset(w, 0f), Offset(w, length), stroke)
                drawLine(brush, Offset(0f, h), Offset(length, h), stroke)
                drawLine(brush, Offset(0f, h), Offset(0f, h - length), stroke)
                drawLine(brush, Offset(w, h), Offset(w - length, h), stroke)
                drawLine(brush, Offset(w, h), Offset(w, h - length), stroke)
            }
            // The scan line appears only during live scanning; it disappears after the first
            // result and while permission is missing.
            if (isScanning && hasCamPermission) {
                val lineWidth = with(density) { 220.dp.toPx() }
                val lineHeight = with(density) { 2.dp.toPx() }
                val lineOffset = animatedOffsetFraction * with(density) { 110.dp.toPx() }
                // Moving scan line around the frame's center
                Canvas(Modifier.fillMaxSize()) {
                    // The line is centered horizontally, 220 dp wide inside the 240 dp frame.
                    // Vertically it sits at the frame's center plus lineOffset, shifted up by half
                    // its height so the offset marks its middle.
                    drawRect(
                        color = primary,
                        topLeft = Offset((size.width - lineWidth) / 2f, size.height / 2f + lineOffset - lineHeight / 2f),
                        size = Size(lineWidth, lineHeight)
                    )
                }
            }
        }

        // Positioned below the frame. The text's center sits frameSize/2 + frameOffset + 24 dp =
        // 120 - 40 + 24 = 104 dp below the screen's center, while the frame's bottom edge is at 80
        // dp.
        Text(
            "\u5c06\u4e8c\u7ef4\u7801\u653e\u5165\u6846\u5185\uff0c\u5373\u53ef\u81ea\u52a8\u626b\u63cf",
            modifier = Modifier.align(Alignment.Center).offset(y = frameSize / 2 + frameOffset + 24.dp),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 13.sp
        )

        // The card is drawn over the frame and the hint. Its button opens the app's settings page,
        // and the resume observer picks up a grant when the user comes back.
        if (!hasCamPermission) {
            val accent = accentColor()
            Box(
                modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color(0xFF1A1A1C))
                        .border(0.5.dp, ButtonBorder, RoundedCornerShape(24.dp))
                        .padding(horizontal = 24.dp, vertical = 28.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .size(52.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(accent.copy(alpha = 0.14f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(CameraIcon, contentDescription = null, modifier = Modifier.size(26.dp), tint = accent)
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "\u9700\u8981\u76f8\u673a\u6743\u9650\u624d\u80fd\u4f7f\u7528\u626b\u4e00\u626b",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        "\u626b\u4e00\u626b\u9700\u8981\u4f7f\u7528\u76f8\u673a\u8bc6\u522b\u4e8c\u7ef4\u7801/\u6761\u5f62\u7801\u3002\n\n\u76f8\u673a\u4ec5\u5728\u626b\u7801\u9875\u9762\u6253\u5f00\u65f6\u4f7f\u7528\uff0c\u5173\u95ed\u9875\u9762\u5373\u505c\u6b62\u3002",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp
                    )
                    Spacer(Modifier.height(22.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(accent)
                            .clickable {
                                // Opens this app's system settings page
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.packageName, null)
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context
                                // is not an Activity.
                                context.startActivity(intent)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "\u53bb\u8bbe\u7f6e\u5f00\u542f",
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }

        // The top bar is drawn over the preview. While the camera is not granted, its torch button
        // works as a permission request.
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .statusBarsPadding()
                .background(Color.Black.copy(alpha = 0.4f))
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ScanContainer(onBack) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
            Spacer(Modifier.weight(1f))
            Text(
                "\u626b\u4e00\u626b",
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.weight(1f))
            ScanContainer(onClick = {
                if (hasCamPermission) enableTorch = !enableTorch
                else launcher.launch(Manifest.permission.CAMERA)
            }) {
                // The icon shows the requested torch state held in enableTorch, not a state read
                // back from the camera.
                Icon(
                    if (enableTorch) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.6f))
                .navigationBarsPadding()
        ) {
            HorizontalDivider(thickness = 1.dp, color = Color.White.copy(alpha = 0.1f))
            // Vertical padding reuses cornerLength, which is 20 dp.
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = cornerLength),
                horizontalArrangement = Arrangement.Center
            ) {
                // The whole column takes the click, so ScanContainer gets null and adds no click
                // of its own. Picking from the gallery needs no camera permission.
                Column(
                    modifier = Modifier.clickable { galleryLauncher.launch("image/*") },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ScanContainer(null) {
                        Icon(Icons.Filled.PhotoLibrary, contentDescription = null, tint = Color.White)
                    }
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "\u76f8\u518c",
                        color = Color.White.copy(alpha = 0.8f),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * A round button of ButtonSize. With a null onClick no clickable modifier is added, so the box
 * only decorates and taps fall through to a clickable parent.
 */
@Composable
fun ScanContainer(onClick: (() -> Unit)?, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(ButtonSize)
            .clip(CircleShape)
            .background(ButtonBackground)
            .border(0.5.dp, ButtonBorder, CircleShape)
            .let { if (onClick != null) it.clickable(onClick = onClick) else it },
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
