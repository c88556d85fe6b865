package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun cameraPermissionCoroutine(
    context: Context,
    firstState: MutableState<Boolean>,
    secondState: MutableState<Boolean>,
    thirdState: MutableState<Boolean>,
    fourthState: MutableState<Boolean>,
    fifthState: MutableState<Boolean>
) {
    // This only forwards all five states to loadStickerPacks, in the same order.
    loadStickerPacks(context, firstState, secondState, thirdState, fourthState, fifthState)
}
