/*
 * Warms the Coil image loader by enqueuing avatar requests. The current user's avatar goes first,
 * then those of the first 30 conversations, including the member avatars cached for group chats,
 * then every friend's. One LinkedHashSet is shared through the whole pass, so a URL that appears
 * in several of these sources is requested only once.
 */
package app.navigation

import android.content.Context
import app.api.SessionManager
import app.chat2.ConversationItem
import app.ui2.GroupAvatarCache
import app.ui2.PlaceholderImages
import coil.Coil
import coil.ImageLoader
import com.belleno.app.data.model.Friend
import java.util.LinkedHashSet

class PrefetchImagesJob(
    val context: Context,
    val conversations: List<ConversationItem>,
    val sortedFriends: List<Friend>
) {
    fun prefetch() {
        val imageLoader = Coil.imageLoader(context)
        val seen = LinkedHashSet<String>()

        enqueueImage(seen, context, imageLoader, SessionManager.getCurrentUser()?.avatar)

        // Only the first 30 conversations are prefetched; friends are not capped.
        conversations.take(30).forEach { conv: ConversationItem ->
            enqueueImage(seen, context, imageLoader, conv.avatar)
            if (conv.chatType == "group") {
                GroupAvatarCache.getAvatars(conv.id)?.forEach { url ->
                    enqueueImage(seen, context, imageLoader, url)
                }
            }
        }

        sortedFriends.forEach { friend ->
            enqueueImage(seen, context, imageLoader, friend.avatar)
        }
    }

    companion object {
        // Enqueues each distinct, non-blank resolved URL only once
        fun enqueueImage(
            seen: LinkedHashSet<String>,
            context: Context,
            imageLoader: ImageLoader,
            rawUrl: String?
        ) {
            // The seen set holds resolved URLs, so two raw values that resolve to the same URL
            // count as one.
            val url = SessionManager.resolveUrl(rawUrl)
            if (url.isBlank()) return
            if (!seen.add(url)) return
            // No request is enqueued when buildImageRequest returns null, but the URL stays in
            // seen.
            val request = PlaceholderImages.buildImageRequest(context, url) ?: return
            imageLoader.enqueue(request)
        }
    }
}
