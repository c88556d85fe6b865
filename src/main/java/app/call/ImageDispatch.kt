package app.call

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableStateFlow

/** The latest video frame received during a call (upright), for the call screen. */
object ImageDispatch {
    @JvmField
    val frames = MutableStateFlow<Bitmap?>(null)
}
