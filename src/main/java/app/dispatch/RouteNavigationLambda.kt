package app.dispatch

import java.net.URLEncoder
import navigation.Navigator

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
                Navigator.navigate(navigator, "restaurant/$intValue/$name", null, 6)
                Unit
            }
            1 -> {
                val name = o1 as String
                // The name is URL-encoded as UTF-8, so a slash or space stays inside a single path
                // segment.
                Navigator.navigate(navigator, "friendPermission/$intValue/" + URLEncoder.encode(name, "UTF-8"), null, 6)
                Unit
            }
            2 -> {
                Navigator.navigate(navigator, "hotelRoomDetail/$intValue/${o1 as Int}", null, 6)
                Unit
            }
            else -> {
                Navigator.navigate(navigator, "hotelBooking/$intValue/${o1 as Int}", null, 6)
                Unit
            }
        }
    }
}
