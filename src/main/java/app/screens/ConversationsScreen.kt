package app.screens

import android.content.DialogInterface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.account.ui.displayName
import app.chat2.AuthViewModel
import app.chat2.CallViewModel
import app.chat2.ChatViewModel
import app.chat2.ConversationCacheViewModel
import app.chat2.StatusPoller
import app.handlers.NotificationSettingsClickListener
import app.navigation.ChatRoute
import app.navigation.FriendDetailRoute
import app.navigation.ComposableLambdas
import app.navigation.ProfileClickAction
import app.navigation.checkNotificationPermission
import app.ui.conversationListScreen
import app.navigation.NavigateAction
import app.ui.FriendComposables
import app.ui2.GuideScreen
import app.ui2.KeepAliveUtils
import app.ui.DiscoverScreen
import app.navigation.ShareActionHandler
import com.belleno.app.MainActivity

/** the main screen's tab (MainTab's ordinal), held by AppNavGraph.MainContent. */
val LocalMainTab = compositionLocalOf<MutableState<Int>?> { null }

/**
 * The main screen after login (route `main`, through app.ui2.StickerPagerRenderer kind 1): the tabs
 * that the app's tab keys name (app.shop.ui.NavigationAction 8-11: messages, friends, moments,
 * profile) over a bottom bar; the "moments" tab is the discover page, the "profile" tab the me tab (ProfileTab, below).
 * While logged in the screen runs StatusPoller (reload of the open
 * chat, refresh of the conversation list), lays the keep-alive guide (app.ui2.GuideScreen) over the
 * tabs while it is needed, and then asks once per process to turn notifications on.
 */
@Composable
fun ConversationsScreen(
    navController: NavController,
    chatViewModel: ChatViewModel,
    authViewModel: AuthViewModel,
    callViewModel: CallViewModel,
    cacheViewModel: ConversationCacheViewModel,
) {
    // the tab state is MainTab's ordinal, as the tasks write it (ResetTabTask);
    // AppNavGraph.MainContent holds it, for the friend deletion's ResetTabTask
    val tabState = LocalMainTab.current ?: rememberSaveable { mutableStateOf(0) }
    val tabKeys = listOf("messages", "friends", "moments", "profile")
    val tab = tabKeys[tabState.value]
    LaunchedEffect(chatViewModel) { cacheViewModel.loadConversations(chatViewModel) }
    LaunchedEffect(chatViewModel) { StatusPoller(chatViewModel, cacheViewModel).run() }
    // the shown tab's task (app.navigation.RefreshMessagesTask: the messages tab
    // refreshes a list that is still empty and not loaded)
    val section = home.MainTab.entries[tabState.value]
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(section, block = app.navigation.RefreshMessagesTask(section, chatViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f)) {
                when (tab) {
                    "messages" -> MessagesTab(navController, chatViewModel, tab == "messages")
                    "friends" -> FriendsTab(navController, chatViewModel)
                    // ui: the discover page of app/ui/CircleScreens.kt, its entries opened by
                    // ShareActionHandler 0 (the circles' moments and world, scan, shareYouzi).
                    "moments" -> DiscoverScreen(onNavigate = remember(navController) { ShareActionHandler(navController as Q2.G_2, 0) })
                    "profile" -> ProfileTab(navController, authViewModel)
                }
            }
            NavigationBar {
                listOf(
                    Triple("messages", "消息", Icons.Filled.Chat),
                    Triple("friends", "通讯录", Icons.Filled.Contacts),
                    Triple("moments", "朋友圈", Icons.Filled.Photo),
                    Triple("profile", "我", Icons.Filled.Person),
                ).forEach { (key, label, icon) ->
                    NavigationBarItem(
                        selected = tab == key,
                        onClick = { tabState.value = tabKeys.indexOf(key) },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(label) },
                    )
                }
            }
        }
        // The keep-alive guide comes first (as in MainActivity.handleLaunchIntent); it shows itself
        // only while KeepAliveUtils.shouldShowKeepAliveGuide.
        GuideScreen()
    }
    NotificationPrompt()
}

