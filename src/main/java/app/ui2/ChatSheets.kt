/*
 * Shows chat images full screen with paging, pinch zoom, panning, an animated open and close, and
 * a long-press sheet of image actions and recent conversations. ForwardFavoriteSheet wraps
 * ImageViewer in a full-width dialog. ImageViewer owns one PageTransform, hands it only to the
 * current page's NetworkImageView, and gets that page's loaded size back. computeFitRect turns
 * that size into a fitted rectangle, which fitImageScale, computeMaxOffset and clampRatio use to
 * bound panning and shrink the image on drag.
 */
@file:JvmName("ChatSheets")

package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.roundToInt
import app.api.SessionManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Sheet and scrim share animationState, which starts false so nothing shows on the first frame.
 * The effect below turns it on to play the 280 ms slide-in and the fade to 45 % black.
 * dismissSheetOnce turns it off again to play the exit.
 */
@Composable
private fun ShowActionSheet(
    url: String,
    onHide: () -> Unit,
    onForward: () -> Unit,
    onFavorite: () -> Unit,
    onSaveImage: () -> Unit,
    onOpenExternal: () -> Unit,
    onSendEmoji: (String, Int) -> Unit
) {
    val isDark = isSystemInDarkTheme()
    val sheetBackground = if (isDark) Color(0xFF292929) else Color.White
    val sheetTextColor = Color(if (isDark) 0xFFEAEAEA else 0xFF1A1A1A)
    val sheetTextAlt = Color(if (isDark) 0xFF8E8E93 else 0xFF888888)
    val menuItemSurface = if (isDark) Color(0xFF141414) else Color(0xFFF2F2F2)
    val dividerColor = Color(if (isDark) 0xFF3A3A3C else 0xFFF2F2F2)
    val scope = rememberCoroutineScope()
    val animationState = remember { mutableStateOf(false) }
    val recentTargetsState = remember { mutableStateOf<List<ViewerRecentTarget>>(emptyList()) }
    // The slide-in starts before the conversation fetch, so the sheet appears at once. Its target
    // list fills in when the request returns, or stays empty if it fails.
    LaunchedEffect(Unit) {
        animationState.value = true
        recentTargetsState.value = fetchConversationItems()
    }
    val scrimOpacity by animateFloatAsState(
        targetValue = if (animationState.value) 0.45f else 0f,
        animationSpec = tween(200),
        label = "sheetScrim"
    )

    // Slides the sheet out first; the callbacks run once the exit animation had time to finish
    fun hideSheet(afterHide: () -> Unit) = dismissSheetOnce(scope, animationState, afterHide, onHide)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = scrimOpacity))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { hideSheet {} },
        contentAlignment = Alignment.BottomCenter
    ) {
        AnimatedVisibility(
            visible = animationState.value,
            enter = slideInVertically(tween(280)) { it },
            exit = slideOutVertically(tween(200)) { it }
        ) {
            // On an emoji send the first argument is dropped and only the target's chatType and
            // targetId reach the caller. The other action callbacks pass through unchanged.
            EmojiMenuContent(
                backgroundColor = sheetBackground,
                textColor = sheetTextAlt,
                highlighted = isDark,
                surfaceColor = menuItemSurface,
                scope = scope,
                onHide = { hideSheet {} },
                emojisState = recentTargetsState,
                onSendEmoji = { _, target -> onSendEmoji(target.chatType, target.targetId) },
                statusState = animationState,
                iconTint = dividerColor,
                contentColor = sheetTextColor,
                onForward = onForward,
                onFavorite = onFavorite,
                onSaveImage = onSaveImage,
                onOpenExternal = onOpenExternal
            )
        }
    }
}

/**
 * Shows nothing for an empty list; otherwise clamps the index, so 7 with five items opens page 4
 * and -1 opens page 0. This also keeps ImageViewer's items[initialIndex] fallback inside the list.
 * Back closes the dialog but an outside tap does not.
 */
