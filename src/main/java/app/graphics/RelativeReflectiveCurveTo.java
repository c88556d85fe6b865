/*
 * Holds an immutable relative reflective curve segment as four float offsets. Equality and hashing
 * compare each offset bit-wise through Float.compare and Float.hashCode, so NaN offsets compare
 * equal and signed zeros differ.
 */
package app.graphics;

public final class RelativeReflectiveCurveTo extends PathSegment {
   public final float dx1;
   public final float dy1;
   public final float dx2;
   public final float dy2;

   public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
      // Passes 2, true, false to PathSegment, where RelativeQuadTo passes 1, false, true. The
      // meaning of these arguments is defined by PathSegment.
      super(2, true, false);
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
      if (!(other instanceof RelativeReflectiveCurveTo)) {
         return false;
      }
      RelativeReflectiveCurveTo that = (RelativeReflectiveCurveTo) other;
      // Fields are checked in declaration order and the method returns at the first mismatch. Only
      // all four matching gives true.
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
      return (((Float.hashCode(this.dx1) * 31 + Float.hashCode(
         this.dy1)) * 31 + Float.hashCode(this.dx2)) * 31 + Float.hashCode(this.dy2)
      );
   }

   @Override
   public String toString() {
      return "RelativeReflectiveCurveTo(dx1="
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
