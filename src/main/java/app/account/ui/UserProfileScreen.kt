/*
 * Builds the visual pieces of a user profile or call screen with Jetpack Compose: press-scaling
 * round chip buttons, an avatar with pulsing rings while a call is active, a blurred backdrop,
 * name and status text, a pill tag, and an animated bar wave. UserCard stacks UserAvatar,
 * StatusLabel and a caller-supplied slot in one column, and the other composables stand alone. No
 * state is shared between them. Each press-feedback chip remembers its own interaction source, and
 * each animation owns its own infinite transition. Colours come from AppTheme.DarkColors plus a
 * few fixed white, black and hex values.
 */
package app.account.ui

import android.os.Build
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import app.shape.CornerShapes
import app.api.ApiClient.resolveImageUrl
import coil.compose.AsyncImage

/**
 * Draws a round, tappable icon button with a caption below it, spaced 8dp apart. The circle is
 * height by height dp, and the icon is 42% of that, so a height of 60 gives a 25.2dp icon. The
 * clickable has no indication, so its only press feedback is the scale change.
 */
@Composable
fun ChipButton(
    icon: ImageVector,
    text: String,
    containerColor: Color,
    height: Float,
    onClick: () -> Unit
) {
    // The same remembered source is passed to clickable and read here, so the pressed flag follows
    // that clickable's touches. Without remember, each recomposition would get a fresh source and
    // lose the press state.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The scale switches between 0.92 and 1 instantly, with no animation. Because scale comes
    // before shadow, clip and background in the chain, all three shrink with it.
    val scale = if (pressed) 0.92f else 1f

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shadow is applied before clip so the shadow is not clipped away. Both shadow colours use
        // containerColor, which gives a glow in the button's own colour.
        Box(
            modifier = Modifier
                .size(height.dp)
                .scale(scale)
                .shadow(
                    elevation = 16.dp,
                    shape = CircleShape,
                    ambientColor = containerColor,
                    spotColor = containerColor
                )
                .clip(CircleShape)
                .background(containerColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = text,
                modifier = Modifier.size(height.dp * 0.42f),
                tint = Color.White
            )
        }

        Text(
            text = text,
            color = Color.White.copy(alpha = 0.82f),
            fontSize = 12.sp
        )
    }
}


/**
 * The outer Box is 64dp wider than the avatar so the expanding rings have room. The rings grow to
 * 1.5 times their size, so the default 116 gives rings up to 174dp inside a 180dp box.
 */
