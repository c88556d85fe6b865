/*
 * Renders one of six two-argument content blocks, chosen by kind, each called with a composer and
 * an int of change flags. The long captured value is passed through to every branch's drawing
 * call, and state and extra hold whatever objects that branch casts them to. Cases 1 to 4 and the
 * default first check the low two bits of the flags and call W() instead of drawing when told to.
 * Case 0 wires ActionLambda kind 0 to a shared id state. The default case lays out a column of
 * post cards with ActionThunk click handlers.
 */
package app.ui.compose;

import O0.C4_2;
import O0.E4_2;
import O0.H5_2;
import O0.M5_2;
import O0.N6;
import O0.l7;
import O0.m7;

import P0.C0_2;

import S0.c0_2;
import S0.j1_2;
import S0.s0_2;

import app.order.OrderItemRequest;
import app.ui.CircleScreensKt;
import app.ui3.ActionThunk;
import app.ui3.DiscoverItem;
import app.ui3.DiscoverSection;
import app.ui3.PanelMode;

import java.util.List;

import k4.b4_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import o0.B0_2;
import o0.K0;
import o0.z0_2;

/** Composable lambdas taking (composer, changed flags), selected by {@code kind}. */
public final class ContentLambda implements O5.d_2 {
    /**
     * Fixed by the constructor; the dedicated constructors set 0, 4 and 5, so kinds 1 to 3 come
     * only from the general constructor.
     */
    public final int kind;
    /**
     * Passed into every branch as the long argument of its drawing call.
     */
    public final long captured;
    public final Object state;
    public final Object extra;

    /**
     * Kind 4: state must hold a PanelMode and extra must hold a List.
     */
    public ContentLambda(long captured, c0_2 state, c0_2 extra) {
        this.kind = 4;
        this.captured = captured;
        this.state = state;
        this.extra = extra;
    }

