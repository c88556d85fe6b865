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
import app.navigation.ProfileSettingsNavigation
import app.navigation.RouteNavigator
import app.navigation.SettingsClickAction
import app.chat2.ChatViewModel
import app.ui.SettingsScreens
import Q2.G_2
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
        // settings: the destination bodies of NavDestinationContent 16-28 (but 26, DeviceLoginScreen),
        // and NavContentLambda's security centre (1) and account cancellation (2), with the same
        // callbacks; the logout steps are LogoutAction's kinds 1 and 2 (the conversation cache
        // model waits for part 4).
        @Suppress("UNCHECKED_CAST")
        fun pn(kind: Int) = ProfileSettingsNavigation(navController as G_2, kind) as () -> Unit
        @Suppress("UNCHECKED_CAST")
        fun sc(kind: Int) = SettingsClickAction(navController as Q2.NavController, kind) as () -> Unit
        composable("privacySecurity") {
            SettingsScreens.SecurityCenterContent(
                pn(21), null, pn(26), pn(27), pn(28), pn(29), sc(0), sc(1), sc(2), pn(22), pn(23), pn(25),
                onLogout = {
                    (chatViewModel as? ChatViewModel)?.clearAllData()
                    auth.logout(pn(24))
                }
            )
        }
        composable("languageSettings") { SettingsScreens.LanguageSettingsSection(pn(16)) }
        composable("vipMember") { SettingsScreens.VipMembershipScreen(pn(17)) }
        composable("notificationSettings") { SettingsScreens.NotificationSettings(pn(18), pn(19)) }
        composable("callRingtone") { SettingsScreens.RingtoneSettings(pn(20)) }
        composable("fontSizeSettings") { SettingsScreens.ChatFontSizeSection(sc(3)) }
        composable("storageManage") { SettingsScreens.StorageSummary(sc(4)) }
        composable("searchMe") { SettingsScreens.PrivacySettingsScreen(sc(5)) }
        composable("locationDevice") { SettingsScreens.PrivacySettingsSection(sc(7)) }
        composable("loginSecurity") { SettingsScreens.AccountSection(sc(8), sc(9), sc(10)) }
        composable("changePassword") { SettingsScreens.AccountSecurityContent(sc(11)) }
        composable("changePhone") { SettingsScreens.PhoneMigrationContent(sc(14)) }
        composable("blacklist") {
            @Suppress("UNCHECKED_CAST")
            SettingsScreens.SettingsSection(sc(15), RouteNavigator(navController, 19) as (Int) -> Unit)
        }
        composable("deactivateAccount") {
            SettingsScreens.CancelAccountSection(sc(18)) {
                (chatViewModel as? ChatViewModel)?.clearAllData()
                auth.logout(sc(19), true)
            }
        }
    }
}
