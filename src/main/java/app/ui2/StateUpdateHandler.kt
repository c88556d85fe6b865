/*
 * Implements one reusable callback whose behaviour is picked by the constructor's branch number,
 * so many UI event sites can share a single class. Each call casts its argument to the type that
 * branch expects, then writes into the two shared MutableState holders, usually storing the
 * received value in dataState and resetting or setting flagState. Some branches instead read a
 * list from dataState and emit lazy-list items into a LazyListScope. The result is always Unit, so
 * the callback is used only for its state writes and item emission.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import app.account.ui.ComposableLambda
import app.navigation.Chat
import app.snapshot.LambdaDispatcher
import app.ui3.IndexedListAccessor
import app.ui3.InputEventHandler
import app.ui3.ItemContentLambda2
import app.ui3.ItemIndexLookup
import app.ui3.LambdaSwitch
import app.ui3.LambdaSwitch2
import app.ui3.MiniappScreenKt
import app.ui3.PublishJob
import app.ui3.RegCountry
import app.address.ComposableLambdaSet3
import app.video.CachedLambdas
import app.video.ItemAccessor
import com.belleno.app.data.model.MiniappItem
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopUserCoupon
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * dataState and flagState are owned by the caller; each branch gives them its own meaning, so the
 * same pair must not be shared across handlers built with different branch numbers.
 */
