package app.ui3

import android.content.Context
import app.ui.copyUriToCacheFile
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** a moment draft's video copied into a cache file for its upload (MomentPublishJob), null when it can't be read. */
class LoadImageCoroutine(private val context: Context, private val draft: PublishJob) : suspend (CoroutineScope) -> File? {
    override suspend fun invoke(scope: CoroutineScope): File? = draft.videoUri?.let { copyUriToCacheFile(context, it, "mp4") }
}
