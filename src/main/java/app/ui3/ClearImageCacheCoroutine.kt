package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.SettingsScreens
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written from its one caller, ImageCacheInitTask (no file holds it): the step after the image
 * cache's folder is deleted, on Main. As its twins ClearCacheCoroutine (the chat caches) and
 * ClearCacheCoroutine2 (the file cache) do with the same arguments, it sets the first state's
 * message and reloads the storage figures through the other four. The continuation comes first,
 * as in their compiled constructors; it is not used.
 */
@Suppress("UNCHECKED_CAST")
class ClearImageCacheCoroutine(
    continuation: Continuation<*>?,
    private val message: MutableState<*>,
    private val chatCount: MutableState<*>,
    private val cacheSize: MutableState<*>,
    private val cacheCount: MutableState<*>,
    private val totalSize: MutableState<*>,
    private val scope: CoroutineScope,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        (message as MutableState<Any?>).value = "图片缓存已清除"
        SettingsScreens.launchRingtoneSetup(scope, chatCount as MutableState<String>, cacheSize as MutableState<String>, context,
            cacheCount as MutableState<String>, totalSize as MutableState<String>)
    }
}
