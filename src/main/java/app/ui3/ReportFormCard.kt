/*
 * Draws a bordered card with an icon and title header above a description area that switches
 * between a read view and an edit view based on isLoading. While isLoading is true, a text field
 * writes straight into textState, with cancel and save buttons below it. Saving is handed to
 * SaveReportAction, which receives the same shared states. While isLoading is false, the saved
 * text from placeholderState is shown. When showError is true, an edit button first copies that
 * text into textState and then turns isLoading on, so editing starts from the saved value.
 * ItemContent is the entry point and wraps CardContent.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import app.shop.ui.IconKt
import com.belleno.app.R
import kotlinx.coroutines.CoroutineScope

class ReportFormCard(
    private val switchIndex: Int,
    private val showError: Boolean,
    private val isLoading: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val scope: CoroutineScope,
    private val maxLength: Int,
    private val context: Context,
    private val placeholderState: MutableState<String>,
    private val inputState: MutableState<String>
) {
    @Composable
    fun ItemContent() {
        // The card's shape, fill and border colours are fixed here and do not depend on any
        // constructor value.
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF0FDFA)),
            border = BorderStroke(1.dp, Color(0xFF99F6E4))
        ) {
            CardContent()
        }
    }

    @Composable
    fun CardContent() {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = IconKt.descriptionIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF0D9488)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.description_title),
                    color = Color(0xFF105C4F),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
            // Editing mode shows an input with cancel/save; otherwise the saved text
            if (isLoading.value) {
                // Each keystroke replaces textState.value, while placeholderState stays unchanged
                // here, so the saved text shown in read mode only changes if the save action
                // updates it.
                OutlinedTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = ReportCardLambdas.placeholder,
                    minLines = 4,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = Color(0xFF14B8A6))
                )

                Spacer(modifier = Modifier.height(12.dp))

                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Cancel only leaves edit mode and keeps the typed text in textState, but it
                    // is lost anyway, because the edit button overwrites textState from
                    // placeholderState before editing starts again.
                    OutlinedButton(
                        onClick = { isLoading.value = false },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        content = ReportCardLambdas.cancelLabel
                    )
                    // A new SaveReportAction is built on every recomposition and used as the click
                    // handler; maxLength goes only to it, since the text field here applies no
                    // length check.
                    Button(
                        onClick = SaveReportAction(
                            scope, maxLength, context, textState, placeholderState, isLoading, inputState
                        ),
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF14B8A6)),
                        content = ReportCardLambdas.saveLabel
                    )
                }
            } else {
                val saved = placeholderState.value
                // An empty saved value, for example "", falls back to the description_empty
                // resource, while any other value, including blank spaces, is shown as is.
                val text = if (saved.isEmpty()) stringResource(R.string.description_empty) else saved
                Text(
                    text = text,
                    color = Color(0xFF374151),
                    fontSize = 14.sp
                )
                // The edit entry point exists only when showError is true, so with it false the
                // card stays read-only.
                if (showError) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // The copy runs before the flag flips, so the field appears already filled
                    // with the saved text instead of the last draft.
                    OutlinedButton(
                        onClick = {
                            textState.value = placeholderState.value
                            isLoading.value = true
                        },
                        shape = RoundedCornerShape(12.dp),
                        content = ReportCardLambdas.editLabel
                    )
                }
            }
        }
    }
}
