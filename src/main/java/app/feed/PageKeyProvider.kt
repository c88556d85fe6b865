package app.feed

import com.belleno.app.data.model.VideoItem

/** The video feed pager's page keys (app/video/VideoComposables.kt's showVideoFeed): each page's video id. */
class PageKeyProvider(private val videos: List<VideoItem>, private val kind: Int) : (Int) -> Any {
    override fun invoke(page: Int): Any = videos[page].id
}
