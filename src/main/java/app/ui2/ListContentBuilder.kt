/*
 * Works as a one-argument callback whose kind selects one of many behaviours. Most kinds read a
 * list from state and pass its size, a key or type provider and a ListItemRenderer built from the
 * same list and callback into the scope given as p1. The remaining kinds handle small UI events:
 * an index pick, six-digit code entry, submitting non-blank text, and turning a tap on laid-out
 * text into a character offset.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import app.ui3.DividerSet
import app.ui3.IndexedListAccessor
import app.ui3.ItemIndexLookup
import app.ui3.ItemKeySelector
import app.ui3.ListItemRenderer
import d6.ItemKeyProvider

/**
 * All kinds share state and callback, and their types are checked only by the casts inside invoke,
 * so a mismatched kind fails with a ClassCastException when it is called.
 */
class ListContentBuilder(private val state: MutableState<Any?>, private val callback: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    /**
     * Holds the same fields with the parameters in swapped order, so callers can pass the callback
     * first.
     */
    constructor(callback: (Any?) -> Unit, state: MutableState<Any?>, kind: Int) : this(state, callback, kind)

    override fun invoke(p1: Any?) {
        when (kind) {
            // The list is read once per call, and that same instance feeds the count, the
            // providers and the rows, so they all agree on its size. Here the row content also
            // receives the state itself.
            0 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, S0.IndexedItemKey(ItemKeyProvider(11), 5, items), ItemTypeProvider(items, 3), a1.e_2(2039820996, ListItemContent(items, callback, state, 0), true))
            }
            1 -> {
                val scope = p1 as LazyListScope
                val items = state.value as List<Any?>
                (scope as q0.h_2).s(items.size, null, ItemTypeProvider(items, 29), a1.e_2(802480018, ListItemRenderer(3, items, callback), true))
                // The footer is emitted after every item, so it always comes last.
                // ComposableConstants (out) holds no footerItem: the jobs' footer (kind 3) is the one written.
                scope.item(content = DividerSet.footerItem)
            }
            // The boolean in state is cleared before the picked index is forwarded, so code run by
            // the callback already sees false.
            2 -> {
                val index = p1 as Int
                state.value = false
                callback(index)
            }
            // Kinds 1 and 3 both cast p1 to LazyListScope so that item() can add the footer, and
            // they differ only in their providers and renderer variant.
            3 -> {
                val scope = p1 as LazyListScope
                val items = state.value as List<Any?>
                (scope as q0.h_2).s(items.size, S0.IndexedItemKey(ItemKeySelector(1), 22, items), ItemIndexLookup(items, 5), a1.e_2(802480018, ListItemRenderer(4, items, callback), true))
                scope.item(content = DividerSet.footerItem)
            }
            4 -> {
                val key = p1 as String
                // Backspace removes the last digit; otherwise a digit is appended until six are entered
                if (key == "⌫") {
                    // A backspace on an empty list does nothing.
                    if ((state.value as List<*>).isNotEmpty()) {
                        state.value = C5.n_2.B(state.value as List<*>)
                    }
                } else if ((state.value as List<*>).size < 6) {
                    @Suppress("UNCHECKED_CAST")
                    state.value = (state.value as List<Int>) + key.toInt()
                    // The callback fires only on the step that reaches six: for example,
                    // [1,2,3,4,5] plus "6" sends "123456".
                    if ((state.value as List<*>).size == 6) {
                        callback((state.value as List<*>).joinToString(""))
                    }
                }
            }
            // Kinds 5 to 10, 12, 17 and 18 share this shape and differ only in the provider class
            // and the numbers passed.
            5 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, null, ItemIndexLookup(items, 25), a1.e_2(802480018, ListItemRenderer(7, items, callback), true))
            }
            6 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, null, ItemIndexLookup(items, 22), a1.e_2(802480018, ListItemRenderer(6, items, callback), true))
            }
            7 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, null, ItemIndexLookup(items, 27), a1.e_2(802480018, ListItemRenderer(8, items, callback), true))
            }
            8 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, null, IndexedListAccessor(items, 0), a1.e_2(802480018, ListItemRenderer(9, items, callback), true))
            }
            9 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, null, IndexedListAccessor(items, 3), a1.e_2(802480018, ListItemRenderer(12, items, callback), true))
            }
            10 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, null, IndexedListAccessor(items, 1), a1.e_2(802480018, ListItemRenderer(10, items, callback), true))
            }
            // Kind 11 casts p1 to a different scope type whose s takes one more argument, which is
            // passed as null.
            11 -> {
                val items = state.value as List<Any?>
                (p1 as r0.k).s(items.size, null, null, IndexedListAccessor(items, 2), a1.e_2(-1117249557, ListItemRenderer(11, items, callback), true))
            }
            12 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, null, IndexedListAccessor(items, 12), a1.e_2(2039820996, ListItemRenderer(18, items, callback), true))
            }
            // Kinds 13, 14 and 16 pass the provider before a null argument, the reverse of the
            // order in kind 11.
            13 -> {
                val items = state.value as List<Any?>
                (p1 as r0.StaggeredGridItems).s(items.size, null, IndexedListAccessor(items, 7), null, a1.e_2(-334987442, ListItemRenderer(14, items, callback), true))
            }
            14 -> {
                val items = state.value as List<Any?>
                (p1 as r0.StaggeredGridItems).s(items.size, null, IndexedListAccessor(items, 13), null, a1.e_2(-334987442, ListItemRenderer(19, items, callback), true))
            }
            15 -> {
                // Empty or whitespace-only text is not sent, and any other text is sent unchanged
                // without trimming.
                if (!(state.value as String).isBlank()) {
                    callback(state.value as String)
                }
            }
            16 -> {
                val items = state.value as List<Any?>
                (p1 as r0.StaggeredGridItems).s(items.size, null, IndexedListAccessor(items, 15), null, a1.e_2(-334987442, ListItemRenderer(20, items, callback), true))
            }
            17 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, null, IndexedListAccessor(items, 8), a1.e_2(802480018, ListItemRenderer(15, items, callback), true))
            }
            18 -> {
                val items = state.value as List<Any?>
                (p1 as q0.h_2).s(items.size, null, IndexedListAccessor(items, 9), a1.e_2(802480018, ListItemRenderer(16, items, callback), true))
            }
            // The layout is stored so that a later tap in the else branch can resolve positions
            // against it.
            19 -> {
                val layoutResult = p1 as TextLayoutResult
                state.value = layoutResult
                callback(layoutResult)
            }
            else -> {
                // The else branch handles every kind above 19.
                val position = p1 as Offset
                val layoutResult = state.value as TextLayoutResult?
                if (layoutResult != null) {
                    callback(layoutResult.multiParagraph.getOffsetForPosition(position))
                }
            }
        }
    }
}
