package app.ui3

import app.shop.ui.AddressSelector
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a notice that the video feature is still in development.
 */
class VideoFeatureNotice(
    private val notifier: AddressSelector
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The notice text is fixed, and the scope is not used.
        notifier.sendRequest("视频功能开发中")
    }
}
