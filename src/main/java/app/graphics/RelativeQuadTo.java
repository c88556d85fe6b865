/*
 * Holds an immutable relative quadratic segment as four float offsets and passes 1, false, true to
 * the PathSegment constructor. equals and hashCode both go through Float.compare and
 * Float.hashCode, so NaN matches NaN and 0.0f differs from -0.0f. This keeps equal objects at
 * equal hashes.
 */
package app.graphics;

public final class RelativeQuadTo extends PathSegment {
   public final float dx1;
   public final float dy1;
   public final float dx2;
   public final float dy2;

   public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
      super(1, false, true);
      this.dx1 = dx1;
      this.dy1 = dy1;
      this.dx2 = dx2;
      this.dy2 = dy2;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RelativeQuadTo)) {
         return false;
      }
      RelativeQuadTo that = (RelativeQuadTo) other;
      if (Float.compare(this.dx1, that.dx1) != 0) {
         return false;
      }
      if (Float.compare(this.dy1, that.dy1) != 0) {
         return false;
      }
      if (Float.compare(this.dx2, that.dx2) != 0) {
         return false;
      }
      return Float.compare(this.dy2, that.dy2) == 0;
   }

   @Override
   public int hashCode() {
      // The four field hashes are folded in field order with multiplier 31. Int overflow wraps
      // silently, which is acceptable for a hash.
      return (((Float.hashCode(this.dx1) * 31 + Float.hashCode(
         this.dy1)) * 31 + Float.hashCode(this.dx2)) * 31 + Float.hashCode(this.dy2)
      );
   }

   @Override
   public String toString() {
      return "RelativeQuadTo(dx1="
         + this.dx1
         + ", dy1="
         + this.dy1
         + ", dx2="
         + this.dx2
         + ", dy2="
         + this.dy2
         + ')';
   }
}
