/*
 * Holds the inputs of one lazy measure pass (items, lane sizes, spacing, axis sizes and
 * orientation) and owns the ItemMeasurer that measures items against them. computeOffset produces
 * the packed lane range that ItemMeasurer.measureItem decodes, so the two must agree on the bit
 * layout.
 */
package layout.measure;

import app.push3.HttpStatusLine;

import java.util.List;

import graphicslayer.Mapper;

import layout.lazy.LazyContext;

public final class LazyItemLayout {

    public final FriendStatusCache scope;
    public final Object items;
    public final MeasuredItems measurer;
    public final CumulativeSizes constraints;
    public final long spacingPx;
    public final boolean reverse;
    public final LazyContext density;
    public final int itemIndex;
    public final long spacing;
    public final int mainAxisSize;
    public final int crossAxisSize;
    public final boolean vertical;
    public final int visibleCount;
    public final Y5.x_2 layoutInfo;
    public final boolean clipped;
    public final LayoutInfo state;
    public final ItemMeasurer itemMeasurer;
    public final HttpStatusLine measureScope;
    /**
     * Number of lanes, taken from the length of the cumulative sizes array; computeOffset uses it
     * as the span of a full-span item.
     */
    public final int lastIndex;

    public LazyItemLayout(FriendStatusCache scope, List items, MeasuredItems measurer, CumulativeSizes constraints, long spacingPx, boolean reverse, LazyContext density, int itemIndex, long spacing, int mainAxisSize, int crossAxisSize, boolean vertical, int visibleCount, Y5.x_2 layoutInfo, boolean clipped, LayoutInfo state, Mapper mapper) {
        this.scope = scope;
        this.items = items;
        this.measurer = measurer;
        this.constraints = constraints;
        this.spacingPx = spacingPx;
        this.reverse = reverse;
        this.density = density;
        this.itemIndex = itemIndex;
        this.spacing = spacing;
        this.mainAxisSize = mainAxisSize;
        this.crossAxisSize = crossAxisSize;
        this.vertical = vertical;
        this.visibleCount = visibleCount;
        this.layoutInfo = layoutInfo;
        this.clipped = clipped;
        this.state = state;
        // The measurer keeps a reference to this layout and reads reverse, scope, mainAxisSize,
        // crossAxisSize and visibleCount from it, all of which are assigned above this line.
        this.itemMeasurer = new ItemMeasurer(this, reverse, measurer, density, constraints);
        this.measureScope = scope.measureState;
        this.lastIndex = constraints.sizes.length;
    }

    public final int getCrossAxisSize() { return this.crossAxisSize; }
    public final int getMainAxisSize() { return this.mainAxisSize; }
    /**
     * Returns spacingPx, not the spacing field that PlacementAction passes when placing.
     */
    public final long getSpacing() { return this.spacingPx; }
    public final List getItems() { return (List) this.items; }

    // Packs the offset into the high 32 bits and offset plus span into the low 32 bits
    public final long computeOffset(MeasuredItems measuredItems, int laneIndex, int offset) {
        // A full-span item ignores offset and covers every lane, so with 4 lanes it packs 0 and 4;
        // any other item covers one lane, so offset 2 packs 2 and 3.
        boolean isSpanned = measuredItems.content.spans.isFullSpan(laneIndex);
        int laneCount = isSpanned ? this.lastIndex : 1;
        int crossOffset = isSpanned ? 0 : offset;
        return (long)crossOffset << 32 | (long)(laneCount + crossOffset) & 0xFFFFFFFFL;
    }
}
