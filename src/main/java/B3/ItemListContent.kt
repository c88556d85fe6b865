package B3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written from its caller (CacheSettingsContent kind 0, the LazyColumn's content; R8 kind 1): one row
 * per item, showing the item; a tap hands the item and its index to the action.
 */
class ItemListContent(private val items: List<*>, private val kind: Int, private val action: (Any?, Any?) -> Any?) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            Text(items[index].toString(), Modifier.fillMaxWidth().clickable { action(items[index], index) }.padding(16.dp))
        }
    }
}
