package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ShopPointsAccount
import com.belleno.app.data.model.ShopPointsLog

internal suspend fun loadShopPoints(
    accountState: androidx.compose.runtime.MutableState<ShopPointsAccount?>,
    logListState: androidx.compose.runtime.MutableState<List<ShopPointsLog>>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>
) {
    try {
        val accountResponse = SessionManager.getAuthApi().getShopPointsAccount()
        if (accountResponse.success) accountState.value = accountResponse.data
        // Logs are fetched even when the account response reports failure. Only page 1 is
        // requested.
        val logsResponse = SessionManager.getAuthApi().getShopPointsLogs(1, null)
        if (logsResponse.success) logListState.value = logsResponse.data?.list ?: emptyList()
    } catch (_: Exception) {
    }
    // Runs after both requests, whether they succeeded, failed or threw.
    loadingState.value = false
}

/**
 * vshop: the points page's reload after a sign-in (CheckInTask's call): the account with its new balance
 * and the first page of the log, which holds the award, as loadShopPoints loads them.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal suspend fun awardCheckInPoints(
    pointsState: androidx.compose.runtime.MutableState<Any?>,
    logState: androidx.compose.runtime.MutableState<Any?>,
    checkedIn: androidx.compose.runtime.MutableState<Boolean>
) = loadShopPoints(
    pointsState as androidx.compose.runtime.MutableState<ShopPointsAccount?>,
    logState as androidx.compose.runtime.MutableState<List<ShopPointsLog>>,
    androidx.compose.runtime.mutableStateOf(false)
)
