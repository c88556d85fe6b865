package androidx.media3.exoplayer.source.chunk

import android.view.WindowInsetsController

/** Sets the light status and navigation bar appearance (flags 8 and 16) to the given value. */
object a_2 {
    @JvmStatic
    fun v(controller: WindowInsetsController, appearance: Int) {
        controller.setSystemBarsAppearance(appearance, 24)
    }
}
