package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.ShopOrderRefund
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * written from its callers (in no file). `beginSubmit(state, scope, state, id)` is run once by
 * ProcessCoroutine (a LaunchedEffect body) and again after a successful cancel (RefundCancelTask) or appeal
 * (AppealSubmitCoroutine, which called it as `ShopRefundActions.beginSubmit`): the refund detail's load. The two
 * reloads declared the two states with types that disagree with each other (String?/Int, Boolean/String?), so
 * they take the load's types now: it is loadRefundOrderCoroutine, the one load of a refund that
 * takes an id, the refund's state and the loading flag that it clears.
 */
object AppConstants {
    /** the selected option's colour of `TextButtonContent` 0 and of `ScreenContentLambda3`'s check (in no file; the theme's orange). */
    val COLOR_ORANGE: androidx.compose.ui.graphics.Color = app.ui.theme.Orange500

    @JvmStatic
    fun beginSubmit(refundState: MutableState<ShopOrderRefund?>, scope: CoroutineScope, loading: MutableState<Boolean>, refundId: Int) {
        scope.launch { loadRefundOrderCoroutine(refundId, refundState, loading) }
    }

    /**
     * written from its caller `ImageUploadTask`: the picked image sent as [mimeType] to
     * POST /api/upload through the video screens' upload (the image first copied into the cache); its url, or null.
     * `VideoUriLoader`'s `uploadEvidence(context, uri, "video/mp4")` (in no file) is this upload; a video goes as
     * video.mp4. Both callers drop a null and run in a screen's scope, so a failed request is a null too (as `uploadVideo`).
     */
    @JvmStatic
    suspend fun uploadImage(context: Context, uri: Uri, mimeType: String): String? = try {
        app.video.VideoScreens.upload(app.video.VideoCoverCacheTask(null, context, uri),
            if (mimeType.startsWith("video/")) "video.mp4" else "image.jpg", mimeType, null)
    } catch (e: Exception) {
        null
    }
}

/** `TextButtonContent` 1's selected label colour (in no file; the same orange as [AppConstants.COLOR_ORANGE]). */
val HighlightColor: androidx.compose.ui.graphics.Color = AppConstants.COLOR_ORANGE
