/*
 * Plays a timed splash animation over a dark full-screen gradient and then hands control back
 * through a callback. One shared infinite transition drives four drifting glow orbs, a logo halo
 * and 26 twinkling particles. A single launched coroutine steps through a timeline and sets target
 * values, and animateFloatAsState smooths each target into the value that the logo, rings, shine,
 * title, slogan and exit overlay read. The last timeline step fades in an opaque overlay and then
 * calls onFinished.
 */
@file:JvmName("SplashScreenKt")

package app.ui3

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlin.random.Random

// 缓动函数：cubic-bezier(0.42, 0, 0.58, 1)
val easeInOut = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

/**
 * Holds one twinkle dot: x and y are fractions of the canvas width and height, size is the radius
 * in dp, maxAlpha is the peak opacity, and delay and duration are the tween start offset and
 * length in milliseconds.
 */
private class Particle(val x: Float, val y: Float, val size: Float, val maxAlpha: Float, val delay: Int, val duration: Int)

@Composable
@JvmName("drawGlowOrb") // its Java restart lambda calls it unmangled
fun drawGlowOrb(color: Color, size: Dp, offset: Offset, driftX: Float, driftY: Float, scale: Float) {
    // The gradient radius is half the box size in pixels, and the gradient is centred at (radius,
    // radius), so it fills the square circle exactly and fades to transparent at its edge.
    val radius = with(LocalDensity.current) { (size / 2).toPx() }
    // Offsets are in dp units measured against the screen size; for the first orb at scale 1 on a
    // 400dp-wide screen, dx = -0.28*400 + 30 = -82dp, and dx moves 30dp as scale runs from 0 to 1.
    val dx = (offset.x + driftX * scale).dp
    val dy = (offset.y + driftY * scale).dp
    Box(
        Modifier.size(size).offset(dx, dy)
            .background(
                Brush.radialGradient(
                    listOf(color.copy(alpha = 0.55f), color.copy(alpha = 0.2f), Color.Transparent),
                    center = Offset(radius, radius),
                    radius = radius
                ),
                CircleShape
            )
    )
}

@Composable
fun pulseRing(size: Dp, strokeWidth: Float, alpha: Float, durationMs: Int, delayMs: Int) {
    // 为每个 ring 使用不同 transitionLabel，避免重复 key
    val infinite = rememberInfiniteTransition(label = "ring_${durationMs}")
    // The ring's scale swings between 0.93 and 1.07 and back, so a 148dp ring spans about 137.6dp
    // to 158.4dp.
    val rScale by infinite.animateFloat(
        initialValue = 0.93f, targetValue = 1.07f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs, delayMs, easeInOut),
            repeatMode = RepeatMode.Reverse
        ), label = "rscale_${durationMs}"
    )
    // The alpha runs on the same tween as the scale, so the ring is brightest when it is smallest;
    // for alpha 0.75 it dims to 0.2625.
    val rAlpha by infinite.animateFloat(
        initialValue = alpha, targetValue = alpha * 0.35f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs, delayMs, easeInOut),
            repeatMode = RepeatMode.Reverse
        ), label = "ralpha_${durationMs}"
    )

    // drawCircle without a radius or centre fills the canvas, so the ring's diameter equals size,
    // and strokeWidth is read as dp and turned into pixels.
    Canvas(Modifier.size(size).scale(rScale)) {
        drawCircle(
            color = Color.White.copy(alpha = rAlpha),
            style = Stroke(width = strokeWidth.dp.toPx())
        )
    }
}

