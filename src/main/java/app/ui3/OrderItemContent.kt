/*
 * Builds lazy-list row content for approval decision buttons, group-buy detail and join buttons,
 * and a paging footer. Each function returns a composable lambda that closes over shared
 * MutableState holders: items, hasMore, filter, page and busy flags. The click handlers receive
 * these holders, and the footer uses them to load further pages. Each click handler is wrapped in
 * remember, so one instance is reused across recompositions until its keys change.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.PhaseBApproval
import com.belleno.app.data.model.PhaseBGroupbuy
import kotlinx.coroutines.CoroutineScope
import app.address.ListEndFooter
import app.address.ListLoadingFooter
import app.address.loadNextPage

/** Outlined and filled action buttons shown under an approval; the filled one is disabled while submitting. */
fun approvalActionsItem(
    scope: CoroutineScope,
    approval: PhaseBApproval,
    context: Context,
    currentUserId: Int,
    submittingState: MutableState<Boolean>,
    hasMoreState: MutableState<Boolean>,
    itemsState: MutableState<List<*>>,
    filterState: MutableState<String>
): @Composable LazyItemScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // The state holders are not remember keys, so the cached handler keeps the holder
        // instances it was first built with. The trailing 0 here, against 1 for approve, is the
        // only argument that differs between the two handlers.
        val onReject = remember(scope, approval, context, currentUserId) {
            ApprovalDecisionClick(scope, submittingState, approval, context, hasMoreState, itemsState, currentUserId, filterState, 0)
        }
        OutlinedButton(
            onClick = onReject,
            modifier = Modifier.weight(1f).height(44.dp),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Red)
        ) { RejectButtonLabel() }
        val onApprove = remember(scope, approval, context, currentUserId) {
            ApprovalDecisionClick(scope, submittingState, approval, context, hasMoreState, itemsState, currentUserId, filterState, 1)
        }
        // enabled reads submittingState.value during composition, so the button re-enables by
        // itself once that flag is reset to false.
        Button(
            onClick = onApprove,
            modifier = Modifier.weight(1f).height(44.dp),
            enabled = !submittingState.value,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF43A047))
        ) { ApproveButtonLabel(submittingState) }
    }
}

/** Action buttons under a group-buy; the join button is only shown while the group-buy is "open". */
fun groupbuyActionsItem(
    currentUserId: Int,
    joiningState: MutableState<Boolean>,
    hasMoreState: MutableState<Boolean>,
    itemsState: MutableState<List<*>>,
    filterState: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    groupbuy: PhaseBGroupbuy
): @Composable LazyItemScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Rebuilt only when groupbuy or context changes; the other arguments are fixed values.
        val onOpen = remember(groupbuy, context) { ContextClickAction(context, 21, groupbuy) }
        OutlinedButton(
            onClick = onOpen,
            modifier = Modifier.weight(1f).height(44.dp),
            shape = RoundedCornerShape(50)
        ) { GroupbuyDetailButtonLabel() }
        // Exact, case-sensitive match. For any other status the detail button is the only weighted
        // child and takes the whole row width.
        if (groupbuy.status == "open") {
            val onJoin = remember(scope, groupbuy, context, currentUserId) {
                GroupbuyJoinClick(currentUserId, joiningState, hasMoreState, itemsState, filterState, scope, context, groupbuy)
            }
            // Disabled while joiningState is true, which blocks repeat joins until the flag is
            // cleared.
            Button(
                onClick = onJoin,
                modifier = Modifier.weight(1f).height(44.dp),
                enabled = !joiningState.value,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(containerColor = groupbuyJoinColor)
            ) { JoinButtonLabel(joiningState) }
        }
    }
}

/** List footer: a loading row, an end-of-list row, or a trigger that loads the next page for the "all" filter. */
fun pagedListFooterItem(
    scope: CoroutineScope,
    currentUserId: Int,
    loadingState: MutableState<Boolean>,
    hasMoreState: MutableState<Boolean>,
    itemsState: MutableState<List<*>>,
    filterState: MutableState<String>,
    pageState: MutableIntState,
    lastErrorState: MutableState<*>
): @Composable LazyItemScope.() -> Unit = {
    if (loadingState.value) {
        ListLoadingFooter()
    } else if (!hasMoreState.value && itemsState.value.isNotEmpty()) {
        // Requires a non-empty list, so an empty result with no more pages renders no footer at
        // all.
        ListEndFooter()
    } else if (hasMoreState.value && filterState.value == "all") {
        // Keyed on Unit, so the load runs each time this branch enters composition. Example: the
        // load sets loading to true, which shows the loading footer and removes this effect. When
        // loading turns false while hasMore is still true and the filter is "all", the effect
        // re-enters and fetches the next page. Other filters never page from here.
        LaunchedEffect(Unit) {
            loadNextPage(scope, currentUserId, pageState, hasMoreState, itemsState, loadingState, lastErrorState)
        }
    }
}
