package app.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** The bullet button's gestures (app/video/VideoComposables.kt's showCommentButton): a tap and a long press. */
class TapGestureHandler(private val onLongClick: () -> Unit, private val kind: Int, private val onClick: () -> Unit) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onLongPress = { onLongClick() }, onTap = { onClick() })
    }
}