@Composable
fun ForwardFavoriteSheet(
    items: List<ChatImageItem>,
    index: Int,
    onDismiss: () -> Unit,
    onForward: (ChatImageItem) -> Unit,
    onFavorite: (ChatImageItem) -> Unit,
    onSelect: ((ChatImageItem, String, Int) -> Unit)?,
    canForward: Boolean = true,
    canFavorite: Boolean = true
) {
    if (items.isEmpty()) return
    val clampedIndex = index.coerceIn(0, items.lastIndex)
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        ImageViewer(
            items = items,
            initialIndex = clampedIndex,
            onDismiss = onDismiss,
            onForward = onForward,
            onFavorite = onFavorite,
            onSelect = onSelect,
            canForward = canForward,
            canFavorite = canFavorite
        )
    }
}

/**
 * The transform (scale, vertical drag, packed pan offset) belongs to the current page only. It is
 * reset whenever the page or the fitted rectangle changes, so zoom never carries over to the next
 * image.
 */
@Composable
fun ImageViewer(
    items: List<ChatImageItem>,
    initialIndex: Int,
    onDismiss: () -> Unit,
    onForward: (ChatImageItem) -> Unit,
    onFavorite: (ChatImageItem) -> Unit,
    onSelect: ((ChatImageItem, String, Int) -> Unit)?,
    canForward: Boolean,
    canFavorite: Boolean
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState(initialPage = initialIndex) { items.size }
    var viewerSize by remember { mutableStateOf(Size.Zero) }
    val transformState = remember { mutableStateOf<PageTransform>(PageTransform(1f, 0f, 0L)) }
    val imageSizeState = remember { mutableStateOf<Size?>(null) }
    var showActionSheet by remember { mutableStateOf(false) }
    val dismissingState = remember { mutableStateOf(false) }
    val backgroundAlpha = remember { Animatable(0f) }
    val transitionProgress = remember { Animatable(0f) }
    val transitionStartState = remember { mutableStateOf<Rect?>(null) }
    val transitionEndState = remember { mutableStateOf<Rect?>(null) }
    val startCornerState = remember { mutableFloatStateOf(0f) }
    val endCornerState = remember { mutableFloatStateOf(0f) }
    val imageAnimating = remember { mutableStateOf(false) }
    val contentVisibleState = remember { mutableStateOf(false) }
    val currentItemState = remember {
        derivedStateOf { items.getOrNull(pagerState.currentPage) ?: items[initialIndex] }
    }
    // Stays null until the current page reports its image size. While it is null, pinches are
    // ignored and the close transition skips its image handoff.
    val fitRectState = remember {
        derivedStateOf { imageSizeState.value?.let { computeFitRect(it, viewerSize) } }
    }

    val request = ImageRequest.Builder(context)
        .data(SessionManager.resolveUrl(currentItemState.value.url))
        .size(coil.size.Size.ORIGINAL)
        .build()
    val painter = rememberAsyncImagePainter(request)

    // After a swipe, or once the new page reports its size, the transform returns to scale 1 with
    // no pan, clamped through fitImageScale.
    LaunchedEffect(pagerState.currentPage, fitRectState.value) {
        val rect = fitRectState.value ?: return@LaunchedEffect
        transformState.value = fitImageScale(PageTransform(1f, 0f, 0L), rect, viewerSize)
    }
    // The backdrop fade runs as a child, alongside the 200 ms transition progress. Only after the
    // progress finishes is the pager made visible.
    LaunchedEffect(Unit) {
        // Fade in the backdrop, then hand over from the transition image to the pager
        launch { backgroundAlpha.animateTo(1f, tween(200)) }
        transitionProgress.animateTo(1f, tween(200))
        imageAnimating.value = false
        contentVisibleState.value = true
    }

    // Runs the closing transition once, then dismisses the viewer
    fun startDismiss() {
        // The flag is never cleared, so taps during or after the close do nothing and this path
        // calls onDismiss once.
        if (!dismissingState.value) {
            dismissingState.value = true
            scope.launch {
                val rect = fitRectState.value
                if (rect != null) {
                    transitionEndState.value = rect
                    imageAnimating.value = true
                }
                // The pager is hidden and the zoom reset before the fades start. onDismiss waits
                // for transitionProgress, whose 200 ms run matches the backdrop fade beside it.
                contentVisibleState.value = false
                transformState.value = PageTransform(1f, 0f, 0L)
                launch { backgroundAlpha.animateTo(0f, tween(200)) }
                transitionProgress.animateTo(0f, tween(200))
                onDismiss()
            }
        }
    }

    // Both pointer handlers restart when canForward or canFavorite change. A tap while scaled
    // above 1.01 snaps back to 1, so scales within 1 % of 1 count as unzoomed; a tap at normal
    // scale closes the viewer. A long press opens the sheet only once an image size is known.
    val tapModifier = Modifier.pointerInput(canForward, canFavorite) {
        detectTapGestures(
            onTap = {
                if (transformState.value.scale > 1.01f) {
                    transformState.value = PageTransform(1f, 0f, 0L)
                } else {
                    startDismiss()
                }
            },
            onLongPress = {
                if (imageSizeState.value != null) showActionSheet = true
            }
        )
    }
    // Each pinch step multiplies the scale by the zoom, floored at 1, adds the pan to the stored
    // offset, and clamps the result. Example: scale 1.5 with zoom 0.5 gives 0.75, which is raised
    // to 1. At scale 1 the horizontal bound is 0, so sideways pan is cancelled.
    val gestureModifier = tapModifier.pointerInput(canForward, canFavorite) {
        detectTransformGestures { _, pan, zoom, _ ->
            val rect = fitRectState.value ?: return@detectTransformGestures
            val current = transformState.value
            val scale = (current.scale * zoom).coerceAtLeast(1f)
            transformState.value =
                fitImageScale(PageTransform(scale, current.dragY, (Offset(current.offset) + pan).packedValue), rect, viewerSize)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { viewerSize = it.toSize() }
            .background(Color.Black.copy(alpha = backgroundAlpha.value))
    ) {
        // Swiping between pages is only allowed while the image is neither zoomed nor dragged
        val pagerScrollEnabled = canForward &&
            transformState.value.scale <= 1.01f &&
            transformState.value.dragY == 0f
        // A false canForward turns off swiping entirely. Neighbouring pages draw at identity, so a
        // page sliding in never appears zoomed.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (contentVisibleState.value) 1f else 0f),
            userScrollEnabled = pagerScrollEnabled
        ) { page ->
            val isCurrent = page == pagerState.currentPage
            NetworkImageView(
                url = items[page].url,
                transform = if (isCurrent) transformState.value else PageTransform(1f, 0f, 0L),
                onIntrinsicSize = { if (isCurrent) imageSizeState.value = it },
                modifier = if (isCurrent) gestureModifier else Modifier
            )
        }

        val startRect = transitionStartState.value
        val endRect = transitionEndState.value
        // Each edge and the corner radius move linearly from start at progress 0 to end at
        // progress 1. For example, a left edge going from 100 to 0 sits at 50 when progress is
        // 0.5.
        if (imageAnimating.value && startRect != null && endRect != null) {
            val progress = transitionProgress.value
            val rect = Rect(
                (endRect.left - startRect.left) * progress + startRect.left,
                (endRect.top - startRect.top) * progress + startRect.top,
                (endRect.right - startRect.right) * progress + startRect.right,
                (endRect.bottom - startRect.bottom) * progress + startRect.bottom
            )
            val startCorner = startCornerState.floatValue
            val corner = (endCornerState.floatValue - startCorner) * progress + startCorner
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .offset { IntOffset(rect.left.roundToInt(), rect.top.roundToInt()) }
                    .size(
                        with(density) { (rect.right - rect.left).toDp() },
                        with(density) { (rect.bottom - rect.top).toDp() }
                    )
                    .clip(RoundedCornerShape(corner.dp)),
                contentScale = ContentScale.Crop
            )
        }

        // Each action first removes the sheet, then acts on the item current at click time. An
        // emoji send uses onSelect when given and otherwise falls back to onForward. Saving runs
        // in the viewer's scope, so it outlives the sheet.
        if (showActionSheet) {
            ShowActionSheet(
                url = currentItemState.value.url,
                onHide = { showActionSheet = false },
                onForward = {
                    showActionSheet = false
                    onForward(currentItemState.value)
                },
                onFavorite = {
                    showActionSheet = false
                    onFavorite(currentItemState.value)
                },
                onSaveImage = {
                    showActionSheet = false
                    scope.launch { saveToAlbumCoroutine(context, SessionManager.resolveUrl(currentItemState.value.url)) }
                },
                onOpenExternal = {
                    showActionSheet = false
                    openImageExternally(context, currentItemState.value.url)
                },
                onSendEmoji = { chatType, targetId ->
                    showActionSheet = false
                    val item = currentItemState.value
                    if (onSelect != null) onSelect(item, chatType, targetId) else onForward(item)
                }
            )
        }
    }
}

