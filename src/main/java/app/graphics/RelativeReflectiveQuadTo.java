/*
 * Holds an immutable relative reflective quadratic segment with a single dx, dy offset. It passes
 * the same 1, false, true to PathSegment as RelativeQuadTo.
 */
package app.graphics;

public final class RelativeReflectiveQuadTo extends PathSegment {
   public final float dx;
   public final float dy;

   public RelativeReflectiveQuadTo(float dx, float dy) {
      super(1, false, true);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RelativeReflectiveQuadTo)) {
         return false;
      }
      RelativeReflectiveQuadTo that = (RelativeReflectiveQuadTo) other;
      if (Float.compare(this.dx, that.dx) != 0) {
         return false;
      }
      return Float.compare(this.dy, that.dy) == 0;
   }

   @Override
   public int hashCode() {
      // Example: with both hashes h, the result is h * 31 + h, and any overflow wraps.
      return Float.hashCode(this.dx) * 31 + Float.hashCode(this.dy);
   }

   @Override
   public String toString() {
      return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ')';
   }
}
