package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The item body of ListContentBuilder kind 0 (written from that call: the items, the callback, the list's
 * state; no file says what the items are): a row of the item's text whose tap hands the item on.
 */
class ListItemContent(
    private val items: List<Any?>,
    private val callback: (Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) =
        (@Composable { content(index as Int) } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content(index: Int) {
        val item = items[index]
        Text(item.toString(), Modifier.fillMaxWidth().clickable { callback(item) }.padding(16.dp))
    }
}