/**
 * Shows a spinner until the image is loaded and the container is measured, and an error text if
 * Coil reports failure. Scale, pan and drag go through the graphics layer, so they change the
 * drawing, not the layout size.
 */
@Composable
fun NetworkImageView(
    url: String,
    transform: PageTransform,
    onIntrinsicSize: (Size) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(SessionManager.resolveUrl(url))
            .size(coil.size.Size.ORIGINAL)
            .build()
    )
    val state = painter.state
    val intrinsicSize = (state as? AsyncImagePainter.State.Success)?.painter?.intrinsicSize
    var containerSize by remember { mutableStateOf(Size.Zero) }
    // Also keyed on the callback, which the viewer recreates each composition. This way the size
    // is reported again when a page becomes current.
    LaunchedEffect(intrinsicSize, onIntrinsicSize) {
        if (intrinsicSize != null) onIntrinsicSize(intrinsicSize)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { containerSize = it.toSize() }
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        if (intrinsicSize != null && containerSize != Size.Zero) {
            val fitRect = computeFitRect(intrinsicSize, containerSize)
            // Drag shrink and pinch scale multiply. With a 2000 px container, a 500 px drag gives
            // ratio 0.5 and factor 1 − 0.5 × 0.4 = 0.8, so pinch scale 1.5 draws at 1.2. Drags of
            // 1000 px or more bottom out at a factor of 0.6.
            val dragY = transform.dragY
            // Shrinks the image while it is dragged down
            val scale = (1f - clampRatio(dragY, containerSize.height) * 0.4f) * transform.scale
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        with(density) { (fitRect.right - fitRect.left).toDp() },
                        with(density) { (fitRect.bottom - fitRect.top).toDp() }
                    )
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = Offset(transform.offset).x,
                        translationY = Offset(transform.offset).y + dragY
                    ),
                contentScale = ContentScale.Fit
            )
        } else if (state is AsyncImagePainter.State.Error) {
            Text(
                text = "图片加载失败",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp
            )
        } else {
            CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
        }
    }
}

