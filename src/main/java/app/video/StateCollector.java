/*
 * Flow collector that, for each emitted Boolean, may start loading the next comment page. The
 * request only goes through when canLoadMore and isLoading allow it at that moment. The captured
 * page, item list, page and total states and both flags are passed to loadCommentPage, with a
 * final false argument. loadCommentPage receives the same isLoading and canLoadMore states this
 * guard reads.
 */
package app.video;

import androidx.compose.runtime.MutableState;
import app.ui.CommentSheetKt;

import S0.b0_2;
import e1.r_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {

    public final MutableState canLoadMore;

    public final MutableState isLoading;

    public final int page;

    public final r_2 items;

    public final b0_2 pageState;

    public final b0_2 totalState;

    /**
     * The parameter order must match the fields exactly, because the two b0_2 values are told
     * apart only by position.
     */
    public StateCollector(MutableState canLoadMore, MutableState isLoading, int page, r_2 items, b0_2 pageState, b0_2 totalState) {
        this.canLoadMore = canLoadMore;
        this.isLoading = isLoading;
        this.page = page;
        this.items = items;
        this.pageState = pageState;
        this.totalState = totalState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean shouldLoad = ((Boolean) obj).booleanValue();
        Unit unit = Unit.INSTANCE;
        // Load the next page only when more data exists and no load is running.
        if (shouldLoad && ((Boolean) this.canLoadMore.getValue()).booleanValue() && !((Boolean) this.isLoading.getValue()).booleanValue()) {
            // The items holder is cast to SnapshotStateList for the call, so it must really be one
            // at run time or a ClassCastException follows.
            Object result = CommentSheetKt.loadCommentPage(this.page, (androidx.compose.runtime.snapshots.SnapshotStateList) (Object) this.items, this.isLoading, this.pageState, this.totalState, this.canLoadMore, false, continuation);
            // Passes the suspension marker back up so the coroutine machinery resumes the
            // collector once the page load finishes; otherwise the emission ends with Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return unit;
    }
}
