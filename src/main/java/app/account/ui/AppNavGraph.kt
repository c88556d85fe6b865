@file:JvmName("AppNavGraph")
@file:JvmMultifileClass

package app.account.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.SessionManager
import app.chat2.AuthViewModel
import app.chat2.CallViewModel
import app.chat2.ChatViewModel
import app.chat2.ConversationCacheViewModel
import app.navigation.NavContentLambda
import app.navigation.NavGraphLambda
import app.ui3.splashScreen

/**
 * The app's navigation after privacy consent: the brand splash first, then the login or the main
 * screen. Each other route leads to the destination body that app/navigation builds for it.
 * A view model passed as null is the activity's own.
 */
@Composable
fun MainContent(
    authViewModel: AuthViewModel?,
    chatViewModel: ChatViewModel?,
    callViewModel: CallViewModel?,
    cacheViewModel: ConversationCacheViewModel?,
) {
    val auth = authViewModel ?: viewModel<AuthViewModel>()
    val chat = chatViewModel ?: viewModel<ChatViewModel>()
    val cache = cacheViewModel ?: viewModel<ConversationCacheViewModel>()
    val navController = rememberNavController()
    val context = LocalContext.current
    NavHost(navController, startDestination = "splash") {
        composable("splash") {
            splashScreen(onFinished = {
                context.getSharedPreferences("belleno_launch", Context.MODE_PRIVATE).edit()
                    .putBoolean("has_played_brand_splash", true).apply()
                // NavGraphLambda 27 pops the splash, so back never returns to it.
                @Suppress("UNCHECKED_CAST")
                navController.navigate(
                    if (SessionManager.getToken() != null) "main" else "auth",
                    NavGraphLambda(27) as NavOptionsBuilder.() -> Unit
                )
            })
        }
        composable("auth") { entry ->
            NavContentLambda(0, navController, auth, chat, cache).a(this, entry, currentComposer, 0)
        }
    }
}
