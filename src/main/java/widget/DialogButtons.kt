package widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The accent of dialogs: selected radio buttons and the confirming button. */
val DialogAccentColor = Color(0xFF14B8A6)

/** The confirming button of a dialog: white text on the accent. */
@Composable
fun PrimaryDialogButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(20),
        colors = ButtonDefaults.buttonColors(containerColor = DialogAccentColor, contentColor = Color.White)
    ) {
        Text(text, fontSize = 14.sp)
    }
}

/** The dismissing button of a dialog: outlined, in the given text colour. */
@Composable
fun SecondaryDialogButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, textColor: Color) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(20),
        border = BorderStroke(1.dp, textColor.copy(alpha = 0.4f)),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor)
    ) {
        Text(text, fontSize = 14.sp)
    }
}
