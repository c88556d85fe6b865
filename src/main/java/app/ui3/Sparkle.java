/*
 * Immutable value holding one sparkle's position, size, opacity and two int timings. Equality,
 * hashing and the text form are all built from these six fields.
 */
package app.ui3;

public final class Sparkle {
    public final int delay;
    public final int duration;
    public final float opacity;
    public final float size;
    public final float x;
    public final float y;

    /**
     * The arguments map in order to x, y, size, opacity, delay and duration. No ranges are
     * checked, so any float or int is stored as given.
     */
    public Sparkle(float f, float f2, float f3, float f4, int i, int i2) {
        this.x = f;
        this.y = f2;
        this.size = f3;
        this.opacity = f4;
        this.delay = i;
        this.duration = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sparkle)) {
            return false;
        }
        Sparkle sparkle = (Sparkle) other;
        // The floats are compared with Float.compare, so two NaN values count as equal, while 0.0
        // and -0.0 do not.
        return Float.compare(this.x, sparkle.x) == 0 && Float.compare(this.y, sparkle.y) == 0 && Float.compare(this.size, sparkle.size) == 0 && Float.compare(this.opacity, sparkle.opacity) == 0 && this.delay == sparkle.delay && this.duration == sparkle.duration;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(x) * 31, passes y, size, opacity and delay in turn to
        // androidx.media3.extractor.b_2 with 31, then adds Integer.hashCode(duration).
        return Integer.hashCode(this.duration) + androidx.media3.extractor.b_2.B(this.delay, androidx.media3.extractor.b_2.a(this.opacity, androidx.media3.extractor.b_2.a(this.size, androidx.media3.extractor.b_2.a(this.y, Float.hashCode(this.x) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        float f3 = this.size;
        float f4 = this.opacity;
        int i = this.delay;
        int i2 = this.duration;
        // Example output: Sparkle(x=1.0, y=2.0, size=3.0, opacity=0.5, delay=100, duration=800).
        StringBuilder sb = new StringBuilder("Sparkle(x=");
        sb.append(f);
        sb.append(", y=");
        sb.append(f2);
        sb.append(", size=");
        sb.append(f3);
        sb.append(", opacity=");
        sb.append(f4);
        sb.append(", delay=");
        sb.append(i);
        sb.append(", duration=");
        sb.append(i2);
        sb.append(")");
        return sb.toString();
    }
}
