package app.common

/** The video feed pager's page count (app/video/VideoComposables.kt's showVideoFeed): the list's size. */
class PageCountProvider(private val videos: List<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = videos.size
}
