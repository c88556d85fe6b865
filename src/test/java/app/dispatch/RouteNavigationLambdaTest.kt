package app.dispatch

import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The routes that the takeout, friend-permission and hotel callbacks open. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RouteNavigationLambdaTest {
    @Test
    fun eachKindOpensItsRouteWithTheArgumentsIntact() {
        val nav = NavController(ApplicationProvider.getApplicationContext())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = "start") {
            composable("start") {}
            composable("restaurant/{id}/{name}") {}
            composable("friendPermission/{id}/{name}") {}
            composable("hotelRoomDetail/{hid}/{rid}") {}
            composable("hotelBooking/{hid}/{rid}") {}
        }

        RouteNavigationLambda(nav, 0).invoke(4, "Noodle Bar")
        assertEquals("restaurant/{id}/{name}", nav.currentDestination?.route)
        assertEquals("Noodle Bar", nav.currentBackStackEntry?.arguments?.getString("name"))

        // the name is percent-encoded: a slash stays inside its path segment, and navigation decodes it back
        RouteNavigationLambda(nav, 1).invoke(12, "Ann/B C")
        assertEquals("friendPermission/{id}/{name}", nav.currentDestination?.route)
        assertEquals("12", nav.currentBackStackEntry?.arguments?.getString("id"))
        assertEquals("Ann/B C", nav.currentBackStackEntry?.arguments?.getString("name"))

        RouteNavigationLambda(nav, 2).invoke(3, 9)
        assertEquals("hotelRoomDetail/{hid}/{rid}", nav.currentDestination?.route)
        RouteNavigationLambda(nav, 3).invoke(3, 9)
        assertEquals("hotelBooking/{hid}/{rid}", nav.currentDestination?.route)
        assertEquals("9", nav.currentBackStackEntry?.arguments?.getString("rid"))
    }
}
