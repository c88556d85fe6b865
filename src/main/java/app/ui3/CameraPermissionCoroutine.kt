/*
 * Forwards its context and all five states to loadStickerPacks, unchanged and in the same order,
 * and adds no logic of its own.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.StickerPackData
import java.io.File

suspend fun cameraPermissionCoroutine(
    context: Context,
    firstState: MutableState<List<StickerPackData>>,
    secondState: MutableState<List<File>>,
    thirdState: MutableState<Boolean>,
    fourthState: MutableState<Boolean>,
    fifthState: MutableState<StickerPackData?>
) {
    loadStickerPacks(context, firstState, secondState, thirdState, fourthState, fifthState)
}
