/*
 * Measures one lazy-layout item across a range of lanes. It turns a packed lane range into a size
 * from CumulativeSizes, fixes one axis of the constraints to that size, measures the item's
 * placeables through measurePlaceables, and wraps the result with the owning LazyItemLayout's
 * settings in a GsonHolder. The packed range has the layout that LazyItemLayout.computeOffset
 * builds.
 */
package layout.measure;

import app.unit.ArgumentChecks;
import app.unit.ConstraintsFactory;

import java.util.List;

import app.sort.NavActionFactory5;

import layout.lazy.LazyContext;
import layout.lazy.SlotDefinitionState;

public final class ItemMeasurer extends NavActionFactory5 {

    /**
     * The owning layout; measureItem reads its reverse flag, slot state, axis sizes and visible
     * count on every call.
     */
    public final LazyItemLayout context;
    public final boolean reverse;
    public final MeasuredItems items;
    public final LazyContext density;
    public final CumulativeSizes constraints;

    public ItemMeasurer(LazyItemLayout layout, boolean reverse, MeasuredItems items, LazyContext density, CumulativeSizes constraints) {
        super(5);
        this.context = layout;
        this.reverse = reverse;
        this.items = items;
        this.density = density;
        this.constraints = constraints;
    }

    public final GsonHolder measureItem(int index, long packedSlotRange) {
        MeasuredItems items = this.items;
        Object key = items.getKey(index);
        Object type = items.content.getContentType(index);
        CumulativeSizes constraints = this.constraints;
        int[] sizes = constraints.sizes;
        int size = sizes.length;
        // The high 32 bits are the start lane and the low 32 bits the end lane, exclusive; a start
        // past the last lane is clamped to the last lane.
        int requestedStart = (int) (packedSlotRange >> 32);
        int slotStart = requestedStart;
        if (slotStart > size - 1) {
            slotStart = size - 1;
        }
        // The span is measured from the requested start, before clamping
        int slotCount = (int) (packedSlotRange & 0xFFFFFFFFL) - requestedStart;
        // The span is then cut so it cannot run past the last lane; with 4 lanes, a range of 2 to
        // 6 gives slotStart 2 and slotCount 2.
        int remainingSlots = size - slotStart;
        if (slotCount > remainingSlots) {
            slotCount = remainingSlots;
        }
        int itemSize;
        if (slotCount == 1) {
            itemSize = sizes[slotStart];
        } else {
            // For several lanes the size runs from the first lane's offset to the end of the last
            // lane: with offsets {0,100,200} and every size 90, lanes 1 to 2 give 90+200-100=190.
            int[] offsets = constraints.offsets;
            int startOffset = offsets[slotStart];
            int endIndex = slotStart + slotCount - 1;
            itemSize = sizes[endIndex] + offsets[endIndex] - startOffset;
        }
        long itemConstraints;
        // When reverse is set the first pair of bounds is fixed to itemSize and the second pair is
        // left open from 0 to Integer.MAX_VALUE; otherwise the second pair is fixed and the first
        // is left open.
        if (this.reverse) {
            if (itemSize < 0) {
                ArgumentChecks.fail("width must be >= 0");
            }
            itemConstraints = ConstraintsFactory.create(itemSize, itemSize, 0, Integer.MAX_VALUE);
        } else {
            if (itemSize < 0) {
                ArgumentChecks.fail("height must be >= 0");
            }
            itemConstraints = ConstraintsFactory.create(0, Integer.MAX_VALUE, itemSize, itemSize);
        }
        // The clamped slotStart and slotCount, not the requested range, are stored in the result.
        List measured = measurePlaceables(this.density, index, itemConstraints);
        boolean reverse = this.context.reverse;
        SlotDefinitionState state = this.context.scope.state;
        int mainAxisSize = this.context.mainAxisSize;
        int crossAxisSize = this.context.crossAxisSize;
        int visibleCount = this.context.visibleCount;
        return new GsonHolder(index, key, measured, reverse, visibleCount, slotStart, slotCount, mainAxisSize, crossAxisSize, type, state, itemConstraints);
    }
}
