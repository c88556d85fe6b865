/*
 * Draws the body of a pull-to-refresh container as a full-size lazy column driven by the given
 * list state. It keeps no state of its own and only forwards its many constructor values into the
 * remembered list content that builds the rows. The shared MutableState holders are passed through
 * as objects, so the rows read and write the same values the caller holds.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.ClaimedCouponMap
import app.ui.compose.PullRefreshBoxScope
import app.ui.compose.SnapshotState
import app.snapshot.StateHolder
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1

class PullRefreshContent2(
    private val listState: LazyListState,
    private val primaryText: String,
    private val secondaryText: String,
    private val items: List<Any?>,
    private val scope: CoroutineScope,
    private val tertiaryText: String,
    private val user: User,
    private val callback: Function1<Any?, Unit>,
    private val context: Context,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val snapshotState: SnapshotState,
    private val fifthState: MutableState<Any?>,
    private val selectedId: MutableState<Any?>,
    private val muted: MutableState<Any?>,
    private val pinned: MutableState<Any?>,
    private val unread: MutableState<Any?>,
    private val draftState: MutableState<Any?>,
    private val listener: ClaimedCouponMap,
    private val menuVisible: MutableState<Any?>,
    private val searchState: MutableState<Any?>,
    private val dialogVisible: MutableState<Any?>,
    private val loadingMore: MutableState<Any?>,
    private val errorText: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val sortState: MutableState<Any?>,
    private val expanded: MutableState<Any?>,
    private val focus: MutableState<Any?>,
    private val colorScheme: StateHolder,
    private val placeholder: MutableState<Any?>
) : @Composable (PullRefreshBoxScope) -> Unit {

    @Composable
    override fun invoke(
        `$receiver`: PullRefreshBoxScope
    ) {
        // Passing listState keeps the scroll position and lets the caller observe or drive
        // scrolling, and the bottom padding leaves 80 dp of scrollable space after the last row.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 80.dp),
            content = remember(
                primaryText, secondaryText, items, scope,
                tertiaryText, user, callback, context
            ) {
                // Only the eight remember keys rebuild this content. The state holders, snapshot
                // state, listener and color holder are captured when it is built, so swapping one
                // for a different object without changing a key leaves the list using the old one.
                PullRefreshItems(
                    primaryText, secondaryText,
                    firstState, secondState, thirdState, fourthState, snapshotState, fifthState,
                    items, selectedId, scope,
                    muted, pinned, unread, draftState, tertiaryText, listener,
                    user, callback, menuVisible, searchState, dialogVisible, loadingMore,
                    errorText, filterState, sortState, expanded, context, focus,
                    colorScheme, placeholder
                )
            }
        )
    }
}
