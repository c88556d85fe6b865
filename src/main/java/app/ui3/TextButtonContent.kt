/*
 * Draws a tab-style label whose colour shows whether its tag equals the shared selected value.
 * Every button reading the same state is highlighted exactly when its tag matches.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class TextButtonContent(
    private val tag: String,
    private val label: String,
    private val selectedState: MutableState<String>,
    private val mode: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Mode 0 highlights in AppConstants.COLOR_ORANGE at normal weight. Any other mode uses
        // HighlightColor and also bolds the selected label.
        if (mode == 0) {
            Text(text = label, color = if (selectedState.value == tag) AppConstants.COLOR_ORANGE else Color.Gray, fontSize = 13.sp)
        } else {
            Text(text = label, color = if (selectedState.value == tag) HighlightColor else Color.Gray, fontSize = 13.sp, fontWeight = if (selectedState.value == tag) FontWeight.Bold else FontWeight.Normal)
        }
    }
}
