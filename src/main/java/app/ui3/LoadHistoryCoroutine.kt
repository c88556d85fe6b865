package app.ui3

import S0.i0_2
import androidx.compose.runtime.MutableState
import app.api.SessionManager

/**
 * Returns the server result directly; exceptions from fetchHistory reach the caller.
 */
suspend fun LoadHistoryCoroutine(
    keyword: MutableState<String>,
    includeAll: MutableState<Boolean>,
    count: i0_2
) =
    // The flag is sent to the server as 0/1.
    SessionManager.api().getPhoneRechargeQuote(keyword.value, count.e().toInt(), if (includeAll.value) 1 else 0)
