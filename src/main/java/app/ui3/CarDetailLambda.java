/*
 * Renders one of two composable bodies, chosen by which constructor built the object: a row with a
 * car contact button and a pin button, or a single chat action button. The two constructors reuse
 * the same fields for different types. `car` holds a Car or a ChatViewModel, and `callback` holds
 * a Function1 or a Context, so invoke casts them according to `mode`. Each body caches its click
 * handler in the composer slot read by Q() and stores a new one with n0 only when a key check
 * reports a change. It then hands that handler to an O0.E4_2 call.
 */
package app.ui3;

import android.content.Context;

import app.chat2.ChatViewModel;
import app.shop.ui.ChatViewModelAction;
import app.ui.compose.FriendPageLambda;
import com.belleno.app.data.model.Car;
import com.belleno.app.data.model.User;
import kotlin.jvm.functions.Function1;

public final class CarDetailLambda implements O5.d_2 {
    /**
     * The constructor used fixes mode: 0 for the Car constructor and 1 for the ChatViewModel
     * constructor.
     */
    public final int index,mode;
    /**
     * Holds a Car when mode is 0 and a ChatViewModel when mode is 1, and invoke casts it without
     * checking, so the value must match the mode.
     */
    public final Object car ;
    /**
     * Holds the Function1 user callback in mode 0 and an android Context in mode 1.
     */
    public final Object callback;
    public final S0.c0_2 stateD,stateE;

