package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import com.belleno.app.data.model.Moment

/**
 * one moment of a moments list (the calls: CallPanel.kt's, and MomentScreenContent.java,
 * its restart lambda, which this function hands to its restart group): the card with its actions. The author's
 * 删除 is the more action; others get 举报 with the report type "moment"; 评论 and 分享 hand on the moment's id.
 * The card has no avatar or image taps, so onCreator and onPreview are not reached from it.
 */
@Composable
@NonRestartableComposable
fun MomentItem(
    moment: Moment, liked: Boolean, likeCount: Int, currentUserId: Int?, onLike: () -> Unit, onMore: () -> Unit,
    onComment: (Int) -> Unit, onCreator: (Int) -> Unit, onPreview: (List<String>, Int) -> Unit,
    onRepost: (Int) -> Unit, onReport: (Int, String) -> Unit,
) {
    currentComposer.startRestartGroup(-1496870117)
    MomentCardContent(
        moment, liked, likeCount, moment.userId == currentUserId, onLike, { onComment(moment.id) }, { onRepost(moment.id) },
        onMore, { onReport(moment.id, "moment") }, true,
    )
    @Suppress("UNCHECKED_CAST")
    currentComposer.endRestartGroup()?.updateScope(
        MomentScreenContent(moment, liked, likeCount, currentUserId, onLike, onMore, onComment, onCreator, onPreview, onRepost, onReport, 0, 0)
            as (Composer, Int) -> Unit,
    )
}

/** a picked image copied into a cache file (ThumbnailLoader), null when it can't be read. */
fun copyUriToCacheFile(context: android.content.Context, uri: android.net.Uri): java.io.File? =
    app.ui.copyUriToCacheFile(context, uri, "jpg")

/**
 * the moments cover preview's background, a scrim from clear to 60% black down to the bottom right (a
 * LinearGradient in its compiled form). Its readers (MomentSetter, ResetFlagAction, ProviderLookup, ContextLoadCoroutine,
 * LambdaSwitch2) only read it, which starts this file.
 */
@JvmField
val backgroundBrush: graphicslayer.G_2 =
    graphicslayer.G_2(listOf(androidx.compose.ui.graphics.Color.Transparent, androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.6f)), null, 0L, 9187343241974906880L, 0)

/** ResetFlagAction kind 20's read of its flag (an outlined state.value in its compiled form), which it writes back flipped. */
fun isMuted(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value
