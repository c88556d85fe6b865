/*
 * Derives a system-bar appearance bitmask from the theme's light-bar attributes and passes it,
 * with the decor's insets controller, to a_2.v.
 */
package splash

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.media3.exoplayer.source.chunk.a_2

object SystemBarStyler {
    fun applyLightSystemBarsDefault(theme: Resources.Theme, decor: View) {
        applyLightSystemBars(theme, decor, TypedValue())
    }

    fun applyLightSystemBars(theme: Resources.Theme, decor: View, tv: TypedValue) {
        // Bit 8 marks a light status bar and bit 16 a light navigation bar; both set gives 24,
        // neither gives 0.
        var appearance = 0
        if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, tv, true) && tv.data != 0) {
            appearance = 8
        }
        if (theme.resolveAttribute(android.R.attr.windowLightNavigationBar, tv, true) && tv.data != 0) {
            appearance = appearance or 16
        }
        val controller = decor.getWindowInsetsController()!!
        a_2.v(controller, appearance)
    }
}
