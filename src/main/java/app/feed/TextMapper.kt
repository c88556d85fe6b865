package app.feed

/**
 * Kind 19: a tag of the video overlay's tag line, as "#tag"; kind 18: the playlist's toast callback, which has no
 * host to show a toast on (app/video/VideoComposables.kt).
 */
class TextMapper(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(text: Any?): CharSequence = when (kind) {
        19 -> "#$text"
        else -> ""
    }
}
