/*
 * Adapts the bullet input sheet's content to a plain three-argument function. invoke casts the
 * untyped sheet scope, composer and held states to their real types, then renders
 * PublishSheetContent with them. The states are stored as MutableState<Any?>, so each cast depends
 * on what the caller put in; a wrong type throws ClassCastException.
 */
package app.video

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** The bullet input sheet's content (showCommentInput's ModalBottomSheet, written from its call): PublishSheetContent. */
class ComposeCardLambda(
    private val videoId: Int,
    private val position: Int,
    private val onDismiss: () -> Unit,
    private val text: MutableState<Any?>,
    private val color: MutableState<Any?>,
    private val sending: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val onSent: (String) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The changed argument is never read; the composable lambda always gets 0 as its changed mask.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheet: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            (sheet as ColumnScope).PublishSheetContent(
                text as MutableState<String>, color as MutableState<String>, sending as MutableState<Boolean>,
                error as MutableState<String?>, onDismiss, onSent as (Any?) -> Unit, videoId, position, scope
            )
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        // Function3 needs a value back, so Unit is returned.
        return Unit
    }
}
