/*
 * Captures the arguments of a lazy layout call built on StaggeredGridCells and, when invoked with
 * a composer and an Integer, forwards them to LazyLayoutComposable.render. itemCount, with its
 * lowest bit set, and startIndex go through S0.i_2.N; seed is passed on as stored, and the call
 * returns B5.C_2.a.
 */
package layout.measure;

import app.layout.LayoutState;
import app.request.RequestSnapshot;

import kotlin.jvm.functions.Function1;

import app.account.ui.LazyLayoutComposable;

public final class LazyLayoutPlacer implements O5.d_2 {

    public final androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells scope;
    public final g1.r_2 density;
    public final FriendStatusCache state;
    public final LayoutState modifier;
    public final boolean reverse;
    public final float spacing;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal shape;
    public final k0.e0_2 fling;
    public final boolean vertical;
    public final RequestSnapshot scroll;
    public final Function1 contentPadding;
    public final int itemCount;
    public final int startIndex;
    /**
     * Passed unchanged as the last argument of render, after the two converted counts.
     */
    public final int seed;

    public LazyLayoutPlacer(androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells scope, g1.r_2 density, FriendStatusCache state, LayoutState modifier, boolean reverse, float spacing, androidx.compose.foundation.layout.Arrangement.Horizontal shape, k0.e0_2 fling, boolean vertical, RequestSnapshot scroll, Function1 contentPadding, int itemCount, int startIndex, int seed) {
        this.scope = scope;
        this.density = density;
        this.state = state;
        this.modifier = modifier;
        this.reverse = reverse;
        this.spacing = spacing;
        this.shape = shape;
        this.fling = fling;
        this.vertical = vertical;
        this.scroll = scroll;
        this.contentPadding = contentPadding;
        this.itemCount = itemCount;
        this.startIndex = startIndex;
        this.seed = seed;
    }

    /**
     * The changed argument is only checked to be an Integer; its value is not read, and null
     * throws NullPointerException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changed).getClass();
        // An even itemCount such as 6 becomes 7 before conversion, because the lowest bit is
        // forced on.
        int currentCount = S0.i_2.N(this.itemCount | 1);
        int startCount = S0.i_2.N(this.startIndex);
        androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells layoutScope = this.scope;
        Function1 padding = this.contentPadding;
        int seed = this.seed;
        LazyLayoutComposable.render(layoutScope, this.density, this.state, this.modifier, this.reverse, this.spacing, this.shape, this.fling, this.vertical, this.scroll, padding, composer, currentCount, startCount, seed);
        return B5.C_2.a;
    }
}
