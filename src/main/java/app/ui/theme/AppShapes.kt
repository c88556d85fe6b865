/*
 * Gives the screens one rounded shape under several names. Every function hands the size to
 * scaledElevation, and the Float overloads first read the number as dp. Any two names therefore
 * return equal shapes for equal sizes.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The rounded square of avatars and icons (corners 26% of the size), under the names the screens use. */
object AppShapes {
    @JvmStatic fun rounded(size: Dp): RoundedCornerShape = scaledElevation(size)
    /**
     * A plain number is read as dp, so rounded(48f) gives the same shape as rounded(48.dp).
     */
    @JvmStatic fun rounded(size: Float): RoundedCornerShape = scaledElevation(size.dp)
    @JvmStatic fun avatar(size: Dp): RoundedCornerShape = scaledElevation(size)
    @JvmStatic fun avatarShape(size: Dp): RoundedCornerShape = scaledElevation(size)
    @JvmStatic fun avatarShape(size: Float): RoundedCornerShape = scaledElevation(size.dp)
    @JvmStatic fun iconShape(size: Dp): RoundedCornerShape = scaledElevation(size)
    @JvmStatic fun cornerShape(size: Dp): RoundedCornerShape = scaledElevation(size)
    /**
     * Java callers reach this Float overload under the name cornerShapeOfDp.
     */
    @JvmStatic @JvmName("cornerShapeOfDp") fun cornerShape(size: Float): RoundedCornerShape = scaledElevation(size.dp)
}
