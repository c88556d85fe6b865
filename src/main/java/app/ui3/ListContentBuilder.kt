/*
 * Fills a lazy list or lazy grid with one entry per element of itemsEntries, with the layout
 * chosen by kind. The builder is itself the content lambda and runs with the scope Compose passes
 * in. Kind 0 gives a keyed list. Kind 1 gives a list with two header items and unkeyed rows. Any
 * other kind gives a grid.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.common.ContentTypeLambda
import app.util.ItemKeyLambda
import app.video.ItemAccessor

class ListContentBuilder(
    val kind: Int,
    val itemsEntries: List<Any?>,
    val itemContent: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // kind must match the scope passed in: 0 and 1 cast it to LazyListScope, any other value
        // to LazyGridScope. A mismatch fails the cast with ClassCastException.
        when (kind) {
            0 -> {
                val h = p1 as LazyListScope
                // Arguments follow items(count, key, contentType, itemContent), so every row gets
                // an explicit key and content type.
                h.items(
                    itemsEntries.size,
                    S0.IndexedItemKey(
                        UiCallback2(20),
                        21,
                        itemsEntries,
                    ),
                    ContentTypeLambda(
                        itemsEntries,
                        24,
                    ),
                    ListItemRenderer(
                        2,
                        itemsEntries,
                        itemContent,
                    ),
                )
            }
            1 -> {
                val h = p1 as LazyListScope
                // itemContent goes only to this leading slot here; the rows below render from the
                // list alone.
                h.item(content = AccountScreenSlot(
                    2,
                    itemContent,
                ))
                h.item(content = ComposeKeys.listTitleItem)
                // A null key makes Compose key rows by position, so per-row state stays with an
                // index rather than an entry when the list reorders.
                h.items(
                    itemsEntries.size,
                    null,
                    IndexedListAccessor(
                        itemsEntries,
                        14,
                    ),
                    ListItemRenderer2(
                        itemsEntries,
                        12,
                    ),
                )
            }
            else -> {
                val k = p1 as LazyGridScope
                // Grid arguments are count, key, span, contentType and itemContent. A null span
                // leaves each item in a single cell.
                k.items(
                    itemsEntries.size,
                    InputEventHandler(
                        ItemKeyLambda(
                            16,
                        ),
                        11,
                        itemsEntries,
                    ),
                    null,
                    ItemAccessor(
                        itemsEntries,
                        1,
                    ),
                    ListItemRenderer(
                        21,
                        itemsEntries,
                        itemContent,
                    ),
                )
            }
        }
    }
}
