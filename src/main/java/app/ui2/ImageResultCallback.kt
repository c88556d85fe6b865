/*
 * Works as a one-argument callback whose behaviour is chosen by kind. Kind 0 sets a loading flag
 * and, when that flag is true, starts a location fetch. Kind 1 hands a cropped Uri to the cover
 * uploader, and every other kind runs a cover save task in the scope. The constructor states are
 * untyped and are cast separately for each kind, so the caller must supply states of the matching
 * types.
 */
package app.ui2

import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui3.coverImageUploader
import app.ui3.SaveCoverTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImageResultCallback(private val scope: CoroutineScope, private val loadingState: MutableState<Any?>, private val context: Context, private val resultState: MutableState<Any?>, private val stateF: MutableState<Any?>, private val stateG: MutableState<Any?>, private val stateH: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A false argument only clears the flag, and no fetch is launched.
            0 -> { val enabled = p1 as Boolean; loadingState.value = enabled; if (enabled) { resultState.value = true; scope.launch { LocationFetcher(context, stateF as MutableState<Location?>, stateG as MutableState<String?>, stateH as MutableState<String?>, resultState as MutableState<Boolean>).fetch() } } }
            1 -> { val croppedUri = p1 as Uri; loadingState.value = null; scope.coverImageUploader(resultState as MutableState<Boolean>, context, croppedUri, stateF as MutableState<String>, stateG as MutableState<String>, stateH as MutableState<String>) }
            else -> { val trimmedUri = p1 as Uri; loadingState.value = null; scope.launch { SaveCoverTask(resultState as MutableState<Boolean>, context, trimmedUri, stateF as MutableState<String>, stateG as MutableState<String>, stateH as MutableState<String>).run() } }
        }
    }
}
