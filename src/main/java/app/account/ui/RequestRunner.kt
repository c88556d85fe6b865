package app.account.ui

import app.api.BellenoApi
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.MomentsListResponse

/** Paged requests that the list screens share. */
object RequestRunner {
    /** One page of 20 of the friends' moments feed; a null type asks for every kind. */
    suspend fun fetchPage(api: BellenoApi, page: Int, momentType: String?): ApiResponse<MomentsListResponse> =
        api.getMoments(page, 20, momentType ?: "all", null)
}
