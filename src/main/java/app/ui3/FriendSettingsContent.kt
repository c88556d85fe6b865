/*
 * Builds a Compose form where the user picks one option from a list of label/value pairs, uses a
 * horizontal row of attachment items, types free-form details, and then cancels or confirms. All
 * input lives in MutableState holders handed in by the caller, so the form keeps no state of its
 * own and reads and writes those holders directly. cancelSelection and submitSelection receive the
 * same holders. With a non-zero kind, the object wraps a copy of itself with kind 0 inside a
 * full-width card, so both forms share one drawing path.
 */
package app.ui3

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.cardBackground
import app.theme.textPrimary
import app.theme.textSecondary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 draws the card content, any other kind draws the bottom sheet content wrapping that card
class FriendSettingsContent(
    private val permissionLauncher: List<Pair<String, String>>,
    private val onDismiss: Context,
    private val onMessageClick: ManagedActivityResultLauncher<*, *>,
    private val initialTabIndex: MutableState<String>,
    private val cannotSendMessage: MutableState<String?>,
    private val nickname: MutableState<Boolean>,
    private val isBlocked: MutableState<String>,
    private val scope: CoroutineScope,
    private val index: Int,
    private val titleRes: String,
    private val name: String,
    private val avatas: MutableState<Boolean>,
    private val onClipShare: MutableState<Boolean>,
    private val onSelectContact: MutableState<Boolean>,
    private val kind: Int
) {
    /**
     * Called like a composable function with the receiving ColumnScope; the kind fixed at
     * construction decides which branch draws, and nothing here changes it.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        when (kind) {
            // Title, scrollable body and button row stack top to bottom inside 24dp side padding
            // and 20dp vertical padding.
            0 -> Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp)) {
                Text(
                    text = stringResource(id = 2131820679),
                    color = textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Caps the middle section at 220dp and lets it scroll, so a long option list never
                // pushes the Cancel and OK row off the card, because that row sits outside this
                // column.
                Column(
                    modifier = Modifier
                        .heightIn(max = 220.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(text = stringResource(id = 2131820678), color = textSecondary, fontSize = 14.sp)
                    Spacer(modifier = Modifier.height(12.dp))
                    // Each pair is shown by its first element and selected by its second. Tapping
                    // a row stores its value in initialTabIndex, and a row counts as selected
                    // whenever its value equals that state. For example, tapping the pair whose
                    // value is "b" sets initialTabIndex to "b", and if two pairs shared "b", both
                    // rows would highlight together.
                    permissionLauncher.forEach { (label, value) ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .selectable(
                                    selected = initialTabIndex.value == value,
                                    role = Role.RadioButton,
                                    onClick = { initialTabIndex.value = value }
                                )
                                .background(
                                    if (initialTabIndex.value == value) Color(0xFF14B8A6).copy(alpha = 0.1f)
                                    else Color.Transparent
                                )
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is null, so the radio only draws state; the row's selectable
                            // modifier takes the tap and supplies the RadioButton role for
                            // accessibility.
                            RadioButton(
                                selected = initialTabIndex.value == value,
                                onClick = null,
                                colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF14B8A6))
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(text = label, color = textPrimary, fontSize = 15.sp)
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = stringResource(id = 2131820675), color = textSecondary, fontSize = 14.sp)
                    Spacer(modifier = Modifier.height(8.dp))
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The row's items are built by attachmentItems from the cannotSendMessage,
                        // onDismiss, onMessageClick and nickname holders; nickname also feeds the
                        // OK button's enabled check below.
                        attachmentItems(cannotSendMessage, onDismiss, onMessageClick, nickname)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // The details field is two-way bound: every keystroke writes straight into
                    // isBlocked, which submitSelection and cancelSelection later receive.
                    OutlinedTextField(
                        value = isBlocked.value,
                        onValueChange = { isBlocked.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = "Details") },
                        minLines = 2,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = Color(0xFF14B8A6))
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Both buttons take weight 1f, so they split the row's width evenly after the
                    // 12dp gap.
                    OutlinedButton(
                        onClick = { cancelSelection(avatas, onClipShare, isBlocked, cannotSendMessage, initialTabIndex) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                    // Submission is launched on the scope passed in rather than on one tied to
                    // this composition. The button is enabled only when the chosen value is
                    // non-blank and both avatas and nickname are false. While avatas is true, the
                    // button is disabled and shows a spinner, which blocks repeat taps for as long
                    // as that flag stays set.
                    Button(
                        onClick = {
                            scope.launch {
                                submitSelection(
                                    index, titleRes, name, avatas, initialTabIndex, isBlocked,
                                    cannotSendMessage, onSelectContact, onClipShare
                                )
                            }
                        },
                        modifier = Modifier.weight(1f),
                        enabled = !initialTabIndex.value.isBlank() && !avatas.value && !nickname.value,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0D9488))
                    ) {
                        if (avatas.value) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text(text = stringResource(id = android.R.string.ok))
                        }
                    }
                }
            }
            else -> Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 620.dp),
                shape = RoundedCornerShape(0.dp),
                colors = CardDefaults.cardColors(containerColor = cardBackground)
            ) {
                // Recreates the form with every holder unchanged but with kind 0, and invokes it
                // with the card's own ColumnScope; the square corners and the 620dp height cap
                // apply only in this wrapping branch.
                FriendSettingsContent(
                    permissionLauncher, onDismiss, onMessageClick, initialTabIndex, cannotSendMessage, nickname,
                    isBlocked, scope, index, titleRes, name, avatas, onClipShare, onSelectContact, 0
                )(this)
            }
        }
    }
}
