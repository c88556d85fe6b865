/*
 * Load result carrying a publish progress value and hint text.
 */
package app.video

data class PublishingState(
    @JvmField val progress: Double,
    @JvmField val hint: String,
) : LoadResult() {
    override fun toString(): String = "Publishing(progress=$progress, hint=$hint)"
}
