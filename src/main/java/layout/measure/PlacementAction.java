/*
 * Places measured lazy-layout items in two stages that share one class. Mode 0 wraps a mode 1
 * action, sets the placement scope's a field to true while that action runs and then reads the
 * placement invalidator; mode 1 walks every measured item and places each of its placeables at the
 * item's offset. In vertical layouts mode 1 mirrors coordinates against the item's
 * mainAxisLayoutSize before placing.
 */
package layout.measure;

import app.check.Checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.placement.PlaceableInfo;

import layout.lazy.LazyContext;

public final class PlacementAction implements Function1 {

    public final int mode;
    public final ArrayList placeables;
    public final LazyItemLayout layoutInfo;
    public final LazyContext scope;

    /**
     * The two constructors differ only in parameter order: layout first gives mode 0, placeables
     * first gives mode 1.
     */
    public PlacementAction(LazyItemLayout layoutInfo, ArrayList placeables, LazyContext scope) {
        this.mode = 0;
        this.layoutInfo = layoutInfo;
        this.placeables = placeables;
        this.scope = scope;
    }

    public PlacementAction(ArrayList placeables, LazyItemLayout layoutInfo, LazyContext scope) {
        this.mode = 1;
        this.placeables = placeables;
        this.layoutInfo = layoutInfo;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                E1.k0_2 scope = (E1.k0_2) obj;
                // The inner action reuses this action's placeables, layout and context, so both
                // stages work on the same list.
                PlacementAction inner = new PlacementAction(this.placeables, this.layoutInfo, this.scope);
                scope.a = true;
                inner.invoke(scope);
                scope.a = false;
                // The invalidator value is read after placement finishes, once scope.a is back to
                // false.
                this.layoutInfo.scope.placementInvalidator.getValue();
                return B5.C_2.a;
            default:
                E1.k0_2 placementScope = (E1.k0_2) obj;
                ArrayList itemList = this.placeables;
                int index = 0;
                for (int size = itemList.size(); index < size; size = size) {
                    GsonHolder item = (GsonHolder) itemList.get(index);
                    this.scope.measureScope.getLayoutDirection();
                    // Each item must have been positioned first; a mainAxisLayoutSize still at
                    // Integer.MIN_VALUE fails the check.
                    if (item.mainAxisLayoutSize == Integer.MIN_VALUE) {
                        Checks.fail("position() should be called first");
                    }
                    int j = 0;
                    List placeables = item.placeables;
                    int numPlaceables = ((Collection) placeables).size();
                    while (j < numPlaceables) {
                        PlaceableInfo placeable = (PlaceableInfo)placeables.get(j);
                        boolean reverse = item.reverse;
                        if (reverse) {
                            int width = placeable.width;
                        } else {
                            int height = placeable.height;
                        }
                        long params = item.offset;
                        Object key = item.key;
                        // The animation lookup uses the placeable's index within the item together
                        // with the item's key.
                        item.animator.getAnimation(j, key);

                        // Not reversed, x is mirrored and y kept: with mainAxisLayoutSize 500,
                        // offset (40, 100) and width 60, the placeable goes to (400, 100).
                        // Reversed, x is kept and y mirrored: with height 30 it goes to (40, 370).
                        if (this.layoutInfo.vertical) {
                            int x;
                            if (!reverse) {
                                x = item.mainAxisLayoutSize - (int) (params >> 32) - (reverse ? placeable.height : placeable.width);
                            } else {
                                x = (int) (params >> 32);
                            }

                            int y;
                            if (reverse) {
                                int h = reverse ? placeable.height : placeable.width;
                                y = item.mainAxisLayoutSize - (int) (params & 0xFFFFFFFFL) - h;
                            } else {
                                y = (int) (params & 0xFFFFFFFFL);
                            }

                            // x goes back into the high 32 bits and y into the low 32 bits, the
                            // same layout the offset was read from.
                            params = ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
                        }

                        // In layouts that are not vertical the item offset is passed on unchanged,
                        // combined with layoutInfo.spacing through d2.j_2.c.
                        E1.k0_2.z(placementScope, placeable, d2.j_2.c(params, this.layoutInfo.spacing));
                        j++;
                    }
                    index++;
                }
                return B5.C_2.a;
        }
    }
}