/**
 * The whole 72 dp column is the click target: a 56 dp rounded tile with a 24 dp icon, plus a label
 * of at most two centered lines. Java sees it as IconLabelRow.
 */
@Composable
@JvmName("IconLabelRow")
fun SheetActionItem(
    icon: ImageVector,
    label: String,
    background: Color,
    tint: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .width(72.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(background),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = tint
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = label,
            color = textColor,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp,
            maxLines = 2
        )
    }
}

/**
 * Takes the first ten conversations before dropping those without a target, so fewer than ten can
 * come back. Each name is the first non-blank of remark, nickname and name, else a fixed default
 * label. Any exception gives an empty list.
 */
suspend fun fetchConversationItems(): List<ViewerRecentTarget> {
    return try {
        val response = SessionManager.getAuthApi().getConversations()
        val list = response.data.orEmpty().take(10)
        list.mapNotNull { conv ->
            val target = conv.target ?: return@mapNotNull null
            val name = target.remark?.takeUnless { it.isBlank() }
                ?: target.nickname?.takeUnless { it.isBlank() }
                ?: target.name?.takeUnless { it.isBlank() }
                ?: "会话"
            val avatarUrl = target.avatar.orEmpty()
            ViewerRecentTarget(
                targetId = target.id,
                chatType = conv.chatType,
                name = name,
                avatar = avatarUrl
            )
        }
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * Each pan bound is half of how far the scaled fitted size overflows the viewer, never below 0.
 * Example: a 1080 px wide fit at scale 2 in a 1080 px viewer allows x from −540 to 540. Scale and
 * dragY pass through unchanged.
 */
private fun fitImageScale(state: PageTransform, screen: Rect, placed: Size): PageTransform {
    val imgW = screen.right - screen.left
    val boundsX = ((imgW * state.scale - placed.width) / 2f).coerceAtLeast(0f)
    val boundsY = computeMaxOffset(screen, placed, state.scale)
    val clampedX = Offset(state.offset).x.coerceIn(-boundsX, boundsX)
    val clampedOffsetY = Offset(state.offset).y.coerceIn(-boundsY, boundsY)
    return PageTransform(state.scale, state.dragY, Offset(clampedX, clampedOffsetY).packedValue)
}

// Fits the image into the viewer; very tall images keep the viewer's width and scroll vertically
@JvmName("computeFitRect")
fun computeFitRect(image: Size, viewer: Size): Rect {
    val w = image.width
    val h = image.height
    // A non-positive image side or an unmeasured viewer gives a rectangle the size of the viewer,
    // which is empty while the viewer is Size.Zero.
    if (w <= 0f || h <= 0f || viewer == Size.Zero) return Rect(Offset.Zero, viewer)
    val vw = viewer.width
    val vh = viewer.height
    // For a 1080×1920 viewer, a 1000×4000 image is 4320 tall at full width, over 1920 × 1.8 =
    // 3456, so it gets Rect(0, 0, 1080, 4320). A 1000×500 image gives 540, so scale min(1.08,
    // 3.84) = 1.08 centers it at Rect(0, 690, 1080, 1230).
    val fitHeight = h * vw / w
    if (fitHeight > vh * 1.8f) return Rect(0f, 0f, vw, fitHeight)
    val scale = min(vw / w, vh / h)
    val targetW = w * scale
    val targetH = h * scale
    return Rect((vw - targetW) / 2f, (vh - targetH) / 2f, (vw + targetW) / 2f, (vh + targetH) / 2f)
}

/**
 * Downward drag as a share of half the second argument: upward drags give 0, and that argument is
 * floored at 1 so 0 can't divide. With 2000, a 250 drag gives 0.25.
 */
fun clampRatio(dragOffsetY: Float, scale: Float): Float {
    return (dragOffsetY.coerceAtLeast(0f) / (scale.coerceAtLeast(1f) * 0.5f)).coerceIn(0f, 1f)
}

/**
 * A 4320 px tall fit in a 1920 px viewer can pan 1200 either way at scale 1. A 540 px fit allows
 * no vertical pan until the scale exceeds about 3.56.
 */
@JvmName("computeMaxOffset")
fun computeMaxOffset(screen: Rect, placed: Size, scale: Float): Float {
    val imgH = screen.bottom - screen.top
    return ((imgH * scale - placed.height) / 2f)
        .coerceAtLeast(0f)
}

// Slides the sheet out first; the callbacks run once the exit animation had time to finish
fun dismissSheetOnce(scope: CoroutineScope, animationState: MutableState<Boolean>, afterHide: () -> Unit, onHide: () -> Unit) {
    // Returns when the sheet is already hiding, so a second tap can't run the callbacks twice. The
    // 200 ms wait equals the sheet's slide-out tween.
    if (!animationState.value) return
    animationState.value = false
    scope.launch {
        delay(200)
        afterHide()
        onHide()
    }
}

// The packed value of a size held in a state.
fun getPackedSize(state: State<Size>): Long = state.value.packedValue

// Hands the image's address to another app that views it.
private fun openImageExternally(context: Context, url: String) {
    try {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SessionManager.resolveUrl(url))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        // No app takes the address: nothing opens.
    }
}
