/*
 * Posts a new comment, or a reply when a reply target is set, and updates the local lists and
 * count from the server's returned comment. The sending flag is cleared at the end of every run,
 * whatever the outcome.
 */
package app.video

import app.api.SessionManager
import com.belleno.app.data.model.VideoComment

class CommentReplyPostJob(
    private val videoId: Int,
    private val repliesMap: e1.u_2,
    private val comments: e1.r_2,
    private val content: String,
    private val replyTarget: S0.c0_2<Any?>,
    private val replyText: S0.c0_2<Any?>,
    private val commentCount: S0.b0_2,
    private val sending: S0.c0_2<Any?>,
) : suspend (Y5.x_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Y5.x_2) {
        try {
            // The body always has content; replyToCommentId is added with a target, and replyTo
            // only when that target has a userId.
            val body = buildMap<String, Any>(8) {
                this["content"] = content
                (replyTarget.value as VideoComment?)?.let { target ->
                    this["replyToCommentId"] = target.id
                    target.userId?.let { this["replyTo"] = it }
                }
            }
            val resp = SessionManager.getAuthApi().commentVideo(videoId, body)
            // An unsuccessful response changes nothing but the sending flag.
            if (resp.success) {
                replyText.value = ""
                val newComment = resp.data
                val target = replyTarget.value as VideoComment?
                replyTarget.value = null
                if (target != null && newComment != null) {
                    // A reply goes into the parent's reply list and bumps its reply count
                    val replies = repliesMap.getOrPut(target.id) { ArrayList<VideoComment>() } as MutableList<VideoComment>
                    replies.add(newComment)
                    // The parent's repliesCount goes up only if it is still in the comment list.
                    val idx = comments.indexOfFirst { (it as VideoComment).id == target.id }
                    if (idx >= 0) comments[idx] = (comments[idx] as VideoComment).copy(repliesCount = (comments[idx] as VideoComment).repliesCount + 1)
                } else if (newComment != null) {
                    // Top-level comments go to the front and raise the total count by one.
                    comments.add(0, newComment)
                    val count = commentCount as S0.k0_2
                    count.f(count.e() + 1)
                }
            }
        } catch (e: Exception) {
            // failures are ignored; the sending flag is reset below
        }
        sending.value = false
    }
}
