package app.ui

import androidx.compose.runtime.Composable

/**
 * Help and feedback (route helpFeedback, RouteComposable case 7, "帮助中心"): back, and the two entries whose
 * callbacks (ServiceClickAction 2-4) open the customer-service page and the customer-service chat.
 */
@Composable
fun HelpScreen(onBack: () -> Unit, onNavigateToOrderList: () -> Unit, onNavigateToProductPublish: () -> Unit) =
    EntryPage("帮助与反馈", onBack, "客服中心" to onNavigateToOrderList, "联系在线客服" to onNavigateToProductPublish)
