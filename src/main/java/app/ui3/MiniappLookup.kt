/*
 * Searches miniapps with a null query and stores the entry whose id matches itemId in
 * MiniappHolder.current. A failed request or cast returns early, and no match or non-list data
 * leaves the holder unchanged.
 */
package app.ui3

import app.api.SessionManager
import app.ui.MiniappHolder
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.MiniappItem

/**
 * 拉取 miniapp 列表，把 id 等于 [itemId] 的项存入 SelectedMiniapp；出错时忽略。
 */
suspend fun MiniappLookup(itemId: Int) {
    val response = try {
        SessionManager.getAuthApi().searchMiniapps(null) as ApiResponse<*>
    } catch (e: Exception) {
        return
    }
    try {
        val list = response.data as? List<MiniappItem>
        list?.firstOrNull { it.id == itemId }?.let { MiniappHolder.current = it }
    } catch (e: Exception) {}
}
