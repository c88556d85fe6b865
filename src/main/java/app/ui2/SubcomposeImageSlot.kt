/*
 * Builds the content lambda for Coil's SubcomposeAsyncImage, and on each painter state change
 * chooses between the loaded image and a placeholder the caller supplies.
 */
package app.ui2

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

// Shows the image once a painter is available, the placeholder otherwise.
fun SubcomposeImageSlot(placeholder: @Composable () -> Unit): @Composable SubcomposeAsyncImageScope.() -> Unit = {
    val ps = painter.state
    val hasPainter = ps is AsyncImagePainter.State.Success || (ps is AsyncImagePainter.State.Loading && ps.painter != null)
    if (hasPainter) {
        // A Loading state that already carries a painter is drawn, so the placeholder appears only
        // when no painter exists, as in Empty or Error.
        SubcomposeAsyncImageContent()
    } else {
        placeholder()
    }
}
