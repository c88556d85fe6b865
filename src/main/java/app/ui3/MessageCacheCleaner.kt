/*
 * Clears cached messages in two stages. It deletes the message_cache directory under the app's
 * cache directory on the calling dispatcher. It then switches to the main dispatcher and runs a
 * ClearCacheCoroutine built from the stored states, the scope and the context. clearCache returns
 * only after that block finishes.
 */
package app.ui3

import android.content.Context
import app.snapshot.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 清空消息缓存：删除缓存目录下的 "message_cache" 目录，
 * 然后在主线程继续后续的状态清理。
 */
class MessageCacheCleaner {
    private val context: Context
    private val cacheStatus: MutableState<Any?>
    private val uploadProgress: MutableState<Any?>
    private val messageList: MutableState<Any?>
    private val unreadCount: MutableState<Any?>
    private val errorState: MutableState<Any?>
    private val scope: CoroutineScope

    constructor(
        context: Context,
        cacheStatus: MutableState<Any?>,
        uploadProgress: MutableState<Any?>,
        messageList: MutableState<Any?>,
        unreadCount: MutableState<Any?>,
        errorState: MutableState<Any?>,
        scope: CoroutineScope
    ) {
        this.context = context
        this.cacheStatus = cacheStatus
        this.uploadProgress = uploadProgress
        this.messageList = messageList
        this.unreadCount = unreadCount
        this.errorState = errorState
        this.scope = scope
    }

    /** 用户点击「清空缓存」按钮时触发，执行缓存清理流程。 */
    suspend fun clearCache() {
        // The file deletion is not moved to an IO dispatcher. It runs on whatever dispatcher calls
        // clearCache.
        val dir = context.cacheDir
        val directory = dir.resolve("message_cache")
        // The Boolean result is ignored, so the main-thread step runs whether deletion fully
        // succeeded, partly failed or found no directory.
        directory.deleteRecursively()
        // The ClearCacheCoroutine instance, created with null as its first argument, is passed as
        // the block for withContext to execute on Dispatchers.Main.
        withContext(
            Dispatchers.Main,
            ClearCacheCoroutine(null, cacheStatus, uploadProgress, messageList, unreadCount, errorState, scope, context) as suspend CoroutineScope.() -> Unit
        )
    }

}
