/*
 * Refreshes the friend list, collects the non-blank avatar URLs from the conversation list and
 * runs an ImageLoadAction inside a coroutineScope. That action receives a copy of the URL list,
 * one shared Coil image loader, a semaphore with 6 permits, an atomic counter and the total count.
 * Every early exit marks AVATARS complete, so the progress state is not left waiting on avatars
 * that will never load.
 */
package app.chat2

import android.content.Context
import app.handlers.AppContextProvider
import coil.Coil
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

/**
 * 头像预加载器。
 *
 * 先刷新好友列表，再并发预下载好友列表中所有用户的头像。
 * 使用 Semaphore 将并发数限制为 6。
 * 开始下载前将联系人进度标记为完成。
 *
 * 若好友列表为空，直接标记两个初始化步骤完成后返回。
 */
internal class AvatarPreloader(
    private val viewModel: ChatViewModel,
    private val progressState: ConversationCacheViewModel
) {
    suspend fun preload() {
        viewModel.refreshFriends()
        val list = viewModel.getConversationList()
        // An empty list completes CONTACTS and AVATARS at once, because there is nothing to count
        // for either.
        if (list.isEmpty()) {
            progressState.completeProgress(ProgressSource.CONTACTS)
            progressState.completeProgress(ProgressSource.AVATARS)
            return
        }
        progressState.updateProgress(ProgressSource.CONTACTS, 1.0f)

        val avatarUrls = mutableListOf<String>()
        // Null and blank avatar fields are dropped, so entries with avatars "a", "" and null yield
        // the one URL "a".
        for (index in list) {
            val avatarUrl = index.avatar?.let { url ->
                if (url.isBlank()) null else url
            }
            if (avatarUrl != null) {
                avatarUrls.add(avatarUrl)
            }
        }

        if (avatarUrls.isEmpty()) {
            progressState.completeProgress(ProgressSource.AVATARS)
            return
        }

        // If the application context cannot be obtained, avatar progress is completed and the
        // exception is not propagated.
        val appContext: Context
        try {
            appContext = AppContextProvider.getApplication().applicationContext
        } catch (e: Exception) {
            progressState.completeProgress(ProgressSource.AVATARS)
            return
        }

        val imageLoader = Coil.imageLoader(appContext)
        val total = avatarUrls.size
        val loadCounter = AtomicInteger(0)
        val semaphore = Semaphore(6)
        // coroutineScope suspends preload until the action and any children it launches in this
        // scope have finished.
        coroutineScope {
            ImageLoadAction(
                ArrayList(avatarUrls),
                semaphore as kotlinx.coroutines.sync.Semaphore,
                progressState,
                loadCounter,
                total,
                appContext,
                imageLoader, null
            ).invoke(this, null)
        }
    }

}
