/*
 * Holds seven values fixed at construction and, when invoked, forwards them with the first
 * argument to SplashScreenKt.drawGlowOrb, along with a flag value derived from $changed. It
 * returns B5.C_2.a.
 */
package app.ui3;

public final class AnimatedComposableLambda implements O5.d_2 {
    public final int $changed;
    public final float $phase;
    public final float $size;
    public final long $x;
    public final float $y;
    public final float $z;
    public final long $ms;

    public AnimatedComposableLambda(long ms, float phase, long j2, float f3, float f4, float size, int changed) {
        this.$ms = ms;
        this.$phase = phase;
        this.$x = j2;
        this.$y = f3;
        this.$z = f4;
        this.$size = size;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o_2 composer = (S0.o_2) p1;
        ((Integer) p2).intValue();
        // ORing 1 sets the lowest bit before S0.i_2.N sees the value, e.g. a stored $changed of 6
        // goes in as 7.
        int updateChangedFlags = S0.i_2.N(this.$changed | 1);
        SplashScreenKt.drawGlowOrb(this.$ms, this.$phase, this.$x, this.$y, this.$z, this.$size, composer, updateChangedFlags);
        return B5.C_2.a;
    }
}
