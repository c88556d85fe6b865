/*
 * Renders a sheet for composing a short text message: a drag handle, a title with a character
 * count, a single-line input beside a send button, a row of colour swatches and an optional error
 * line. The caller owns every state; this composable writes text and colour itself and only reads
 * sending and error state. Tapping send hands all states, callbacks and the scope to sendDanmaku.
 * The button's look and whether it responds both follow sendingState and the trimmed text, and the
 * cursor colour follows the picked swatch.
 */
package app.video

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Must be called from a ColumnScope, such as a sheet's content lambda; it lays out its own inner
 * Column with 16 dp padding.
 */
@Composable
internal fun ColumnScope.PublishSheetContent(
    textState: MutableState<String>,
    colorState: MutableState<String>,
    sendingState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    onDismiss: () -> Unit,
    onSend: (Any?) -> Unit,
    targetId: Int,
    targetType: Int,
    scope: CoroutineScope,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // 拖动条
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Purely visual 40×4 dp pill; it has no gesture handling of its own.
            Box(
                modifier = Modifier
                    .size(40.dp, 4.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.White.copy(alpha = 0.25f))
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        // 标题 + 字数统计
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "发弹幕",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color(1f, 1f, 1f, 1f)
            )
            Spacer(modifier = Modifier.weight(1f))
            // Counts the raw string's UTF-16 length, spaces included, so "hi " shows 3/80.
            Text(
                text = "${textState.value.length}/80",
                fontSize = 12.sp,
                color = Color(1f, 1f, 1f, 0.5f)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // 输入行：输入框 + 发送按钮
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 输入框
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.White.copy(alpha = 0.1f))
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Each keystroke writes straight into the caller's textState, so the counter and
                // the send button recompose with it. ImeAction.Send only sets the key label; no
                // keyboardActions handler is set, so sending happens only through the button.
                BasicTextField(
                    value = textState.value,
                    onValueChange = { text ->
                        textState.value = text
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 15.sp
                    ),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Send
                    ),
                    singleLine = true,
                    // 光标颜色跟随所选弹幕颜色
                    cursorBrush = SolidColor(parseColor(colorState.value) ?: Color.White),
                    decorationBox = { innerTextField ->
                        innerTextField()
                    }
                )
            }
            // 发送按钮：发送中或内容为空时不可点击
            val canSend = !sendingState.value && textState.value.trim().isNotEmpty()
            // canSend trims first, so "   " disables the button while "a " enables it; the same
            // flag swaps getLuxColor's brush for a translucent grey and switches clickable off.
            Box(
                modifier = Modifier
                    .size(64.dp, 40.dp)
                    .clip(RoundedCornerShape(50))
                    .background(
                        if (canSend) getLuxColor() else SolidColor(Color.Gray.copy(alpha = 0.4f))
                    )
                    .clickable(enabled = canSend) {
                        // Receives the state holders themselves rather than their values, so any
                        // change it makes to sending, error or text state recomposes this sheet.
                        sendDanmaku(
                            targetId,
                            targetType,
                            onDismiss,
                            sendingState,
                            errorMessageState,
                            textState,
                            colorState,
                            scope,
                            onSend
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // While sending, the spinner replaces the label; canSend is false then, so repeat
                // taps are ignored.
                if (sendingState.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = "发送",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
        // 颜色选择器
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Selection compares plain strings, so a colour not in colorPalette borders no
            // swatch. Colours parseColor maps to null fall back to white, here and for the
            // cursor.
            colorPalette.forEach { pick ->
                val selected = pick == colorState.value
                // Each swatch is a 22 dp circle; the white 2 dp border is chained with then only
                // for the selected one, so the others get an empty modifier.
                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(parseColor(pick) ?: Color.White)
                        .then(
                            if (selected) Modifier.border(
                                width = 2.dp,
                                color = Color.White,
                                shape = CircleShape
                            )
                            else Modifier
                        )
                        .clickable {
                            // Stores the palette string itself, which keeps the equality check
                            // above matching and recolours the cursor on the next recomposition.
                            colorState.value = pick
                        }
                )
            }
        }
        // 错误信息
        val errorMessage = errorMessageState.value
        // The spacer and text appear only while an error is set; setting it back to null removes
        // both.
        if (errorMessage != null) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = errorMessage,
                fontSize = 12.sp,
                color = Color(0xFFFF6B6B)
            )
        }
        // Bottom spacing applies with or without an error line.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
