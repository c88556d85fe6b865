package app.media

import android.graphics.Bitmap
import app.call.ImageDispatch
import kotlinx.coroutines.flow.StateFlow

/** The video call screen's frame: the latest call video frame that the realtime socket delivered (app.call.ImageDispatch). */
object CallFrameStore {
    val latestFrame: StateFlow<Bitmap?> get() = ImageDispatch.frames
}