class StateUpdateHandler(
    val dataState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any branch number not listed falls through to the final else and is treated as a
        // LazyListScope; if the argument has a different type, the cast in any branch throws
        // ClassCastException.
        when (branch) {
            0 -> {
                p1 as Offset
                // The Offset itself is not used; the flag is raised only once some Rect has been
                // stored in dataState.
                if (dataState.value as Rect? != null) {
                    IdentityScreens.setFlag(flagState, true)
                }
            }

            1 -> {
                p1 as Chat
                val list = dataState.value as List<*>
                // Names are appended only if absent, so the list never gains duplicates; flagState
                // still receives the ordinal on every call, even for a repeat.
                if (!list.contains(p1.name)) {
                    dataState.value = (dataState.value as List<*>) + p1.name
                }
                flagState.value = p1.ordinal
            }

            2 -> {
                p1 as Int
                dataState.value = p1
                flagState.value = false
            }

            3 -> {
                p1 as String
                dataState.value = p1
                flagState.value = null
            }

            6 -> {
                p1 as MiniappItem
                dataState.value = p1
                MiniappScreenKt.setFlag(flagState, true)
            }

            7 -> {
                p1 as MiniappItem
                dataState.value = p1
                MiniappScreenKt.setFlag(flagState, true)
            }

            8 -> {
                val uris = p1 as List<*>
                // Keeps at most the first nine items, so a pick of 12 stores items 0 to 8 and an
                // empty list stays empty.
                dataState.value = uris.take(9)
                flagState.value = null
            }

            9 -> {
                p1 as PublishJob
                dataState.value = false
                flagState.value = p1
            }

            10 -> {
                p1 as Boolean
                dataState.value = false
                // flagState is set to 60 only when the argument is true; on false it keeps its
                // previous value while dataState is still cleared.
                if (p1) {
                    flagState.value = 60
                }
            }

            11 -> {
                p1 as RegCountry
                dataState.value = p1
                flagState.value = false
            }

            5 -> {
                // Emits one lazy item per element of the list currently held in dataState, with
                // key and content built from that same list, so the item count and lookups stay
                // consistent.
                val list = dataState.value as List<*>
                (p1 as LazyListScope).items(
                    list.size,
                    LambdaDispatcher(
                        LambdaSwitch2(2),
                        23,
                        list
                    ),
                    ItemIndexLookup(list, 7),
                    ComposableLambda(
                        802480018,
                        ItemContentLambda2(list, flagState, 9),
                        true
                    )
                )
            }

            12 -> {
                // First barcode that carries a non-blank raw value
                val barcode = (p1 as List<*>).firstOrNull {
                    val rawValue = (it as Barcode).rawValue
                    rawValue != null && !rawValue.isBlank()
                } as Barcode?
                val rawValue = barcode?.rawValue
                if (rawValue != null) {
                    // dataState acts as a one-shot arm: a result is taken only while it is true,
                    // and it is then set false so later scans are ignored until the caller re-arms
                    // it.
                    if (dataState.value as Boolean) {
                        flagState.value = rawValue
                        dataState.value = false
                    }
                }
            }

            13 -> {
                p1 as String
                dataState.value = p1
                flagState.value = "search"
            }

            14 -> {
                p1 as String
                dataState.value = p1
                flagState.value = "search"
            }

            17 -> {
                p1 as ShopAddress
                dataState.value = p1
                flagState.value = false
            }

            18 -> {
                p1 as ShopUserCoupon?
                dataState.value = p1
                flagState.value = false
            }

            19 -> {
                p1 as String
                dataState.value = p1
                flagState.value = false
            }

            15 -> {
                val choice = p1 as PickerChoice
                dataState.value = choice
                flagState.value = false
            }

            16 -> {
                val coordinates = p1 as LayoutCoordinates
                // Converts the node's local bounds into root coordinates, so topLeft is relative
                // to the root layout rather than the parent; the size written to flagState stays
                // in the node's own pixels.
                val topLeft = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true).topLeft
                dataState.value = topLeft
                flagState.value = coordinates.size
            }

            20 -> {
                val scope = p1 as LazyListScope
                val list = dataState.value as List<*>
                scope.items(
                    list.size,
                    InputEventHandler(
                        LambdaSwitch(10),
                        8,
                        list
                    ),
                    IndexedListAccessor(list, 28),
                    ComposableLambda(
                        802480018,
                        ItemContentLambda2(list, flagState, 14),
                        true
                    )
                )
                // A single footer item is added after all list items, so it appears even when the
                // list is empty.
                scope.item(content = ComposableLambdaSet3.footerItem)
            }

            21 -> {
                p1 as List<*>
                dataState.value = p1
                flagState.value = false
            }

            22 -> {
                p1 as String
                dataState.value = p1
                flagState.value = false
            }

            23 -> {
                val p = p1 as String
                // Only the two listed labels map to "free" and "paid_collection"; every other
                // string, including an empty one, becomes "subscription".
                dataState.value = when (p) {
                    "公开免费" -> "free"
                    "付费合集" -> "paid_collection"
                    else -> "subscription"
                }
                flagState.value = false
            }

            4 -> {
                val name = p1 as String
                // This branch completes a mention: dataState is cleared and the text in flagState
                // gets the chosen name appended.
                dataState.value = false
                val raw = flagState.value as String
                // A trailing "@" already typed is dropped so the mention does not end up with two;
                // for example "hi @" plus name "Ann" yields "hi @Ann" followed by U+2005.
                val prefix = if (raw.endsWith("@")) {
                    raw.dropLast(1)
                } else {
                    raw
                }
                // Any "@" is removed from the name and U+2005 becomes a plain space, so the name
                // cannot contain the marker or terminator used to delimit the mention.
                val memberName = name.replace("@", "").replace('\u2005', ' ').trim()
                // A blank name falls back to a fixed label, and the result is cut to 32
                // characters.
                val memberLabel = (if (memberName.isBlank()) "群成员" else memberName).take(32)
                // U+2005, a four-per-em space, ends the mention so it can be told apart from
                // ordinary spaces typed afterwards.
                flagState.value = prefix + "@" + memberLabel + "\u2005"
            }

            24 -> {
                val list = dataState.value as List<*>
                (p1 as LazyListScope).items(
                    list.size,
                    InputEventHandler(
                        LambdaSwitch(14),
                        10,
                        list
                    ),
                    ItemAccessor(list, 0),
                    ComposableLambda(
                        802480018,
                        ItemContentLambda2(list, flagState, 15),
                        true
                    )
                )
            }

            else -> {
                val it = p1 as LazyListScope
                // An empty list shows one placeholder item instead of no items at all.
                if ((dataState.value as List<*>).isEmpty()) {
                    it.item(content = CachedLambdas.emptyItem)
                } else {
                    val list = dataState.value as List<*>
                    it.items(
                        list.size,
                        InputEventHandler(
                            LambdaSwitch(16),
                            13,
                            list
                        ),
                        ItemAccessor(list, 3),
                        ComposableLambda(
                            802480018,
                            ItemContentLambda2(list, flagState, 16),
                            true
                        )
                    )
                }
            }
        }
        // The when is used as a statement, so every branch ends here with Unit.
        return Unit
    }
}
