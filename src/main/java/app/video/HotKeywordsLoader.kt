/*
 * Loads hot search keywords into Compose state once; an unsuccessful response or a caught
 * exception leaves the current list unchanged.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.HotKeywordsResponse

/**
 * 加载热搜关键词
 */
internal suspend fun loadHotKeywords(hotKeywords: MutableState<List<com.belleno.app.data.model.HotKeywordItem>>) {
    try {
        val response = SessionManager.getAuthApi().getHotSearchKeywords()
        if (response.success) {
            // Null data or a null keywords field becomes an empty list.
            hotKeywords.value = (response.data as HotKeywordsResponse?)?.keywords.orEmpty()
        }
    } catch (_: Exception) {
    }
}