    /**
     * The general form; note that extra comes before state in its parameters.
     */
    public ContentLambda(long captured, Object extra, Object state, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Kind 0: state holds the currently selected item id.
     */
    public ContentLambda(OrderItemRequest extra, long captured, c0_2 state) {
        this.kind = 0;
        this.extra = extra;
        this.captured = captured;
        this.state = state;
    }

    /**
     * Kind 5 runs the default branch: extra is the section to list and state is the callback for
     * each item.
     */
    public ContentLambda(DiscoverSection extra, Function1 state, long captured) {
        this.kind = 5;
        this.extra = extra;
        this.state = state;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        long color = this.captured;
        g1.o_2 modifier = g1.o_2.a;
        S0.f_2 empty = S0.n_2.a;
        B5.C_2 unit = B5.C_2.a;
        int k = this.kind;
        Object state = this.state;
        Object l = this.extra;
        switch (k) {
            case 0:
                S0.o_2 colony = (S0.o_2) c;
                // When the low two bits equal 2 and F() returns true, only W() runs and nothing is
                // drawn.
                if ((((Number) changed).intValue() & 3) == 2) {
                    S0.t_2 composer = (S0.t_2) colony;
                    if (composer.F()) {
                        composer.W();
                        return unit;
                    }
                }
                j1_2 eState = (c0_2) state;
                Integer currentId = (Integer) eState.getValue();
                OrderItemRequest request = (OrderItemRequest) l;
                int itemId = request.id;
                // A stored id of 7 with request.id 7 gives true; a null stored id always gives
                // false.
                boolean selected = currentId != null && currentId.intValue() == itemId;
                S0.t_2 composer2 = (S0.t_2) colony;
                // Each c0 call in this method is matched by a later t call before the branch goes
                // on; keep them paired when editing.
                composer2.c0(-304458300);
                boolean itemChanged = composer2.g(request);
                Object v = composer2.Q();
                // The value from Q() is reused unless g(request) reports a change or it equals
                // S0.n_2.a; in those cases a fresh ActionLambda is built and passed to n0.
                if (itemChanged || v == empty) {
                    v = new ActionLambda(request, 0, eState);
                    composer2.n0(v);
                }
                O5.a_2 onSelect = (O5.a_2) v;
                composer2.t();
                C4_2.a(selected, onSelect, null, false, E4_2.w(color, composer2), null, composer2, 0);
                return unit;
            case 1:
                S0.o_2 composer3 = (S0.o_2) c;
                int mod3 = ((Number) changed).intValue();
                S0.t_2 composer4 = (S0.t_2) composer3;
                // T receives bit 0 of the flags and whether the low two bits differ from 2; for
                // flags 2 the second argument is false, for 3 it is true. When T returns false,
                // only W() runs.
                if (composer4.T(mod3 & 1, (mod3 & 3) != 2)) {
                    R1.P_2 textStyle = ((l7) composer4.k(m7.a)).m;
                    // Wraps a ScopeContentLambda of kind 2 that carries the z0_2 from extra and
                    // the Function3 from state.
                    a1.e_2 content = a1.RememberComposableLambda.d(417635459, new ScopeContentLambda((z0_2) l, 2, (Function3) state), composer4);
                    P0.m_2.c(color, textStyle, content, composer4, 384);
                    return unit;
                }
                composer4.W();
                return unit;
            case 2:
                S0.t_2 composer5 = (S0.t_2) c;
                int mod = ((Number) changed).intValue();
                if (composer5.T(mod & 1, (mod & 3) != 2)) {
                    // static read keeps the defaults class initialised
                    B0_2 defaults = O0.K_2.a;
                    O0.J_2 colors = O0.K_2.f(color, composer5);
                    M5_2 pairKey = (M5_2) l;
                    boolean g = composer5.g(pairKey);
                    Object v2 = composer5.Q();
                    // The H5_2 for this key is rebuilt only when g(pairKey) reports a change or
                    // there is no stored value yet.
                    if (g || v2 == empty) {
                        v2 = new H5_2(pairKey, 1);
                        composer5.n0(v2);
                    }
                    // The content slot shows the String held in state through ContentLambda2 kind
                    // 3.
                    E4_2.r((O5.a_2) v2, null, false, null, colors, null, null, null, null,
                            a1.RememberComposableLambda.d(521110564, new ContentLambda2((String) state, 3), composer5), composer5, 805306368, 494);
                    return unit;
                }
                composer5.W();
                return unit;
            case 3:
                S0.o_2 composer6 = (S0.o_2) c;
                int mod2 = ((Number) changed).intValue();
                S0.t_2 composer6a = (S0.t_2) composer6;
                if (composer6a.T(mod2 & 1, (mod2 & 3) != 2)) {
                    O5.d_2 block = (O5.d_2) state;
                    // Here extra is the text style and state is the inner block, the reverse of
                    // the meaning they have in case 2.
                    C0_2.b(color, (R1.P_2) l, block, composer6a, 0);
                    return unit;
                }
                composer6a.W();
                return unit;
            case 4:
                S0.o_2 composer7 = (S0.o_2) c;
                int mod5 = ((Number) changed).intValue();
                // Unlike cases 1 to 3, this checks F() directly, and only when the low two bits
                // equal 2.
                if ((mod5 & 3) != 2 || !((S0.t_2) composer7).F()) {
                    S0.t_2 composer8 = (S0.t_2) composer7;
                    PanelMode mode = (PanelMode) ((c0_2) state).getValue();
                    String label;
                    // Any other mode, null included, takes the else branch; for example, CONTENT
                    // with 4 items formats the first resource with the argument 4.
                    if (mode == PanelMode.CONTENT) {
                        composer8.c0(1002208753);
                        List items = (List) ((c0_2) l).getValue();
                        label = k4.A_2.b(2131820680, new Object[]{items.size()}, composer8);
                        composer8.t();
                    } else {
                        composer8.c0(1002211233);
                        label = k4.A_2.a(2131820692, composer8);
                        composer8.t();
                    }
                    g1.r_2 modifier2 = o0.b_2.D(modifier, 14, 10);
                    long fontSize = b4_2.b(12);
                    V1.k weight = V1.k.e;
                    N6.c(label, modifier2, color, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer7, 1597872, 0, 262056);
                    return unit;
                }
                ((S0.t_2) composer7).W();
                return unit;
            default:
                S0.o_2 composerIn = (S0.o_2) c;
                int mod4 = ((Number) changed).intValue();
                if ((mod4 & 3) != 2 || !((S0.t_2) composerIn).F()) {
                    // The default case: the calls up to s() must stay in this order around the
                    // loop that emits the items.
                    o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composerIn, 0);
                    S0.t_2 composer9 = (S0.t_2) composerIn;
                    int hashCode = Long.hashCode(composer9.T);
                    s0_2 compositionLocalMap = composer9.m();
                    g1.r_2 modifierMaterialize = g1.a_2.d(composerIn, modifier);
                    G1.f_2 constructor = G1.g_2.b;
                    composer9.g0();
                    if (composer9.S) {
                        composer9.l(constructor);
                    } else {
                        composer9.q0();
                    }
                    S0.i_2.K(G1.g_2.f, composerIn, columnPolicy);
                    S0.i_2.K(G1.g_2.e, composerIn, compositionLocalMap);
                    S0.i_2.x(composerIn, hashCode, G1.g_2.g);
                    S0.i_2.G(composerIn, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composerIn, modifierMaterialize);
                    composer9.c0(2069417254);
                    DiscoverSection section = (DiscoverSection) l;
                    List list = section.items;
                    int itemIndex = 0;
                    for (Object itemObj : list) {
                        // The next index is computed first; the negative branch can only be
                        // reached if the counter wraps past Integer.MAX_VALUE.
                        int currentIndex = itemIndex + 1;
                        if (itemIndex < 0) {
                            C5.o_2.n();
                            throw null;
                        }
                        DiscoverItem item = (DiscoverItem) itemObj;
                        composer9.c0(-1412759494);
                        Function1 cb = (Function1) state;
                        boolean ci = composer9.g(cb);
                        boolean ii = composer9.i(item);
                        Object fn = composer9.Q();
                        // A new ActionThunk of kind 5 is built when either the callback or the
                        // item is reported as changed, or when nothing is stored yet.
                        if (ci || ii || fn == empty) {
                            fn = new ActionThunk(cb, 5, item);
                            composer9.n0(fn);
                        }
                        O5.a_2 onClick = (O5.a_2) fn;
                        composer9.t();
                        // Each item gets its own click handler, which captures that item.
                        CircleScreensKt.postCard(item, onClick, composerIn, 0);
                        composer9.c0(2069421413);
                        List outerList = section.items;
                        // divider between items, none after the last one
                        if (itemIndex < C5.o_2.f(outerList)) {
                            // The divider spans the full width, is inset 57 on the start side and
                            // is 0.5 high, filled with the captured colour.
                            g1.r_2 inset = o0.b_2.G(K0.e(modifier, 1.0f), 57, 0.0f, 0.0f, 0.0f, 14);
                            g1.r_2 divideMod = K0.g(inset, 0.5f);
                            long lineColor = color;
                            o0.t_2.a(i0.z.g(divideMod, lineColor, graphicslayer.C_2.b), composerIn, 0);
                        }
                        composer9.t();
                        itemIndex = currentIndex;
                    }
                    // Closes the c0 opened before the loop; the s() call follows it.
                    composer9.t();
                    composer9.s();
                    return unit;
                }
                ((S0.t_2) composerIn).W();
                return unit;
        }
    }
}
