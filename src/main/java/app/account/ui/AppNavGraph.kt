@file:JvmName("AppNavGraph")
@file:JvmMultifileClass

package app.account.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.SessionManager
import androidx.lifecycle.ViewModel
import app.chat2.AuthViewModel
import app.navigation.NavGraphLambda
import app.ui3.splashScreen
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.RouteNavigator
import app.ui3.MomentCard
import app.ui3.showPublishSheet

/**
 * The app's navigation after privacy consent: the brand splash first, then the login or the main
 * screen. Each other route leads to the destination body that app/navigation builds for it.
 * A view model passed as null is the activity's own. The chat, call and conversation-cache view
 * models (app.chat2) are not in the build yet: until they are, their parameters take any
 * ViewModel, and the auth route shows the login screen without NavContentLambda(0), which needs
 * them; the main route comes with them.
 */
@Composable
fun MainContent(
    authViewModel: AuthViewModel?,
    chatViewModel: ViewModel?,
    callViewModel: ViewModel?,
    cacheViewModel: ViewModel?,
) {
    val auth = authViewModel ?: viewModel<AuthViewModel>()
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
        composable("auth") {
            // LoginScreens.LoginScreen(auth, onBack = {})
        }
        // moments: the World feed and its publish screen
        composable("world") { entry ->
            val toastMessage by entry.savedStateHandle.getStateFlow("worldPublishToast", "").collectAsState()
            MomentCard(
                onQuickPost = { navController.navigate("worldPublish") },
                onOpenPublishSheet = { navController.navigate("worldPublish") },
                toastMessage = toastMessage.ifBlank { null },
                onToastShown = { entry.savedStateHandle["worldPublishToast"] = "" },
            )
        }
        composable("worldPublish") {
            showPublishSheet(onBack = { navigateBackThrottled(navController) }, onPublished = RouteNavigator(navController, 20))
        }
    }
}
