package app.graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * The icon files' vector builder: Compose's ImageVector.Builder in the form that the files call, with
 * the constructor's defaults mask (bit 5 tint colour, bit 6 tint blend mode, bit 7 auto-mirror) and a
 * static addPath that takes the fill type and the fill brush and leaves the other path values at
 * Compose's defaults. Blend modes are told apart by their value (BlendMode.hashCode).
 */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    private val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (defaults and 64 != 0) BlendMode.SrcIn
            else listOf(BlendMode.SrcIn, BlendMode.SrcOver, BlendMode.Modulate).firstOrNull { it.hashCode() == tintBlendMode } ?: BlendMode.SrcIn,
        autoMirror = if (defaults and 128 != 0) false else autoMirror,
    )

    /** The built vector; the generic return lets the Java callers store it under the mapped name. */
    @Suppress("UNCHECKED_CAST")
    fun <T> build(): T = builder.build() as T

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: Any?) {
            builder.builder.addPath(
                pathData = nodes,
                pathFillType = if (fillType == PathFillType.EvenOdd.hashCode()) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill as Brush?,
            )
        }

        @JvmStatic
        fun `addPath$default`(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: Any?) =
            addPath(builder, nodes, fillType, fill)
    }
}
