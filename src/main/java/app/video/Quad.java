/*
 * Immutable value holding three strings and a t1.f_2. It has field-by-field equality, a matching
 * 31-based hash and a readable toString, so it can be compared or used as a hash key.
 */
package app.video;

public final class Quad {
    public final String a;
    public final String b;
    public final String c;
    public final t1.f_2 d;

    public Quad(String str, String str2, String str3, t1.f_2 imageVector) {
        super();
        this.a = str;
        this.b = str2;
        this.c = str3;
        this.d = imageVector;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Quad)) {
            return false;
        }
        Quad other = (Quad) object;
        String str3 = other.a;
        // Fields are compared in the order a, b, c, d, and the first mismatch returns false. Each
        // comparison calls equals on this object's field, so all four fields must be non-null.
        if (!this.a.equals(str3)) {
            return false;
        }
        if (!this.b.equals(other.b)) {
            return false;
        }
        if (!this.c.equals(other.c)) {
            return false;
        }
        final t1.f_2 imageVector = this.d;
        if (!imageVector.equals(other.d)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((a*31 + b)*31 + c)*31 + d from each field's hashCode. The arithmetic wraps on
        // overflow as int arithmetic does.
        int i = this.a.hashCode() * 31;
        int i2 = (this.b.hashCode() + i) * 31;
        int i3 = (this.c.hashCode() + i2) * 31;
        return this.d.hashCode() + i3;
    }

    @Override
    public final String toString() {
        return "Quad(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ")";
    }
}
