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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import app.chat2.AuthViewModel
import app.chat2.CallViewModel
import app.chat2.ChatViewModel
import app.chat2.ConversationCacheViewModel
import app.navigation.ChatRoute
import app.ui.ConversationItem
import app.navigation.NavGraphLambda
import app.navigation.ProfileSettingsNavigation
import app.navigation.RouteNavigator
import app.navigation.SettingsClickAction
import app.ui.SettingsScreens
import Q2.G_2
import app.ui3.LoginScreens
import app.ui3.splashScreen
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui3.MomentCard
import app.ui3.MomentsScreen
import app.ui3.showPublishSheet
import app.ui.FriendRequestsScreen
import app.ui.GroupSearchScreen
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ui3.CallMessageUtils
import java.net.URLDecoder
import app.car.ui.CarDetailScreen
import app.car.ui.CarListScreen
import app.car.ui.PublishCarScreen
import app.navigation.ServiceClickAction
import app.navigation.ProfileClickAction
import app.ui.CompanyInfoScreen
import app.ui.JobDetailUi
import app.ui.JobListScreen
import app.ui.JobSearchScreen
import app.ui.PublishJobScreen

/**
 * The app's navigation after privacy consent: the brand splash first, then the login or the main
 * screen. Each other route leads to the destination body that app/navigation builds for it.
 * A view model passed as null is the activity's own. The auth route shows the login screen
 * without NavContentLambda(0) until the login screens are in the build. The main route: the main
 * tab screen (app.screens.ConversationsScreen) is in no file, so it shows its messages tab's
 * conversation list (see the README, Part 4).
 */
