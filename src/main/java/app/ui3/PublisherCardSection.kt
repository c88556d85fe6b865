/*
 * Adds one lazy-list item holding a green message card with a heading from a string resource, a
 * multi-line text field and a full-width send button. The field reads and writes the caller-owned
 * input state, so the typed text survives recomposition and the caller can read or clear it.
 * Pressing the button hands the user, subject, context and all three states to submitMessage,
 * which decides what happens next; busyState and doneState are only passed through here.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.User

/**
 * As an extension on LazyListScope, this must be called inside a LazyColumn or LazyRow builder,
 * where it contributes exactly one item.
 */
fun LazyListScope.PublisherCardSection(
    user: User,
    subject: String,
    context: Context,
    input: MutableState<String>,
    busyState: MutableState<Boolean>,
    doneState: MutableState<Boolean>
) {
    item {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF0FDF4)),
            border = BorderStroke(1.dp, Color(0xFFBBF7D0))
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // The heading is looked up by its raw numeric resource id through stringResource,
                // so it follows the app's current locale.
                Text(
                    stringResource(2131821019),
                    color = Color(0xFF15803D),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(8.dp))
                // Each keystroke replaces input.value, which recomposes this item and re-evaluates
                // the button's enabled check; minLines = 3 keeps the field at least three lines
                // tall even when empty.
                OutlinedTextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = FormSlots.placeholder,
                    minLines = 3,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = Color(0xFF22C55E))
                )
                Spacer(Modifier.height(8.dp))
                // Sending is only possible once something other than whitespace was typed.
                Button(
                    onClick = { submitMessage(user, subject, context, input, busyState, doneState) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = input.value.isNotBlank(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF22C55E)),
                    content = FormSlots.submitLabel
                )
            }
        }
    }
}
