/*
 * Draws a vector path built from pathData, filled with startBrush and stroked with endBrush, and
 * can trim it to a fraction of its length. On each draw, sourcePath is rebuilt only when
 * needsReset is set, and renderPath is re-trimmed when needsReset or dirty is set. Both flags are
 * then cleared. Code that changes pathData or the trim values must set these flags, or the old
 * geometry keeps being drawn. StrokeStyle is cached and rebuilt only while strokeDirty is set.
 */
package app.graphics

import android.graphics.Path
import app.drawing.DrawScope
import app.drawing.StrokeStyle
import graphicslayer.Brush
import graphicslayer.PathBuilder
import graphicslayer.PathFactory
import graphicslayer.PathMeasureHolder

class PathTrimLayer : BaseLayer() {
    var pathData: List<PathNode> = emptyList()
    var startBrush: Brush? = null
    var endBrush: Brush? = null
    var strokeWidth: Float = 0f
    var trimStart: Float = 0f
    var trimEnd: Float = 1f
    var trimOffset: Float = 0f
    var startAlpha: Float = 1f
    var endAlpha: Float = 1f
    var cap: Int = 0
    var join: Int = 0
    var miterLimit: Float = 4f
    var strokeStyle: StrokeStyle? = null

    val sourcePath: PathBuilder = PathFactory.createPath()
    var renderPath: PathBuilder = sourcePath
    var measureScratchPath: PathBuilder? = null
    val pathMeasure: Lazy<PathMeasureHolder> = lazy(LazyThreadSafetyMode.NONE) { PathMeasureHolder() }

    var strokeDirty: Boolean = true
    var needsReset: Boolean = true
    var dirty: Boolean = false

    override fun draw(drawScope: DrawScope) {
        if (needsReset) {
            // The path is rebuilt from pathData into the shared sourcePath, so the trimmed copy
            // must be recomputed right after it.
            ItemContentFunction.toPath(pathData, sourcePath)
            updatePath()
        } else if (dirty) {
            updatePath()
        }
        needsReset = false
        dirty = false

        val startBrush = startBrush
        if (startBrush != null) {
            drawScope.drawPath(renderPath, startBrush, startAlpha)
        }

        val endBrush = endBrush
        if (endBrush != null) {
            var strokeStyle = strokeStyle
            // The stroke object is reused across frames; a change to cap, join, width or miter
            // limit shows only if strokeDirty is set.
            if (strokeDirty || strokeStyle == null) {
                strokeStyle = StrokeStyle(cap, join, strokeWidth, miterLimit)
                this.strokeStyle = strokeStyle
                strokeDirty = false
            }
            drawScope.drawPath(renderPath, endBrush, endAlpha, strokeStyle)
        }
    }

    fun updatePath() {
        val sourcePath = sourcePath
        // With no trim, renderPath is the same object as sourcePath, and trimOffset is ignored.
        if (trimStart == 0f && trimEnd == 1f) {
            renderPath = sourcePath
            return
        }
        // The first trim needs its own path so that getSegment never writes into sourcePath.
        if (renderPath == sourcePath) {
            renderPath = PathFactory.createPath()
        } else {
            // Keep the previous fill type across the rewind (1 = even-odd, 0 = non-zero)
            val fillType = if (renderPath.path.fillType == Path.FillType.EVEN_ODD) 1 else 0
            renderPath.rewind()
            renderPath.setFillType(fillType)
        }
        pathMeasure.value.measure.setPath(sourcePath.path, false)

        val length = pathMeasure.value.measure.length
        // Example: trimStart 0.8, trimEnd 1, trimOffset 0.1 and length 200 give start 180 and end
        // about 20, so the wrap branch below draws 180 to 200 and then 0 to 20.
        val start = (trimStart + trimOffset) % 1f * length
        val end = (trimEnd + trimOffset) % 1f * length

        if (start > end) {
            // The trimmed segment wraps around the path end: join [start, length] and [0, end]
            var scratch = measureScratchPath
            if (scratch == null) {
                scratch = PathFactory.createPath().also {
                    measureScratchPath = it
                }
            }
            // Scratch is cleared before each segment so that each addPath appends only that one
            // segment.
            scratch.reset()
            pathMeasure.value.getSegment(start, length, scratch)
            PathBuilder.addPath(renderPath, scratch)
            scratch.reset()
            pathMeasure.value.getSegment(0f, end, scratch)
            PathBuilder.addPath(renderPath, scratch)
        } else {
            pathMeasure.value.getSegment(start, end, renderPath)
        }
    }

    override fun toString(): String {
        return sourcePath.toString()
    }
}
