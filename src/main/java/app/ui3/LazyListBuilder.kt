/*
 * Implements a function object that, when called with a LazyListScope, adds one lazy item per
 * element of items. Every item's content comes from a ContentFunction that receives the same items
 * list and selection state. The kind code decides two things: which content-type lookup is passed,
 * and which groupType the ContentFunction gets. Because the lookup and the content function read
 * the same list, the indexes Compose passes to each refer to the same element.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.screens.ItemTypeLookup
import kotlin.jvm.functions.Function1

/**
 * All three values are fixed at construction, and every invoke reads them again, so repeated calls
 * register the same items.
 */
class LazyListBuilder(
    val items: List<Any>,
    val selection: MutableState<Set<Any>>,
    val kind: Int,
) : Function1<LazyListScope, Unit> {

        override fun invoke(lazyScope: LazyListScope) {
            // Kinds 0 to 5 each pair a fixed lookup with a fixed groupType, and any other value,
            // negative ones included, goes to else.
            when (kind) {
                // Only this branch uses ItemTypeLookup, while kinds 1 to 5 use ItemIndexLookup.
                0 -> {
                    lazyScope.items(
                        count = items.size,
                        contentType = ItemTypeLookup(kind = 20, items = items),
                        itemContent = ContentFunction(items = items, selection = selection, groupType = 3)
                    )
                }
                1 -> {
                    lazyScope.items(
                        count = items.size,
                        contentType = ItemIndexLookup(kind = 2, items = items),
                        itemContent = ContentFunction(items = items, selection = selection, groupType = 5)
                    )
                }
                2 -> {
                    lazyScope.items(
                        count = items.size,
                        contentType = ItemIndexLookup(kind = 3, items = items),
                        itemContent = ContentFunction(items = items, selection = selection, groupType = 6)
                    )
                }
                3 -> {
                    lazyScope.items(
                        count = items.size,
                        contentType = ItemIndexLookup(kind = 6, items = items),
                        itemContent = ContentFunction(items = items, selection = selection, groupType = 8)
                    )
                }
                4 -> {
                    lazyScope.items(
                        count = items.size,
                        contentType = ItemIndexLookup(kind = 13, items = items),
                        itemContent = ContentFunction(items = items, selection = selection, groupType = 10)
                    )
                }
                5 -> {
                    lazyScope.items(
                        count = items.size,
                        contentType = ItemIndexLookup(kind = 19, items = items),
                        itemContent = ContentFunction(items = items, selection = selection, groupType = 11)
                    )
                }
                else -> {
                    // No contentType is given here, so Compose's default applies and all items
                    // share one content type.
                    lazyScope.items(
                        count = items.size,
                        itemContent = ContentFunction(items = items, selection = selection, groupType = 13)
                    )
                }
            }
        }
    }
