/*
 * Holds the state of a stepped slider: the current value in d, the drag position in A with a
 * pending adjustment in B, the track and thumb sizes in h, i, k and l, and the snap fractions in
 * g. Drags arrive through b, which turns a pixel delta into a value inside the range c. That value
 * is reported through the callback e when one is set, and stored through d(float) otherwise. c()
 * reads the stored value back as a fraction of the range.
 */
package O0;

import kotlin.jvm.functions.Function1;

public final class F5_2 implements k0.d0_2 {
    public final int a;
    public O5.a_2 b;
    public final T5.a_2 c;
    public final S0.j0_2 d;
    public final boolean f;
    public final float[] g;
    public final S0.k0_2 h;
    public final S0.k0_2 i;
    public final S0.k0_2 k;
    public final S0.k0_2 l;
    public final app.gesture.G0_2 o;
    public final S0.n0_2 s;
    public final B3.d_2 u;
    public final S0.j0_2 A;
    public final S0.j0_2 B;
    public final E5_2 C;
    public final i0.D0_2 H;
    public Function1 e;
    public boolean j;

    /**
     * steps counts the stops strictly between the two ends, and zero steps leaves g empty; with
     * steps = 3 the loop fills 0, 0.25, 0.5, 0.75 and 1.
     */
    public F5_2(float initial, int steps, O5.a_2 range, T5.a_2 valueRange) {
        a = steps;
        this.b = range;
        this.c = valueRange;
        d = new S0.j0_2(initial);
        this.f = true;
        float[] fractions;
        if (steps == 0) {
            fractions = new float[0];
        } else {
            // Evenly spaced stops from 0 to 1, both ends included.
            int count = steps + 2;
            fractions = new float[count];
            for (int index = 0; index < count; index++) {
                fractions[index] = (float) index / (steps + 1);
            }
        }
        g = fractions;
        h = new S0.k0_2(0);
        this.i = new S0.k0_2(0);
        k = new S0.k0_2(0);
        l = new S0.k0_2(0);
        o = app.gesture.G0_2.Horizontal;
        s = S0.i_2.C(Boolean.FALSE);
        u = new B3.d_2(14, this);
        T5.a_2 range1 = this.c;
        float start = range1.a;
        float length = range1.b - start;
        float initialFraction = k4.p4_2.b(0.0F, 0.0F, k4.U2_2.f(length == 0.0F ? 0.0F : (initial - start) / length, 0.0F, 1.0F));
        A = new S0.j0_2(initialFraction);
        B = new S0.j0_2(0.0F);
        C = new E5_2(0, this);
        H = new i0.D0_2();
    }

    /**
     * Runs D5_2 through Y5.z.h with the given continuation, and passes the suspension marker
     * straight back so the caller can suspend.
     */
    @Override
    public final Object a(app.gesture.Z_2 block, app.gesture.T_2 continuation) {
        i0.y0_2 priority = i0.y0_2.Default;
        Object o = Y5.z.h(new D5_2(this, block, null), continuation);
        if (o == G5.a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return B5.C_2.a;
    }

    public final void b(float delta) {
        app.gesture.G0_2 vertical = app.gesture.G0_2.Vertical;
        float max;
        float min;
        // The usable track is inset by half the thumb at each end: a track of 200 and a thumb of
        // 20 give min 10 and max 190, while a thumb wider than the track collapses both to 0.
        if (this.o == vertical) {
            float size = i.e();
            S0.k0_2 thumb = this.l;
            max = Math.max(size - thumb.e() / 2.0F, 0.0F);
            min = Math.min(thumb.e() / 2.0F, max);
        } else {
            float size = h.e();
            S0.k0_2 thumb = this.k;
            max = Math.max(size - thumb.e() / 2.0F, 0.0F);
            min = Math.min(thumb.e() / 2.0F, max);
        }
        S0.j0_2 position = A;
        float moved = position.e() + delta;
        S0.j0_2 offset = B;
        // The pending offset B is folded into the position once and then cleared, so it is not
        // applied twice.
        position.f(offset.e() + moved);
        offset.f(0.0F);
        float value = C5_2.e(position.e(), min, max, g);
        T5.a_2 range1 = this.c;
        float start = range1.a;
        float span = max - min;
        // With min 10 and max 190, a snapped value of 100 gives a fraction of 0.5, which k4.p4_2.b
        // maps onto the range.
        float fraction = k4.U2_2.f(span == 0.0F ? 0.0F : (value - min) / span, 0.0F, 1.0F);
        float newValue = k4.p4_2.b(start, range1.b, fraction);
        // Nothing is reported when the new value equals the stored one; otherwise the callback, if
        // present, is used instead of the direct store.
        if (newValue != d.e()) {
            Function1 callback = this.e;
            if (callback != null) {
                callback.invoke(newValue);
            } else {
                d(newValue);
            }
        }
    }

    public final float c() {
        T5.a_2 range1 = this.c;
        float start = range1.a;
        float raw = d.e();
        float low = range1.a;
        float high = range1.b;
        float clamped = k4.U2_2.f(raw, low, high);
        float length = high - start;
        // For a range of 0 to 10, a stored 15 is clamped to 10 and reported as 1.0; a zero-length
        // range reports 0.
        return k4.U2_2.f(length == 0.0F ? 0.0F : (clamped - start) / length, 0.0F, 1.0F);
    }

    public final void d(float value) {
        // When f is set, the value is clamped to the range and snapped with C5_2.e before it is
        // stored.
        if (this.f) {
            T5.a_2 range1 = this.c;
            float start = range1.a;
            float end = range1.b;
            float clamped = k4.U2_2.f(value, start, end);
            float[] fs = this.g;
            value = C5_2.e(clamped, range1.a, end, fs);
        }
        d.f(value);
    }
}
