package app.dispatch

import androidx.navigation.NavController
import app.account.ui.navigateBackThrottled

/**
 * The navigation callbacks that app/navigation's destination bodies remember per navigator and
 * kind. Kinds 25 and 28 are the end of the video and the voice call (ContactRouteContent): back, as
 * the NavHost's call routes go back. The kinds that ComposableDestination passes (5-8, 26, 27; that
 * file is out of the build) are not worked out here and do nothing.
 */
class NavCallbackFactory(
    private val navigator: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25, 28 -> navigateBackThrottled(navigator)
        }
    }
}
