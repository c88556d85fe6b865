/*
 * Immutable value holding integer x and y and a long t; equals, hashCode and toString each use all
 * three.
 */
package app.ui2;

public final class TrailPoint {
    public final int x;
    public final int y;
    public final long t;

    /**
     * Takes (x, t, y), not field order, so new TrailPoint(3, 100L, 4) has x 3, y 4 and t 100.
     */
    public TrailPoint(int x, long t, int y) {
        this.x = x;
        this.y = y;
        this.t = t;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrailPoint)) {
            return false;
        }
        TrailPoint trailPoint = (TrailPoint) other;
        return this.x == trailPoint.x && this.y == trailPoint.y && this.t == trailPoint.t;
    }

    @Override
    public final int hashCode() {
        // Points equal under equals always hash alike. For example, x 1, y 2, t 3 gives (1 * 31 +
        // 2) * 31 + 3 = 1026.
        return (((Integer.hashCode(this.x) * 31) + Integer.hashCode(this.y)) * 31) + Long.hashCode(this.t);
    }

    @Override
    public final String toString() {
        return "TrailPoint(x=" + this.x + ", y=" + this.y + ", t=" + this.t + ")";
    }
}
