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
import app.navigation.NavContentLambda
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
import app.screens.ConversationsScreen
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import app.ui3.SecretSessionsScreen
import java.net.URLEncoder
import app.ui.GroupDetailContent
import app.ui.SearchScreen
import app.navigation.GroupChatRoute
import app.navigation.ChatSearchNavigation
import app.navigation.UserProfileRoute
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
 * without NavContentLambda(0) until the login screens are in the build. The main route is the
 * main tab screen (app.screens.ConversationsScreen).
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
        // navbody: the first commit's bodies of the auth route and the security centre and account
        // cancellation routes (NavContentLambda 0-2), with the activity's view models.
        @Composable
        fun navBody(kind: Int): (Any?, Any?, Any?, Any?) -> Any? = NavContentLambda(kind, navController as G_2, auth,
            chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner),
            cacheViewModel ?: viewModel<ConversationCacheViewModel>(context as ViewModelStoreOwner))
        composable("auth") {
            // The login screen; its done action (ActionRunner 13) loads the conversations and opens
            // main, the login popped.
            navBody(0).invoke(this, it, currentComposer, 0)
        }
        // tabs: the main route, the main screen's tabs (app.screens.ConversationsScreen, which
        // app.ui2.StickerPagerRenderer kind 1 calls; that class is out of the build). Its view models
        // are the activity's, shared with the chat and friend routes.
        composable("main") {
            val owner = context as ViewModelStoreOwner
            ConversationsScreen(
                navController,
                chatViewModel ?: viewModel<ChatViewModel>(owner),
                auth,
                callViewModel ?: viewModel<CallViewModel>(owner),
                cacheViewModel ?: viewModel<ConversationCacheViewModel>(owner),
            )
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
        // callbacks; the security centre and the account cancellation are NavContentLambda 1 and 2
        // (block navbody, above), whose logout is LogoutAction 1 (AuthViewModel.clearLogin) and 2.
        @Suppress("UNCHECKED_CAST")
        fun pn(kind: Int) = ProfileSettingsNavigation(navController as G_2, kind) as () -> Unit
        @Suppress("UNCHECKED_CAST")
        fun sc(kind: Int) = SettingsClickAction(navController as Q2.NavController, kind) as () -> Unit
        composable("privacySecurity") { navBody(1).invoke(this, it, currentComposer, 0) }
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
        composable("deactivateAccount") { navBody(2).invoke(this, it, currentComposer, 0) }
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
        // social (2): the group page and the conversation search. A callback whose route is not
        // joined in this graph yet (the member picker, chat search, group manage, a profile) is
        // not followed.
        fun socialJoined(route: String) = route.substringBefore('/').substringBefore('?').let { name ->
            navController.graph.any { it.route?.substringBefore('/')?.substringBefore('?') == name }
        }
        val socialNavigate: (String) -> Unit = { route -> if (socialJoined(route)) navController.navigate(route) }
        composable(
            "groupDetail/{groupId}/{groupName}/{groupAvatar}",
            listOf(navArgument("groupId") { type = NavType.IntType }),
        ) { entry ->
            // ComposableDestination case 1: the arguments read and decoded as it reads them; its
            // callback classes are missing, so each is written here from what the page says it does.
            val groupId = entry.arguments?.getInt("groupId") ?: 0
            val groupName = URLDecoder.decode(entry.arguments?.getString("groupName") ?: "", "UTF-8")
            val groupAvatar = URLDecoder.decode(entry.arguments?.getString("groupAvatar") ?: "", "UTF-8").let { if (it == "none") "" else it }
            GroupDetailContent(
                groupId, groupName, groupAvatar,
                chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner),
                onBack = { navigateBackThrottled(navController) },
                onMute = { navController.navigate(GroupChatRoute.buildGroupChatRoute(groupId, groupName, groupAvatar)) },
                onBan = { socialNavigate("inviteMembers/$groupId/" + URLEncoder.encode("group_$groupId", "UTF-8")) },
                onLeave = { if (socialJoined("chatSearch")) (ChatSearchNavigation(navController as G_2, groupId, groupName, groupAvatar, 0) as () -> Unit)() },
                onDelete = { socialNavigate("groupManage/$groupId") },
                onReport = { memberId -> memberId.toIntOrNull()?.let { socialNavigate(UserProfileRoute.buildSearchRoute(it, "group")) } },
                onShare = { navController.navigate("main") { popUpTo("main") { inclusive = true } } },
            )
        }
        composable("conversationSearch") {
            // ComposableDestination case 7: a conversation opens its chat (clearing its unread
            // count, as the main list does), a friend the chat with that friend.
            val chat = chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner)
            SearchScreen(
                chat,
                onBack = { navigateBackThrottled(navController) },
                onConversationClick = { conversation ->
                    chat.clearUnreadCount(conversation.id)
                    navController.navigate(ChatRoute.buildChatRoute(conversation.targetId, conversation.name ?: "", conversation.avatar, conversation.chatType, conversation.isOnline))
                },
                onFriendClick = { friend ->
                    navController.navigate(ChatRoute.buildChatRoute(friend.id, friend.displayName, friend.avatar ?: "", "private", friend.isOnline))
                },
            )
        }
        composable("secretChat") {
            // The secret chats page (app/ui3/SecretSessionUiKt.kt). Accepting an invitation accepts
            // the session first; an active one opens as a secret chat with its session id.
            val scope = rememberCoroutineScope()
            SecretSessionsScreen(
                onBack = { navigateBackThrottled(navController) },
                onOpenSession = { session, name, accept ->
                    scope.launch {
                        val open = !accept || runCatching { SessionManager.getAuthApi().acceptSecretChat(session.id).success }.getOrDefault(false)
                        val peer = session.peer
                        if (open && peer != null) {
                            navController.navigate(ChatRoute.buildChatRoute(peer.id, name, peer.avatar ?: "", "private", secret = true, sessionId = session.id))
                        }
                    }
                },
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
        // video: music share and the short-video routes, called as app.navigation.ComposableRoutes'
        // kinds 0-2 call their screens; back (its NavAction kinds, which no file holds) pops.
        composable("musicShare") { app.ui.showMusicShareScreen(onBack = { navigateBackThrottled(navController) }) }
        // shop: the shopping route, the shop's pages that are in the build (see ShopRoute)
        composable("shopping") { ShopRoute(onBack = { navigateBackThrottled(navController) }) }
        // pay: the wallet's recharge, transfer, transaction detail, finance statistics and pay-password
        // change pages, a red packet's detail, the open-pay order, and the transfer from a chat (EncodedRouteNavigator kind 2 builds its route;
        // the name is URL-encoded, the Base64 avatar is not shown).
        composable("walletRecharge") { app.ui3.WalletRechargePage(onBack = walletBack) }
        composable("walletTransfer") { app.ui3.WalletTransferPage(onBack = walletBack, onNavigate = walletNavigate) }
        composable("walletTxDetail/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
            app.ui3.WalletTxDetailPage(entry.arguments?.getInt("id") ?: 0, onBack = walletBack)
        }
        composable("financeStats") { app.ui3.MonthlyStatsScreen(onBack = walletBack) }
        composable("changePayPassword") { app.ui3.ChangePayPasswordPage(onBack = walletBack, onDone = walletBack) }
        composable("transferInChat/{chatId}/{name}/{avatarB64}", listOf(navArgument("chatId") { type = NavType.IntType })) { entry ->
            app.ui3.TransferInChatPage(entry.arguments?.getInt("chatId") ?: 0,
                URLDecoder.decode(entry.arguments?.getString("name") ?: "", "UTF-8"), onBack = walletBack, onNavigate = walletNavigate)
        }
        composable("redPacketDetail/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
            app.ui3.RedPacketDetailPage(entry.arguments?.getInt("id") ?: 0, onBack = walletBack)
        }
        composable("openPay/{orderNo}") { entry -> app.ui3.OpenPayPage(entry.arguments?.getString("orderNo") ?: "", onBack = walletBack) }
        composable("videoDetail/{videoId}", listOf(navArgument("videoId") { type = NavType.IntType })) { entry ->
            app.ui.VideoDetailScreen.VideoDetailContent(
                entry.arguments?.getInt("videoId") ?: 0,
                { navigateBackThrottled(navController) },
                { navigateBackThrottled(navController) },
            )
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
        // misc: the AI assistant (ShareActionHandler's "ai"), the mini-app hub (RouteComposable case 15:
        // back is ServiceClickAction 14, an app opens miniappRunner through RouteNavigator 22)
        composable("aiAssistant") { app.ui3.AiAssistantPage(onBack = { navigateBackThrottled(navController) }) }
        composable("miniappHub") { app.ui3.MiniappScreen(onBack = svc(14), onOpenApp = RouteNavigator(navController, 22)) }
        // misc: the mini-app runner (RouteComposable case 16): the app that its opener left in MiniappHolder,
        // closed through ServiceClickAction 15 (back, then a pending app); with no app it goes back.
        composable("miniappRunner") {
            val entity = app.ui.MiniappHolder.current
            if (entity != null) app.ui.MiniappScreen(entity, svc(15), null) else navigateBackThrottled(navController)
        }
    }
}
