/*
 * Fetches the creator revenue overview and then the recent daily records into Compose states. Each
 * request has its own try block, so a failure in the first still lets the second run.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.CreatorRevenueOverview
import com.belleno.app.data.model.RevenueDayListResponse

/**
 * 依次加载收益概览与每日记录。
 * 收益总览为主数据（失败时设置 error），每日记录为附加数据（失败时忽略）。
 */
suspend fun loadRevenueOverview(
    errorMessage: MutableState<String?>,
    overview: MutableState<CreatorRevenueOverview?>,
    dayList: MutableState<List<com.belleno.app.data.model.CreatorRevenueDay>>
) {
    // Clearing first means an error from an earlier call never outlives a successful reload; on
    // failure the previous overview value is left untouched.
    errorMessage.value = null
    try {
        val resp = SessionManager.getAuthApi().getCreatorRevenueOverview()
        if (resp.success && resp.data != null) {
            overview.value = resp.data
        } else {
            errorMessage.value = resp.message ?: "加载失败"
        }
    } catch (e: Exception) {
        errorMessage.value = "网络错误"
    }
    try {
        val recordsResp = SessionManager.getAuthApi().getRevenueDays(page = 1, limit = 14)
        if (recordsResp.success) {
            // A successful response with no data empties the list instead of keeping the old days.
            dayList.value = recordsResp.data?.days ?: emptyList()
        }
    } catch (_: Exception) { }
}
