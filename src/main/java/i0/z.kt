package i0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * foundation's modifiers and composables as the shrinker left them: background, border,
 * clickable, scroll, Image and Canvas, with the Dp and Color arguments as plain floats and longs,
 * arguments that were always left at their default dropped, and some arguments reordered. Each
 * one forwards to the foundation function it stands for; the composables go through ZComposables.
 */
object z {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun g(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.background(color) with the rectangle shape, arguments as (color, modifier). */
    @JvmStatic
    fun h(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()), RectangleShape)

    /** Modifier.background(brush, shape, alpha); bit 2 of mask leaves the shape, bit 4 the alpha at the default. */
    @JvmStatic
    fun f(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape, 1f)

    /** BorderStroke(width, color). */
    @JvmStatic
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /** Modifier.border(width, color, shape). */
    @JvmStatic
    fun i(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Modifier.border(width, brush, shape). */
    @JvmStatic
    fun j(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)

    /** Modifier.clickable(enabled, onClickLabel, onClick); bits 1 and 2 of mask leave enabled and the label at their defaults. */
    @JvmStatic
    fun o(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            enabled = mask and 1 != 0 || enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = null,
            onClick = onClick,
        )

    /** Modifier.clickable(interactionSource, indication, enabled, onClickLabel, onClick); bits 4 and 8 of mask leave enabled and the label at their defaults. */
    @JvmStatic
    fun m(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Unit,
        mask: Int,
    ): Modifier =
        modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = mask and 4 != 0 || enabled,
            onClickLabel = if (mask and 8 != 0) null else onClickLabel,
            role = null,
            onClick = onClick,
        )

    /** Modifier.verticalScroll(state). */
    @JvmStatic
    fun A(modifier: Modifier, state: S0_2): Modifier = modifier.verticalScroll((state as Any) as ScrollState)

    /** Modifier.horizontalScroll(state). */
    @JvmStatic
    fun s(modifier: Modifier, state: S0_2): Modifier = modifier.horizontalScroll((state as Any) as ScrollState)

    /** rememberScrollState(). */
    @JvmStatic
    fun w(composer: Composer): S0_2 = (ZComposables.rememberScrollState(composer) as Any) as S0_2

    /** isSystemInDarkTheme(). */
    @JvmStatic
    fun v(composer: Composer): Boolean = ZComposables.isSystemInDarkTheme(composer)

    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun b(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        ZComposables.canvas(modifier, onDraw, composer, changed)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    @JvmStatic
    fun c(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: androidx.compose.ui.Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = ZComposables.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /** Image(bitmap, contentDescription, modifier, contentScale): the alignment, alpha and colour filter were always left at their defaults. */
    @JvmStatic
    fun d(
        bitmap: ImageBitmap,
        contentDescription: String?,
        modifier: Modifier?,
        contentScale: ContentScale?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = ZComposables.image(
        BitmapPainter(bitmap), contentDescription, modifier, null, contentScale, 1f, null, composer, changed,
        // the painter form has no filter quality (bit 128)
        defaults and 0x7f,
    )
}
