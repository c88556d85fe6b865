package app.navigation

import android.util.Base64
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The route strings that the navigation callbacks build, and what the destinations read back. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RouteBuildersTest {
    private fun navController(vararg routes: String, start: String = "start"): NavController {
        val nav = NavController(ApplicationProvider.getApplicationContext())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = start) {
            if (start !in routes) composable(start) {}
            routes.forEach { composable(it) {} }
        }
        return nav
    }

    private fun NavController.arg(name: String) = currentBackStackEntry?.arguments?.getString(name)

    @Test
    fun transferInChatCarriesTheAvatarAsUrlSafeBase64() {
        val nav = navController("transferInChat/{chatId}/{name}/{avatarB64}", "oauthAuthorize/{clientId}/{redirectUri}/{state}")
        val avatar = "https://media.example/a/b c.png?size=2"
        EncodedRouteNavigator(nav, 2).invoke(5, "Ann", avatar)
        assertEquals("transferInChat/{chatId}/{name}/{avatarB64}", nav.currentDestination?.route)
        val b64 = nav.arg("avatarB64")!!
        assertEquals(avatar, String(Base64.decode(b64, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8))

        // a blank name and avatar get their placeholders, so no segment is empty
        EncodedRouteNavigator(nav, 2).invoke(5, " ", "")
        assertEquals("用户", nav.arg("name"))
        assertEquals("bm9uZQ==", nav.arg("avatarB64"))

        // each OAuth value is encoded on its own: the redirect URI's slashes stay in its segment
        EncodedRouteNavigator(nav, 3).invoke("app 1", "https://cb.example/done", "s/1")
        assertEquals("oauthAuthorize/{clientId}/{redirectUri}/{state}", nav.currentDestination?.route)
        assertEquals("https://cb.example/done", java.net.URLDecoder.decode(nav.arg("redirectUri"), "UTF-8"))
        assertEquals("s/1", java.net.URLDecoder.decode(nav.arg("state"), "UTF-8"))
    }

    @Test
    fun chatRouteFlagsAndDefaults() {
        assertEquals("chat/7/A%20B/none/private/false", ChatRoute.buildChatRoute(7, "A B", " "))
        // a blank prefill is dropped; sid goes only with secret
        assertEquals("chat/7/A/x/group/true?cs=1&secret=1&sid=9",
            ChatRoute.buildChatRoute(7, "A", "x", "group", true, true, "  ", true, 9))
        assertEquals("chat/7/A/x/private/false?prefill=hi+there",
            ChatRoute.buildChatRoute(7, "A", "x", prefill = "hi there", sessionId = 4))
        // the compiled form that the Java callers use: the mask leaves chatType ... sessionId at their defaults
        assertEquals("chat/22/File/none/private/false",
            ChatRoute.buildChatRoute(22, "File", "", null, true, true, "x", true, 3, 504))
        assertEquals("chat/21/CS/none/private/true?cs=1&prefill=Hello",
            ChatRoute.buildChatRoute(21, "CS", "", "private", true, true, "Hello", true, 5, 384))
    }

    @Test
    fun callAndProfileRoutes() {
        assertEquals("voiceCall/3/%E6%9C%AA%E7%9F%A5%E7%94%A8%E6%88%B7/none/false", VoiceCallRoute.buildVoiceCallRoute(3, false, "", ""))
        assertEquals("videoCall/3/Bo/http%3A%2F%2Fa%2Fb/true", VideoCallRoute.buildVideoCallRoute(3, true, "Bo", "http://a/b"))
        // the name is trimmed, cut to 40 characters and percent-encoded; a blank one is left out
        assertEquals("userProfile/4/scan", UserProfileRoute.buildRoute(4, "scan", "   ", null))
        assertEquals("userProfile/4/search?name=A%20B", UserProfileRoute.buildRoute(4, "search", " A B ", null))
        assertEquals("userProfile/4/search?name=" + "x".repeat(40), UserProfileRoute.buildRoute(4, "search", "x".repeat(45), null))
        assertEquals("userProfile/4/search", UserProfileRoute.buildSearchRoute(4))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun navigationOptionsPopTheScreensLeftBehind() {
        val nav = navController("splash", "main", "auth", "walletTxDetail/{id}", start = "splash")
        // leaving the splash pops it: back never returns to it
        nav.navigate("main", NavGraphLambda(27) as NavOptionsBuilder.() -> Unit)
        assertEquals(null, nav.previousBackStackEntry)
        RouteNavigator(nav, 6).invoke(42)
        assertEquals("42", nav.arg("id"))
        // logging out pops everything up to and with main
        nav.navigate("auth", NavigationLambda(10) as NavOptionsBuilder.() -> Unit)
        assertEquals("auth", nav.currentDestination?.route)
        assertEquals(null, nav.previousBackStackEntry)
    }
}
