/*
 * Renders one list entry. It reads the OrderItem at itemIndex and looks up its quantity in
 * quantities by item id, using 0 when the id is absent. It passes both to ProductCard together
 * with two callbacks, a QuantityChangeAction and a QuantityMapAction, each taken from Q() and
 * rebuilt only when its inputs are reported changed. It ends with an O0.E4_2.g call.
 */
package app.ui.compose

import app.order.OrderItem
import app.ui.ProductCard
import kotlinx.coroutines.CoroutineScope

class ShopItemContent(
    val items: List<*>,
    val quantities: e1.u_2,
    val scope: CoroutineScope,
    val index: Int
) : (q0.d_2, Int, S0.o_2, Int) -> Unit {

    override fun invoke(itemScope: q0.d_2, itemIndex: Int, composer: S0.o_2, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if ((composer as S0.t_2).g(itemScope)) 4 else 2) or changed
        }
        // Example: with changed = 0x80 and both g and e returning false, dirty becomes 0x80|2|16 =
        // 0x92 = 146, which passes the 0x93 mask test below. A true result adds 4 or 32 instead,
        // giving 0x94 or 0xA2, both of which fail that test.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as S0.t_2).e(itemIndex)) 32 else 16)
        }
        // Skip when neither the item scope nor the index changed
        if ((dirty and 0x93) == 146 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val item = items[itemIndex] as OrderItem
            val composerImpl = composer as S0.t_2
            composerImpl.c0(1091552237)
            val quantity = (quantities.get(item.id) as Int?) ?: 0

            // Callbacks are remembered and recreated only when their keys change
            composerImpl.c0(-380426070)
            val changedItem = composerImpl.g(item)
            val changedScope = changedItem or composerImpl.i(scope)
            val invalid = changedScope or composerImpl.e(index)
            var increaseAction = composerImpl.Q()
            // A new QuantityChangeAction is built and passed to n0 when item, scope or index is
            // reported changed, or when Q() returns the S0.n_2.a marker. Otherwise the value
            // returned by Q() is reused.
            if (invalid || increaseAction === S0.n_2.a) {
                val action = QuantityChangeAction(index, 0, quantities, item, scope)
                composerImpl.n0(action)
                increaseAction = action
            }
            composerImpl.t()

            composerImpl.c0(-380408494)
            val itemChanged = composerImpl.g(item)
            var mapAction = composerImpl.Q()
            // This action takes only quantities, the constant 2 and item, and only g(item) is
            // checked before reusing it, so a different quantities object alone does not rebuild
            // it.
            if (itemChanged || mapAction === S0.n_2.a) {
                mapAction = QuantityMapAction(quantities, 2, item)
                composerImpl.n0(mapAction)
            }
            composerImpl.t()

            @Suppress("UNCHECKED_CAST")
            ProductCard(
                item,
                quantity,
                increaseAction as () -> Unit,
                mapAction as () -> Unit,
                composerImpl,
                0
            )

            O0.E4_2.g(
                o0.b_2.E(g1.o_2.a, 16.0f, 0.0f, 2),
                0.0f,
                0L,
                composerImpl,
                6,
                6
            )
            composerImpl.t()
        }
    }
}
