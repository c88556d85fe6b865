@file:JvmName("AppNavGraph")
@file:JvmMultifileClass

package app.account.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest
import app.api.SessionManager
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import app.chat2.AuthViewModel
import app.chat2.CallViewModel
import app.chat2.ChatViewModel
import app.chat2.ConversationCacheViewModel
import app.navigation.ChatRoute
import app.navigation.ContactRouteContent
import app.ui.ConversationItem
import app.navigation.NavContentLambda
import app.navigation.NavGraphLambda
import app.navigation.ProfileSettingsNavigation
import app.navigation.RouteNavigator
import app.navigation.RouteComposable
import app.navigation.SettingsClickAction
import app.ui.SettingsScreens
import Q2.G_2
import app.ui3.LoginScreens
import app.ui3.splashScreen
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui3.MomentCard
import app.ui.FriendRequestsScreen
import app.ui.GroupSearchScreen
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ui3.CallMessageUtils
import java.net.URLDecoder
import app.ui2.StickerPagerRenderer
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import app.ui3.SecretSessionsScreen
import java.net.URLEncoder
import app.ui.GroupDetailContent
import app.ui.SearchScreen
import app.navigation.GroupChatRoute
import app.navigation.GroupNavigation
import app.navigation.ChatSearchNavigation
import app.navigation.ChatSearchRoute
import app.navigation.UserProfileRoute
import app.navigation.PageUrlCache
import app.car.ui.CarDetailScreen
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.data.UserManager
import app.navigation.ProfileClickAction
import app.ui.JobDetailUi
import app.navigation.NavActionFactory2
import app.ui.GroupSendContent
import app.ui.ThirdPartyDialog
import app.ui3.DeviceLoginScreen
import app.dispatch.RouteNavigationLambda
import app.ui.FriendSelector
import app.ui3.GroupCreator
import app.ui.AddFriendPage
import app.ui.FriendProfileScreens
import app.ui.RemarkTagPage
import app.ui.FriendDeleteEntry
import app.ui.TextFunctions
import app.ui.GroupManagePage
import app.ui.ChatSearchPage
import app.navigation.EncodedRouteNavigator
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import app.ui3.QrScanScreen
import app.ui3.ContactsContent
import androidx.lifecycle.ViewModelProvider
import app.navigation.openScannedCode
import app.asr.YouthModeManager

/** A destination past the splash while signed in (a token, as the splash decides): the incoming call and chat requests wait for it. */
private fun signedInPastSplash(route: String?): Boolean = route != null && route != "splash" && SessionManager.getToken() != null

/**
 * the incoming call's effects of the NavHost (see MainContent), once signed in past the
 * splash (the call view model, made then, takes a launch's call over, as the main route's does).
 */
