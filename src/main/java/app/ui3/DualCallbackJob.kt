package app.ui3

import app.api.SessionManager

/** 删除成功后依次调用两个回调。 */
internal suspend fun DualCallbackJob(
    currentIndex: Int,
    reloadData: () -> Unit,
    onZoomOut: () -> Unit,
) {
    try {
        SessionManager.getAuthApi().deleteAlbumFile(currentIndex)
        // Both callbacks run, in order, only if the delete did not throw.
        reloadData()
        onZoomOut()
    } catch (_: Exception) {
    }
}
