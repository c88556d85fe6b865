/*
 * Lays out a vertical form: a read-only account field, a verification-code row whose send button
 * is gated by a countdown held in expandedState, and three masked text fields that each have their
 * own visibility flag. All input lives in MutableState objects owned by the caller. This
 * composable only reads and writes their values, so the caller controls their lifetime and decides
 * what to do with the entered text.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * Card body: read-only account, verification code with send button, and three password fields.
 */
@Composable
fun CardContent(
    userName: String,
    context: Context,
    scope: CoroutineScope,
    firstField: MutableState<String>,
    expandedState: MutableState<Int>,
    selectedTab: MutableState<Boolean>,
    isEnabled: MutableState<Boolean>,
    textState: MutableState<String>,
    checkedState: MutableState<Boolean>,
    secondField: MutableState<String>,
    toggleState: MutableState<Boolean>,
    secondaryText: MutableState<String>,
    flagState: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Phone, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.accent)
            Spacer(Modifier.width(6.dp))
            Text(stringResource(2131820621), color = AppColors.textSecondary, fontSize = 13.sp)
        }
        // onValueChange discards every edit and readOnly is set, so the field always shows
        // userName exactly as passed in and cannot be changed here.
        OutlinedTextField(
            value = userName,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            textStyle = LocalTextStyle.current.copy(fontSize = 14.sp)
        )
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.accent)
            Spacer(Modifier.width(6.dp))
            Text(stringResource(2131820613), color = AppColors.textSecondary, fontSize = 13.sp)
        }
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the code field all the width left after the spacer and the button,
            // so the button keeps its natural size. Each keystroke goes straight into firstField,
            // with no filtering or length limit.
            OutlinedTextField(
                value = firstField.value,
                onValueChange = { firstField.value = it },
                modifier = Modifier.weight(1f),
                textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
                placeholder = CardContentSlots.codePlaceholder,
                singleLine = true
            )
            Spacer(Modifier.width(8.dp))
            Button(
                onClick = remember(context, scope) {
                    // remember, keyed on context and scope, builds the CardActionHandler once and
                    // reuses it across recompositions. It is rebuilt only when one of those two
                    // keys changes, so it keeps the three state objects it was given at creation
                    // time.
                    CardActionHandler(1, expandedState, selectedTab, isEnabled, scope, context)
                },
                // Sending is only possible once the countdown has run out
                enabled = expandedState.value == 0
            ) {
                // Receives the same countdown state that the enabled check reads.
                SendCodeButtonContent(expandedState)
            }
        }
        // The string resource is formatted with userName as its argument.
        Text(
            stringResource(2131820616, userName),
            modifier = Modifier.padding(top = 4.dp),
            color = AppColors.textHint,
            fontSize = 11.sp
        )
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(color = AppColors.divider)
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(2131820627),
            color = AppColors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(8.dp))
        // checkedState controls masking here: true shows plain text and false applies
        // PasswordVisualTransformation. The same state object goes to the trailing
        // PasswordVisibilityToggle, so any change it makes to the value recomposes this field with
        // the other transformation.
        OutlinedTextField(
            value = textState.value,
            onValueChange = { textState.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
            label = CardContentSlots.firstPasswordLabel,
            placeholder = CardContentSlots.firstPasswordPlaceholder,
            trailingIcon = { PasswordVisibilityToggle(checkedState) },
            visualTransformation = if (checkedState.value) VisualTransformation.None else PasswordVisualTransformation(),
            singleLine = true
        )
        Spacer(Modifier.height(8.dp))
        // Follows the same pattern as the field above, with secondField as the text and
        // toggleState as the visibility flag. Each field has its own flag, so revealing one leaves
        // the others masked.
        OutlinedTextField(
            value = secondField.value,
            onValueChange = { secondField.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
            label = CardContentSlots.secondPasswordLabel,
            placeholder = CardContentSlots.secondPasswordPlaceholder,
            trailingIcon = { PasswordVisibilityToggle(toggleState) },
            visualTransformation = if (toggleState.value) VisualTransformation.None else PasswordVisualTransformation(),
            singleLine = true
        )
        Spacer(Modifier.height(8.dp))
        // The third field pairs secondaryText with flagState. This composable does not compare or
        // validate the three password values; it only stores each one in its own state.
        OutlinedTextField(
            value = secondaryText.value,
            onValueChange = { secondaryText.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
            label = CardContentSlots.thirdPasswordLabel,
            placeholder = CardContentSlots.thirdPasswordPlaceholder,
            trailingIcon = { PasswordVisibilityToggle(flagState) },
            visualTransformation = if (flagState.value) VisualTransformation.None else PasswordVisualTransformation(),
            singleLine = true
        )
    }
}
