package app.account.ui

import app.api.BellenoApi
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.JobListResponse
import com.belleno.app.data.model.MomentsListResponse
import com.belleno.app.data.model.VideoCollectionListResponse

/** Paged requests that the list screens share. */
object RequestRunner {
    /** One page of 20 of the friends' moments feed; a null type asks for every kind. */
    suspend fun fetchPage(api: BellenoApi, page: Int, momentType: String?): ApiResponse<MomentsListResponse> =
        api.getMoments(page, 20, momentType ?: "all", null)

    // the video collections (GET /api/video-collections), first page of 20 of every type, as fetchPage asks
    /** A creator's collections. */
    suspend fun fetchVideoCollections(api: BellenoApi, creatorId: Int): ApiResponse<VideoCollectionListResponse> =
        api.getVideoCollections(creatorId, "all", 1, 20)

    /** Every creator's collections. */
    suspend fun runRequest(api: BellenoApi): ApiResponse<VideoCollectionListResponse> = api.getVideoCollections(null, "all", 1, 20)

    /** The first page of 20 jobs (JobListLoader2's search); a null keyword or category asks for all. */
    suspend fun fetchJobs(api: BellenoApi, keyword: String?, category: String?): ApiResponse<JobListResponse> =
        api.searchJobs(1, 20, keyword ?: "", category ?: "")
}
