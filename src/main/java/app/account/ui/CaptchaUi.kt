/*
 * Shows a modal slider-captcha card while a RequestGate is busy, and lets the user either solve
 * it, which opens the gate, or close it, which cancels the gate. reloadPuzzle clears the screen's
 * state holders and starts a CaptchaPuzzleLoader whose callbacks write the state, the puzzle data
 * and the decoded images back into those holders. CaptchaScreen reads the holders to draw the
 * background, the piece and the status. It maps the slider's pixel travel onto the puzzle's
 * maxOffset. When the drag ends, it sends that offset and the recorded drag samples to the view
 * model, then passes the gate or resets the slider after a shake.
 */
package app.account.ui

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardDoubleArrowRight
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui2.CaptchaPuzzleLoader
import app.ui2.CaptchaPuzzleLoaderCallbacks
import app.ui2.RequestGate
import app.ui.theme.AppColors
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * UI 层 Base64 → ImageBitmap 的本地解码函数。
 *
 * 失败返回 null 而不是抛异常。
 */
private fun decodeBase64Image(base64: String): ImageBitmap? {
    // runCatching turns a malformed Base64 string into null instead of an exception, and
    // decodeByteArray itself returns null for bytes it cannot read as an image, so callers only
    // ever see a bitmap or null.
    return runCatching {
        // substringAfter uses the whole string as its fallback, so a data-URI with a "base64,"
        // prefix and a bare Base64 payload both decode.
        val bytes = Base64.decode(base64.substringAfter("base64,", base64), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
    }.getOrNull()
}

/**
 * 请求阻塞层的验证码 UI（[CaptchaScreen]）。
 *
 * 设计要点:
 * 1. 顶部自定义 X 按钮，触发 [RequestGate.cancel]。
 * 2. **刷新按钮**: 放在拼图右上角的小图标，点击"换一张"。
 */
@Composable
private fun CaptchaScreen(gate: RequestGate) {
    val darkTheme = isSystemInDarkTheme()
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Starts Idle, which keeps dragging disabled until the loader reports a ready puzzle.
    val state = remember { mutableStateOf<CaptchaState>(CaptchaState.CaptchaIdle) }
    val puzzleData = remember { mutableStateOf<SliderCaptchaPuzzle?>(null) }
    val backgroundImage = remember { mutableStateOf<ImageBitmap?>(null) }
    val puzzleImage = remember { mutableStateOf<ImageBitmap?>(null) }
    val sliderX = remember { mutableFloatStateOf(0f) }
    // A plain list, not Compose state, so adding samples during a drag triggers no recomposition;
    // it is shared with reloadPuzzle and the submit call, which both read or clear it.
    val sliderVelocityTracker = remember { ArrayList<TimedFloat>() }
    // Holds the drag start time, so each sample's time is in milliseconds since that drag began.
    val resetTime = remember { mutableLongStateOf(0L) }

    // Offsets the whole card horizontally; it stays at 0 except during the failure shake.
    val sliderOffsetAnim = remember { Animatable(0f) }

    // These two sizes must match the 44.dp thumb and the 300.dp track in the layout below, or the
    // slider would stop short of the end or run past it.
    val thumbWidthPx = with(density) { 44.dp.toPx() }
    val containerWidthPx = with(density) { 300.dp.toPx() }
    // The thumb's left edge can travel only container minus thumb; the floor of 1 keeps the
    // divisions below from dividing by zero. At density 2, for example, this is 600 − 88 = 512 px.
    val trackWidthPx = (containerWidthPx - thumbWidthPx).coerceAtLeast(1f)
    val puzzle = puzzleData.value
    // Result is in puzzle units, not screen pixels. With track 512, sliderX 256 and maxOffset 240,
    // the piece sits at 120; it is 0 while no puzzle is loaded.
    val puzzleOffsetPx = puzzle?.let { (sliderX.floatValue / trackWidthPx) * it.maxOffset } ?: 0f

    // 拉起加载: 每次进入新一轮请求 pend 都刷一张拼图。
    LaunchedEffect(gate.context.intValue) {
        // Runs on first composition and again whenever the gate's context value changes. The load
        // itself is launched in the screen's own scope, not in this effect's scope.
        reloadPuzzle(sliderVelocityTracker, scope, state, puzzleData, backgroundImage, puzzleImage, sliderX)
    }

    val primaryColor = AppColors.primaryColor()
    // One status colour drives the thumb and the filled part of the track: one colour on pass, one
    // on failure, and the theme primary otherwise.
    val borderColor = when (state.value) {
        is CaptchaState.CaptchaPassed -> Color(0xFF10B981)
        is CaptchaState.CaptchaFailure -> Color(0xFFEF4444)
        else -> primaryColor
    }

    // Failure still allows dragging, so the user can retry the same puzzle without reloading it;
    // Idle, Verifying and Passed block it.
    val dragEnabled = state.value is CaptchaState.CaptchaReady || state.value is CaptchaState.CaptchaFailure

    Column(
        modifier = Modifier
            .width(340.dp)
            .offset { IntOffset(sliderOffsetAnim.value.roundToInt(), 0) }
            .clip(RoundedCornerShape(18.dp))
            .background(if (darkTheme) Color(0xFF1C1C1E) else Color.White)
            .padding(20.dp),
    ) {
        // 标题栏: 左侧标题 + 右侧关闭按钮。
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text("安全验证", color = AppColors.textColor(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                Text("拖动下方滑块，把图块拼回缺口处", color = AppColors.hintColor(), fontSize = 12.sp)
            }
            // Closing cancels the gate directly, the same action as dismissing the dialog.
            Icon(
                Icons.Filled.Close,
                contentDescription = "关闭",
                modifier = Modifier.size(20.dp).noRippleClickable { gate.cancel() },
                tint = AppColors.hintColor(),
            )
        }
        Spacer(Modifier.height(16.dp))

        // 渲染区 — 缩放至容器宽度 300dp, 高度按 puzzle.width / puzzle.height 的原始比例
        val aspectRatioHeightDp =
            puzzle?.let { 300f / it.width * it.height }?.toFloat()?.dp ?: 180.dp
        Box(
            modifier = Modifier
                .width(300.dp)
                .height(aspectRatioHeightDp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.surfaceColor()),
            contentAlignment = Alignment.Center,
        ) {
            val background = backgroundImage.value
            val piece = puzzleImage.value
            // Drawing waits for all three of the data and both images, so a partly finished load
            // still shows the spinner or the error.
            if (background != null && piece != null && puzzle != null) {
                // Factor from puzzle units to dp; a width of 320 gives 0.9375.
                val scale = 300f / puzzle.width
                // 背景图缩放到容器宽度
                Image(
                    bitmap = background,
                    contentDescription = "验证图",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                // 拼图块跟随滑块等比缩放并偏移
                Image(
                    bitmap = piece,
                    contentDescription = "拼图块",
                    modifier = Modifier
                        .offset {
                            with(density) {
                                // Puzzle units are scaled and treated as dp before converting to
                                // pixels: offset 120 at scale 0.9375 gives 112.5 dp. The piece's
                                // vertical position comes only from pieceY and does not change
                                // with the slider.
                                IntOffset(
                                    (puzzleOffsetPx * scale).dp.roundToPx(),
                                    (puzzle.pieceY * scale).dp.roundToPx(),
                                )
                            }
                        }
                        .size((puzzle.pieceSize * scale).dp)
                        .align(Alignment.TopStart),
                    contentScale = ContentScale.Fit,
                )
                Icon(
                    Icons.Filled.Refresh,
                    contentDescription = "换一张",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.38f))
                        .padding(6.dp)
                        .noRippleClickable {
                            // Refreshing discards the current piece and slider position before
                            // fetching a new puzzle.
                            reloadPuzzle(sliderVelocityTracker, scope, state, puzzleData, backgroundImage, puzzleImage, sliderX)
                        },
                    tint = Color.White,
                )
            } else {
                // Only a load error replaces the spinner; Idle and every other non-drawable state
                // keep showing progress.
                val loadError = state.value as? CaptchaState.CaptchaLoadError
                if (loadError != null) {
                    // 拉图失败: 点击文案重新拉取
                    Text(
                        loadError.message,
                        modifier = Modifier.noRippleClickable {
                            reloadPuzzle(sliderVelocityTracker, scope, state, puzzleData, backgroundImage, puzzleImage, sliderX)
                        },
                        color = AppColors.hintColor(),
                        fontSize = 12.sp,
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = primaryColor,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))

        // Failure shows its own message text; Idle, Ready and any other state fall back to the
        // drag prompt.
        val (statusText, statusColor) = when (val current = state.value) {
            is CaptchaState.CaptchaFailure -> current.message to Color(0xFFEF4444)
            is CaptchaState.CaptchaPassed -> "验证通过" to Color(0xFF10B981)
            is CaptchaState.CaptchaVerifying -> "正在校验…" to AppColors.hintColor()
            else -> "向右拖动滑块" to AppColors.hintColor()
        }
        Text(
            statusText,
            modifier = Modifier.fillMaxWidth(),
            color = statusColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))

        // 操作区 — 滑块
        val sliderGesture = remember(
            dragEnabled, puzzle, thumbWidthPx, sliderVelocityTracker, trackWidthPx, scope, gate, sliderOffsetAnim,
        ) {
            // Because pointerInput is keyed on dragEnabled and puzzle as well, a state change
            // restarts this handler. When dragging is disabled it returns at once, so no drag is
            // detected.
            PointerInputEventHandler {
                if (!dragEnabled || puzzle == null) return@PointerInputEventHandler
                // Each sample records the clamped thumb position and its time since drag start.
                // The server call receives the full list, not just the final position.
                detectHorizontalDragGestures(
                    onDragStart = {
                        sliderVelocityTracker.clear()
                        resetTime.longValue = System.currentTimeMillis()
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        sliderX.floatValue = (sliderX.floatValue + dragAmount).coerceIn(0f, trackWidthPx)
                        sliderVelocityTracker.add(
                            TimedFloat(sliderX.floatValue, (System.currentTimeMillis() - resetTime.longValue).toFloat()),
                        )
                    },
                    onDragEnd = {
                        // 松手: 异步提交拼图偏移, 拿到结果后更新 state
                        val offset = (sliderX.floatValue / trackWidthPx * puzzle.maxOffset).roundToInt()
                        state.value = CaptchaState.CaptchaVerifying
                        scope.launch {
                            // Setting Verifying first disables further drags while the request is
                            // in flight. Any exception from the call is routed to onFailure with
                            // its message.
                            runCatching { app.ui2.appViewModel.submitCaptcha(offset, sliderVelocityTracker) }
                                .onSuccess { response ->
                                    if (response.code == 0) {
                                        state.value = CaptchaState.CaptchaPassed
                                        // Only a response code of 0 counts as a pass; every other
                                        // code is treated as a failure.
                                        gate.pass()
                                    } else {
                                        state.value = CaptchaState.CaptchaFailure("验证失败，请重试")
                                        sliderX.floatValue = 0f
                                        sliderVelocityTracker.clear()
                                        // Animating from 0 to 0 with an initial velocity makes the
                                        // default spring swing the card sideways and settle back,
                                        // which gives a shake. The slider and samples are reset
                                        // first, so the next drag starts from the left.
                                        sliderOffsetAnim.animateTo(0f, initialVelocity = trackWidthPx)
                                    }
                                }
                                .onFailure {
                                    // Mirrors the wrong-answer branch, but shows the exception's
                                    // message when there is one.
                                    state.value = CaptchaState.CaptchaFailure(it.message ?: "验证失败，请重试")
                                    sliderX.floatValue = 0f
                                    sliderVelocityTracker.clear()
                                    sliderOffsetAnim.animateTo(0f, initialVelocity = trackWidthPx)
                                }
                        }
                    },
                )
            }
        }

        Box(
            modifier = Modifier
                .width(300.dp)
                .height(44.dp)
                .clip(RoundedCornerShape(44.dp))
                .background(AppColors.surfaceColor())
                .pointerInput(dragEnabled, puzzle, sliderGesture),
        ) {
            // 已拖过的轨道
            Box(
                Modifier
                    .width(with(density) { (sliderX.floatValue + thumbWidthPx).toDp() })
                    .height(44.dp)
                    .background(borderColor.copy(alpha = 0.18f)),
            )
            // The hint disappears once the thumb has moved about 4 px, so the text does not sit
            // under the moving fill.
            if (sliderX.floatValue < 4f) {
                Text(
                    "按住滑块拖动",
                    modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
                    color = AppColors.hintColor(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
            // 滑块
            Box(
                modifier = Modifier
                    .offset { IntOffset(sliderX.floatValue.roundToInt(), 0) }
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(borderColor),
                contentAlignment = Alignment.Center,
            ) {
                val thumbIcon = when (state.value) {
                    is CaptchaState.CaptchaPassed -> Icons.Filled.Check
                    is CaptchaState.CaptchaFailure -> Icons.Filled.Close
                    else -> Icons.Filled.KeyboardDoubleArrowRight
                }
                Icon(thumbIcon, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
            }
        }
    }
}

/**
 * 清空当前拼图与滑块, 并在 [scope] 中重新拉取一张拼图。
 */
internal fun reloadPuzzle(
    sliderVelocityTracker: MutableList<*>,
    scope: CoroutineScope,
    state: MutableState<CaptchaState>,
    puzzleData: MutableState<SliderCaptchaPuzzle?>,
    backgroundImage: MutableState<ImageBitmap?>,
    puzzleImage: MutableState<ImageBitmap?>,
    sliderX: MutableFloatState,
) {
    // Resetting to Idle and clearing the images first makes the card show a spinner and blocks
    // dragging until the new load reports back.
    state.value = CaptchaState.CaptchaIdle
    puzzleData.value = null
    backgroundImage.value = null
    puzzleImage.value = null
    sliderX.floatValue = 0f
    // The star-projected list can still be cleared, which lets this function empty the screen's
    // TimedFloat sample list.
    sliderVelocityTracker.clear()
    scope.launch {
        // The loader reports progress only through these setters. Each one writes into a screen
        // state holder, and images pass through decodeBase64Image, so a bad image arrives as null.
        CaptchaPuzzleLoader(
            callbacks = CaptchaPuzzleLoaderCallbacks(
                setState = { state.value = it },
                setBackgroundImage = { backgroundImage.value = it },
                setPuzzleImage = { puzzleImage.value = it },
                setPuzzleData = { puzzleData.value = it },
                decodeImage = ::decodeBase64Image,
            ),
        ).load()
    }
}

/**
 * 验证码弹窗: 仅在 [RequestGate.isBusy] 为 true 时显示。
 */
@Composable
fun CaptchaDialog(gate: RequestGate) {
    // Returning early removes the dialog from composition, which discards every remembered value
    // in CaptchaScreen, so the next busy period starts with fresh state.
    if (!gate.isBusy.value) return
    // A back press or an outside tap cancels the gate, like the close icon. Turning off the
    // platform default width lets the card keep its fixed 340 dp width.
    Dialog(
        onDismissRequest = { gate.cancel() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        CaptchaScreen(gate)
    }
}

/** 无点击水波纹的 clickable。 */
@Composable
private fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier {
    // Remembered per call site, so each clickable keeps its own interaction source across
    // recompositions; with indication null, no press feedback is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    return clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}

/**
 * Keeps one RequestGate per call site for as long as that composable stays in the composition.
 */
@Composable
fun rememberRequestGate(): RequestGate = remember { RequestGate() }
