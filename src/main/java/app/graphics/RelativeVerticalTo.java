/*
 * Holds an immutable vertical-only relative move dy, passing 3, false, false to PathSegment.
 */
package app.graphics;

public final class RelativeVerticalTo extends PathSegment {
   public final float dy;

   public RelativeVerticalTo(float dy) {
      super(3, false, false);
      this.dy = dy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RelativeVerticalTo)) {
         return false;
      }
      RelativeVerticalTo that = (RelativeVerticalTo) other;
      // Float.compare treats NaN as equal to NaN, so such segments still match themselves after
      // copying.
      return Float.compare(this.dy, that.dy) == 0;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.dy);
   }

   @Override
   public String toString() {
      return "RelativeVerticalTo(dy=" + this.dy + ')';
   }
}
