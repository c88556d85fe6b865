/*
 * Holds a lane count together with an array of lane sizes, kept by reference rather than copied.
 */
package layout.measure;

public final class LaneAssignment {

    public final int laneCount;
    public int[] laneSizes;

    public LaneAssignment(int laneCount, int[] sizes) {
        this.laneCount = laneCount;
        this.laneSizes = sizes;
    }
}
