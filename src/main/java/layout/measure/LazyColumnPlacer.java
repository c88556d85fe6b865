/*
 * Captures every argument of a lazy column call and, when invoked with a composer and an Integer,
 * replays them into LazyColumnComposable.render. The stored itemCount and startIndex go through
 * S0.i_2.N first, and the call returns B5.C_2.a.
 */
package layout.measure;

import app.layout.LayoutState;
import app.request.RequestSnapshot;

import kotlin.jvm.functions.Function1;

import app.account.ui.LazyColumnComposable;

public final class LazyColumnPlacer implements O5.d_2 {

    public final FriendStatusCache scope;
    public final LazyItemSource state;
    public final g1.r_2 density;
    public final LayoutState modifier;
    public final boolean reverse;
    public final k0.e0_2 fling;
    public final boolean vertical;
    public final RequestSnapshot scroll;
    public final float spacing;
    public final float crossAxisSpacing;
    public final Function1 contentPadding;
    public final int itemCount;
    public final int startIndex;

    public LazyColumnPlacer(FriendStatusCache scope, LazyItemSource state, g1.r_2 density, LayoutState modifier, boolean reverse, k0.e0_2 fling, boolean vertical, RequestSnapshot scroll, float spacing, float crossAxisSpacing, Function1 contentPadding, int itemCount, int startIndex) {
        app.gesture.G0_2 vert = app.gesture.G0_2.Vertical;
        this.scope = scope;
        this.state = state;
        this.density = density;
        this.modifier = modifier;
        this.reverse = reverse;
        this.fling = fling;
        this.vertical = vertical;
        this.scroll = scroll;
        this.spacing = spacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.contentPadding = contentPadding;
        this.itemCount = itemCount;
        this.startIndex = startIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to the composer; the second must be an Integer, so a
        // different type throws ClassCastException and null throws NullPointerException from
        // getClass().
        S0.o_2 composer = (S0.o_2) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit of itemCount, so an even count such as 4 is passed as 5,
        // while an odd count is unchanged.
        int currentCount = S0.i_2.N(this.itemCount | 1);
        int startCount = S0.i_2.N(this.startIndex);
        app.gesture.G0_2 vert = app.gesture.G0_2.Vertical;
        // Only crossAxisSpacing and contentPadding are copied to locals; the other fields go
        // straight into render in constructor order.
        float vSpacing = this.crossAxisSpacing;
        Function1 padding = this.contentPadding;
        LazyColumnComposable.render(this.scope, this.state, this.density, this.modifier, this.reverse, this.fling, this.vertical, this.scroll, this.spacing, vSpacing, padding, composer, currentCount, startCount);
        return B5.C_2.a;
    }
}
