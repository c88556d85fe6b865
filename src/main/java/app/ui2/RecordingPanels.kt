@file:JvmName("RecordingPanels")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Written from its one call (IndexedActionDispatcher kind 0, the restart of a composable that takes one colour, as
 * its other kinds are): a small dot in that colour.
 */
@Composable
@JvmName("ValueIndicator")
fun ValueIndicator(color: Color) {
    Box(Modifier.size(8.dp).background(color, CircleShape))
}