@Composable
fun UserAvatar(
    avatarUrl: String,
    name: String,
    size: Float = 116f,
    isCalling: Boolean
) {
    val shapeToUse = CornerShapes.roundedCorner(size)
    val shape = shapeToUse
    Box(
        modifier = Modifier.size((64.dp + size.dp)),
        contentAlignment = Alignment.Center
    ) {
        // 🔵 呼吸光圈
        if (isCalling) {
            // The transition exists only while isCalling is true. When the flag turns false, this
            // branch leaves composition and both ring animations stop.
            val transition = rememberInfiniteTransition(label = "call-pulse")
            // Each of the two rings runs a 2400ms cycle, and the second starts 1200ms later. That
            // puts the two rings half a cycle apart at all times.
            repeat(2) { index ->
                val pulse by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 2400, easing = FastOutLinearInEasing),
                        repeatMode = RepeatMode.Restart,
                        initialStartOffset = StartOffset(index * 1200)
                    ),
                    label = "pulse$index"
                )

                // The rings are declared before the avatar Box, so the avatar is drawn on top and
                // covers their centres.
                Box(
                    modifier = Modifier
                        .size(size.dp)
                        .graphicsLayer {
                            // As pulse goes from 0 to 1, each ring grows from 1 to 1.5 times its
                            // size and fades from fully opaque to invisible. At pulse 0.5 it is
                            // 1.25 times its size at half opacity. That opacity multiplies the
                            // 0.22 alpha of the drawn circle.
                            scaleX = 1f + pulse * 0.5f
                            scaleY = 1f + pulse * 0.5f
                            alpha = 1f - pulse
                        }
                        .drawBehind {
                            drawCircle(color = AppTheme.DarkColors.primary.copy(alpha = 0.22f))
                        }
                )
            }
        }

        // 🧑 头像本体
        Box(
            modifier = Modifier
                .size(size.dp)
                .shadow(
                    elevation = 24.dp,
                    shape = shape,
                    ambientColor = Color.Black,
                    spotColor = Color.Black
                )
                .clip(shape)
                .border(1.dp, Color.White.copy(alpha = 0.22f), shape),
            contentAlignment = Alignment.Center
        ) {
            // An empty or whitespace-only URL shows the gradient with an initial instead of
            // loading an image.
            if (avatarUrl.isNotBlank()) {
                AsyncImage(
                    model = resolveImageUrl(avatarUrl),
                    contentDescription = name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.DarkColors.secondary)
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    AppTheme.DarkColors.primary,
                                    AppTheme.DarkColors.tertiary
                                )
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // take(1) returns an empty string for an empty name. ifBlank then replaces an
                    // empty or whitespace initial with the fixed literal. The text size is 36% of
                    // the avatar size, so 116 gives 41.76sp.
                    val initial = name.take(1)
                    Text(
                        text = initial.ifBlank { "柚" },
                        color = Color.White,
                        fontSize = (size * 0.36f).sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}


/**
 * Fills its space with three stacked layers: a blurred image or a gradient fallback, then a radial
 * glow, then a top-and-bottom darkening gradient. Later layers draw over earlier ones.
 */
@Composable
fun AvatarImage(
    avatarUrl: String,
    modifier: Modifier = Modifier
) {
    val dateScheme = AppTheme.DarkColors
    val bg = dateScheme.surface
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(bg)
    ) {
        // blur 只在 Android 12 及以上生效
        val canLoadImage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        // The image is loaded only on Android 12 (API 31) and above. Below that, the gradient is
        // shown even when a URL is present. The image is scaled 1.25 times about its centre,
        // blurred by 60dp and drawn at 60% opacity over the surface colour.
        if (avatarUrl.isNotBlank() && canLoadImage) {
            AsyncImage(
                model = resolveImageUrl(avatarUrl),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .scale(1.25f)
                    .blur(60.dp)
                    .graphicsLayer { alpha = 0.6f }
            )
        } else {
            // With default start and end points, the gradient runs from the top-left to the
            // bottom-right. It passes through a fixed dark colour, then the theme's secondary
            // colour, then the surface colour.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(0xFF101A18),
                                dateScheme.secondary,
                                bg
                            )
                        )
                    )
            )
        }

        // 光晕
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            dateScheme.primary.copy(alpha = 0.22f),
                            Color.Transparent
                        ),
                        radius = 900f
                    )
                )
        )

        // 上下暗角
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        0f to Color.Black.copy(alpha = 0.35f),
                        0.45f to Color.Black.copy(alpha = 0.15f),
                        1f to Color.Black.copy(alpha = 0.75f)
                    )
                )
        )
    }
}

/**
 * Shows a bold single-line name, with a fixed literal when the name is blank, and the status text
 * 8dp below it.
 */
@Composable
fun StatusLabel(
    name:String,
    status: String,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = name.ifBlank { "柚子用户" },
            color = AppTheme.DarkColors.onSurface,
            fontSize = (26).sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The status sits in a 22dp-high box, so the label keeps the same height even when status
        // is empty.
        Box(
            modifier = Modifier.height(22.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = status,
                color = AppTheme.DarkColors.onSurfaceVariant,
                fontSize = (15).sp,
            )
        }
    }
}


/**
 * Draws a pill-shaped tag on a 28% black background with a faint white outline.
 * RoundedCornerShape(50) means 50% corners, which makes the ends fully round.
 */
