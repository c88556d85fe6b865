/*
 * Scrolls to the top by scrolling by the negative of the current offset; from offset 300 it
 * scrolls by -300, ending at 0.
 */
package app.ui3

import androidx.compose.foundation.gestures.scrollBy

class ScrollToTop(private val scrollState: androidx.compose.foundation.ScrollState) {
    suspend operator fun invoke() {
        val position = scrollState.value
        scrollState.scrollBy((0 - position).toFloat())
    }
}
