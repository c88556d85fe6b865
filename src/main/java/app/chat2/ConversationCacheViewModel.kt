/*
 * Stores the conversation list as JSON in a private preferences file and holds the loading,
 * refreshing, page and progress state that Compose observes. loadConversations does a full first
 * load only when nothing is cached, and otherwise hands off to refreshConversations. Progress
 * arrives per source through updateProgress, which keeps each source's best value and folds all
 * sources into one weighted total. saveConversations and readCachedConversations share the same
 * keys and Gson list type.
 */
package app.chat2

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import k4.AppContextProvider
import androidx.core.math.MathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 会话列表缓存 ViewModel
 * 负责会话列表的缓存加载与刷新，以及加载进度的汇总。
 */
class ConversationCacheViewModel : ViewModel() {

    val loading = mutableStateOf(false)
    val refreshing = mutableStateOf(false)
    val page = mutableStateOf(0)
    @JvmField val progress = mutableStateOf(0f)

    /**
     * Holds the highest value each source has reported, each in 0..1. Every read and write
     * synchronizes on this map.
     */
    private val progressByItem = mutableMapOf<ProgressSource, Float>()

    private val gson = Gson()
    private val cacheKey = "conversations"
    private val timestampKey = "conversations_ts"
    /**
     * This flag is written on every save, even a save that leaves the stored list untouched.
     */
    private val fetchDoneKey = "conversations_fetch_done"

    /**
     * 从缓存读取会话列表
     */
    fun readCachedConversations(): List<ConversationInfo>? {
        // Returns null when the preferences can't be opened, when no list has been stored, or when
        // the JSON can't be parsed into the list type.
        val prefs = getCachePreferences() ?: return null
        val json = prefs.getString(cacheKey, null) ?: return null
        return try {
            gson.fromJson(json, ConversationListTypeToken().type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 在 IO 线程启动后台预加载任务
     */
    fun startPreload() {
        // If the application context can't be obtained, the preload is skipped without any error.
        val context = try { AppContextProvider.getContext().applicationContext } catch (e: Exception) { return }
        viewModelScope.launch(Dispatchers.IO) {
            LoadAvatarCoroutine(context).run()
        }
    }

    /**
     * 重置加载状态、页码与进度
     */
    fun clearCache() {
        // Only in-memory state is reset. The stored list, its timestamp and the fetch flag stay in
        // preferences.
        loading.value = false
        refreshing.value = false
        page.value = 0
        synchronized(progressByItem) {
            progressByItem.clear()
        }
        progress.value = 0f
    }

    private fun getCachePreferences(): SharedPreferences? {
        return try {
            AppContextProvider.getContext().getSharedPreferences("belleno_cache", Context.MODE_PRIVATE)
        } catch (e: Exception) { null }
    }

    /**
     * 保存会话列表到缓存
     */
    fun saveConversations(list: List<ConversationInfo>) {
        val prefs = getCachePreferences() ?: return
        val editor = prefs.edit().putBoolean(fetchDoneKey, true)
        // An empty list never overwrites an existing cache, so only the fetch flag is written.
        // With no cache yet, an empty list is stored as an empty JSON array with a fresh
        // timestamp.
        if (list.isEmpty() && prefs.contains(cacheKey)) {
            editor.apply()
            return
        }
        val json = gson.toJson(list)
        editor.putString(cacheKey, json).putLong(timestampKey, System.currentTimeMillis()).apply()
    }

    /**
     * 设置当前页码
     */
    fun setPage(newPage: Int) { page.value = newPage }

    /**
     * 更新进度
     */
    fun updateProgress(source: ProgressSource, value: Float) {
        // A source's value is clamped to 0..1 and may only rise. A lower or equal value returns
        // before anything is published. The total is the sum of weight times value over all
        // sources: weights 0.6 and 0.4 at values 1.0 and 0.5 give 0.8.
        val clamped = MathUtils.clamp(value, 0f, 1f)
        var total: Float
        synchronized(progressByItem) {
            val prev = progressByItem[source] ?: 0f
            if (clamped <= prev) return
            progressByItem[source] = clamped
            total = 0f
            for ((key, progressValue) in progressByItem) {
                total += key.weight * progressValue
            }
        }
        // The total is computed under the lock and then passed to work on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            VolumeUpdateCoroutine(total, this@ConversationCacheViewModel, null).invokeSuspend(Unit)
        }
    }

    /**
     * 设置加载状态
     */
    fun setLoading(newLoading: Boolean) { loading.value = newLoading }

    /**
     * 完成进度
     */
    fun completeProgress(source: ProgressSource) { updateProgress(source, 1f) }

    /**
     * 加载会话列表
     */
    fun loadConversations(messageViewModel: ChatViewModel) {
        // When a list is already cached, the call becomes a refresh. Otherwise page and progress
        // are reset before the loader starts.
        if (loading.value) return
        val prefs = getCachePreferences()
        val hasCache = prefs?.contains(cacheKey) ?: false
        if (hasCache) {
            refreshConversations(messageViewModel)
            return
        }
        viewModelScope.launch {
            loading.value = true
            page.value = 0
            synchronized(progressByItem) {
                progressByItem.clear()
            }
            progress.value = 0f
            val loadJob = launch {
                loadConversationsCoroutine(this, messageViewModel, this@ConversationCacheViewModel)
            }
            // 20 秒后无论加载是否完成都复位加载状态
            val timeoutJob = launch {
                delay(20000)
                loading.value = false
            }
            // Joining the loader and then cancelling the timer clears loading as soon as the load
            // ends, if that comes before the timeout.
            loadJob.join()
            timeoutJob.cancel()
            loading.value = false
        }
    }

    /**
     * 刷新会话列表
     */
    fun refreshConversations(messageViewModel: ChatViewModel) {
        // The call is ignored while either a load or a refresh is running.
        if (loading.value || refreshing.value) return
        viewModelScope.launch {
            with(RunWithLoadingFlag(this@ConversationCacheViewModel, messageViewModel)) { run() }
        }
    }
}
