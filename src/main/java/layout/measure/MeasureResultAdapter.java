/*
 * Answers questions about the latest measure result held by a FriendStatusCache: viewport size,
 * last and current index, whether items exist, and an estimate of how many items fit in the
 * viewport. Each call reads getLayoutInfo() again, and the adapter keeps no state of its own.
 */
package layout.measure;

import app.snapshot.IntSelectionState;

import java.util.Collection;
import java.util.List;

import app.car.ui.CollectionUtils;

import layout.lazy.MediaLoader;

public final class MeasureResultAdapter implements MediaLoader {

    public final FriendStatusCache measureState;

    public MeasureResultAdapter(FriendStatusCache measureState) {
        this.measureState = measureState;
    }

    @Override
    public final int getMainAxisSize() {
        return this.measureState.getLayoutInfo().mainAxisSize;
    }

    @Override
    public final int getLastIndex() {
        // Returns the index stored on the last entry of the measured items list.
        return ((GsonHolder) CollectionUtils.last((List) this.measureState.getLayoutInfo().items)).index;
    }

    /**
     * Divides the viewport length by the average item length plus spacing, all on the main axis,
     * using integer division with a floor of 1; an empty item list gives 0.
     */
    @Override
    public final int getEstimatedVisibleCount() {
        FriendStatusCache state = this.measureState;
        if (((List) state.getLayoutInfo().items).isEmpty()) {
            return 0;
        }
        LayoutInfo stateInfo = state.getLayoutInfo();
        LayoutInfo info = LayoutInfoDefaults.EMPTY;
        int viewportSize;
        // The high 32 bits of packedSize are used when the orientation is not vertical and the low
        // 32 bits when it is; each item's packedSize is read the same way.
        if (stateInfo.orientation != app.gesture.G0_2.Vertical) {
            viewportSize = (int) (stateInfo.packedSize >> 32);
        } else {
            viewportSize = (int) (stateInfo.packedSize & 0xFFFFFFFFL);
        }
        LayoutInfo itemsInfo = state.getLayoutInfo();
        Object items = itemsInfo.items;
        int extraSpacing = 0;
        if (!((List) items).isEmpty()) {
            int count = ((Collection) items).size();
            int totalSize = 0;
            for (int i = 0; i < count; i++) {
                GsonHolder item = (GsonHolder) ((List) items).get(i);
                int itemSize;
                if (itemsInfo.orientation != app.gesture.G0_2.Vertical) {
                    itemSize = (int) (item.packedSize >> 32);
                } else {
                    itemSize = (int) (item.packedSize & 0xFFFFFFFFL);
                }
                totalSize += itemSize;
            }
            extraSpacing = totalSize / ((List) items).size() + itemsInfo.spacing;
        }
        if (extraSpacing == 0) {
            return 1;
        }
        // Example: vertical viewport 1000, items 90 and 110, spacing 25 give an average of 100,
        // plus 25 is 125, so 8; an average plus spacing of 0 returns 1 instead of dividing by
        // zero.
        int result = viewportSize / extraSpacing;
        return result >= 1 ? result : 1;
    }

    @Override
    public final boolean hasItems() {
        return !((Collection) this.measureState.getLayoutInfo().items).isEmpty();
    }

    @Override
    public final int getCurrentIndex() {
        return ((IntSelectionState) this.measureState.scrollPosition.indexState).getIntValue();
    }
}
