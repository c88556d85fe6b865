/*
 * Forwards to loadCategoryApps. The casts are unchecked generics, so the states must really hold a
 * MiniappItem list, a Boolean and a String when the callee uses them.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState

class LoadTabsTask(
    private val context: Context,
    private val firstState: MutableState<String?>,
    private val secondState: MutableState<String?>,
    private val thirdState: MutableState<String?>
) {
    suspend operator fun invoke() {
        loadCategoryApps(context, firstState as MutableState<List<com.belleno.app.data.model.MiniappItem>>, secondState as MutableState<Boolean>, thirdState as MutableState<String>)
    }
}
