package app.ui3

import com.belleno.app.data.model.ApiResponse
import kotlinx.coroutines.CoroutineScope

/** Confirms a scanned desktop/web QR login (POST /api/users/qr/confirm/{loginId}, executeHttpConfirm); LoginConfirmer runs it on IO. */
class ConfirmLoginCall(private val loginId: String) : suspend (CoroutineScope) -> ApiResponse<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Unit> = executeHttpConfirm(loginId)
}