@Composable
private fun IncomingCallEffects(navController: androidx.navigation.NavHostController, callViewModel: CallViewModel?, chatViewModel: ChatViewModel?) {
    val context = LocalContext.current
    if (!signedInPastSplash(navController.currentBackStackEntryAsState().value?.destination?.route)) return
    val calls = callViewModel ?: viewModel<CallViewModel>(context as ViewModelStoreOwner)
    val chats = chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner)
    val offered = calls.getPendingCall()
    LaunchedEffect(offered) { app.navigation.StartPermissionCheck(offered, context, null).invokeSuspend(Unit) }
    // The offered call's page (IncomingCallUtils.launchIncomingCall, as BellenoHelper.showIncomingCall
    // opens it for a pushed call): 接听 / 拒绝 reach MainActivity as the notification's do; a cancel closes it (endIncomingCall)
    LaunchedEffect(offered) { if (offered != null) app.ui3.IncomingCallUtils.launchIncomingCall(context, offered) }
    val dropped = calls.unusedSignal.value as app.chat2.IncomingCall?
    LaunchedEffect(dropped) { app.navigation.CancelPendingRequest(dropped, chats, calls, null).invokeSuspend(Unit) }
}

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
    // youth mode's restricted features: each destination that the graph shows is checked as
    // app/navigation/MinorModeToastCoroutine.kt does (a toast and back while the mode is on)
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect {
            app.navigation.minorModeToastCoroutine(YouthModeManager.getPrefs(context).getBoolean("enabled", false), navController, context)
        }
    }
    // the youth notice's "立即开启" (OnboardingAction 0) sends FriendStatusCache.refreshSignal;
    // YouthModeTask, a Unit collector, opens the youthMode route (single top) for each signal.
    LaunchedEffect(navController) {
        app.asr.FriendStatusCache.refreshSignal.collect { app.navigation.YouthModeTask(navController as Q2.G_2, null).invokeSuspend(it) }
    }
    // the incoming call's effects that the NavHost ran: a call that CallSignalHandler holds as
    // pending rings while the app is resumed and interruptions are allowed, else the ring stops (StartPermissionCheck);
    // a call that its caller cancelled (unusedSignal, which CallSignalHandler sets) is reported as "cancelled" and the
    // signal cleared (CancelPendingRequest; sendCallRecord sends only the initiator's record, so the caller's side does).
    // Read in a function of their own, so that a call's change recomposes only them, not the graph.
    IncomingCallEffects(navController, callViewModel, chatViewModel)
    // a chat request (a notification's or a launch extra's: MainActivity.handleOpenChatIntent) opens the
    // chat through applyCallEnabled (HandleUpdateResult), ready past the splash (whose exit pops
    // what lies above it) while signed in (a token, as the splash decides). It collects only then, so a request
    // made before waits in the replay; AppDispatchers.source takes each out as it is handed on. Read from the back
    // stack's flow, not as state: a recomposition of this function would build the graph (and its watches) again.
    // a push's open_friend_requests (MainActivity's FriendRequestEvents, replayed) opens the friend requests,
    // NavigateAction 10 (newFriends), at the same point; each is taken out as handled.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.map { signedInPastSplash(it.destination.route) }
            .distinctUntilChanged()
            .collectLatest { chatReady ->
                if (chatReady) kotlinx.coroutines.coroutineScope {
                    launch { app.navigation.applyCallEnabled(chatReady, navController as Q2.NavController) }
                    app.asr.FriendRequestEvents.friendRequests.collect {
                        app.asr.FriendRequestEvents.friendRequests.resetReplayCache()
                        @Suppress("UNCHECKED_CAST")
                        (app.navigation.NavigateAction(navController as Q2.G_2, 10) as () -> Unit)()
                    }
                }
            }
    }
    // the main screen's tab (MainTab's ordinal, ClientFactory 25's first value), held over the NavHost
    // for ResetTabTask (the friend deletion's end, below)
    @Suppress("UNCHECKED_CAST")
    val mainTab = rememberSaveable(init = app.task.ClientFactory(25) as () -> MutableState<Int>)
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
        // navbody: the bodies of the auth route and the security centre and account
        // cancellation routes (NavContentLambda 0-2), with the activity's view models.
        @Composable
        fun navBody(kind: Int): (Any?, Any?, Any?, Any?) -> Any? = NavContentLambda(kind, navController as G_2, auth,
            chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner),
            cacheViewModel ?: viewModel<ConversationCacheViewModel>(context as ViewModelStoreOwner))
        // the route bodies, app/navigation/RouteComposable.kt's cases with their callbacks
        fun route(case: Int) = RouteComposable(case, navController)
        composable("auth") {
            // the tab state outlives the main screen, so a new login starts on the messages tab as before
            LaunchedEffect(Unit) { mainTab.value = 0 }
            // The login screen; its done action (ActionRunner 13) loads the conversations and opens
            // main, the login popped.
            navBody(0).invoke(this, it, currentComposer, 0)
        }
        // tabs: the main route, the main screen's tabs (app.screens.ConversationsScreen, through
        // app.ui2.StickerPagerRenderer kind 1). Its view models are the activity's, shared with the
        // chat and friend routes.
        composable("main") {
            val owner = context as ViewModelStoreOwner
            // nav: the cached conversation list first, then its refresh (SaveShareListAction, as the
            // main route of the NavHost starts it).
            val chats = chatViewModel ?: viewModel<ChatViewModel>(owner)
            val caches = cacheViewModel ?: viewModel<ConversationCacheViewModel>(owner)
            LaunchedEffect(Unit) { app.navigation.SaveShareListAction(chats, caches)() }
            // end nav
            CompositionLocalProvider(app.screens.LocalMainTab provides mainTab) {
            StickerPagerRenderer(
                navController,
                chatViewModel ?: viewModel<ChatViewModel>(owner),
                auth,
                callViewModel ?: viewModel<CallViewModel>(owner),
                cacheViewModel ?: viewModel<ConversationCacheViewModel>(owner),
                1,
            ).invoke(this, it, currentComposer, 0)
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
            // navigation has decoded the name and avatar once already (ChatRoute percent-encodes them)
            val contactName = args?.getString("contactName") ?: ""
            val contactAvatar = (args?.getString("contactAvatar") ?: "").let { if (it == "none") "" else it }
            val prefill = args?.getString("prefill") ?: ""
            CallMessageUtils.ChatScreen(
                contactId, contactName, contactAvatar, args?.getString("chatType") ?: "private",
                args?.getBoolean("isOnline") ?: false, args?.getString("cs") == "1",
                if (prefill.isBlank()) "" else URLDecoder.decode(prefill, "UTF-8"),
                args?.getString("secret") == "1", args?.getString("sid")?.toIntOrNull() ?: 0,
                chatViewModel as? ChatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner),
                // chat: the third click action is the transfer to this friend (EncodedRouteNavigator 2), the
                // annotated callback opens a route that the chat names (a red packet's detail).
                { navController.popBackStack() },
                // the settings button opens the chat's settings as StateActionHandler 3 (out) writes the route
                { type -> navController.navigate("chatSettings/$contactId/$contactId/$contactId/$type") },
                // the voice and video calls, as the chat route hands them (ClickActionFactory
                // 1 and 2, in no file): the call routes that EncodedRouteNavigator 5 and 6 build
                {}, { EncodedRouteNavigator(navController, 5).invoke(contactId, contactName, contactAvatar) },
                { EncodedRouteNavigator(navController, 6).invoke(contactId, contactName, contactAvatar) },
                // a tapped avatar or system notice opens the user's profile (RouteNavigator 0 from a group, else 1)
                RouteNavigator(navController, if (args?.getString("chatType") == "group") 0 else 1),
                { EncodedRouteNavigator(navController, 2).invoke(contactId, contactName, contactAvatar) }, {},
                { navController.navigate(it as String) },
                currentComposer, 0, 0
            )
        }
        // moments: the friends' moments, the World feed and its publish screen
        composable("moments") { route(10).invoke(this, it, currentComposer, 0) }
        composable("world") { entry ->
            val toastMessage by entry.savedStateHandle.getStateFlow("worldPublishToast", "").collectAsState()
            MomentCard(
                onQuickPost = { navController.navigate("worldPublish") },
                onOpenPublishSheet = { navController.navigate("worldPublish") },
                toastMessage = toastMessage.ifBlank { null },
                onToastShown = { entry.savedStateHandle["worldPublishToast"] = "" },
            )
        }
        composable("worldPublish") { route(12).invoke(this, it, currentComposer, 0) }
        // settings: the destination bodies of NavDestinationContent 16-28 (but 26, DeviceLoginScreen),
        // and NavContentLambda's security centre (1) and account cancellation (2), with the same
        // callbacks; the security centre and the account cancellation are NavContentLambda 1 and 2
        // (block navbody, above), whose logout is LogoutAction 1 (AuthViewModel.clearLogin) and 2.
        @Suppress("UNCHECKED_CAST")
        fun pn(kind: Int) = ProfileSettingsNavigation(navController as G_2, kind) as () -> Unit
        @Suppress("UNCHECKED_CAST")
        fun sc(kind: Int) = SettingsClickAction(navController as Q2.NavController, kind) as () -> Unit
        composable("privacySecurity") {
            // the settings home lists 关于 (route about, ProfileClickAction 22).
            val about = remember(navController) { ProfileClickAction(navController as Q2.NavController, 22) as () -> Unit }
            CompositionLocalProvider(SettingsScreens.LocalAboutAction provides about) { navBody(1).invoke(this, it, currentComposer, 0) }
        }
        composable("about") { SettingsScreens.AboutScreen { navigateBackThrottled(navController) } }
        composable("languageSettings") { route(1).invoke(this, it, currentComposer, 0) }
        composable("vipMember") { SettingsScreens.VipMembershipScreen(pn(17)) }
        composable("notificationSettings") { SettingsScreens.NotificationSettings(pn(18), pn(19)) }
        composable("callRingtone") { SettingsScreens.RingtoneSettings(pn(20)) }
        composable("fontSizeSettings") { SettingsScreens.ChatFontSizeSection(sc(3)) }
        composable("storageManage") { route(2).invoke(this, it, currentComposer, 0) }
        composable("searchMe") { SettingsScreens.PrivacySettingsScreen(sc(5)) }
        composable("locationDevice") { SettingsScreens.PrivacySettingsSection(sc(7)) }
        composable("loginSecurity") { SettingsScreens.AccountSection(sc(8), sc(9), sc(10)) { navController.navigate("loginDevices") } } // onDevices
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
        // joined in this graph (the member picker, chat search, group manage, a profile) is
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
            // callback classes are missing (GroupNavigation aside), so each other one is written here
            // from what the page says it does.
            val groupId = entry.arguments?.getInt("groupId") ?: 0
            val groupName = URLDecoder.decode(entry.arguments?.getString("groupName") ?: "", "UTF-8")
            val groupAvatar = URLDecoder.decode(entry.arguments?.getString("groupAvatar") ?: "", "UTF-8").let { if (it == "none") "" else it }
            GroupDetailContent(
                groupId, groupName, groupAvatar,
                chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner),
                onBack = { navigateBackThrottled(navController) },
                onMute = { navController.navigate(GroupChatRoute.buildGroupChatRoute(groupId, groupName, groupAvatar)) },
                onBan = GroupNavigation(navController as G_2, groupId, 1) as () -> Unit, // the route builders
                onLeave = { if (socialJoined("chatSearch")) (ChatSearchNavigation(navController as G_2, groupId, groupName, groupAvatar, 0) as () -> Unit)() },
                onDelete = GroupNavigation(navController as G_2, groupId, 0) as () -> Unit,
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
        // shop: the shopping route, the shop's pages that are in the build (see ShopRoute); takeout, its web page (TakeoutRoute)
        composable("shopping") { ShopRoute(onBack = { navigateBackThrottled(navController) }, onContact = pn(3)) }
        composable("takeout") { TakeoutRoute(onBack = { navigateBackThrottled(navController) }) }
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
            // navigation has decoded the name once already (EncodedRouteNavigator 2 percent-encodes it)
            app.ui3.TransferInChatPage(entry.arguments?.getInt("chatId") ?: 0,
                entry.arguments?.getString("name") ?: "", onBack = walletBack, onNavigate = walletNavigate)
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
        // detail; a listing opens carDetail by id as ActionLambda 6 does, and "contact the seller" opens
        // the chat with the contact user or the seller, whom CarDetailLambda prefers in that order.
        composable("carMarket") { route(23).invoke(this, it, currentComposer, 0) }
        composable("publishCar") { route(24).invoke(this, it, currentComposer, 0) }
        composable("carDetail/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
            CarDetailScreen(entry.arguments?.getInt("id") ?: 0, onBack = { navigateBackThrottled(navController) }) { car ->
                (car.contactUser ?: car.seller)?.let { user ->
                    navController.navigate(ChatRoute.buildChatRoute(user.id, user.nickname ?: "", user.avatar ?: ""))
                }
            }
        }
        // carhotel: the job screens, RouteComposable cases 26, 27 and 29 (jobList, jobEnterpriseInfo,
        // publishJob); a job opens jobDetail by id (RouteNavigator 28), whose publisher opens the chat with
        // the publisher. (Case 28, JobListScreen, the AI match form full screen: no file names its route;
        // the job list's AI card opens the same form.)
        // a job's click is JobIdCallback (its id to the route builder)
        composable("jobList") { route(26).invoke(this, it, currentComposer, 0) }
        composable("jobEnterpriseInfo") { route(27).invoke(this, it, currentComposer, 0) }
        composable("publishJob") { route(29).invoke(this, it, currentComposer, 0) }
        composable("jobDetail/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
            JobDetailUi.JobDetailScreen(entry.arguments?.getInt("id") ?: 0, { navigateBackThrottled(navController) }) { id, name, avatar ->
                navController.navigate(ChatRoute.buildChatRoute(id, name, avatar ?: ""))
            }
        }
        // me: the pages of the me tab (app.screens.ConversationsScreen's "profile" tab). editProfile is
        // NavDestinationContent 14's body: the profile editor with ProfileSettingsNavigation 11-14
        // (back, signature, qrCode, bellenoId). A page whose route is not joined in this graph is
        // not opened (navigate() refuses it).
        @Suppress("UNCHECKED_CAST")
        fun meNav(kind: Int): () -> Unit = {
            try {
                (ProfileSettingsNavigation(navController as G_2, kind) as () -> Unit)()
            } catch (e: IllegalArgumentException) {
            }
        }
        composable("editProfile") { app.ui3.ProfileScreen(meNav(11), meNav(12), meNav(13), meNav(14)) }
        composable("qrCode") { app.ui3.QrCodeCardPage(onBack = { navigateBackThrottled(navController) }) }
        // The signature editor (app.ui3.SignatureEditorScreen; no destination body in any file): the
        // stored signature to start from, saved through PUT /api/users/profile on the process's
        // scope, as the editor goes back at once.
        composable("signature") {
            app.ui3.SignatureEditorScreen(
                initialSignature = SessionManager.getCurrentUser()?.signature.orEmpty(),
                onBack = { navigateBackThrottled(navController) },
                onSave = { text -> ProcessLifecycleOwner.get().lifecycleScope.launch { UserManager.updateProfile("signature", text) } },
            )
        }
        // navdest: the legal hub (RouteComposable case 0 with its callbacks, SettingsClickAction 20-22), the
        // legal pages (the login screen's LegalPageScreen), the desktop session
        // (NavDestinationContent case 26: back and the password change, SettingsClickAction 12 and 13),
        // the mass send (ComposableDestination case 4, back NavActionFactory2 25) and the OAuth
        // authorisation (the route that EncodedRouteNavigator kind 3 writes, its values URL-encoded).
        composable("legalHub") { app.ui.PrivacyPolicyScreen(sc(20), sc(21), sc(22), sc(29)) }
        composable("openSourceLicenses") { route(3).invoke(this, it, currentComposer, 0) }
        composable("privacyPolicy") {
            LoginScreens.LegalPageScreen("隐私政策", "https://app.example/legal/privacy.html") { navigateBackThrottled(navController) }
        }
        composable("userAgreement") {
            LoginScreens.LegalPageScreen("用户服务协议", "https://app.example/legal/agreement.html") { navigateBackThrottled(navController) }
        }
        composable("desktopSession") { DeviceLoginScreen(sc(12), sc(13)) }
        composable("massSend") {
            @Suppress("UNCHECKED_CAST")
            GroupSendContent(chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner), NavActionFactory2(navController as G_2, 25) as () -> Unit)
        }
        composable("oauthAuthorize/{clientId}/{redirectUri}/{state}") { entry ->
            val arg = { key: String -> URLDecoder.decode(entry.arguments?.getString(key) ?: "", "UTF-8") }
            ThirdPartyDialog.showThirdPartyDialog(arg("clientId"), arg("redirectUri"), arg("state")) { navigateBackThrottled(navController) }
        }
        // hotel: the hotel routes, RouteComposable cases 14-22 (the argument names are the ones it reads).
        // An order submitted from the booking form opens its payment page with the form popped
        // (BookingRouteLambda, as NavigationAction 1 pops it); a paid order opens the order list (ServiceClickAction 21).
        composable("hotelList") { route(14).invoke(this, it, currentComposer, 0) }
        composable("hotelDetail/{hotelId}", listOf(navArgument("hotelId") { type = NavType.IntType })) { route(17).invoke(this, it, currentComposer, 0) }
        composable(
            "hotelRoomDetail/{hotelId}/{roomTypeId}",
            listOf(navArgument("hotelId") { type = NavType.IntType }, navArgument("roomTypeId") { type = NavType.IntType }),
        ) { route(18).invoke(this, it, currentComposer, 0) }
        composable(
            "hotelBooking/{hotelId}/{roomTypeId}",
            listOf(navArgument("hotelId") { type = NavType.IntType }, navArgument("roomTypeId") { type = NavType.IntType }),
        ) { route(19).invoke(this, it, currentComposer, 0) }
        composable("hotelPay/{orderNo}") { route(20).invoke(this, it, currentComposer, 0) }
        composable("hotelOrders") { route(21).invoke(this, it, currentComposer, 0) }
        composable("hotelOrderDetail/{orderNo}") { route(22).invoke(this, it, currentComposer, 0) }
        // video: the short-video feed (ComposableRoutes kind 1's FeedScreens page: app/ui/FeedScreens.kt's
        // FeedScreen); back pops, as its NavAction does in the other video routes.
        composable("videoShare") { app.ui.FeedScreen(onBack = { navigateBackThrottled(navController) }) }
        // social (3): group creation (FriendSelector, ComposableDestination case 0) and the friend,
        // user and group routes whose pages are app/ui/SocialRoutePages.kt, with the
        // route builders as their callbacks (EncodedRouteNavigator 7, RouteNavigationLambda 1).
        val socialBack: () -> Unit = { navigateBackThrottled(navController) }
        composable("createGroup") {
            val scope = rememberCoroutineScope()
            FriendSelector.selectScreen(socialBack) { name, _, members ->
                // ContactRouteFactory 5 (missing): GroupCreator's request; the new group's chat opens
                // in place of this page.
                scope.launch(block = GroupCreator({ id, groupName, avatar ->
                    navController.navigate(GroupChatRoute.buildGroupChatRoute(id, groupName, avatar)) { popUpTo("createGroup") { inclusive = true } }
                }, mutableStateOf(name), mutableStateOf(members), mutableStateOf(true)))
            }
        }
        composable("addFriend") {
            AddFriendPage(socialBack) { userId -> navController.navigate(UserProfileRoute.buildSearchRoute(userId)) }
        }
        composable(
            "friendDetail/{id}?name={name}",
            listOf(navArgument("id") { type = NavType.IntType }, navArgument("name") { nullable = true; defaultValue = null }),
        ) { entry ->
            // NavDestinationContent case 12's body, FriendProfileScreens.FriendProfileContent: the name given (else the
            // cached one), the cached avatar; back (ProfileSettingsNavigation 8), the chat (RouteNavigator 14), the voice
            // and video calls (EncodedRouteNavigator 5, 6), the remark (7), the permissions (RouteNavigationLambda 1),
            // the moments (8) and a stranger's add (RouteNavigator 15).
            val id = entry.arguments?.getInt("id") ?: 0
            val g = navController as G_2
            FriendProfileScreens.FriendProfileContent(
                id, entry.arguments?.getString("name") ?: PageUrlCache.INSTANCE.getPrimaryUrl(id),
                PageUrlCache.INSTANCE.getSecondaryUrl(id), ProfileSettingsNavigation(g, 8) as () -> Unit,
                RouteNavigator(navController, 14), EncodedRouteNavigator(navController, 5), EncodedRouteNavigator(navController, 6),
                EncodedRouteNavigator(navController, 7), RouteNavigationLambda(navController, 1), EncodedRouteNavigator(navController, 8),
                RouteNavigator(navController, 15), currentComposer as S0.o_2, 0, 0,
            )
        }
        composable(
            "userProfile/{userId}/{source}?name={name}",
            listOf(navArgument("userId") { type = NavType.IntType }, navArgument("name") { nullable = true; defaultValue = null }),
        ) { entry ->
            // NavDestinationContent 13's body, app/ui/ProfileUiKt.java, with its
            // arguments (the name from the route or the page cache, the avatar from the cache) and callbacks
            // (back: ProfileSettingsNavigation 10; 发消息: EncodedRouteNavigator 10); 添加好友 sends the
            // request from the page's own dialog.
            val userId = entry.arguments?.getInt("userId") ?: 0
            @Suppress("UNCHECKED_CAST")
            app.ui.ProfileUiKt.showProfileContent(
                userId, entry.arguments?.getString("source") ?: "search",
                entry.arguments?.getString("name") ?: PageUrlCache.INSTANCE.getPrimaryUrl(userId),
                PageUrlCache.INSTANCE.getSecondaryUrl(userId),
                ProfileSettingsNavigation(navController as G_2, 10) as () -> Unit, EncodedRouteNavigator(navController, 10),
                currentComposer as S0.o_2, 0,
            )
        }
        composable("remarkTag/{friendId}/{name}/{remark}", listOf(navArgument("friendId") { type = NavType.IntType })) { entry ->
            // navigation has decoded the name and remark once already (EncodedRouteNavigator 7 percent-encodes them)
            RemarkTagPage(
                entry.arguments?.getInt("friendId") ?: 0,
                entry.arguments?.getString("name") ?: "",
                entry.arguments?.getString("remark") ?: "",
                socialBack, socialBack,
            )
        }
        composable("friendPermission/{id}/{name}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
            // the page, TextFunctions.FriendPermissionsContent (its 保存 sends the permissions, then back)
            val id = entry.arguments?.getInt("id") ?: 0
            val name = entry.arguments?.getString("name") ?: ""
            Box(Modifier.fillMaxSize()) {
                TextFunctions.FriendPermissionsContent(id, 0, socialBack, currentComposer, name)
                // a friend's deletion (neither of the project's pages has one); once done, the main screen
                // (the friend's chat gone with the friend)
                FriendDeleteEntry(id, name, { friendId, done ->
                    val chats = chatViewModel ?: ViewModelProvider(context as ViewModelStoreOwner)[ChatViewModel::class.java]
                    chats.deleteFriend(friendId) { ok, message ->
                        done(ok, message)
                        // back to the friend's page, then ResetTabTask consumes the syncing
                        // that the deletion set: back once more and the messages tab (run here, so the friend's page
                        // is not shown again in between)
                        if (ok) {
                            navController.popBackStack()
                            app.navigation.ResetTabTask(chats, navController as G_2, mainTab, null).invokeSuspend(Unit)
                        }
                    }
                }, Modifier.align(Alignment.BottomCenter))
            }
        }
        composable("groupManage/{groupId}", listOf(navArgument("groupId") { type = NavType.IntType })) { entry ->
            GroupManagePage(entry.arguments?.getInt("groupId") ?: 0, socialBack, { navController.navigate("groupAdmins/${entry.arguments?.getInt("groupId") ?: 0}") }, // onAdmins
                onStore = { navController.navigate("groupStore/${entry.arguments?.getInt("groupId") ?: 0}") }) { // onStore
                navController.navigate("main") { popUpTo("main") { inclusive = true } }
            }
        }
        composable("chatSearch/{groupId}/{keyword}/{returnRoute}/{target}", listOf(navArgument("groupId") { type = NavType.IntType })) { entry ->
            // ChatSearchNavigation 0 (a group's page) and ChatSearchRoute (a chat's settings) put the chat's name and
            // avatar in the keyword and return route segments and its type in the last ("group" for the former);
            // a hit opens that chat.
            val groupId = entry.arguments?.getInt("groupId") ?: 0
            // both percent-encoded by their builders; navigation has decoded them once already
            val name = entry.arguments?.getString("keyword") ?: ""
            val avatar = (entry.arguments?.getString("returnRoute") ?: "").let { if (it == "none") "" else it }
            val chatType = entry.arguments?.getString("target") ?: "group"
            ChatSearchPage(groupId, chatType, name, avatar, socialBack) {
                navController.navigate(if (chatType == "group") GroupChatRoute.buildGroupChatRoute(groupId, name, avatar) else ChatRoute.buildChatRoute(groupId, name, avatar, chatType))
            }
        }
        composable("inviteMembers/{groupId}/{sessionId}", listOf(navArgument("groupId") { type = NavType.IntType })) { entry ->
            // the page, app/ui/FriendInviteScreen.java (the group, the route's second segment as
            // the card's prompt, blank for the default; back, and back again once the invite is sent)
            app.ui.FriendInviteScreen.InviteFriendsContent(
                entry.arguments?.getInt("groupId") ?: 0, 0, socialBack as functions.Callback, socialBack as functions.Callback,
                currentComposer as app.snapshot.Composer, decodeUrlSafely(entry.arguments?.getString("sessionId")) ?: "",
            )
        }
        // calls: the session-ended handler that InitStateTask (out) installs, LogoutAction 0 with this
        // navigator and the activity's view models; the watch of an incoming call's answer or refusal
        // (AuthViewModel.watchIncomingCalls); the voice and video call routes, drawn by
        // app/navigation/ContactRouteContent (variant 0 the video call, else the voice call; the last segment,
        // which the route builders name isGroup, says whether the call came in: IncomingCallListener passes
        // true, the chat's call buttons false); the call's end goes back.
        auth.installSessionEndedHandler(navController as G_2, context as ViewModelStoreOwner, chatViewModel, cacheViewModel)
        auth.watchIncomingCalls(navController) { callViewModel ?: ViewModelProvider(context as ViewModelStoreOwner)[CallViewModel::class.java] }
        val callArguments = listOf(navArgument("contactId") { type = NavType.IntType }, navArgument("isIncoming") { type = NavType.BoolType })
        composable("voiceCall/{contactId}/{contactName}/{contactAvatar}/{isIncoming}", callArguments) { entry ->
            val owner = context as ViewModelStoreOwner
            ContactRouteContent(callViewModel ?: viewModel<CallViewModel>(owner), chatViewModel ?: viewModel<ChatViewModel>(owner), navController, 1)(this, entry)
        }
        composable("videoCall/{contactId}/{contactName}/{contactAvatar}/{isIncoming}", callArguments) { entry ->
            val owner = context as ViewModelStoreOwner
            val calls = callViewModel ?: viewModel<CallViewModel>(owner)
            // The voice screen's Content sets the kind itself; the video call's content doesn't. VideoCallContent's
            // fourth argument acts as "the call came in" (no call of its own, the answer buttons while ringing).
            calls.requestedCallType = "video"
            ContactRouteContent(calls, chatViewModel ?: viewModel<ChatViewModel>(owner), navController, 0)(this, entry)
        }
        // calls: the QR scanner; a scanned code is handled as app/chat/SwitchLambda 16 (out) does
        // (openScannedCode: a user's page, a Youzi id's lookup, or the text's scanResult page).
        composable("scan") {
            val scope = rememberCoroutineScope()
            QrScanScreen(onBack = { navigateBackThrottled(navController) }) { code -> openScannedCode(code, navController, context, scope) }
        }
        // misc: the AI assistant (ShareActionHandler's "ai"), the mini-app hub (RouteComposable case 15:
        // back is ServiceClickAction 14, an app opens miniappRunner through RouteNavigator 22)
        composable("aiAssistant") { app.ui3.AiAssistantPage(onBack = { navigateBackThrottled(navController) }) }
        composable("miniappHub") { route(15).invoke(this, it, currentComposer, 0) }
        // misc: the mini-app runner (RouteComposable case 16): the app that its opener left in MiniappHolder,
        // closed through ServiceClickAction 15 (back, then a pending app); with no app it goes back.
        composable("miniappRunner") { route(16).invoke(this, it, currentComposer, 0) }
        // nav: the Star Path board (ShareActionHandler's "starPath"; its body is ComposerLambdaAction 2's
        // StarPathBoardScreen, whose back pops)
        composable("starPath") { app.ui3.StarPathBoardScreen(onBack = { navigateBackThrottled(navController) }) }
        // end nav
        // ui: the favourites (ProfileClickAction's "favorites", the me tab's entry): app/ui/FavoritePages.kt
        composable("favorites") { route(6).invoke(this, it, currentComposer, 0) }
        // help and feedback (ProfileClickAction 3 and 28, the me tab's entry): RouteComposable case 7's
        // HelpScreen with its callbacks, ServiceClickAction 2 (back), 3 (customerService), 4 (the service chat)
        composable("helpFeedback") { route(7).invoke(this, it, currentComposer, 0) }
        // ui: the share page (the discover tab's "shareYouzi", ShareActionHandler 0): app/ui/CircleScreens.kt's ProfileHeader
        composable("shareYouzi") { route(13).invoke(this, it, currentComposer, 0) }
        // ui: the payment notices (NavigateAction 5, the conversation list's "收付款"): app/ui/PaymentScreensKt.kt's
        // paymentListScreen over the cached notices, with NavActionFactory2 4 (back), 5 (clear the cache and go
        // back) and 6 (the wallet); an item is app.ui2.ClickAction 9: the notice as a wallet transaction,
        // opened on the transaction page.
        composable("paymentNotifications") {
            @Suppress("UNCHECKED_CAST")
            fun act(kind: Int) = NavActionFactory2(navController as G_2, kind) as () -> Unit
            app.ui.paymentListScreen(app.asr.PaymentNotificationCache.loadPaymentNotifications(), act(4), act(5), act(6)) { item ->
                app.ui2.ClickAction({ id: Int -> navController.navigate("walletTxDetail/$id") }, null, item, 9)()
            }
        }
        // end ui
        // a friend's moments and music, as EncodedRouteNavigator 8 writes the route
        composable("friendMomentsMusic/{id}/{name}/{avatar}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
            app.ui3.MomentComponents.FriendMomentsMusic(
                entry.arguments?.getInt("id") ?: 0,
                entry.arguments?.getString("name") ?: "",
                entry.arguments?.getString("avatar") ?: "",
                onBack = { navigateBackThrottled(navController) },
            )
        }
        // the level page (the me tab's level badge, ShareActionHandler's "myStarPath") and people and events nearby
        // (the level page is LevelScreen, with the daily tasks and the check-in)
        composable("level") { app.ui3.LevelScreen(onNavigateBack = { navigateBackThrottled(navController) }) }
        // the screen (RouteComposable case 25: a back, NearbyEventLambda 11 and
        // Annotated 27): a friend's card opens the chat, another's the profile
        composable("nearby") { route(25).invoke(this, it, currentComposer, 0) }
        // the chat's settings (app/ui3/ReportScreenKt.kt's ReportScreen: pin, mute, background, clear, report,
        // block, delete), as StateActionHandler 3 writes the route; name and avatar are the conversation's
        composable("chatSettings/{argument}/{chatId}/{userId}/{type}", listOf(navArgument("argument") { type = NavType.IntType })) { entry ->
            val id = entry.arguments?.getInt("argument") ?: 0
            val type = URLDecoder.decode(entry.arguments?.getString("type") ?: "private", "UTF-8")
            val chats = chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner)
            val chat = chats.findConversation(id, type)
            val toMain: () -> Unit = { navController.popBackStack("main", false) }
            app.ui3.ReportScreen(
                id, chat?.name ?: "", chat?.avatar ?: "", type, type == "group", chats,
                onBack = { navigateBackThrottled(navController) },
                onSearchHistory = ChatSearchRoute(navController as G_2, id, chat?.name ?: "", chat?.avatar ?: "", type, 0) as () -> Unit,
                onOpenProfile = {
                    navController.navigate(if (type == "group") "groupDetail/$id/${URLEncoder.encode((chat?.name ?: "").ifEmpty { " " }, "UTF-8")}/none" else UserProfileRoute.buildSearchRoute(id, "chat"))
                },
                onHistoryCleared = {}, onBlocked = toMain, onDeleted = toMain, onLeaveGroup = toMain,
            )
        }
        // the group's keywords, invite link and member removal (admins: the manage page's MemberRolesSection), and the phone contacts matched to users (NavigateAction 15's contactsImport), the group's store (GroupStoreLoader),
        // the logged-in devices (FilterCurrentDevicesTask)
        composable("groupAdmins/{groupId}", listOf(navArgument("groupId") { type = NavType.IntType })) { entry ->
            app.ui3.GroupAdminsPage(entry.arguments?.getInt("groupId") ?: 0) { navigateBackThrottled(navController) }
        }
        composable("scanResult/{payload}") { entry ->
            // ScanResultScreen (app/ui/DeepLinkScreenKt.kt): a user's card (profile, chat,
            // friend request), a group invite (its chat once joined), a login to confirm, plain text;
            // an OAuth request's page is its onAddFriend slot, EncodedRouteNavigator 3
            // navigation has already percent-decoded the payload; only the '+' URLEncoder wrote for a
            // space is turned back, so an encoded '&' inside a query value stays encoded
            app.ui.ScanResultScreen((entry.arguments?.getString("payload") ?: "").replace('+', ' '), { navigateBackThrottled(navController) },
                { id -> navController.navigate(UserProfileRoute.buildSearchRoute(id, "scan")) },
                { id, name, _ -> navController.navigate(app.navigation.ChatRoute.buildChatRoute(id.toInt(), name, "")) },
                { _, _, _ -> }, EncodedRouteNavigator(navController, 3)) { route -> navController.navigate(route) }
        }
        composable("contactsImport") {
            // the page (its back button takes the callback)
            val back: () -> Unit = { navigateBackThrottled(navController) }
            app.ui.ContactScreens.ContactListScreen(back as app.function.Function0, androidx.compose.runtime.currentComposer as app.snapshot.Composer, 0)
        }
        composable("groupStore/{groupId}", listOf(navArgument("groupId") { type = NavType.IntType })) { entry ->
            app.ui3.GroupStorePage(entry.arguments?.getInt("groupId") ?: 0) { navigateBackThrottled(navController) }
        }
        composable("loginDevices") { app.ui3.LoginDevicesPage { navigateBackThrottled(navController) } }
        // the Belleno ID (the profile editor's ID row, ProfileSettingsNavigation 14): DispatchLambda 1's body
        composable("bellenoId") { app.ui3.IdentityScreens.ChangeIdScreen { navigateBackThrottled(navController) } }
        // the cloud sync page (app/ui/CloudSyncComposables.kt, with SyncStatusLoader and runCloudBackupTask)
        // its route is the settings' 导出数据 (SettingsClickAction 0, `dataExport`), which no other page fills
        composable("dataExport") { app.ui.CloudSyncScreen { navigateBackThrottled(navController) } }
        // a transfer's detail, opened from a transfer message in the chat: accept or send back
        // (TransferDetailScreen, app/ui/TransferScreen.kt, in compiled form)
        composable("transferDetail/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
            app.ui.TransferDetailScreen(entry.arguments?.getInt("id") ?: 0, { navigateBackThrottled(navController) }, currentComposer as S0.o_2, 0)
        }
        // the sticker studio (NavigateAction 0's route): app/ui3/StickerScreensKt.kt's stickerScreen
        composable("stickerStudio") { app.ui3.stickerScreen { navigateBackThrottled(navController) } }
        // youth mode (ProfileClickAction's "youthMode", YouthModeTask; RouteComposable case 5's TeenModeScreen)
        composable("youthMode") { route(5).invoke(this, it, currentComposer, 0) }
        // the work page (NavigateAction 14, the friends tab's 工作 entry): ComposableDestination
        // case 5, app/ui3/ContactsScreen.kt's ContactsContent (cases 3-5 are the tab's entries 10, 12, 14:
        // newFriends, massSend, work); its back (NavActionFactory3 4, in no file) goes back.
        composable("work") {
            ContactsContent({ navigateBackThrottled(navController) }, chatViewModel ?: viewModel<ChatViewModel>(context as ViewModelStoreOwner))
        }
    }
}
