package app.feed

/** The playlist's load-more (app/video/VideoComposables.kt's showCollectionScreen): the list is given whole. */
class NoOpAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
