/*
 * Restart lambda shared by three list sections that take the same arguments. Mode 0 replays
 * MomentCard.showPhotoGrid, 1 replays VideoScreens.searchHistorySection, and any other value
 * replays VideoScreens.friendSelector. Each is called with the stored list, item callback, action
 * callback and change flags, with bit 0 forced. The list is held by reference, so the replay
 * passes the same list object that was captured.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.video.VideoScreens;

public final class ListComposable implements Function2 {
    public final int mode;
    /**
     * Element type depends on which section mode selects.
     */
    public final List items;
    public final Function1 onItemClick;
    public final Function0 onAction;
    public final int changed;

    public ListComposable(List items, Function1 onItemClick, Function0 onAction, int changed, int mode) {
        this.mode = mode;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.mode) {
            case 0:
                MomentCard.showPhotoGrid(this.items, this.onItemClick, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                VideoScreens.searchHistorySection(this.items, this.onItemClick, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                VideoScreens.friendSelector(this.items, this.onItemClick, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
