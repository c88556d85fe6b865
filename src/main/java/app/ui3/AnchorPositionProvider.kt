/*
 * Positions a popup above a stored anchor rectangle, centred horizontally on it and kept within an
 * 8 px margin of the window. Without an anchor, the popup is centred horizontally and placed 80 px
 * from the top. The anchor comes from the constructor, not from the anchorBounds parameter that
 * Compose passes in.
 */
package app.ui3

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import app.util.MathUtils

/**
 * 锚点定位提供者：将气泡显示在目标控件上方居中
 */
private class AnchorPositionProvider(
    private val anchorBounds: Rect?
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val margin = 8 // 屏幕边距
        val anchorRect = this.anchorBounds
        val popupWidth = popupContentSize.width

        // 水平居中：使气泡中心对齐锚点中心
        val centerX = if (anchorRect != null) {
            val anchorCenterX = anchorRect.center.x
            val targetX = (anchorCenterX - popupWidth / 2f).toInt()
            // 确保不超出屏幕
            val maxX = windowSize.width - popupWidth - margin
            // Example: a window of 1080, a popup of 400 and an anchor centre of 900 give targetX
            // 700, which is limited to maxX 672. A maxX below the margin is raised to the margin.
            MathUtils.clamp(targetX, margin, if (maxX < margin) margin else maxX)
        } else {
            // 回退：屏幕居中
            (windowSize.width - popupWidth) / 2
        }

        // 垂直位置：锚点上方 margin 间距
        val popupTop = if (anchorRect != null) {
            (anchorRect.top - popupContentSize.height - margin).toInt()
        } else {
            margin * 10 // 回退：固定距离顶部
        }
        val y = if (popupTop < margin) margin else popupTop

        return IntOffset(centerX, y)
    }
}