     public final Y5.x_2 scope;
    public CarDetailLambda(Car car ,Function1 callback , Y5.x_2 scope , int index, S0.c0_2 stateD,S0.c0_2 stateE) {
       this.mode = 0;
        this.car = car;
        this.callback=callback;
        this.scope = scope;
        this.index = index;
        this.stateD = stateD;
        this.stateE = stateE;
    }
    /**
     * This constructor stores the Context in callback and the view model in car, which is why both
     * fields are typed Object.
     */
    public CarDetailLambda(ChatViewModel viewModel, int index, Context context, Y5.x_2 scope, S0.c0_2 stateD,S0.c0_2 stateE) {
        this.mode = 1;
        this.car = viewModel;
        this.index = index;
        this.callback=context;
        this.scope = scope;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O5.a_2 callback;
        B5.C_2 unit = B5.C_2.a;
        S0.o_2 n ;
        S0.f_2 empty = S0.n_2.a;
        Object value;
        switch (this.mode) {
            case 0:
                {
                    n = (S0.o_2) obj;
                    // When the low two bits of the second argument equal 2 and impl.F() is true,
                    // W() is called and nothing is emitted. Other values, such as 0 or 3, go on to
                    // build the row.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        S0.t_2 impl = (S0.t_2) n;
                        if (impl.F()) {
                            impl.W();
                            return unit;
                        }
                    }
                    g1.o_2 modifier = g1.o_2.a;
                    float f = (float) 16;
                    // The container modifier starts from g1.o_2.a and applies K0.e with 1.0, then
                    // w, then C with 16. The same value f of 16 is reused for both button shapes
                    // below.
                    g1.r_2 o = o0.b_2.C(o0.b_2.w(o0.K0.e(modifier, 1.0f)), f);
                    // Built from a spacing of 12 and g1.c_2.j, then passed to K under G1.g_2.f
                    // once the node is open.
                    o0.G0_2 columnPolicy = o0.F0_2.a(o0.m_2.i(12), g1.c_2.j, n, 6);
                    S0.t_2 composer = (S0.t_2) n;
                    int i =  Long.hashCode(composer.T);
                    S0.s0_2 s = composer.m();
                    g1.r_2 materialized = g1.a_2.d(n, o);
                    G1.h_2.W.getClass();
                    G1.f_2 factory = G1.g_2.b;
                    // g0 opens the node that the final s() call of this branch closes. When
                    // composer.S is true the node is made from factory, otherwise q0 is called.
                    composer.g0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.q0();
                    }
                    S0.i_2.K(G1.g_2.f, n, columnPolicy);
                    S0.i_2.K(G1.g_2.e, n, s);
                    S0.i_2.x(n, i, G1.g_2.g);
                    S0.i_2.G(n, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, n, materialized);
                    // The shown user is the contact user when present, otherwise the seller. If
                    // both are null the contact button is skipped but the pin button still
                    // renders.
                    Car v = (Car) this.car;
                    User k = v.getContactUser();
                    if (k == null) {
                        k = v.getSeller();
                    }
                    // Each c0 call with a fixed key is matched by a t() call, and the pair around
                    // the contact block stays balanced even when k is null.
                    composer.c0(1192100620);
                    if (k != null) {
                        composer.c0(1192102180);
                        Function1 userCallback = (Function1) this.callback;
                        // The cached UserCallbackAction is rebuilt when g reports a change in the
                        // callback or the user, or on first run when the slot still holds the
                        // empty marker S0.n_2.a. Otherwise the stored one is reused.
                        boolean g = composer.g(userCallback) | composer.g(k);
                        Object Q = composer.Q();
                        if (g || Q == empty){
                            Q = new  UserCallbackAction(userCallback , 0, k);
                            composer.n0(Q);
                        }
                        O5.a_2 contactAction = (O5.a_2) Q;
                        composer.t();
                        float f2 = 1.0f;
                        // The weight is the constant 1.0, so this check always passes. A different
                        // weight must stay above zero to avoid the error call.
                        if (!(f2 > 0.0)) {
                            p0.a_2.a("invalid weight; must be greater than zero");
                        }
                        g1.r_2 weighted = o0.K0.g(new o0.n0_2(k4.U2_2.c(f2, Float.MAX_VALUE), true), 52);
                        x0.d_2 shape = x0.e_2.b(f);
                        o0.B0_2 defaults = O0.K_2.a;
                        // The contact button gets the cached action, the weighted modifier, the
                        // shape built from 16 and PageLambdas.contactButtonContent.
                        O0.E4_2.b(contactAction, weighted, false, shape, O0.K_2.a(n1.t_2.j, 0L, 0L, 0L, n, 14), null, null, o0.b_2.e(0.0f, 0.0f, 3), null, PageLambdas.contactButtonContent, n, 817889280, 356);
                    }
                    composer.t();
                    composer.c0(1192143233);
                    Y5.x_2 scope = this.scope;
                    boolean b = composer.i(scope);
                    int i2 =this.index;
                    // Only scope and index are compared, so a change to stateD or stateE alone
                    // keeps the previously cached PinActionHandler.
                    boolean z = b | composer.e(i2);
                    Object Q2 = composer.Q();
                    S0.c0_2 stateE = this.stateE;
                    if (z || Q2 == empty) {
                        // The trailing 1 is passed as the handler's variant. stateE also goes to
                        // FriendPageLambda below, so the handler and the pin content share that
                        // state object.
                        Q2 = new PinActionHandler(scope, this.stateD , i2 , stateE,1);
                        composer.n0(Q2);
                    }
                    O5.a_2 pinAction = (O5.a_2) Q2;
                    composer.t();
                    x0.d_2 pinShape = x0.e_2.b(f);
                    // The pin element gets the cached handler, K0.g applied to the plain modifier
                    // with 52, an i0.z.a value made from 2 and a fixed color, and content from
                    // FriendPageLambda(4, stateE) remembered under a fixed key.
                    O0.E4_2.l(pinAction, o0.K0.g(modifier, 52), false, pinShape, null, null, i0.z.a(2, graphicslayer.C_2.d(4279548070L)), null, null, a1.RememberComposableLambda.d(-1051420682, new FriendPageLambda(4, stateE), n), n, 806879280, 436);
                    // Closes the node opened by g0, and is reached only on the path that did not
                    // return early.
                    composer.s();
                    return unit;
                }
            default:
                {
                    n = (S0.o_2) obj;
                    if ((3 & ((Number) obj2).intValue()) == 2) {
                        S0.t_2 impl = (S0.t_2) n;
                        if (impl.F()) {
                            impl.W();
                            return unit;
                        }
                    }
                    S0.t_2 composer = (S0.t_2) n;
                    composer.c0(-630018137);
                    ChatViewModel viewModel = (ChatViewModel) this.car;
                    // Mode 1 rebuilds its ChatViewModelAction when the view model, index, context
                    // or scope reports a change, or on first run. stateD and stateE are passed to
                    // it but never compared.
                    boolean changed = composer.i(viewModel) | composer.e(this.index) | composer.i((Context) this.callback) | composer.i(this.scope);
                    value = composer.Q();
                    if (changed || value == empty) {
                        Context context = (Context) this.callback;
                        value = new ChatViewModelAction(viewModel, this.index, this.scope, this.stateD, context, this.stateE, 1);
                        composer.n0(value);
                    }
                    callback = (O5.a_2) value;
                    composer.t();
                    // Unlike mode 0, no node is opened here, only the c0/t group around the cached
                    // action before the button call with Dimens.actionButtonContent.
                    O0.E4_2.r(callback, null, false, null, null, null, null, null, null, Dimens.actionButtonContent, composer, 805306368, 510);
                    return unit;
                }
        }
    }

}