@Composable
fun TagLabel(
    text: String,
    selected: Boolean
) {
    val background = Color.Black.copy(alpha = 0.28f)

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(color = background)
            .border(0.5.dp, Color.White.copy(alpha = 0.12f), RoundedCornerShape(50))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When selected, a 6dp primary-colour dot and a 6dp gap appear before the text, which
        // makes the tag wider.
        if (selected) {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(AppTheme.DarkColors.primary)
            )
            Spacer(modifier = Modifier.width(6.dp))
        }

        Text(
            text = text,
            color = Color.White,
            fontSize = (13).sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Uses the same press-scale and caption pattern as ChipButton, but without a shadow, and its
 * colours depend on selection. When selected, it has a white fill, a surface-coloured icon and a
 * border at alpha 0. When unselected, it has a surfaceVariant fill, a white icon and a white
 * border at 16% alpha.
 */
@Composable
fun SelectableChip(
    icon: ImageVector,
    text: String,
    selected: Boolean,
    height: Float = 60f,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val scale = if (pressed) 0.92f else 1f

    // The icon tint is chosen to contrast with the fill picked below: dark on the white selected
    // fill, white on the unselected fill.
    val tint = if (selected) {
        AppTheme.DarkColors.surface
    } else {
        Color.White
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(height.dp)
                .scale(scale)
                .clip(CircleShape)
                .background(
                    color = if (selected)
                        Color.White
                    else AppTheme.DarkColors.surfaceVariant
                )
                .border(
                    0.5.dp,
                    Color.White.copy(alpha = if (selected) 0f else 0.16f),
                    CircleShape
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = text,
                modifier = Modifier.size(height.dp * 0.42f),
                tint = tint
            )
        }

        Text(
            text = text,
            color = Color.White.copy(alpha = 0.82f),
            fontSize = 12.sp
        )
    }
}


/**
 * 用户卡片的头像展示区
 *
 * @param avatarUrl 头像 URL
 * @param name 用户名
 * @param status 状态描述（比如：在线）
 * @param isCalling 是否正在通话（触发光圈动画）
 * @param content 状态下方的附加内容
 *
 * ┌──────────────┐
 * │    头像      │
 * │ 用户名       │
 * │ 在线         │
 * └──────────────┘
 */
@Composable
fun UserCard(
    avatarUrl: String,
    name: String,
    status: String,
    isCalling: Boolean,
    content: @Composable () -> Unit = {},
) {
    // UserAvatar is called without a size, so it uses its default of 116.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UserAvatar(
            avatarUrl = avatarUrl,
            name = name,
            isCalling = isCalling
        )

        Spacer(modifier = Modifier.height(12.dp))

        StatusLabel(
            name = name,
            status = status,
        )

        // The content slot is placed 18dp below the status in a 26dp-high box. That keeps the
        // card's layout height the same whether content is empty or not.
        Box(
            modifier = Modifier
                .padding(top = 18.dp)
                .height(26.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

/**
 * Animates seven thin bars whose heights move between 6dp and each bar's own peak and back,
 * repeating forever.
 */
@Composable
fun LoadingWave() {
    val transition = rememberInfiniteTransition(label = "call-wave")
    // Each value is one bar's peak height in dp. The order of the list sets the bars'
    // left-to-right order.
    val listHeight = listOf(18f, 10f, 24f, 14f, 20f, 12f, 16f)
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each bar's duration is idx times 70 plus 520ms, so bar 0 takes 520ms and bar 6 takes
        // 940ms. These different periods make the bars drift in and out of phase instead of moving
        // together.
        listHeight.forEachIndexed {  idx: Int, height: Float ->
            val animatedHeight by transition.animateFloat(
                initialValue = 6f,
                targetValue = height,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = idx * 70 + 520, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "wave$idx"
            )
            // The Row centres its bars vertically, so each bar grows both up and down from the
            // middle line as its height changes.
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(animatedHeight.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        color = AppTheme.DarkColors.primary.copy(alpha = 0.9f),
                    )
            )
        }
    }

}