@Composable
fun splashScreen(onFinished: () -> Unit) {
    val particles = remember {
        // The list is remembered, so the random layout and the count of 26 stay fixed across
        // recompositions, which keeps particleAlphas index-aligned with particles.
        List(26) {
            // Ranges: x is 0.04–0.96, y is 0.04–0.90, radius is 2.5–5dp, peak alpha is 0.25–0.85,
            // start delay is 0–2199ms and period is 1500–3199ms.
            Particle(
                x = Random.nextFloat() * 0.92f + 0.04f,
                y = Random.nextFloat() * 0.86f + 0.04f,
                size = Random.nextFloat() * 2.5f + 2.5f,
                maxAlpha = Random.nextFloat() * 0.6f + 0.25f,
                delay = Random.nextInt(2200),
                duration = Random.nextInt(1700) + 1500
            )
        }
    }

    // One infinite transition serves the orbs, the halo glow and every particle, so they all start
    // and stop with this composable.
    val inf = rememberInfiniteTransition(label = "aurora")

    // The four orbs use periods of 4800, 5400, 5000 and 6000ms, so their drifts move out of step
    // instead of pulsing together.
    val b1 by inf.animateFloat(0f, 1f, infiniteRepeatable(
        tween(4800, easing = easeInOut), RepeatMode.Reverse), label = "b1")
    val b2 by inf.animateFloat(0f, 1f, infiniteRepeatable(
        tween(5400, easing = easeInOut), RepeatMode.Reverse), label = "b2")
    val b3 by inf.animateFloat(0f, 1f, infiniteRepeatable(
        tween(5000, easing = easeInOut), RepeatMode.Reverse), label = "b3")
    val b4 by inf.animateFloat(0f, 1f, infiniteRepeatable(
        tween(6000, easing = easeInOut), RepeatMode.Reverse), label = "b4")

    // Drives the halo behind the logo between 0.28 and 0.6 alpha.
    val glow by inf.animateFloat(0.28f, 0.6f, infiniteRepeatable(
        tween(1600, easing = easeInOut), RepeatMode.Reverse), label = "glow")

    // 每个粒子的闪烁透明度
    val particleAlphas = particles.map { p ->
        inf.animateFloat(0f, p.maxAlpha, infiniteRepeatable(
            tween(p.duration, p.delay, easeInOut), RepeatMode.Reverse), label = "sp${p.hashCode()}")
    }

    // These hold targets only; the coroutine below writes them, and the matching
    // animateFloatAsState values further down are what the UI reads.
    val logoScale = remember { mutableFloatStateOf(0.2f) }
    val logoAlpha = remember { mutableFloatStateOf(0f) }
    val shineOffset = remember { mutableFloatStateOf(-200f) }
    val titleAlpha = remember { mutableFloatStateOf(0f) }
    val titleOffset = remember { mutableFloatStateOf(20f) }
    val sloganAlpha = remember { mutableFloatStateOf(0f) }
    val tagAlpha = remember { mutableFloatStateOf(0f) }
    val showRings = remember { mutableStateOf(false) }
    val exitAlpha = remember { mutableFloatStateOf(0f) }

    // A damping ratio of 0.52 is below 1, so the logo overshoots past full size and settles back
    // as it springs from 0.2 to 1.
    val cs by animateFloatAsState(logoScale.floatValue, spring(0.52f, 600f), label = "cs")
    val ca by animateFloatAsState(logoAlpha.floatValue, tween(400), label = "ca")
    // The shine target jumps from -200 to 200, so sh sweeps 400dp in 850ms across the 112dp
    // clipped tile.
    val sh by animateFloatAsState(shineOffset.floatValue, tween(850), label = "sh")
    val ta by animateFloatAsState(titleAlpha.floatValue, spring(0.68f, 400f), label = "ta")
    val to by animateFloatAsState(titleOffset.floatValue, spring(0.68f, 400f), label = "to")
    val sl by animateFloatAsState(sloganAlpha.floatValue, tween(500), label = "sl")
    val co by animateFloatAsState(tagAlpha.floatValue, tween(400), label = "co")
    val ex by animateFloatAsState(exitAlpha.floatValue, tween(400), label = "ex")

    // Targets are set at 100ms (logo), 450ms (rings and title), 750ms (shine), 1200ms (slogan) and
    // 1500ms (tag), the exit fade starts at 3300ms, and onFinished runs at 3700ms, once the 400ms
    // exit tween has reached full opacity. If the composable leaves composition first, the
    // coroutine is cancelled and onFinished is not called.
    LaunchedEffect(Unit) {
        delay(100)
        logoScale.floatValue = 1f; logoAlpha.floatValue = 1f
        delay(350)
        showRings.value = true
        titleAlpha.floatValue = 1f; titleOffset.floatValue = 0f
        delay(300)
        shineOffset.floatValue = 200f
        delay(450)
        sloganAlpha.floatValue = 1f
        delay(300); tagAlpha.floatValue = 1f
        delay(1800); exitAlpha.floatValue = 1f
        delay(400); onFinished()
    }

    // 获取屏幕尺寸
    val config = LocalConfiguration.current
    // These are the screen size as plain dp numbers, used to place orbs and shift the logo column
    // relative to the screen.
    val screenH = config.screenHeightDp.dp.value
    val screenW = config.screenWidthDp.dp.value

    // Clipping keeps the large, partly off-screen orbs from drawing outside this box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RectangleShape)
            .background(Brush.verticalGradient(listOf(
                Color(0xFF080618), Color(0xFF04211C), Color(0xFF06372F)
            )))
    ) {
        // Aurora
        drawGlowOrb(Color(0xFF158471), 520.dp, Offset(-screenW*0.28f,-screenH*0.22f), 30f, 18f, b1)
        // Each orb takes its own drift value, a base offset as a fraction of the screen, and a
        // drift range in dp.
        drawGlowOrb(Color(0xFF06B6D4), 420.dp, Offset(screenW*0.30f,-screenH*0.12f), -22f, 15f, b2)
        drawGlowOrb(Color(0xFF6366F1), 400.dp, Offset(0f,screenH*0.18f), 32f, -20f, b3)
        drawGlowOrb(Color(0xFF14B8A6), 340.dp, Offset(-screenW*0.15f,screenH*0.30f), 18f, -24f, b4)

        // Particles
        val density = LocalDensity.current
        // Particle alphas are read inside the draw block, and each centre is its fraction times
        // the canvas size in pixels.
        Canvas(Modifier.fillMaxSize()) {
            particles.forEachIndexed { i, p ->
                drawCircle(
                    color = Color.White.copy(alpha = particleAlphas[i].value),
                    radius = with(density) { p.size.dp.toPx() },
                    center = Offset(p.x * size.width, p.y * size.height)
                )
            }
        }

        // Rings
        if (showRings.value) {
            // The rings are centred in the full box, while the logo column is shifted up, so the
            // ring centre sits slightly below the logo.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Each ring has a different duration, which also keeps its transition labels
                // distinct, and start delays of 0, 300 and 600ms.
                pulseRing(148.dp, 1.2f, 0.75f, 1800, 0)
                pulseRing(210.dp, 0.9f, 0.5f, 2200, 300)
                pulseRing(272.dp, 0.6f, 0.28f, 2600, 600)
            }
        }

        // Lifts the centred content by 4% of the screen height, for example 32dp on an 800dp-tall
        // screen.
        Column(
            modifier = Modifier.fillMaxSize().offset(y = (-screenH * 0.04f).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Logo
            Box(contentAlignment = Alignment.Center) {
                // The blurred halo is drawn first and is larger than the 112dp tile, so it shows
                // as a glow around the tile.
                Box(
                    Modifier.size(170.dp).alpha(glow).blur(20.dp)
                        .background(
                            Brush.radialGradient(listOf(Color(0xFF14B8A6).copy(alpha = 0.6f), Color.Transparent)),
                            RoundedCornerShape(30.dp)
                        )
                )
                // The tile, outline and shine layer share the same size, scale and alpha, so they
                // stay aligned while the logo springs in.
                Box(
                    Modifier.size(112.dp).scale(cs).alpha(ca)
                        .clip(RoundedCornerShape(28.dp))
                        .background(Color.White.copy(alpha = 0.08f))
                ) {
                    // 应用图标资源
                    Image(
                        painter = painterResource(2131230799),
                        contentDescription = null,
                        modifier = Modifier.size(96.dp).align(Alignment.Center).clip(RoundedCornerShape(22.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                // Draws a thin rounded outline over the tile, using the same 28dp corner as the
                // clip.
                Canvas(Modifier.size(112.dp).scale(cs).alpha(ca)) {
                    drawRoundRect(
                        color = Color.White.copy(alpha = 0.18f),
                        cornerRadius = CornerRadius(28.dp.toPx()),
                        style = Stroke(width = 1.dp.toPx())
                    )
                }
                // 扫光
                Box(
                    Modifier.size(112.dp).scale(cs).alpha(ca)
                        .clip(RoundedCornerShape(28.dp))
                ) {
                    // The gradient band is offset by sh and clipped by its parent, so it is fully
                    // hidden at -200dp and at 200dp and visible only while crossing the tile.
                    Box(
                        Modifier.size(112.dp).offset(x = sh.dp)
                            .background(Brush.linearGradient(listOf(
                                Color.Transparent, Color.White.copy(alpha = 0.2f), Color.Transparent
                            )))
                    )
                }
            }

            Spacer(Modifier.height(20.dp))

            // The title block fades in while sliding up from 20dp to 0 on the same spring.
            Column(
                modifier = Modifier.alpha(ta).offset(y = to.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "柚子",
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        brush = Brush.linearGradient(listOf(Color.White, Color(0xFFB8E6DC), Color(0xFF67E8F9))),
                        shadow = Shadow(Color(0xFF14B8A6).copy(alpha = 0.65f), Offset(0f, 5f), 14f)
                    )
                )

                Spacer(Modifier.height(10.dp))

                // The two weight(1f) lines split the width left after the label, and each fades
                // toward the outer edge.
                Row(Modifier.width(220.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier.weight(1f).height(0.8.dp)
                            .background(Brush.horizontalGradient(listOf(
                                Color.Transparent, Color(0xFF14B8A6).copy(alpha = 0.65f)
                            )))
                    )
                    Text(
                        "XIYU",
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = Color(0xFF8AD3C4),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 4.sp
                    )
                    Box(
                        Modifier.weight(1f).height(0.8.dp)
                            .background(Brush.horizontalGradient(listOf(
                                Color(0xFF14B8A6).copy(alpha = 0.65f), Color.Transparent
                            )))
                    )
                }
            }
        }

        // The footer is pinned 52dp above the bottom, independent of the centred column.
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(bottom = 52.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The slogan fades in at 1200ms, and the line below it fades in 300ms later.
            Text(
                text = "连接你我，温暖如屿",
                modifier = Modifier.alpha(sl),
                color = Color(0xFF8AD3C4).copy(alpha = 0.8f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Light
            )

            Spacer(Modifier.height(7.dp))

            Text(
                text = "柚子 Youzi",
                modifier = Modifier.alpha(co),
                color = Color.White.copy(alpha = 0.28f),
                fontSize = 11.sp
            )
        }

        // Exiting
        if (ex > 0f) Box(Modifier.fillMaxSize().alpha(ex).background(Color(0xFF080618)))
    }
}
