/*
 * Load result carrying only a hint; toString labels it Reviewing.
 */
package app.video

data class ReviewingState(@JvmField val hint: String) : LoadResult() {
    override fun toString(): String = "Reviewing(hint=$hint)"
}
