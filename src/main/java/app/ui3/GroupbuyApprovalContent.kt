/*
 * Builds the items of a lazy list for either a group-buy detail or an approval detail; each public
 * constructor fixes a kind code and stores its model and handler under general types, and invoke
 * casts them back and emits the matching cards.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.PhaseBApproval
import com.belleno.app.data.model.PhaseBGroupbuy
import com.belleno.app.data.model.PhaseBGroupbuyMember
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 comes only from the group-buy constructor and kind 1 only from the approval constructor;
 * item and handler are typed Any, so they must match the kind they were built with.
 */
private class GroupbuyApprovalContent private constructor(
    private val kind: Int,
    private val item: Any,
    private val state: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val count: Int,
    private val selected: MutableState<Any?>,
    private val quantity: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val handler: Any
) : (LazyListScope) -> Unit {
    constructor(
        item: PhaseBGroupbuy, handler: (Any?) -> Unit,
        state: MutableState<Any?>, context: Context, scope: CoroutineScope,
        count: Int, selected: MutableState<Any?>, quantity: MutableState<Any?>,
        loading: MutableState<Any?>
    ) : this(0, item, state, scope, context, count, selected, quantity, loading, handler)

    constructor(
        count: Int, state: MutableState<Any?>, selected: MutableState<Any?>,
        quantity: MutableState<Any?>, loading: MutableState<Any?>,
        handler: MutableState<Any?>, scope: CoroutineScope, context: Context,
        approval: PhaseBApproval
    ) : this(1, approval, state, scope, context, count, selected, quantity, loading, handler)

    override fun invoke(dsl: LazyListScope) {
        when (kind) {
            0 -> {
                val groupbuy = item as PhaseBGroupbuy
                val onClick = handler as (Any?) -> Unit
                dsl.item {
                    GroupBuyCardComposable(groupbuy, onClick)
                }
                // For this kind the shared state is treated as the member list.
                dsl.item { GroupbuyMembersCard(state as MutableState<List<PhaseBGroupbuyMember>>, groupbuy) }
                dsl.item {
                    OrderItemContent(
                        scope, groupbuy, state, count, selected,
                        quantity, loading, context
                    )
                }
            }

            else -> {
                val approval = item as PhaseBApproval
                dsl.item { ApprovalContent(approval) }
                dsl.item { CheckoutContent(approval) }
                // Only pending approvals get the header and order editor, approved ones get the
                // action renderer fed by the handler state, and any other status shows just the
                // approval and checkout cards.
                if (approval.status == "pending") {
                    dsl.item { PendingApprovalHeader(state) }
                    dsl.item {
                        OrderItemContent(
                            scope, approval, state, count, selected,
                            quantity, loading, context
                        )
                    }
                } else if (approval.status == "approved") {
                    // Here the handler is the MutableState passed to the approval constructor.
                    val onApprovalAction = handler as MutableState<Any?>
                    dsl.item { ContentRenderer(approval, onApprovalAction) }
                }
            }
        }
    }
}
