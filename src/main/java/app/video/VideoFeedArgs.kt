package app.video

import com.belleno.app.data.model.VideoItem

/** A playlist for showCollectionScreen (written from its reads): the request that opened it, its videos, the start and the source. */
data class VideoFeedArgs(val requestId: Long, val videos: List<VideoItem>, val startIndex: Int, val sourceTag: String)
