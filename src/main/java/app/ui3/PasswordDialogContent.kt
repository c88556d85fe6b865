/*
 * Draws a bottom sheet that asks for a six-digit payment password, with a row of digit boxes above
 * a numeric keypad. The caller owns both state holders: digit keys only report the digit through
 * onKeyPress, so the caller must append it to password and decide when to set passwordValid.
 * Backspace, by contrast, edits password directly. Once passwordValid turns true, the sheet shows
 * a spinner and every key and the cancel button stop responding, which leaves the sheet locked
 * until the caller changes that flag or dismisses it.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ComposeUtils
import app.api.FaceIdIcons
import app.api.LockIcons
import app.ui.theme.dividerColor
import app.ui.theme.hintTextColor
import app.ui.theme.inputBackgroundColor
import app.ui.theme.primaryTextColor
import app.ui.theme.secondaryTextColor
import app.ui.theme.sheetBackgroundColor

/**
 * Renders from the current values of password and passwordValid, so it redraws whenever the caller
 * writes to either state; password is expected to hold at most six characters, since input stops
 * at that length.
 */
@Composable
fun PasswordDialogContent(
    password: MutableState<String>,
    passwordValid: MutableState<Boolean>,
    onKeyPress: (String) -> Unit,
    onCancel: () -> Unit,
    selectedColor: Color,
    unselectedColor: Color,
    accentColor: Color
) {
    // Fills the whole available area and pins the sheet to the bottom edge, so the space above the
    // sheet stays empty.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Clipping before the background rounds only the top corners, giving the sheet its
        // raised-panel look.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(sheetBackgroundColor()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(28.dp))
            // Draws the icon on a circle tinted with the accent color at 12% opacity, so the badge
            // matches whatever accent the caller passes.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(accentColor.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = FaceIdIcons.faceIdIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = accentColor
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "开启面容 ID 支付",
                color = primaryTextColor(),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "请先验证支付密码",
                color = secondaryTextColor(),
                fontSize = 13.sp,
            )
            Spacer(modifier = Modifier.height(20.dp))

            // Each of the six boxes takes an equal weighted share of the row width after the 32dp
            // side padding and 8dp gaps.
            Row(
                modifier = Modifier.padding(horizontal = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Box i reflects character i of the password. For "12" (length 2), boxes 0 and 1
                // show a dot, box 2 gets the accent outline and boxes 3 to 5 keep the plain
                // border. At length 6 no index equals the length, so no box is outlined.
                for (i in 0..5) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(inputBackgroundColor())
                            .then(
                                // The next box to fill is outlined in the accent color
                                if (i == password.value.length && !passwordValid.value) Modifier.border(
                                    1.5.dp,
                                    accentColor,
                                    RoundedCornerShape(8.dp)
                                ) else Modifier.border(
                                    1.dp,
                                    dividerColor(),
                                    RoundedCornerShape(8.dp)
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Only a dot is drawn, never the digit itself, so the entered value stays
                        // hidden on screen.
                        if (i < password.value.length) {
                            Box(
                                modifier = Modifier
                                    .size(10.dp)
                                    .clip(CircleShape)
                                    .background(primaryTextColor())
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = LockIcons.lockIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = hintTextColor()
                )
                Text(
                    text = "密码保存在本地设备",
                    color = hintTextColor(),
                    fontSize = 11.sp,
                )
            }

            // The spinner is the only sign of progress while verification runs; it adds 38dp of
            // height, so the sheet grows while it shows.
            if (passwordValid.value) {
                Spacer(modifier = Modifier.height(16.dp))
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = accentColor,
                    strokeWidth = 2.dp
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(color = dividerColor())

            // Only digits 1 to 9 are laid out here; zero sits in the bottom row with cancel and
            // backspace.
            val keys = listOf(
                listOf("1", "2", "3"),
                listOf("4", "5", "6"),
                listOf("7", "8", "9"),
            )

            // Each key row is a fixed 58dp tall, with a divider drawn under every row.
            keys.forEach { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp)
                ) {
                    // Each key gets its own remembered state, keyed by its position in this loop.
                    row.forEach { key ->
                        val pressed = remember { mutableStateOf(false) }
                        // Every key is an equal third of the row width, and its whole cell is the
                        // touch target.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .background(if (pressed.value) selectedColor else unselectedColor)
                                .clickable(enabled = !passwordValid.value) {
                                    // The length check stops a seventh digit from reaching the
                                    // caller; the passwordValid check also ignores a tap that
                                    // lands in the same frame the flag turns true.
                                    if (!passwordValid.value && password.value.length < 6) {
                                        onKeyPress(key)
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = key,
                                color = primaryTextColor(),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                        if (key != row.last()) {
                            VerticalDivider(
                                modifier = Modifier.fillMaxHeight(),
                                color = dividerColor()
                            )
                        }
                    }
                }
                HorizontalDivider(color = dividerColor())
            }

            // The bottom row keeps the three-column grid: cancel on the left, zero in the middle
            // and backspace on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
            ) {
                // Cancel is disabled while verification runs, so the sheet cannot be dismissed
                // from here mid-check.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(enabled = !passwordValid.value, onClick = onCancel),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "取消",
                        color = secondaryTextColor(),
                        fontSize = 16.sp,
                    )
                }
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    color = dividerColor()
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(enabled = !passwordValid.value) {
                            // Zero goes through the same guard and callback as the other digits,
                            // so the caller sees every digit the same way.
                            if (!passwordValid.value && password.value.length < 6) {
                                onKeyPress("0")
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "0",
                        color = primaryTextColor(),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    color = dividerColor()
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(enabled = !passwordValid.value) {
                            // Unlike the digit keys, backspace writes to the shared state itself.
                            // It does nothing on an empty password, and because it is disabled
                            // once passwordValid is true, a verified entry cannot be edited.
                            if (password.value.isNotEmpty()) {
                                password.value = password.value.dropLast(1)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ComposeUtils.backspaceIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = primaryTextColor()
                    )
                }
            }

            // Adds space equal to the system navigation bar height, which keeps the bottom key row
            // clear of it.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
