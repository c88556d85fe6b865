/*
 * Provides one callback object whose behaviour is fixed at construction by kind and shared through
 * two state holders. For kind 0 the argument is a LazyListScope: the list in route is emitted as
 * items, each bound to selection. Every other kind takes an Int id, stores it, and switches route
 * to a destination name. Most kinds write selection directly, while several go through setDetailId
 * and all of those lead to "detail".
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 列表渲染与点击回调 — 按 kind 选择分支：写入选中 id 并切换路由
 */
class RouteClickHandler(
    val selection: MutableIntState,
    val route: MutableState<Any>,
    val kind: Int
) : (Any) -> Unit {

    /**
     * Swaps the argument order and fixes kind at 0, so objects built this way always render lists.
     */
    constructor(route: MutableState<Any>, selection: MutableIntState) : this(selection, route, 0)

    /**
     * The expected type of arg depends on kind. Passing the wrong type throws ClassCastException
     * at the cast in that branch.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                // In this branch route must hold a List, not a route name. Every item gets a
                // SelectableListItem sharing the same selection.
                val value = route.value as List<*>
                scope.items(value) { item -> SelectableListItem(item, selection) }
            }
            1 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "product_reviews"
            }
            2 -> {
                val intValue = arg as Int
                // Only kind 2 guards the id. For example, 0 or -5 leaves selection and route
                // unchanged, while 7 opens "merchant_shop". Kind 17 reaches the same route with no
                // check.
                if (intValue > 0) {
                    selection.intValue = intValue
                    route.value = "merchant_shop"
                }
            }
            3 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "refund_apply"
            }
            4 -> {
                val intValue = arg as Int
                // Kinds 4, 6, 7, 8, 11, 13, 19, 20, 22 and 23 all store the id through setDetailId
                // and then show "detail".
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            5 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "write_review"
            }
            6 -> {
                val intValue = arg as Int
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            7 -> {
                val intValue = arg as Int
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            8 -> {
                val intValue = arg as Int
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            9 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                // Same effect as kind 3. Kinds 5 and 14 also share one route.
                route.value = "refund_apply"
            }
            10 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "order_detail"
            }
            11 -> {
                val intValue = arg as Int
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            12 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "refund_detail"
            }
            13 -> {
                val intValue = arg as Int
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            14 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "write_review"
            }
            15 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "category"
            }
            16 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "enterprise_rfq_detail"
            }
            17 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "merchant_shop"
            }
            18 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "groupbuy_detail"
            }
            19 -> {
                val intValue = arg as Int
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            20 -> {
                val intValue = arg as Int
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            21 -> {
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = "approval_detail"
            }
            22 -> {
                val intValue = arg as Int
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            23 -> {
                val intValue = arg as Int
                setDetailId(selection, intValue)
                route.value = "detail"
            }
            else -> {
                // Any kind not listed above, including a negative one, ends here. It still casts
                // arg to Int and then sets route to the Boolean false, not a name.
                val intValue = arg as Int
                selection.intValue = intValue
                route.value = false
            }
        }
    }
}
