/*
 * Holds a color, size and text and applies them to a TextView when invoked, so it can be passed
 * wherever a (TextView) -> Unit is expected.
 */
package app.ui3

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class TextStyler(private val textColor: Long, private val fontSize: Float, private val text: String) : (TextView) -> Unit {
    override fun invoke(tv: TextView): Unit {
        // The Long is read as Compose's packed color value, then converted to an ARGB int for the
        // view.
        tv.setTextColor(Color(textColor.toULong()).toArgb())
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        tv.setText(text)
    }
}
