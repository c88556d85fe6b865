package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// The names that StateUpdater uses and no file holds, written from its kinds 5, 16 and 20 (which no file creates):
// nothing but StateUpdater names them, so they have only what it uses.

/** A row of the list that [state] holds (StateUpdater 5's items): the item's text. */
@Composable
fun StateListItem(item: Any?, @Suppress("UNUSED_PARAMETER") state: MutableState<Any?>) {
    Text(item?.toString().orEmpty())
}

/** The picked value that StateUpdater 16 stores. */
class PickedItem

/** The emoji that StateUpdater 20 stores. */
class EmojiItem
