/*
 * Shows an editing card for one value: a title, then either three gender options or a single-line
 * text field, then cancel and save buttons. The value being edited lives in the caller's
 * MutableState, so the caller keeps and can read the draft across recompositions. Save passes that
 * draft to onValueChanged. Save is enabled only when no save is running and the draft differs from
 * originalValue. Cancel only invokes onClicked.
 */
package app.ui3

import com.belleno.app.R
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
fun ColumnScope.ChoiceCardContent(
    text: String,
    selected: Boolean,
    mutableState: MutableState<String>,
    onClicked: () -> Unit,
    saving: Boolean,
    originalValue: String,
    onValueChanged: (String) -> Unit) {

    // Delegating t to the caller's state makes each option tap or keystroke write straight into
    // that state and recompose this card.
    var t by mutableState
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        Text(text, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(16.dp))

        // The selected flag picks the input mode rather than marking a choice: true shows the
        // gender options and false shows the free-text field.
        if (selected) {
            // 选项模式（性别）
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)) {

                val maleLabel = stringResource(R.string.gender_male)
                val femaleLabel = stringResource(R.string.gender_female)
                val otherLabel = stringResource(R.string.gender_other)

                // The stored values are fixed lowercase keys that do not depend on the localized
                // labels, and t is compared against them. For example, t = "female" highlights
                // only the middle option, and any other text in t highlights none.
                val MALE = "male"
                val FEMALE = "female"
                val OTHER = "other"
                val genders = listOf(maleLabel to MALE, femaleLabel to FEMALE, otherLabel to OTHER)
                genders.forEach { (displayName, value) ->
                    val isSelected = t == value
                    // Both branches build a two-stop gradient of one repeated colour, which paints
                    // a solid fill while keeping background() on a single Brush type.
                    val brush = if (isSelected) Brush.horizontalGradient(listOf(AppColors.primary, AppColors.primary))
                                else Brush.linearGradient(listOf(AppColors.optionBackground, AppColors.optionBackground))
                    // weight(1f) splits the row into three equal options. clip comes before
                    // background so the fill follows the rounded corners. clickable comes before
                    // padding so the whole padded area responds to taps.
                    Box(modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(brush)
                            .clickable { t = value }
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center) {

                        Text(
                            displayName,
                            color = if (isSelected) Color.White else AppColors.textSecondary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal) } } } }
        else {
            // 文本输入模式
            OutlinedTextField(
                value = t, onValueChange = { t = it }, modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = AppColors.primary,
                    unfocusedBorderColor = AppColors.border))
        }

        Spacer(modifier = Modifier.height(20.dp))
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)) {

            // Cancel does not put originalValue back into t; any reset is left to onClicked.
            OutlinedButton(
                onClick = onClicked,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp)) { CancelButtonLabel() }

            // For example, with originalValue "male", tapping Male again keeps save disabled,
            // while tapping Female enables it. The !saving check stops a second submit while one
            // is in flight.
            Button(
                onClick = { onValueChanged(t) },
                modifier = Modifier.weight(1f),
                enabled = !saving && t != originalValue,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)) {
                SaveButtonLabel(saving)
            }
        }
    }

}
