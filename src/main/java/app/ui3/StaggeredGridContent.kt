/*
 * Fills a lazy staggered grid with two fixed leading items, then one of three layouts chosen from
 * emptyState and listState. If both flags show an empty list, it adds a fixed placeholder. If the
 * list is empty but emptyState is false, it adds a ShopLambdaContent item. Otherwise it adds one
 * MomentItemContent item per moment plus a trailing ScreenLambda item. Because the states are read
 * during invocation, the grid content follows their current values each time it is built.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.ShopLambdaContent
import app.ui2.ScreenLambda
import kotlinx.coroutines.CoroutineScope

/**
 * 瀑布流内容：顶部、标签栏，然后按加载中/空/列表分别展示。
 */
class StaggeredGridContent(
    private val lazyListState: PermissionLauncher,
    private val typeState: MutableState<String>,
    private val inputState: MutableState<String>,
    private val emptyState: MutableState<Boolean>,
    private val listState: MutableState<List<MomentInfo>>,
    private val context: Context,
    private val sendState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val columns: Int,
    private val scope: CoroutineScope,
    private val commentTextState: MutableState<String>,
    private val commentsState: MutableState<List<CommentInfo>>,
    private val selectedMomentState: MutableState<MomentInfo>,
    private val imagesState: MutableState<List<String>>,
    private val detailVisibleState: MutableState<Boolean>,
    private val loadingMoreState: MutableState<Boolean>,
    private val tabState: MutableState<PageToggleTab>,
    private val sendHandler: StateHolder,
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(gridScope: LazyStaggeredGridScope) {
        // The first slot always holds the fixed ButtonStyles3.a content, whatever the list state.
        gridScope.item(content = ButtonStyles3.a)
        gridScope.item(
            content = composableLambdaInstance(
                1896390815, true,
                PermissionCards(2, typeState, inputState, lazyListState),
            )
        )

        // Both conditions are required. A non-empty list is shown even when emptyState is true.
        if (emptyState.value && listState.value.isEmpty()) {
            gridScope.item(content = ButtonStyles3.b)
        } else if (listState.value.isEmpty()) {
            gridScope.item(
                content = composableLambdaInstance(
                    -351667918, true,
                    ShopLambdaContent(context, sendState, typeState, errorState, 7),
                )
            )
        } else {
            // The list is read once so the count, key, content-type and item lambdas all work over
            // the same snapshot.
            val items = listState.value
            // The positional arguments are count, key, contentType, span and itemContent. A null
            // span keeps the default single-lane span.
            gridScope.items(
                items.size,
                InputEventHandler(LambdaSwitch(5), 2, items),
                IndexedListAccessor(items, 22),
                null,
                composableLambdaInstance(
                    -334987442, true,
                    MomentItemContent(
                        items, columns, scope, commentTextState,
                        commentsState, selectedMomentState, imagesState,
                        detailVisibleState
                    ),
                ),
            )
            // The trailing item is added only when moments exist, after the last moment.
            gridScope.item(
                content = composableLambdaInstance(
                    225648658, true,
                    ScreenLambda(typeState,
                        loadingMoreState, tabState, listState, emptyState, sendHandler, inputState, sendState, commentTextState),
                )
            )
        }
    }
}
