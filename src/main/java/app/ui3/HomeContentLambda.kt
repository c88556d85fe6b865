/*
 * One callable class serves three roles, chosen by index. Indexes 0 and 1 fill a LazyListScope
 * with one row per element of the list held in listState, followed by a single trailing
 * HomeTabItem. Those two branches differ only in their contentType lambda and the numbers passed
 * to ContentFunction and HomeTabItem. Any other index handles a tab selection. That handler reads
 * listState as an optional Pair, so listState holds a list for the list roles and a pair for the
 * handler.
 */
package app.ui3

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui2.ItemKeyLambda

internal class HomeContentLambda(
        private val index: Int,
        private val listState: MutableState<Any?>,
        private val tabState: MutableState<Any?>,
        private val permissionLauncher: ActivityResultLauncher<String>
) : (Any?) -> Unit {
        /**
         * The secondary constructor always builds the tab-selection role, index 2, and takes its
         * parameters in a different order.
         */
        constructor(
                permissionLauncher: ActivityResultLauncher<String>,
                listState: MutableState<Any?>,
                tabState: MutableState<Any?>
        ) : this(2, listState, tabState, permissionLauncher)

        override fun invoke(value: Any?) {
                when (index) {
                        0 -> {
                                // The argument must be a LazyListScope and listState must hold a
                                // List, or these casts throw ClassCastException.
                                @Suppress("UNCHECKED_CAST") val scope = value as LazyListScope
                                val items = listState.value as List<Any?>
                                // key is null, so rows are identified by their position and lose
                                // their per-row state if the list is reordered.
                                scope.items(
                                        count = items.size,
                                        key = null,
                                        contentType = ItemKeyLambda(items, 23),
                                        itemContent =
                                                composableLambdaInstance(
                                                        2039820996,
                                                        true,
                                                        ContentFunction(items, listState, 4)
                                                )
                                )
                                // Added after all the rows, this item always sits at the end of
                                // the list.
                                scope.item(
                                        content =
                                                composableLambdaInstance(
                                                        -164602988,
                                                        true,
                                                        HomeTabItem(permissionLauncher, tabState, 1)
                                                )
                                )
                        }
                        1 -> {
                                val scope = value as LazyListScope
                                @Suppress("UNCHECKED_CAST") val items = listState.value as List<Any?>
                                scope.items(
                                        count = items.size,
                                        key = null,
                                        contentType = ItemTypeLambda(items, 4),
                                        itemContent =
                                                composableLambdaInstance(
                                                        2039820996,
                                                        true,
                                                        ContentFunction(items, listState, 7)
                                                )
                                )
                                scope.item(
                                        content =
                                                composableLambdaInstance(
                                                        -490159165,
                                                        true,
                                                        HomeTabItem(permissionLauncher, tabState, 3)
                                                )
                                )
                        }
                        else -> {
                                // Any index other than 0 or 1 expects a HomeTab argument. Any
                                // other type throws ClassCastException.
                                val tab = value as HomeTab
                                // Ask for location access when the nearby tab is opened without a known location
                                if (tab == HomeTab.NEARBY) {
                                        // A null pair means no location is known, so the
                                        // coarse-location permission request is launched. The tab
                                        // is still selected right away, without waiting for the
                                        // permission result.
                                        if ((listState.value as Pair<*, *>?) == null) {
                                                permissionLauncher.launch("android.permission.ACCESS_COARSE_LOCATION")
                                        }
                                }
                                tabState.value = tab
                        }
                }
        }
}
