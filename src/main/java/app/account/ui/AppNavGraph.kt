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
        // wallet: the wallet, the service centre (its grid, support, payment code, phone top-up),
        // withdrawal and recharge cards, the real-name form and status, the pay-password setup. Back goes through
        // navigateBackThrottled, and the service centre's back, support and code screens take the
        // app's ProfileSettingsNavigation callbacks as the app's destinations do. A screen's action
        // key that names no route of this graph is not followed.
        val walletNavigate: (String) -> Unit = { route ->
            if (navController.graph.findNode(route) != null) navController.navigate(route)
        }
        val walletBack: () -> Unit = { navigateBackThrottled(navController) }
        @Suppress("UNCHECKED_CAST")
        fun walletAction(kind: Int) = app.navigation.ProfileSettingsNavigation(navController as Q2.G_2, kind) as () -> Unit
        composable("wallet") {
            app.ui.WalletScreen(onBack = walletBack, onNavigate = walletNavigate)
        }
        composable("serviceCenter") {
            app.ui.walletScreen(onBack = walletAction(1), onNavigate = walletNavigate)
        }
        composable("customerService") {
            app.ui.supportScreen(onBack = walletAction(2), onContact = walletAction(3))
        }
        composable("paymentQR") {
            app.ui.paymentCodeScreen(onBack = walletAction(5))
        }
        composable("phoneRecharge") {
            app.ui.phoneRechargeScreen(onBack = walletAction(6))
        }
        composable("walletWithdraw") {
            app.ui3.WithdrawPage(onBack = walletBack)
        }
        composable("rechargeCard") {
            app.ui3.cardExchangeScreen(onBack = walletBack)
        }
        composable("realNameVerify") {
            app.ui3.showRealNameFormScreen(onBack = walletBack, onSubmit = walletBack)
        }
        composable("realNameStatus") {
            app.ui3.showRealNameVerifyScreen(onBack = walletBack, onRescan = { walletNavigate("realNameVerify") })
        }
        composable("setPayPassword") {
            app.ui3.showPayPasswordSetupScreen(onBack = walletBack, onDone = walletBack)
        }
    }
}
