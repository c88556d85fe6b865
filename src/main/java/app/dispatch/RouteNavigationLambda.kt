package app.dispatch

import android.net.Uri
import androidx.navigation.NavController as Navigator

/**
 * Builds a navigation path from an Int and a second value. Kind 0 goes to restaurant, kind 1 to
 * friendPermission, and every other kind to hotel routes.
 */
class RouteNavigationLambda(
    val navigator: Navigator,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument must be an Int for every kind.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val intValue = o as Int
        return when (kind) {
            0 -> {
                val name = o1 as String
                // Uri-encoded, which the route's own argument decoding undoes, so a slash stays
                // inside its path segment and a space comes back as a space.
                navigator.navigate("restaurant/$intValue/" + Uri.encode(name))
                Unit
            }
            1 -> {
                val name = o1 as String
                // The name is percent-encoded, so a slash or space stays inside a single path
                // segment; navigation decodes it once for the destination.
                navigator.navigate("friendPermission/$intValue/" + Uri.encode(name))
                Unit
            }
            2 -> {
                navigator.navigate("hotelRoomDetail/$intValue/${o1 as Int}")
                Unit
            }
            else -> {
                navigator.navigate("hotelBooking/$intValue/${o1 as Int}")
                Unit
            }
        }
    }
}
