/*
 * Draws the filter card without holding any state: each field value and chip selection comes in as
 * a parameter, and each edit or tap goes back out through its matching callback. The caller must
 * store those values and pass the new ones back in, or the fields and chips will not change on
 * screen. The layout runs from top to bottom: a header row, then a scrolling column of labelled
 * inputs with two chip rows, then a row of two buttons. All five text fields share
 * textFieldColors, and their placeholders and the button contents come from FilterPlaceholders.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.TextHint
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary

// Content of the filter card: header, scrollable filter fields and option chips, reset/confirm buttons
@Composable
fun ColumnScope.FilterCardContent(
    onHeaderClick: () -> Unit,
    mileage: String, onMileageChange: (String) -> Unit,
    textFieldColors: TextFieldColors,
    location: String, onLocationChange: (String) -> Unit,
    minPrice: String, onMinPriceChange: (String) -> Unit,
    maxPrice: String, onMaxPriceChange: (String) -> Unit,
    minYear: String, onMinYearChange: (String) -> Unit,
    maxYear: String, onMaxYearChange: (String) -> Unit,
    tagOptions: List<Pair<String, String>>, selectedTag: String, onTagSelected: (String) -> Unit, categoryOptions: List<Pair<String, String>>,
    selectedCategory: String, onCategorySelected: (String) -> Unit,
    onReset: () -> Unit, onConfirm: () -> Unit
) {
    // The 20.dp padding surrounds the header, the scrolling column and the button row together.
    // Only the middle column is given a scroll modifier, so the header and buttons are not part of
    // the scrolling content.
    Column(modifier = Modifier.padding(20.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "\u7b5b\u9009\u6761\u4ef6",
                color = TextPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // A weighted spacer takes all the width the title leaves free, which pushes the close
            // icon to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Only the 20.dp icon carries the click handler. Tapping the title does nothing, so
            // onHeaderClick can only be reached through this icon.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.size(20.dp).clickable { onHeaderClick() },
                tint = TextHint,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // rememberScrollState keeps the scroll offset across recompositions. spacedBy(10.dp) puts
        // the same gap between every label and the field or row below it.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = "\u4ef7\u683c\u533a\u95f4\uff08\u4e07\u5143\uff09",
                color = TextSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            // Both fields use weight(1f), so they split the row equally after the 8.dp gap. In a
            // 300dp row, each field gets (300 - 8) / 2 = 146dp.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The typed text is passed to the callback unchanged. Nothing here parses numbers
                // or checks that the minimum is below the maximum, so any text reaches the caller
                // as typed.
                OutlinedTextField(
                    value = minPrice,
                    onValueChange = onMinPriceChange,
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = FilterPlaceholders.minPrice,
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = textFieldColors,
                )
                OutlinedTextField(
                    value = maxPrice,
                    onValueChange = onMaxPriceChange,
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = FilterPlaceholders.maxPrice,
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = textFieldColors,
                )
            }

            Text(
                text = "\u5e74\u4efd",
                color = TextSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            // This row uses the same equal split as the price row. Its year text is also passed to
            // the callbacks without any parsing.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = minYear,
                    onValueChange = onMinYearChange,
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = FilterPlaceholders.minYear,
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = textFieldColors,
                )
                OutlinedTextField(
                    value = maxYear,
                    onValueChange = onMaxYearChange,
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = FilterPlaceholders.maxYear,
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = textFieldColors,
                )
            }

            Text(
                text = "\u91cc\u7a0b\u4e0a\u9650\uff08\u4e07\u516c\u91cc\uff09",
                color = TextSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            // The mileage field has no partner field, so fillMaxWidth lets it span the whole
            // column width.
            OutlinedTextField(
                value = mileage,
                onValueChange = onMileageChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = FilterPlaceholders.mileage,
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = textFieldColors,
            )

            Text(
                text = "\u6240\u5728\u5730",
                color = TextSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            // The location field is free text, forwarded character by character to
            // onLocationChange.
            OutlinedTextField(
                value = location,
                onValueChange = onLocationChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = FilterPlaceholders.location,
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = textFieldColors,
            )

            Text(
                text = "\u6392\u5e8f",
                color = TextSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each pair draws one chip: the first value is the key compared with selectedTag,
                // and the second is the visible label. An empty list leaves an empty row. If no
                // key equals selectedTag, no chip is highlighted, and if two keys are equal, both
                // are highlighted.
                for ((key, label) in tagOptions) {
                    val selected = selectedTag == key
                    // Every chip gets weight(1f), so the chips share the width equally. For
                    // example, three chips in 300dp with two 8.dp gaps get (300 - 16) / 3 ≈ 94.7dp
                    // each. The order of the modifiers matters: clip comes before background, so
                    // the fill follows the rounded shape. clickable comes before padding, so the
                    // 10.dp vertical padding is part of the touch area.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(10.dp))
                            .background(if (selected) Color(0xFF14B8A6) else Color(0xFFF3F4F6))
                            .clickable { onTagSelected(key) }
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label turns white only when the chip has the selected fill.
                        // Otherwise it uses TextSecondary, the same colour as the section labels.
                        Text(
                            text = label,
                            color = if (selected) Color.White else TextSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
            // The category chips follow the same rules as the tag chips, but they compare against
            // selectedCategory and use their own selected fill. They have no label of their own
            // and sit directly under the tag row.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((key, label) in categoryOptions) {
                    val selected = selectedCategory == key
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(10.dp))
                            .background(if (selected) Color(0xFF06B6D4) else Color(0xFFF3F4F6))
                            .clickable { onCategorySelected(key) }
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = label,
                            color = if (selected) Color.White else TextSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }

        // This spacer separates the scrolling column from the buttons, matching the 16.dp gap
        // under the header.
        Spacer(modifier = Modifier.height(16.dp))

        // Both buttons use weight(1f), so they split the row equally after the 12.dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The reset button only calls onReset. It does not clear any field itself, so the
            // caller must replace the values it passes in for the fields to empty.
            OutlinedButton(
                onClick = onReset,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = TextSecondary),
                content = FilterPlaceholders.resetLabel,
            )
            // The confirm button calls onConfirm with no arguments. It does not collect the field
            // values, because the caller already holds them through the change callbacks.
            Button(
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF14B8A6)),
                content = FilterPlaceholders.confirmLabel,
            )
        }
    }
}
