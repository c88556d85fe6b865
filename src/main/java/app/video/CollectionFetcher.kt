package app.video

import app.account.ui.RequestRunner
import app.api.SessionManager

/** A user's video collections (RequestRunner's first page); an exception becomes a failed Result, as loadVideoStatus gives. */
internal object CollectionFetcher {
    suspend fun fetch(userId: Int) = runCatching { RequestRunner.fetchVideoCollections(SessionManager.getAuthApi(), userId) }
}
