/*
 * Wraps a WindowInsets in an implementation object a, chosen by SDK level: v0_2 from 34, u0_2 from
 * 30, t0_2 on 29, s0_2 on 28 and r0_2 below that. The copy constructor rebuilds a of the matching
 * kind, and c adds data taken from a view. equals and hashCode delegate to a, so two wrappers
 * compare as their a objects do.
 */
package v2;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class z0_2 {

    public final w0_2 a;
    /**
     * Below SDK 30 the shared b uses w0_2.b, and none of t0_2, s0_2 or r0_2 is used for it.
     */
    public static z0_2 b = (Build.VERSION.SDK_INT >= 34 ? v0_2.s : (Build.VERSION.SDK_INT >= 30 ? u0_2.r : w0_2.b));

    public z0_2(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 34) {
            this.a = new v0_2(this, insets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.a = new u0_2(this, insets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.a = new t0_2(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.a = new s0_2(this, insets);
        } else {
            this.a = new r0_2(this, insets);
        }
    }

    /**
     * The first branch whose SDK bound and instanceof test both pass decides the copy, and if none
     * pass, a is a plain w0_2. A null other also gives a plain w0_2 and skips the e call.
     */
    public z0_2(z0_2 other) {
        if (other != null) {
            w0_2 insetsImpl = other.a;
            if (Build.VERSION.SDK_INT >= 34 && (insetsImpl instanceof v0_2)) {
                this.a = new v0_2(this, (v0_2) insetsImpl);
            } else if (Build.VERSION.SDK_INT >= 30 && (insetsImpl instanceof u0_2)) {
                this.a = new u0_2(this, (u0_2) insetsImpl);
            } else if (Build.VERSION.SDK_INT >= 29 && (insetsImpl instanceof t0_2)) {
                this.a = new t0_2(this, (t0_2) insetsImpl);
            } else if (Build.VERSION.SDK_INT >= 28 && (insetsImpl instanceof s0_2)) {
                this.a = new s0_2(this, (s0_2) insetsImpl);
            } else if (insetsImpl instanceof r0_2) {
                this.a = new r0_2(this, (r0_2) insetsImpl);
            } else if (insetsImpl instanceof q0_2) {
                this.a = new q0_2(this, (q0_2) insetsImpl);
            } else {
                this.a = new w0_2(this);
            }
            // e is called on the source implementation with the new wrapper, after this.a has been
            // set.
            insetsImpl.e(this);
            return;
        }
        this.a = new w0_2(this);
    }

    // Subtracts the given amounts from each side, clamping every side at zero
    public static m2.b_2 a(m2.b_2 insets, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insets.a - left);
        int newTop = Math.max(0, insets.b - top);
        int newRight = Math.max(0, insets.c - right);
        int newBottom = Math.max(0, insets.d - bottom);
        // When no side changes the same object is returned: (3,0,0,0) minus (0,1,0,0) clamps top
        // at 0 and keeps it. Otherwise (10,20,0,5) minus (4,30,0,0) gives a new (6,0,0,5).
        if (newLeft == insets.a && newTop == insets.b && newRight == insets.c && newBottom == insets.d) {
            return insets;
        }
        return m2.b_2.b(newLeft, newTop, newRight, newBottom);
    }

    public static z0_2 c(View view, WindowInsets insets) {
        // requireNonNull throws NullPointerException for null insets, and a null or detached view
        // leaves only the wrapped insets.
        z0_2 compat = new z0_2(Objects.requireNonNull(insets));
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap map = U_2.a;
            // The root wrapper from M_2.a, the root view and the window's system UI visibility are
            // handed to a in that order.
            z0_2 root = M_2.a(view);
            compat.a.t(root);
            compat.a.d(view.getRootView());
            compat.a.v(view.getWindowSystemUiVisibility());
        }
        return compat;
    }

    public final WindowInsets b() {
        // Returns the platform insets only when a is a q0_2, and returns null for any other
        // implementation.
        return this.a instanceof q0_2 ? ((q0_2) this.a).c : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof z0_2)) {
            return false;
        }
        return Objects.equals(this.a, ((z0_2) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a == null ? 0 : this.a.hashCode();
    }
}
