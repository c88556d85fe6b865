/*
 * Builds a block icon as a Compose vector on the first call and keeps it in a top-level variable
 * that later calls return as is; a View extension returns a parent, falling back to one stored in
 * a tag.
 */
package app.ui

import android.view.View
import android.view.ViewParent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.belleno.app.R

var cachedBlockIcon: ImageVector? = null

/** Builds the "Filled.Block" icon once and caches it. */
fun blockIcon(): ImageVector {
    // A local copy is needed because a top-level var cannot be smart-cast after the null check.
    val cached = cachedBlockIcon
    if (cached != null) {
        return cached
    }
    // The viewport equals the 24 dp default size, so one path unit is one dp; autoMirror false
    // keeps the icon unflipped in right-to-left layouts.
    val builder = ImageVector.Builder(
        name = "Filled.Block",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    )
    val fill = SolidColor(Color.Black)
    val path = PathBuilder()
    path.moveTo(12f, 2f)
    path.curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
    // Reflective curves mirror the previous control point; relative to (2, 12) this one ends at
    // (12, 22), the next at (22, 12), and the absolute one returns to (12, 2).
    path.reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
    path.reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
    path.reflectiveCurveTo(17.52f, 2f, 12f, 2f)
    path.close()
    path.moveTo(4f, 12f)
    path.curveToRelative(0f, -4.42f, 3.58f, -8f, 8f, -8f)
    path.curveToRelative(1.85f, 0f, 3.55f, 0.63f, 4.9f, 1.69f)
    path.lineTo(5.69f, 16.9f)
    path.curveTo(4.63f, 15.55f, 4f, 13.85f, 4f, 12f)
    path.close()
    path.moveTo(12f, 20f)
    path.curveToRelative(-1.85f, 0f, -3.55f, -0.63f, -4.9f, -1.69f)
    path.lineTo(18.31f, 7.1f)
    path.curveTo(19.37f, 8.45f, 20f, 10.15f, 20f, 12f)
    path.curveToRelative(0f, 4.42f, -3.58f, 8f, -8f, 8f)
    path.close()
    builder.addPath(pathData = path.nodes, pathFillType = DefaultFillType, fill = fill)
    return builder.build().also { cachedBlockIcon = it }
}

/** Locate the parent.
 * Falls back to a parent stored in the view's tag when the view has no attached parent. */
fun View.deobfuscatedParent(): ViewParent? = parent ?: getTag(R.id.view_tree_parent_tag) as? ViewParent
