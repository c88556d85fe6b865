/*
 * Pointer input handler whose kind field picks one of five gesture setups when invoked. State and
 * callback are untyped and cast separately for each kind, so the constructor caller must pass
 * objects that match the chosen kind, or a ClassCastException follows at invoke time. Kinds 0, 2
 * and 3 call app.gesture.R1_2.d with wrapped callbacks, kind 1 runs a SwipeNavigationGesture
 * through app.gesture.S1_2.f, and any other kind runs an app.editor.G_2 block through Y5.z.h.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function1;

import app.ui3.SwipeNavigationGesture;

public final class GestureInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object state;
    public final Object callback;

    public GestureInputHandler(Object state, int kind, Object callback) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(A1.E_2 scope, F5.d_2 continuation) {
        // Any value outside 0 to 3, including a negative one, falls to the default branch.
        switch (this.kind) {
            case 0:
                {
                    S0.c0_2 firstState = (S0.c0_2) this.state;
                    D0.m_2 firstAction = new D0.m_2(14, firstState);
                    S0.c0_2 secondState = (S0.c0_2) this.callback;
                    // Kind 0 wraps each state holder in a D0.m_2, with tags 14 and 15, filling the
                    // third and fifth argument slots.
                    Object result = app.gesture.R1_2.d(scope, null, firstAction, null, new D0.m_2(15, secondState), continuation, 5);
                    return result != G5.a_2.COROUTINE_SUSPENDED ? B5.C_2.a : result;
                }
            case 1:
                {
                    // Only kind 1 needs the A1.X_2 view of the scope, for its a() factor; the cast
                    // fails if the scope is of another type.
                    A1.X_2 pointerScope = (A1.X_2) scope;
                    // Distances in dp converted to pixels with the current density
                    float shortDistancePx = pointerScope.a() * 28;
                    // At a density of 2.0 this gives 160 pixels, against 56 for the short
                    // distance.
                    float longDistancePx = pointerScope.a() * 80;
                    O5.a_2 action = (O5.a_2) this.callback;
                    S0.c0_2 offsetState = (S0.c0_2) this.state;
                    Object result = app.gesture.S1_2.f(pointerScope,
                            new SwipeNavigationGesture(shortDistancePx, longDistancePx, offsetState, action, null),
                            continuation);
                    return result != G5.a_2.COROUTINE_SUSPENDED ? B5.C_2.a : result;
                }
            case 2:
                {
                    O5.a_2 firstCallback = (O5.a_2) this.state;
                    J0.u0_2 firstAction = new J0.u0_2(firstCallback, 17);
                    O5.a_2 secondCallback = (O5.a_2) this.callback;
                    // Kind 2 mirrors kind 0 with callbacks instead of state holders, wrapped in
                    // J0.u0_2 with tags 17 and 18.
                    Object result = app.gesture.R1_2.d(scope, null, firstAction, null, new J0.u0_2(secondCallback, 18),
                            continuation, 5);
                    return result != G5.a_2.COROUTINE_SUSPENDED ? B5.C_2.a : result;
                }
            case 3:
                {
                    S0.c0_2 targetState = (S0.c0_2) this.state;
                    Function1 onTap = (Function1) this.callback;
                    // Kind 3 fills only the fifth slot, with a ListContentBuilder of tag 20 that
                    // holds the state and the tap callback.
                    Object result = app.gesture.R1_2.d(scope, null, null, null, new ListContentBuilder(targetState, onTap, 20),
                            continuation, 7);
                    return result != G5.a_2.COROUTINE_SUSPENDED ? B5.C_2.a : result;
                }
            default:
                {
                    J0.o0_2 target = (J0.o0_2) this.callback;
                    y0.f0_2 source = (y0.f0_2) this.state;
                    // The default kind swaps the field roles: state holds the y0.f0_2 source and
                    // callback holds the J0.o0_2 target.
                    Object result = Y5.z.h(new app.editor.G_2(scope, source, target, null), continuation);
                    return result != G5.a_2.COROUTINE_SUSPENDED ? B5.C_2.a : result;
                }
        }
    }
}
