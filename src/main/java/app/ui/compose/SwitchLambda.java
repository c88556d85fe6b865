/*
 * Packs the arguments of one of twelve composable calls into three untyped slots and two ints, and
 * replays that call when invoked with a composer. Each constructor fills the slots in its own
 * parameter order, and some fix the kind. invoke casts the slots back to the types the chosen
 * function expects, in that function's argument order. Most branches pass value as a plain
 * argument and changed, with bit 0 set, as flags. Branches 3, 8 and 10 instead set bit 0 on value
 * and pass changed as a second, raw flags argument.
 */
package app.ui.compose;

import app.ui.FavoritePages;
import app.ui.FriendComposables;

import app.order.Product;

import app.ui3.CoverPreviewKt;
import app.ui3.HotelScreens;
import app.ui3.PhaseBScreens;

import app.video.ProfileScreenKt;

import O0.S1_2;
import O0.V0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SwitchLambda implements O5.d_2 {
    /**
     * What each slot means differs by kind. For example, arg1 is read as a String in kinds 0, 6, 8
     * and 10 but as a g1.r_2 in kinds 2 and 3.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int value;
    public final int changed;
    public final int kind;

    /**
     * Fixes kind 0. Branch 0 reads arg1 back as a String and arg2 as an O5.a_2, so the parameters
     * must not be swapped.
     */
    public SwitchLambda(int value, int changed, O5.a_2 arg2, String arg1, Function1 arg3) {
        this.kind = 0;
        this.value = value;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed = changed;
    }

    /**
     * Fixes kind 4 and stores the four values in the order branch 4 passes them to s0.l_2.d.
     */
    public SwitchLambda(s0.z state, Object obj, int value, Object obj2, int changed) {
        this.kind = 4;
        this.arg1 = state;
        this.arg2 = obj;
        this.value = value;
        this.arg3 = obj2;
        this.changed = changed;
    }

    /**
     * Leaves kind to the caller. Because arg3 is typed only as B5.e_2 here, the chosen kind's
     * casts must match what was stored, or invoke throws ClassCastException.
     */
    public SwitchLambda(Object obj, Object obj2, B5.e_2 arg3, int value, int changed, int kind) {
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = arg3;
        this.value = value;
        this.changed = changed;
    }

    /**
     * The O5.a_2 and O5.d_2 parameter types match branch 7 and the default branch, which read arg2
     * as O5.a_2 and arg1 as O5.d_2.
     */
    public SwitchLambda(int value, O5.a_2 arg2, O5.d_2 arg1, B5.e_2 arg3, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.changed = changed;
    }

    /**
     * Fixes kind 2. Branch 2 passes arg1, value, arg3, arg2 to S1_2.f, the same order as these
     * parameters.
     */
    public SwitchLambda(g1.r_2 modifier, int value, Function1 arg3, V0_2 arg2, int changed) {
        this.kind = 2;
        this.arg1 = modifier;
        this.value = value;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.changed = changed;
    }

    public SwitchLambda(Object obj, int value, Object obj2, B5.e_2 arg3, int changed, int kind) {
        this.kind = kind;
        this.arg1 = obj;
        this.value = value;
        this.arg2 = obj2;
        this.arg3 = arg3;
        this.changed = changed;
    }

    /**
     * Fixes kind 10. Branch 10 ORs value with 1 and passes it as flags, while changed goes through
     * raw.
     */
    public SwitchLambda(String arg1, n1.p_2 arg3, O5.a_2 arg2, int value, int changed) {
        this.kind = 10;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Fixes kind 6. The image vector is stored in arg3, and branch 6 passes it first, ahead of the
     * String in arg1.
     */
    public SwitchLambda(String str, t1.f_2 imageVector, O5.a_2 arg2, int value, int changed) {
        this.kind = 6;
        this.arg3 = imageVector;
        this.arg1 = str;
        this.value = value;
        this.arg2 = arg2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        // Kinds 11 and above, and any negative kind, reach the default branch and ProfileScreen.
        switch (this.kind) {
            case 0: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).intValue();
                // The stored changed has bit 0 set before N; a stored 8 goes in as 9.
                int unsafeFlags = S0.i_2.N(this.changed | 1);
                FavoritePages.CheckoutScreen(this.value, (String) this.arg1, (O5.a_2) this.arg2, (Function1) this.arg3, c, unsafeFlags);
                return B5.C_2.a;
            }
            case 1: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).intValue();
                int unsafeFlags = S0.i_2.N(this.changed | 1);
                FavoritePages.ProductCard((Product) this.arg1, this.value, (O5.a_2) this.arg2, (O5.a_2) this.arg3, c, unsafeFlags);
                return B5.C_2.a;
            }
            case 2: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).intValue();
                int unsafeFlags = S0.i_2.N(this.changed | 1);
                S1_2.f((g1.r_2) this.arg1, this.value, (Function1) this.arg3, (V0_2) this.arg2, c, unsafeFlags);
                return B5.C_2.a;
            }
            case 3: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).getClass();
                // For this kind the roles of the two ints swap: a value of 2 reaches N as 3, and
                // changed is passed untouched as the final argument.
                int unsafeFlags = S0.i_2.N(this.value | 1);
                int unsafeFlags2 = this.changed;
                j0.h_2.b((g1.r_2) this.arg1, (j0.c_2) this.arg2, (Function1) this.arg3, c, unsafeFlags, unsafeFlags2);
                return B5.C_2.a;
            }
            case 4: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).intValue();
                int unsafeFlags = S0.i_2.N(this.changed | 1);
                // arg2 and arg3 are passed as plain Objects without casts, so any type is accepted
                // at this point.
                s0.l_2.d((s0.z) this.arg1, this.arg2, this.value, this.arg3, c, unsafeFlags);
                return B5.C_2.a;
            }
            case 5: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).getClass();
                int unsafeFlags = S0.i_2.N(this.changed | 1);
                s0.l_2.b(this.arg1, this.value, (s0.I_2) this.arg2, (a1.e_2) this.arg3, c, unsafeFlags);
                return B5.C_2.a;
            }
            case 6: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).getClass();
                int unsafeFlags = S0.i_2.N(this.changed | 1);
                FriendComposables.CountBadge((t1.f_2) this.arg3, (String) this.arg1, this.value, (O5.a_2) this.arg2, c, unsafeFlags);
                return B5.C_2.a;
            }
            case 7: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).getClass();
                int unsafeFlags = S0.i_2.N(this.changed | 1);
                HotelScreens.renderHotelDetail(this.value, (O5.a_2) this.arg2, (O5.d_2) this.arg1, (O5.a_2) this.arg3, c, unsafeFlags);
                return B5.C_2.a;
            }
            case 8: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).getClass();
                int unsafeFlags = S0.i_2.N(this.value | 1);
                int unsafeFlags2 = this.changed;
                HotelScreens.renderTopBar((String) this.arg1, (O5.a_2) this.arg2, (O5.d_2) this.arg3, c, unsafeFlags, unsafeFlags2);
                return B5.C_2.a;
            }
            case 9: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).getClass();
                int unsafeFlags = S0.i_2.N(this.changed | 1);
                // arg1 must be a List. Any other type throws ClassCastException here, when
                // invoked, not when constructed.
                CoverPreviewKt.SelectableList((List) this.arg1, this.value, (O5.d_2) this.arg2, (Function1) this.arg3, c, unsafeFlags);
                return B5.C_2.a;
            }
            case 10: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).getClass();
                int unsafeFlags = S0.i_2.N(this.value | 1);
                int unsafeFlags2 = this.changed;
                PhaseBScreens.showTitleBar((String) this.arg1, (n1.p_2) this.arg3, (O5.a_2) this.arg2, c, unsafeFlags, unsafeFlags2);
                return B5.C_2.a;
            }
            default: {
                S0.o_2 c = (S0.o_2) left;
                ((Integer) right).intValue();
                int unsafeFlags = S0.i_2.N(this.changed | 1);
                // arg1 is cast to O5.d_2 and arg2 to O5.a_2, the types supplied by the constructor
                // that takes them as typed parameters.
                ProfileScreenKt.ProfileScreen(this.value, (O5.a_2) this.arg2, (O5.d_2) this.arg1, (Function1) this.arg3, c, unsafeFlags);
                return B5.C_2.a;
            }
        }
    }

}
