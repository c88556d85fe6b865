package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A rounded text field on [backgroundColor] that grows with its text from [minHeight] up to
 * [maxLines] lines or [maxHeight]; [placeholder] shows while it is empty.
 */
@Composable
fun ChatTextField(
    value: String,
    modifier: Modifier,
    backgroundColor: Color,
    onValueChange: (String) -> Unit,
    placeholder: String,
    minHeight: Dp,
    cornerRadius: Dp,
    singleLine: Boolean,
    fontSize: Float,
    showBorder: Boolean,
    maxLines: Int,
    maxHeight: Dp,
    trailingIcon: (@Composable () -> Unit)?,
) {
    val shape = RoundedCornerShape(cornerRadius)
    val framed = if (showBorder) modifier.border(1.dp, Color(0xFFD1D5DB), shape) else modifier
    Row(framed.heightIn(min = minHeight, max = maxHeight).background(backgroundColor, shape).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) {
            if (value.isEmpty()) Text(placeholder, color = Color(0xFF9CA3AF), fontSize = fontSize.sp)
            BasicTextField(value, onValueChange, singleLine = singleLine, maxLines = if (singleLine) 1 else maxLines,
                textStyle = TextStyle(fontSize = fontSize.sp))
        }
        trailingIcon?.invoke()
    }
}
