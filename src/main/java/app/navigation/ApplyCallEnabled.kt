/*
 * Collects each PendingChatParams from AppDispatchers.source into a HandleUpdateResult built from
 * enabled and navController; collectLatest cancels an unfinished handler.
 */
package app.navigation

import Q2.NavController
import app.asr.PendingChatParams
import kotlinx.coroutines.flow.collectLatest
import app.asr.AppDispatchers

suspend fun applyCallEnabled(enabled: Boolean, navController: NavController) {
    val source = AppDispatchers.source
    @Suppress("UNCHECKED_CAST")
    source.collectLatest(HandleUpdateResult(enabled, navController, null) as suspend (PendingChatParams) -> Unit)
}
