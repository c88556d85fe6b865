/*
 * Builds a 16×28 black bitmap, compresses it with CallUtils and sends it as a plain payload for
 * the request's call, ignoring send failures.
 */
package app.ui3

import app.api.RealtimeClient
import app.call.CallRequest
import app.call.CallUtils

internal suspend fun uploadPlaceholderBitmap(request: CallRequest) {
    val bmp = android.graphics.Bitmap.createBitmap(
        16, 28,
        android.graphics.Bitmap.Config.RGB_565
    )
    bmp.eraseColor(android.graphics.Color.BLACK)
    val bytes = CallUtils.compressToBytes(bmp)
    // Recycled once its bytes exist, so bmp must not be used after this line.
    bmp.recycle()
    try {
        RealtimeClient.sendPlainPayload(request.fromUserId, request.toUserId, request.callId, bytes)
    } catch (_: Throwable) {
    }
}
