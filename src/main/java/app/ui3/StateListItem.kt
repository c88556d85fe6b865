package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Written from StateUpdater 5's call (no file holds it): one row of the state's list, the item as text. */
@Composable
fun StateListItem(item: Any?, state: MutableState<Any?>) {
    Text(item.toString())
}

/** Written: StateUpdater 16 casts the picked value to it; no file makes one. */
class PickedItem

/** Written: StateUpdater 20 casts the chosen emoji to it; no file makes one. */
class EmojiItem
