/*
 * Deletes the album file at currentIndex, then calls reloadData and then onZoomOut, but only when
 * the delete call returns without throwing.
 */
package app.ui3

import app.api.SessionManager
import kotlin.coroutines.cancellation.CancellationException

/** 删除成功后依次调用两个回调。 */
internal suspend fun DualCallbackJob(
    currentIndex: Int,
    reloadData: () -> Unit,
    onZoomOut: () -> Unit,
) {
    try {
        SessionManager.getAuthApi().deleteAlbumFile(currentIndex)
        reloadData()
        onZoomOut()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops. Any other exception is swallowed,
        // and then neither callback runs.
        throw e
    } catch (_: Exception) {
    }
}
