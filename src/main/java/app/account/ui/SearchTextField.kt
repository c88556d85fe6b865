/*
 * Renders a rounded text field with a leading icon slot, a placeholder and an optional clear icon,
 * fully controlled by the caller's value and onValueChange. The parameters map onto the layout as
 * the code uses them: paddingStart is the height, paddingEnd the corner radius, textColor the
 * background, cornerRadius the font size, and kind the line limit. When leadingIcon is given, the
 * keyboard shows a Search action that invokes it.
 */
@file:JvmName("SearchTextField")

package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@JvmName("SearchTextField")
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String,
    paddingStart: Dp = 40.dp,
    paddingEnd: Dp = 8.dp,
    textColor: Color = Color(0xFFF3F4F6),
    textSize: Color = Color(0xFF9CA3AF),
    labelColor: Color = Color(0xFF1F2937),
    iconColor: Color = Color(0xFF14B8A6),
    borderColor: Color = Color(0xFF9CA3AF),
    showLabel: Boolean = true,
    cornerRadius: Float = 14.0f,
    singleLine: Boolean = true,
    kind: Int = 1,
    horizontalPadding: Dp = 120.dp,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = borderColor,
        )
    },
) {
    // Drives three things at once: text alignment, whether the placeholder shows, and whether the
    // clear icon can show.
    val isEmpty = value.length == 0
    // Single-line fields get a fixed height, multi-line ones may grow up to horizontalPadding.
    val fieldModifier = modifier
        .then(
            if (singleLine) Modifier.height(paddingStart)
            else Modifier.heightIn(min = paddingStart, max = horizontalPadding)
        )
        .clip(RoundedCornerShape(paddingEnd))
        .background(textColor)
    // Alignment switches from Center to Start as soon as one character is typed.
    val textStyle = TextStyle(
        color = labelColor,
        fontSize = cornerRadius.sp,
        textAlign = if (isEmpty) TextAlign.Center else TextAlign.Start,
    )
    // Only a non-null leadingIcon gives the keyboard a Search action; otherwise default keyboard
    // options and actions apply and leadingIcon is never called.
    val keyboardOptions =
        if (leadingIcon != null) KeyboardOptions(imeAction = ImeAction.Search) else KeyboardOptions.Default
    val keyboardActions =
        if (leadingIcon != null) KeyboardActions(onSearch = { leadingIcon() }) else KeyboardActions.Default
    // maxLines comes from kind, but with singleLine true the field is limited to one line
    // regardless.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = kind,
        cursorBrush = SolidColor(iconColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = (if (singleLine) Modifier.height(paddingStart) else Modifier.heightIn(min = paddingStart))
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The trailingIcon slot is drawn first in the row, before the text; by default it
                // is a search icon tinted with borderColor.
                trailingIcon()
                Spacer(Modifier.width(8.dp))
                Box(modifier = Modifier.weight(1f)) {
                    if (isEmpty) {
                        // The placeholder uses textSize as its color and the same
                        // cornerRadius-based font size as the input.
                        Text(text = placeholder, color = textSize, fontSize = cornerRadius.sp)
                    }
                    // Compose requires innerTextField to be called exactly once inside
                    // decorationBox; here it is drawn over the placeholder.
                    innerTextField()
                }
                // When showLabel is false, the clear icon never shows. Tapping it only calls
                // onValueChange with an empty string, so the field clears only if the caller then
                // updates value.
                if (showLabel && !isEmpty) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .clickable { onValueChange("") },
                        tint = borderColor,
                    )
                }
            }
        },
    )
}
