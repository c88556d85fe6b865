/*
 * Renders one line of text in one of two styles chosen by variant. Variant 0 formats text into one
 * of two string resources picked by a Boolean state. Every other variant draws text as a small
 * padded label, coloured by whether it equals a String state.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NoticeText(
    variant: Int,
    text: String,
    valueState: MutableState<*>
) {
    when (variant) {
        0 -> {
            // For variant 0, valueState must hold a Boolean; any other value makes this cast
            // throw.
            val warning = if (valueState.value as Boolean) {
                stringResource(
                    2131820701,
                    text
                )
            } else {
                stringResource(
                    2131820651,
                    text
                )
            }
            Text(warning)
        }

        else -> {
            val fontSize = 12.sp
            // The entry matching the current value gets the highlight colour
            val color = if (valueState.value as String? == text) {
                n1.t_2.f
            } else {
                n1.t_2.b
            }
            val modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
            Text(text = text, modifier = modifier, color = androidx.compose.ui.graphics.Color(color.toULong()), fontSize = fontSize)
        }
    }
}
