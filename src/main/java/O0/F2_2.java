/*
 * Packs the arguments of one of six composable calls into a single two-argument callback, so that
 * call can be replayed later with a composer. Each constructor records a mode in a and spreads its
 * arguments over the shared Object fields f, b, g, d, h and i, plus the boolean c and the int e.
 * invoke switches on a, casts the fields back to the types that constructor stored, and forwards
 * them with the composer and S0.i_2.N(e | 1). A field means something different in each mode, so a
 * constructor and its case must be changed together.
 */
package O0;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.ui.InputScreens;
import app.ui2.CaptchaConstants;
import app.ui3.AuthScreens;
import app.ui3.RegCountry;

public final class F2_2 implements O5.d_2 {
    // Selects which composable invoke() calls again.
    public final int a;
    /**
     * These slots are untyped: their meaning and runtime type depend on which constructor filled
     * them, and a cast in the wrong case throws ClassCastException.
     */
    public final Object f;
    public final Object b;
    public final boolean c;
    public final Object g;
    public final Object d;
    public final Object h;
    public final Object i;
    // Changed flags handed on to the recomposed call.
    public final int e;

    /**
     * Mode 1 holds the slider-state call, which case 1 replays through C5_2.c.
     */
    public F2_2(F5_2 first, g1.r_2 second, boolean flag, j5_2 third, m0.k fourth, Function3 fifth, Function3 sixth, int bits) {
        a = 1;
        this.f = first;
        this.b = second;
        this.c = flag;
        this.g = third;
        this.d = fourth;
        this.h = fifth;
        this.i = sixth;
        this.e = bits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The cases are not in numeric order, and mode 6 has no case of its own; it is set only by
        // the String/RegCountry constructor and reaches the default branch.
        switch (this.a) {
            case 1: {
                // Calling getClass or intValue on the cast second argument makes a non-Integer
                // fail with ClassCastException, and a null fail with NullPointerException, before
                // any call is made.
                S0.o_2 composer = (S0.o_2) o;
                ((Integer) o1).getClass();
                // The second argument's value is otherwise ignored; the saved flags e, with bit 1
                // set, are what reach the callee.
                int n = S0.i_2.N(this.e | 1);
                F5_2 sliderState = (F5_2) this.f;
                Function3 function3 = (Function3) this.h;
                Function3 function32 = (Function3) this.i;
                // The argument order must match the first constructor: f is the slider state, b
                // the modifier, g the j5_2, d the m0.k, and h then i are the two Function3 values.
                C5_2.c(sliderState, (g1.r_2) this.b, this.c, (j5_2) this.g, (m0.k) this.d, function3, function32, composer, n);
                return B5.C_2.a;
            }
            case 0: {
                S0.o_2 composer = (S0.o_2) o;
                ((Integer) o1).intValue();
                int n = S0.i_2.N(this.e | 1);
                // Mode 0 forwards b, f, c, g, h, d and i, which is the order in which its
                // constructor received them.
                E4_2.j((g1.r_2) this.b, (O5.a_2) this.f, this.c, (graphicslayer.T_2) this.g, (C2_2) this.h, (m0.k) this.d, (O5.d_2) this.i, composer, n);
                return B5.C_2.a;
            }
            case 5: {
                S0.o_2 composer = (S0.o_2) o;
                ((Integer) o1).getClass();
                int n = S0.i_2.N(this.e | 1);
                boolean bl = this.c;
                String string2 = (String) this.i;
                // Mode 5 passes the two Strings from b and g first, and moves the boolean c ahead
                // of the trailing String in i.
                InputScreens.inputScreen((String) this.b, (String) this.g, (Function1) this.h, (O5.a_2) this.f, (O5.a_2) this.d, bl, string2, composer, n);
                return B5.C_2.a;
            }
            case 4: {
                S0.o_2 composer = (S0.o_2) o;
                ((Integer) o1).intValue();
                int n = S0.i_2.N(this.e | 1);
                // Mode 4 keeps the List in b and the final O5.a_2 in d; the O5.d_2 in i is passed
                // on as the sixth argument.
                CaptchaConstants.listScreen((List) this.b, this.c, (O5.a_2) this.f, (Function1) this.g, (Function1) this.h, (O5.d_2) this.i, (O5.a_2) this.d, composer, n);
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer = (S0.o_2) o;
                ((Integer) o1).getClass();
                int n = S0.i_2.N(this.e | 1);
                boolean bl = this.c;
                O5.a_2 function0 = (O5.a_2) this.f;
                String string3 = (String) this.b;
                RegCountry regCountry = (RegCountry) this.g;
                String string4 = (String) this.h;
                Function1 function1 = (Function1) this.d;
                Function1 function12 = (Function1) this.i;
                // Mode 6 reorders its stored values: the two Function1 values come from d and i,
                // the O5.a_2 comes from f, and the boolean is passed before that O5.a_2.
                AuthScreens.codeInputScreen(string3, regCountry, string4, function1, function12, bl, function0, composer, n);
                return B5.C_2.a;
            }
            case 3: {
                S0.o_2 composer = (S0.o_2) o;
                ((Integer) o1).getClass();
                int n = S0.i_2.N(this.e | 1);
                boolean bl = this.c;
                O5.a_2 function0 = (O5.a_2) this.f;
                g1.r_2 modifier = (g1.r_2) this.b;
                Q0.p_2 panelState = (Q0.p_2) this.g;
                g1.e_2 modifierNode = (g1.e_2) this.h;
                Function3 function3 = (Function3) this.d;
                a1.e_2 composableLambda = (a1.e_2) this.i;
                // Mode 3 is the only mode whose constructor takes the boolean first, and it
                // forwards the boolean first as well.
                Q0.g_2.a(bl, function0, modifier, panelState, modifierNode, function3, composableLambda, composer, n);
                return B5.C_2.a;
            }
            case 2: {
                S0.o_2 composer = (S0.o_2) o;
                ((Integer) o1).getClass();
                int n = S0.i_2.N(this.e | 1);
                a1.e_2 composableLambda = (a1.e_2) this.i;
                b7 centeredOffsetProvider = (b7) this.b;
                g7 resultData = (g7) this.g;
                O5.a_2 function0 = (O5.a_2) this.f;
                Y5.x_2 coroutineScope = (Y5.x_2) this.h;
                boolean bl = this.c;
                S0.c0_2 mutableState = (S0.c0_2) this.d;
                // Mode 2 reads the coroutine scope from h and the S0.c0_2 state from d, and passes
                // the a1.e_2 lambda last, just before the composer.
                P0.m_2.d(centeredOffsetProvider, resultData, function0, coroutineScope, bl, mutableState, composableLambda, composer, n);
                return B5.C_2.a;
            }
        }
    }