/**
 * The conversation list of the messages tab: app/ui/PaymentScreensKt.kt
 * conversationListScreen, its rows drawn by app.ui2.StickerPagerRenderer. A row clears its unread
 * count (app.ui2.ClickAction 7) and opens the chat; the menu and the bar open their routes through NavigateAction (1 add a
 * friend, 3 scan, 5 the payment notices, 6 search, 7 secret chats, 8 the desktop session) and the new
 * group chat its createGroup page. It is active while its tab is shown.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun MessagesTab(navController: NavController, chat: ChatViewModel, active: Boolean) {
    val go = remember(navController) { (0..8).map { NavigateAction(navController as Q2.G_2, it) as () -> Unit } }
    conversationListScreen(
        chat,
        onConversationClick = { conversation ->
            navController.navigate(ChatRoute.buildChatRoute(conversation.targetId, conversation.name ?: "", conversation.avatar, conversation.chatType, conversation.isOnline))
        },
        onNewGroupChat = { navController.navigate("createGroup") },
        onAddFriend = go[1], onScan = go[3], onPayment = go[5], onSettings = {}, onSearchClick = go[6],
        onSecretChatClick = go[7], onLoginSessionClick = go[8], isActive = active,
    )
}

/**
 * The friends tab: app/ui/FriendComposables.kt FriendsScreen over
 * ChatViewModel's friends; a friend opens friendDetail/{id} where the graph has it, the entries and
 * the menu open their routes through NavigateAction (2 add a friend, 3 scan, 10 new friends, 11
 * groups, 12 mass send, 13 the file transfer chat, 14 work, 16 search).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun FriendsTab(navController: NavController, chat: ChatViewModel) {
    val go = remember(navController) { (0..16).map { NavigateAction(navController as Q2.G_2, it) as () -> Unit } }
    FriendComposables.FriendsScreen(
        chat,
        onFriendClick = { friend ->
            val route = FriendDetailRoute.INSTANCE.buildRoute(friend.id, friend.displayName, friend.avatar)
            if (navController.graph.findNode(route) != null) navController.navigate(route)
        },
        onAddFriend = go[2], onNewFriendsClick = go[10], onGroupsClick = go[11], onTagsClick = go[12],
        onStarredClick = go[13], onWorkClick = go[14], showWorkEntry = true, onScanClick = go[3],
        onSearchClick = go[16], menuEnabled = true,
    )
}

/**
 * The me tab: app.ui3.ProfileUiKt.ProfileScreen, with the profile menu's callbacks,
 * ProfileClickAction 14 to 29 in its parameter order (14 goes back; 15 on: editProfile, qrCode,
 * level, languageSettings, vipMember, notificationSettings, privacySecurity, about, customerService,
 * createGroup, serviceCenter, wallet, favorites, helpFeedback, youthMode). An entry whose route is
 * not joined in this graph is not followed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ProfileTab(navController: NavController, authViewModel: AuthViewModel) {
    val a = remember(navController) {
        (14..29).map { index ->
            val action = ProfileClickAction(navController as Q2.NavController, index) as () -> Unit
            val follow: () -> Unit = {
                try {
                    action()
                } catch (e: IllegalArgumentException) {
                    // navigate() refuses a route that the graph does not hold.
                }
            }
            follow
        }
    }
    app.ui3.ProfileUiKt.ProfileScreen(
        authViewModel, a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10], a[11], a[12], a[13], a[14], a[15],
        currentComposer as S0.o_2, 0, 0,
    )
}

/**
 * The notification prompt of the main screen: app.navigation.checkNotificationPermission flags
 * notifications that are off; the dialog (app.navigation.ComposableLambdas: the title and
 * message of NotificationPermissionContent, the labels 去设置 and 稍后 of TextButtonContent) is shown once
 * per process (MainActivity.notificationPromptShown), not while the keep-alive guide is
 * due, and its confirm opens the system's notification settings (NotificationSettingsClickListener).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun NotificationPrompt() {
    val context = LocalContext.current
    val disabled = remember { mutableStateOf(false) }
    var shown by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        checkNotificationPermission(context, disabled)
        if (disabled.value && !MainActivity.notificationPromptShown && !KeepAliveUtils.shouldShowKeepAliveGuide(context)) {
            MainActivity.notificationPromptShown = true
            shown = true
        }
    }
    if (!shown) return
    val dialog = object : DialogInterface {
        override fun dismiss() { shown = false }
        override fun cancel() { shown = false }
    }
    AlertDialog(
        onDismissRequest = { shown = false },
        title = { ComposableLambdas.permissionTitleLambda.invoke(currentComposer, 0) },
        text = { ComposableLambdas.permissionMessageLambda.invoke(currentComposer, 0) },
        confirmButton = {
            TextButton(onClick = {
                (context as? MainActivity)?.let { NotificationSettingsClickListener(it).onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
                    ?: dialog.dismiss()
            }) { ComposableLambdas.helperFirstLambda.invoke(this, currentComposer, 0) }
        },
        dismissButton = { TextButton(onClick = { shown = false }) { ComposableLambdas.helperSecondLambda.invoke(this, currentComposer, 0) } },
    )
}
