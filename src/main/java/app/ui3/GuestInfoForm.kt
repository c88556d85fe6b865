package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * The booking form's guest rows (BookingFormContent 0: name and phone), in no file; written from its calls: the
 * form's accent and one row of icon, label (a star when required) and a single-line field with its placeholder.
 */
object GuestInfoForm {
    val accentColor = HotelScreens.colorPrimary

    @Composable
    fun InputRow(
        icon: ImageVector, label: String, required: Boolean, value: String,
        onValueChange: (String) -> Unit, placeholder: String, keyboardType: KeyboardType,
    ) {
        Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = accentColor)
            Spacer(Modifier.width(8.dp))
            Text(if (required) "$label *" else label, Modifier.width(96.dp), color = AppColors.textPrimary(), fontSize = 14.sp)
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = AppColors.textPrimary(), fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = true,
                cursorBrush = SolidColor(accentColor),
                decorationBox = { field ->
                    Box {
                        if (value.isEmpty()) Text(placeholder, color = AppColors.placeholder(), fontSize = 14.sp)
                        field()
                    }
                },
            )
        }
    }
}
