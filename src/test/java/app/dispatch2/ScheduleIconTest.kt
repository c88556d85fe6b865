package app.dispatch2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The schedule icon: a clock face and its filled hand. */
@RunWith(RobolectricTestRunner::class)
class ScheduleIconTest {
    @Test
    fun theHandIsOutlinedWithLines() {
        val icon = ScheduleIcon.getIcon() as Any as ImageVector
        val hand = (icon.root.last() as VectorPath).pathData
        // From (11,13) out to the tip at (17,14.92) and back up: lines that enclose the hand.
        assertEquals(3, hand.count { it is PathNode.RelativeLineTo })
    }
}
