package app.navigation

import androidx.navigation.NavController

/**
 * The nearby page's card callback (RouteComposable case 25; in no file, written from that call): kind 11 opens the
 * chat with the person (id, name, avatar).
 */
class NearbyEventLambda(private val navController: NavController, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(id: Any?, name: Any?, avatar: Any?) {
        if (kind == 11) navController.navigate(ChatRoute.buildChatRoute(id as Int, name as String, avatar as String, "private", false))
    }
}