@Composable
fun MainContent(
    authViewModel: AuthViewModel?,
    chatViewModel: ChatViewModel?,
    callViewModel: CallViewModel?,
    cacheViewModel: ConversationCacheViewModel?,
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
            // helper auth: NavContentLambda(0) waits for app.shop.ui.ActionRunner, SettingsScreens and
            // CaptchaUtils; a login (auth.isLoggedIn) leads to the main screen, the login left behind.
            LoginScreens.LoginScreen(auth, onBack = {
                navController.navigate("main") { popUpTo("auth") { inclusive = true } }
            })
        }
        // chatvm: the main route, the conversation list of the messages tab. Its first load (or,
        // with a cached list, the refresh) runs through the conversation cache; a row clears its
        // unread count and opens the chat, as app.ui2.ClickAction 7 does (out of the build).
        composable("main") {
            val chat = chatViewModel ?: viewModel<ChatViewModel>()
            val cache = cacheViewModel ?: viewModel<ConversationCacheViewModel>()
            LaunchedEffect(chat) { cache.loadConversations(chat) }
            LazyColumn {
                items(chat.conversations.toList(), key = { it.chatType + "_" + it.targetId }) { conversation ->
                    ConversationItem(conversation) {
                        chat.clearUnreadCount(conversation.id)
                        navController.navigate(ChatRoute.buildChatRoute(conversation.targetId, conversation.name ?: "", conversation.avatar, conversation.chatType, conversation.isOnline))
                    }
                }
            }
        }
        // chatscreen: the chat with a friend or a group, as ChatRoute.buildChatRoute writes it;
        // the arguments are read as ComposableDestination's branch 2 reads them (its callback
        // classes are missing, see the README).
        composable(
            "chat/{contactId}/{contactName}/{contactAvatar}/{chatType}/{isOnline}?cs={cs}&prefill={prefill}&secret={secret}&sid={sid}",
            listOf(
                navArgument("contactId") { type = NavType.IntType },
                navArgument("isOnline") { type = NavType.BoolType },
            ) + listOf("cs", "prefill", "secret", "sid").map { navArgument(it) { nullable = true; defaultValue = null } }
        ) { entry ->
            val args = entry.arguments
            val contactId = args?.getInt("contactId") ?: 0
            val contactName = URLDecoder.decode(args?.getString("contactName") ?: "", "UTF-8")
            val contactAvatar = URLDecoder.decode(args?.getString("contactAvatar") ?: "", "UTF-8").let { if (it == "none") "" else it }
            val prefill = args?.getString("prefill") ?: ""
            CallMessageUtils.ChatScreen(
                contactId, contactName, contactAvatar, args?.getString("chatType") ?: "private",
                args?.getBoolean("isOnline") ?: false, args?.getString("cs") == "1",
                if (prefill.isBlank()) "" else URLDecoder.decode(prefill, "UTF-8"),
                args?.getString("secret") == "1", args?.getString("sid")?.toIntOrNull() ?: 0,
                chatViewModel as? ChatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner),
                { navController.popBackStack() }, { null }, {}, {}, {}, { null }, {}, {}, { null },
                currentComposer, 0, 0
            )
        }
        // moments: the friends' moments, the World feed and its publish screen
        composable("moments") { MomentsScreen(onBack = { navigateBackThrottled(navController) }) }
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
        // settings: the destination bodies of NavDestinationContent 16-28 (but 26, DeviceLoginScreen),
        // and NavContentLambda's security centre (1) and account cancellation (2), with the same
        // callbacks; the logout steps are LogoutAction's kinds 1 and 2 (LogoutAction itself calls an
        // AuthViewModel.clearLogin that no file holds).
        @Suppress("UNCHECKED_CAST")
        fun pn(kind: Int) = ProfileSettingsNavigation(navController as G_2, kind) as () -> Unit
        @Suppress("UNCHECKED_CAST")
        fun sc(kind: Int) = SettingsClickAction(navController as Q2.NavController, kind) as () -> Unit
        composable("privacySecurity") {
            val chat = chatViewModel ?: viewModel<ChatViewModel>()
            val cache = cacheViewModel ?: viewModel<ConversationCacheViewModel>()
            SettingsScreens.SecurityCenterContent(
                pn(21), null, pn(26), pn(27), pn(28), pn(29), sc(0), sc(1), sc(2), pn(22), pn(23), pn(25),
                onLogout = {
                    chat.clearAllData()
                    cache.clearCache()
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
            val chat = chatViewModel ?: viewModel<ChatViewModel>()
            val cache = cacheViewModel ?: viewModel<ConversationCacheViewModel>()
            SettingsScreens.CancelAccountSection(sc(18)) {
                chat.clearAllData()
                cache.clearCache()
                auth.logout(sc(19), true)
            }
        }
        // social: the contacts and groups routes whose screens are in the build
        composable("groupList") {
            // The group list (NavDestinationContent case 3): back, a group opens its chat
            // (RouteNavigator case 10), the plus opens createGroup.
            GroupSearchScreen(
                onBack = { navigateBackThrottled(navController) },
                onGroupClick = RouteNavigator(navController, 10),
                onCreateGroup = { navController.navigate("createGroup") },
            )
        }
        composable("newFriends") {
            // The friend requests page (ComposableDestination case 3); an accept reloads the friends.
            FriendRequestsScreen.Content(
                onBack = { navigateBackThrottled(navController) },
                viewModel = chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner),
            )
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
        composable("wallet") {
            app.ui.WalletScreen(onBack = walletBack, onNavigate = walletNavigate)
        }
        composable("serviceCenter") {
            app.ui.walletScreen(onBack = pn(1), onNavigate = walletNavigate)
        }
        composable("customerService") {
            app.ui.supportScreen(onBack = pn(2), onContact = pn(3))
        }
        composable("paymentQR") {
            app.ui.paymentCodeScreen(onBack = pn(5))
        }
        composable("phoneRecharge") {
            app.ui.phoneRechargeScreen(onBack = pn(6))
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
        // carhotel: the car market (RouteComposable case 23), its publish screen (24) and the car
        // detail, with the callbacks that RouteComposable builds (ServiceClickAction stands for its
        // RouteNavigatorItem, RouteNavigator for its Annotated); a listing opens carDetail by id as
        // ActionLambda 6 does, and "contact the seller" opens the chat with the contact user or the
        // seller, whom CarDetailLambda prefers in that order.
        @Suppress("UNCHECKED_CAST")
        fun svc(kind: Int) = ServiceClickAction(navController as Q2.NavController, kind) as () -> Unit
        composable("carMarket") {
            val openCar = RouteNavigator(navController, 26)
            CarListScreen(onBack = svc(24), onCarClick = { car -> openCar(car.id) }, onPublish = svc(25))
        }
        composable("publishCar") { PublishCarScreen(onBack = svc(26), onPublishSuccess = svc(27)) }
        composable("carDetail/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
            CarDetailScreen(entry.arguments?.getInt("id") ?: 0, onBack = { navigateBackThrottled(navController) }) { car ->
                (car.contactUser ?: car.seller)?.let { user ->
                    navController.navigate(ChatRoute.buildChatRoute(user.id, user.nickname ?: "", user.avatar ?: ""))
                }
            }
        }
        // carhotel: the job screens, RouteComposable cases 26-29 in its order (jobList,
        // jobEnterpriseInfo, work: the AI match page, publishJob) with its callbacks
        // (ProfileClickAction stands for its ContactActionFactory); a job opens jobDetail by id
        // (RouteNavigator 28/29), whose publisher opens the chat with the publisher.
        @Suppress("UNCHECKED_CAST")
        fun pca(kind: Int) = ProfileClickAction(navController as Q2.NavController, kind) as () -> Unit
        composable("jobList") {
            val openJob = RouteNavigator(navController, 28)
            JobSearchScreen(onBack = svc(29), onJobDetail = { job -> openJob(job.id) }, onPublish = pca(0))
        }
        composable("jobEnterpriseInfo") { CompanyInfoScreen(onBack = pca(1), onContinue = pca(2), onReport = pca(3)) }
        composable("work") {
            val openJob = RouteNavigator(navController, 29)
            JobListScreen(onBack = pca(4), onJobDetail = { job -> openJob(job.id) })
        }
        composable("publishJob") { PublishJobScreen(onBack = pca(5), onPublishSuccess = pca(6)) }
        composable("jobDetail/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
            JobDetailUi.JobDetailScreen(entry.arguments?.getInt("id") ?: 0, { navigateBackThrottled(navController) }) { id, name, avatar ->
                navController.navigate(ChatRoute.buildChatRoute(id, name, avatar ?: ""))
            }
        }
    }
}