    public F2_2(b7 first, g7 second, O5.a_2 third, Y5.x_2 fourth, boolean flag, S0.c0_2 fifth, a1.e_2 sixth, int bits) {
        a = 2;
        this.b = first;
        this.g = second;
        this.f = third;
        this.h = fourth;
        this.c = flag;
        this.d = fifth;
        this.i = sixth;
        this.e = bits;
    }

    public F2_2(g1.r_2 first, O5.a_2 second, boolean flag, graphicslayer.T_2 third, C2_2 fourth, m0.k fifth, O5.d_2 sixth, int bits) {
        a = 0;
        this.b = first;
        this.f = second;
        this.c = flag;
        this.g = third;
        this.h = fourth;
        this.d = fifth;
        this.i = sixth;
        this.e = bits;
    }

    public F2_2(String first, String second, Function1 third, O5.a_2 fourth, O5.a_2 fifth, boolean flag, String sixth, int bits) {
        a = 5;
        this.b = first;
        this.g = second;
        this.h = third;
        this.f = fourth;
        this.d = fifth;
        this.c = flag;
        this.i = sixth;
        this.e = bits;
    }

    public F2_2(String first, RegCountry second, String third, Function1 fourth, Function1 fifth, boolean flag, O5.a_2 sixth, int bits) {
        a = 6;
        this.b = first;
        this.g = second;
        this.h = third;
        this.d = fourth;
        this.i = fifth;
        this.c = flag;
        this.f = sixth;
        this.e = bits;
    }

    public F2_2(List first, boolean flag, O5.a_2 second, Function1 third, Function1 fourth, O5.d_2 fifth, O5.a_2 sixth, int bits) {
        a = 4;
        this.b = first;
        this.c = flag;
        this.f = second;
        this.g = third;
        this.h = fourth;
        this.i = fifth;
        this.d = sixth;
        this.e = bits;
    }

    public F2_2(boolean flag, O5.a_2 first, g1.r_2 second, Q0.p_2 third, g1.e_2 fourth, Function3 fifth, a1.e_2 sixth, int bits) {
        a = 3;
        this.c = flag;
        this.f = first;
        this.b = second;
        this.g = third;
        this.h = fourth;
        this.d = fifth;
        this.i = sixth;
        this.e = bits;
    }
}
