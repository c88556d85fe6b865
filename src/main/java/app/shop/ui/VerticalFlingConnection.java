/*
 * Implements z1.a_2 callbacks for a vertical scroll state, feeding scroll amounts into the state's
 * e object and reporting some values to onFlingCallback. i0 and B convert an incoming vertical
 * float through e.e, store the result in e.j and return only the change since the previous stored
 * value, packed by packVerticalOffset. d and R pass a value to the callback and return a d2.q_2.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function1;

public final class VerticalFlingConnection implements z1.a_2 {
    public final O0.g5_2 state;
    public final Function1 onFlingCallback;

    public VerticalFlingConnection(O0.g5_2 scrollState2, Function1 function1) {
        app.gesture.G0_2 orientation = app.gesture.G0_2.Vertical;
        this.state = scrollState2;
        this.onFlingCallback = function1;
    }

    @Override
    public final Object d(long j, long j2, F5.d_2 continuation) {
        app.gesture.G0_2 orientation = app.gesture.G0_2.Vertical;
        float c = d2.q_2.c(j2);
        Float f = new Float(c);
        Function1 function1 = this.onFlingCallback;
        function1.invoke(f);
        return new d2.q_2(j2);
    }

    @Override
    public final long i0(int i, long j, long j2) {
        if (!z1.f_2.a(i, 1)) {
            return 0L;
        }
        P0.w_2 decay = this.state.e;
        app.gesture.G0_2 orientation = app.gesture.G0_2.Vertical;
        float e = Float.intBitsToFloat((int) (j2 & 4294967295L));
        float e2 = decay.e(e);
        S0.j0_2 animatableState = decay.j;
        // A NaN stored value counts as 0, so the first call returns the whole converted amount;
        // for example, stored 10 and converted 25 return 15.
        float previous = !Float.isNaN(animatableState.e()) ? animatableState.e() : 0.0f;
        animatableState.f(e2);
        return packVerticalOffset(e2 - previous);
    }

    @Override
    public final long B(int i, long j) {
        app.gesture.G0_2 orientation = app.gesture.G0_2.Vertical;
        float f = Float.intBitsToFloat((int) (j & 4294967295L));
        // Only negative vertical values pass; NaN also fails f < 0 and returns 0.
        if (!(f < 0.0f) || !z1.f_2.a(i, 1)) {
            return 0L;
        }
        P0.w_2 decay = this.state.e;
        float e = decay.e(f);
        S0.j0_2 animatableState = decay.j;
        float previous = !Float.isNaN(animatableState.e()) ? animatableState.e() : 0.0f;
        animatableState.f(e);
        return packVerticalOffset(e - previous);
    }

    @Override
    public final Object R(long j, F5.d_2 continuation) {
        app.gesture.G0_2 orientation = app.gesture.G0_2.Vertical;
        float c = d2.q_2.c(j);
        O0.g5_2 scrollState2 = this.state;
        float offset = scrollState2.e.f();
        float minOffset = scrollState2.e.d().c();
        // The callback fires only for a negative value while the current offset is above the
        // minimum; in every other case 0 is returned instead of j.
        if (c < 0.0f && offset > minOffset) {
            Float f = new Float(c);
            Function1 function1 = this.onFlingCallback;
            function1.invoke(f);
        } else {
            j = 0;
        }
        return new d2.q_2(j);
    }

    // Packs the value into the vertical half of an offset, with no horizontal part.
    public final long packVerticalOffset(float f) {
        app.gesture.G0_2 orientation = app.gesture.G0_2.Vertical;
        app.gesture.G0_2 orientation2 = app.gesture.G0_2.Vertical;
        // The mask stops a negative float's sign from filling the high half: -1.0f has bits
        // 0xBF800000, which as an int would otherwise sign-extend.
        return (Float.floatToRawIntBits(f) & 4294967295L) | ((long) Float.floatToRawIntBits(0.0f) << 32);
    }
}
