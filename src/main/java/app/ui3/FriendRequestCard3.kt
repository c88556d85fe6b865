/*
 * Builds the body of a card for sending a friend request to phone, in one of two layouts chosen by
 * variant: 0 gives the first layout and any other value gives the second. Both layouts show a
 * title, a line naming phone, a single-line text field holding label, and a row with a dismiss
 * button and an accent-colored submit button. Text edits go to onSubmit, the left button calls
 * titleStyle and the right one calls bodyStyle, so the caller owns the field's text and handles
 * both buttons.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** Friend request card body; [variant] selects one of two layouts. */
class FriendRequestCard3(
    val phone: String,
    val label: String,
    val onSubmit: (String) -> Unit,
    val titleStyle: () -> Unit,
    val bodyStyle: () -> Unit,
    val enabled: Boolean,
    val variant: Int,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Only variant 0 takes the first layout; every other value, negative or large, falls to
        // the else branch, so no value of variant is invalid.
        when (variant) {
            0 -> {
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("发送好友申请", color = AppColors.titleText, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("向 $phone 发送验证消息", color = AppColors.bodyText, fontSize = 14.sp)
                    Spacer(modifier = Modifier.height(20.dp))
                    // The field shows label and passes each keystroke to onSubmit without storing
                    // it, so it changes only when the caller passes a new label back in; the
                    // placeholder content comes from FriendRequestCardSlots.
                    OutlinedTextField(
                        value = label,
                        onValueChange = onSubmit,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = FriendRequestCardSlots.placeholder,
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Row(modifier = Modifier.fillMaxWidth()) {
                        OutlinedButton(
                            onClick = titleStyle,
                            modifier = Modifier.weight(1f),
                            content = FriendRequestCardSlots.dismissContent,
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        // The submit button's click runs bodyStyle; enabled is passed only to the
                        // label and not to the Button, so the button stays clickable whatever
                        // enabled holds.
                        Button(
                            onClick = bodyStyle,
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
                        ) {
                            // SubmitButtonLabel decides the label from enabled and the second
                            // argument, which differs between the layouts: 5 here and 8 in the
                            // other.
                            SubmitButtonLabel(enabled, 5)
                        }
                    }
                }
            }
            else -> {
                // The second layout uses tighter spacing than the first (20.dp outer padding and
                // 8.dp/16.dp/20.dp gaps, against 24.dp and 4.dp/20.dp/24.dp), different subtitle
                // wording, and its own placeholder and dismiss content from
                // FriendRequestCardAltSlots.
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("发送好友申请", color = AppColors.titleText, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("向 $phone 发送验证申请", color = AppColors.bodyText, fontSize = 14.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    // Unlike the first layout, this field keeps the default shape but recolors its
                    // border: accent when focused and fieldBorder otherwise.
                    OutlinedTextField(
                        value = label,
                        onValueChange = onSubmit,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = FriendRequestCardAltSlots.placeholder,
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = AppColors.accent,
                            unfocusedBorderColor = AppColors.fieldBorder,
                        ),
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // A text button takes the place of the outlined one here; it still calls
                        // titleStyle and splits the row width evenly with the submit button.
                        TextButton(
                            onClick = titleStyle,
                            modifier = Modifier.weight(1f),
                            content = FriendRequestCardAltSlots.dismissContent,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Button(
                            onClick = bodyStyle,
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
                        ) {
                            SubmitButtonLabel(enabled, 8)
                        }
                    }
                }
            }
        }
    }
}
