/*
 * Draws the body of a payment sheet inside a column. The top shows a header with close, title and
 * an optional fingerprint button, then the price with an optional note. Below that comes either a
 * six-cell code entry with a status line and keypad, or a biometric panel. checkedState picks
 * between these two lower modes, and the same state object is also handed to the action objects
 * built here. Key presses reach items through KeyInputAction, and the cells redraw from
 * items.value.size.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.s_2
import app.components.BiometricPanel
import app.components.NumberKeypad
import app.components.errorIcon
import app.components.titleIcon
import app.ui.common.KeyInputAction

/**
 * sizeState.value is used as the horizontal offset of the cell row in dp, so the row sits in place
 * at 0. items holds the entered keys, and only its size is read here. tintColor is used only by
 * BiometricPanel. showPrivacyCheck only gates the header's fingerprint button.
 */
@Composable
fun ColumnScope.PaymentSheetContent(
    isPaying: Boolean,
    message: String?,
    contentColor: Color,
    tintColor: Color,
    lifecycleOwner: s_2,
    onAction: (String) -> Unit,
    sizeState: Animatable<Float, AnimationVector1D>,
    onDismissRequest: () -> Unit,
    showPrivacyCheck: Boolean,
    title: String,
    checkedState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    note: String,
    priceText: String,
    items: MutableState<List<String>>
) {
    Column(
        modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three header children are aligned to start, centre and end of one box, so the title
        // stays centred whichever buttons are present.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            TextButton(
                onClick = onDismissRequest,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }

            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = titleIcon,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = contentColor
                )

                Text(
                    text = title,
                    color = Color(0xFF111827),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Shown only when showPrivacyCheck is true and the code-entry mode is active; once
            // checkedState turns true, the button goes away together with the keypad.
            if (showPrivacyCheck && !checkedState.value) {
                TextButton(
                    onClick = remember(lifecycleOwner, onAction) {
                        BiometricAuthAction(lifecycleOwner, checkedState, onAction, visibleState)
                    },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Icon(
                        imageVector = Icons.Default.Fingerprint,
                        contentDescription = null,
                        tint = contentColor
                    )
                }
            }
        }

        Column(
            modifier = Modifier.padding(top = 10.dp, bottom = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // A fixed symbol drawn smaller and grey beside the amount; the amount text below
                // has the same character removed, so it is not shown twice.
                Text(
                    text = "\u00A5",
                    color = Color(0xFF9CA3AF),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.width(3.dp))

                // Removes that symbol and every space, then trims; e.g. a priceText of the symbol,
                // a space and 99.00 shows as 99.00, and an empty priceText leaves an empty amount.
                Text(
                    text = priceText.replace("\u00A5", "").replace(" ", "").trim(),
                    color = Color(0xFF111827),
                    fontSize = 46.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // An empty note draws nothing, so the price block is just the amount row plus its
            // padding.
            if (note.length > 0) {
                Text(
                    color = Color(0xFF9CA3AF),
                    text = note,
                    fontSize = 13.sp,
                    modifier = Modifier.padding(top = 5.dp)
                )
            }
        }

        HorizontalDivider(color = Color(0xFFF3F4F6))

        Spacer(modifier = Modifier.height(8.dp))

        // false shows the cells, status line and keypad; true replaces all three with
        // BiometricPanel.
        if (!checkedState.value) {
            // Six input cells; the ones already entered show a filled dot
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(x = sizeState.value.dp)
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                for (i in 0..5) {
                    // With n = items.value.size, cells below n get a dot, cell n gets a thicker,
                    // stronger border as the next to fill, and the rest keep a neutral border. For
                    // example, n = 2 gives dots in 0 and 1, a highlight on 2 and plain cells 3 to
                    // 5. At n of 6 or more, all six show dots and none is highlighted.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(52.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color(0xFFF8F9FA))
                            .border(
                                width = if (i == items.value.size) 1.5.dp else 1.dp,
                                color = if (i < items.value.size) {
                                    contentColor.copy(alpha = 0.6f)
                                } else if (i == items.value.size) {
                                    contentColor.copy(alpha = 0.8f)
                                } else {
                                    Color(0xFFE5E7EB)
                                },
                                shape = RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        if (i < items.value.size) {
                            Box(
                                modifier = Modifier
                                    .size(10.dp)
                                    .clip(CircleShape)
                                    .background(Color(0xFF1F2937))
                            )
                        }
                    }
                }
            }

            // The height is fixed at 28dp, so showing or hiding the status line does not move the
            // divider and keypad below.
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .padding(top = 8.dp)
            ) {
                // isPaying takes priority over message, so while paying an error is not shown even
                // if message is set; with neither, the box stays empty.
                if (isPaying) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = contentColor,
                            strokeWidth = 2.dp
                        )
                        // A fixed progress label, not taken from any parameter.
                        Text(
                            color = Color(0xFF9CA3AF),
                            text = "\u652F\u4ED8\u4E2D...",
                            fontSize = 13.sp
                        )
                    }
                } else if (message != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = errorIcon,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color(0xFFEF4444)
                        )
                        Text(
                            color = Color(0xFFEF4444),
                            text = message,
                            fontSize = 12.sp
                        )
                    }
                }
            }

            HorizontalDivider(color = Color(0xFFF3F4F6))

            // onAction and items are cast to the untyped forms KeyInputAction takes, and the
            // constant 4 is passed as given. The action is remembered on onAction alone, so it is
            // rebuilt only when onAction changes.
            NumberKeypad(
                isPaying,
                remember(onAction) { KeyInputAction(onAction as (Any?) -> Unit, items as MutableState<Any?>, 4) }
            )
        } else {
            // Read here and passed as a plain Boolean, so BiometricPanel recomposes when
            // visibleState changes.
            val isVisible = visibleState.value
            // Keyed on lifecycleOwner and onAction, like the header's fingerprint action.
            val onBiometric = remember(lifecycleOwner, onAction) {
                BiometricAuthAction(lifecycleOwner, onAction, visibleState, checkedState)
            }
            // Remembered with no keys, so it keeps the first checkedState object for as long as
            // this stays composed; 9 is passed as given.
            val onSwitch = remember { StateAction(9, checkedState) }
            BiometricPanel(
                isVisible,
                isPaying,
                message,
                contentColor,
                tintColor,
                onBiometric,
                onSwitch
            )
        }
    }
}
