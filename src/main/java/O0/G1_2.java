/*
 * Renders one of two composable bodies, chosen by the mode in a, from ten untyped captured values.
 * Mode 0 builds a focusable lazy list through app.account.ui.P3_2.c. Any other mode builds a
 * panel: a header row holding a text and a clickable icon, then a text field, then a weighted list
 * through app.account.ui.P3_2.a. Both bodies remember objects the same way: Q() reads the next
 * cached slot, and a result equal to the empty sentinel, or a changed key, causes a new object to
 * be built and stored with n0.
 */
package O0;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ui.theme.AppColors;
import app.ui2.StateAction;
import app.ui3.ClickHandler;
import app.ui3.ComposeLambdaCache;
import app.ui3.MiniappScreenBlock;

public final class G1_2 implements O5.d_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k_2;

    /**
     * The mode is the last argument; the ten values are stored as given and are cast to different
     * types by each branch of invoke.
     */
    public G1_2(Object items, Object listener, Object title, Object subtitle, Object context, Object action, Object entries, Object state, Object label, Object extra, int mode) {
        this.a = mode;
        this.b = items;
        this.c = listener;
        this.d = title;
        this.e = subtitle;
        this.f = context;
        this.g = action;
        this.h = entries;
        this.i = state;
        this.j = label;
        this.k_2 = extra;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        B5.C_2 unit = B5.C_2.a;
        Object items = this.b;
        S0.f_2 empty = S0.n_2.a;
        g1.o_2 modifier = g1.o_2.a;
        Object extra = this.k_2;
        Object entries = this.h;
        Object context = this.f;
        Object subtitle = this.e;
        Object title = this.d;
        Object listener = this.c;
        Object label = this.j;
        Object action = this.g;
        Object state = this.i;
        switch (this.a) {
            case 0:
                S0.o_2 composer = (S0.o_2) o1;
                int intValue = ((Number) o2).intValue();
                // Low bits of the changed flags decide whether this call can be skipped.
                boolean notChanged = (intValue & 3) != 2;
                // When T returns false the body is skipped through W(), and only unit is returned.
                int flag = intValue & 1;
                S0.t_2 composerImpl = (S0.t_2) composer;
                if (composerImpl.T(flag, notChanged)) {
                    Object fn = composerImpl.Q();
                    // The focus callback A3.o_2(14) has no keys, so it is created on the first
                    // pass and reused afterwards.
                    if (fn == empty) {
                        fn = new A3.o_2(14);
                        composerImpl.n0(fn);
                    }
                    g1.r_2 focusModifier = O1.p_2.c(modifier, false, (Function1) fn);
                    Y0_2 typeToken = Y0_2.a;
                    f0.V_2 dpValue = new f0.V_2(1.0F, 0.1F);
                    g0.x_2 stateFn = new g0.x_2(dpValue);
                    g0.k0_2 gesture = E4_2.F(R0.H_2.DefaultEffects, composerImpl);
                    boolean changedGesture = composerImpl.g(stateFn);
                    q0.y_2 lazyState = (q0.y_2) items;
                    // The lazy holder is rebuilt when either stateFn or the list state held in
                    // items reports a change.
                    boolean changedLazy = changedGesture | composerImpl.g(lazyState);
                    Object lazyBlock = composerImpl.Q();
                    if (changedLazy || lazyBlock == empty) {
                        l0.n_2 noneValue = l0.n_2.b;
                        app.connect.E_2 connectEntry = new app.connect.E_2(lazyState, 14, noneValue);
                        A1.A_2 dispatch = new A1.A_2(9, connectEntry);
                        float unusedFloat = l0.l_2.a_5;
                        lazyBlock = new l0.h_2(dispatch, stateFn, gesture);
                        composerImpl.n0(lazyBlock);
                    }
                    l0.h_2 holder = (l0.h_2) lazyBlock;
                    // All nine remaining captures act as keys for the item builder F1_2, and a
                    // change in any one of them rebuilds it.
                    boolean changedAll = composerImpl.i((T5.d_2) listener) | composerImpl.i((P0.N_2) title) | composerImpl.g((P0.Q_2) subtitle) | composerImpl.g((Function1) context) | composerImpl.g((P0.M_2) action) | composerImpl.g((Long) entries) | composerImpl.i((d1_2) state) | composerImpl.g((U4_2) label) | composerImpl.g((V0_2) extra);
                    Object allBlock = composerImpl.Q();
                    if (changedAll || allBlock == empty) {
                        Long entryLong = (Long) entries;
                        d1_2 contentStyle = (d1_2) state;
                        T5.d_2 range = (T5.d_2) listener;
                        P0.N_2 locale = (P0.N_2) title;
                        P0.Q_2 panel = (P0.Q_2) subtitle;
                        Function1 function = (Function1) context;
                        P0.M_2 node = (P0.M_2) action;
                        U4_2 provider = (U4_2) label;
                        V0_2 overlay = (V0_2) extra;
                        allBlock = new F1_2(range, locale, panel, function, node, entryLong, contentStyle, provider, overlay, 0);
                        composerImpl.n0(allBlock);
                    }
                    app.account.ui.P3_2.c(focusModifier, lazyState, null, false, null, null, holder, false, null, (Function1) allBlock, composerImpl, 0, 444);
                } else {
                    composerImpl.W();
                }
                return unit;
            default:
                S0.o_2 composer2 = (S0.o_2) o1;
                // In the default mode, a call with (flags & 3) == 2 is skipped only when
                // composerImpl2.F() also returns true.
                if ((((Number) o2).intValue() & 3) == 2) {
                    S0.t_2 composerImpl2 = (S0.t_2) composer2;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        return unit;
                    }
                }
                // For the outer column, the base modifier is sized with 0.92 and 0.75, combined
                // with x0.e_2.b(16), and then given the theme background color.
                g1.r_2 fillModifier = o0.K0.c(o0.K0.e(modifier, 0.92F), 0.75F);
                float padding16 = 16;
                g1.r_2 paddedModifier = k1.h_2.c(fillModifier, x0.e_2.b(padding16));
                long backgroundColor = AppColors.backgroundColor(composer2);
                graphicslayer.O_2 colorSpace = graphicslayer.C_2.b;
                g1.r_2 backgroundModifier = i0.z.g(paddedModifier, backgroundColor, colorSpace);
                o0.D_2 columnPainter = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer2, 0);
                S0.t_2 composerImpl3 = (S0.t_2) composer2;
                // The composer's T is hashed before the node starts, and the result is later
                // written into the node through hashSetter.
                int hashCode = Long.hashCode(composerImpl3.T);
                S0.s0_2 context0 = composerImpl3.m();
                g1.r_2 columnModifier = g1.a_2.d(composer2, backgroundModifier);
                G1.h_2.W.getClass();
                G1.f_2 nodeSetter = G1.g_2.b;
                // Node emission follows a fixed order: g0() opens the node, S chooses between
                // creating it with l(nodeSetter) and reusing it with q0(), and then the policy,
                // context, hash, block and modifier setters run.
                composerImpl3.g0();
                if (composerImpl3.S) {
                    composerImpl3.l(nodeSetter);
                } else {
                    composerImpl3.q0();
                }
                G1.e_2 factoryNode = G1.g_2.f;
                S0.i_2.K(factoryNode, composer2, columnPainter);
                G1.e_2 contextSetter = G1.g_2.e;
                S0.i_2.K(contextSetter, composer2, context0);
                Integer hashInt = hashCode;
                G1.e_2 hashSetter = G1.g_2.g;
                S0.i_2.x(composer2, hashInt, hashSetter);
                G1.d_2 nodeBlock = G1.g_2.h;
                S0.i_2.G(composer2, nodeBlock);
                G1.e_2 modifierSetter = G1.g_2.d;
                S0.i_2.K(modifierSetter, composer2, columnModifier);
                // The header row spans the full width on the header color, with 16 passed to
                // o0.b_2.D as padding.
                g1.r_2 paddedInner = o0.b_2.D(i0.z.g(o0.K0.e(modifier, 1.0F), AppColors.headerColor(composer2), colorSpace), padding16, 14);
                g1.i_2 measurePolicy = g1.c_2.k;
                o0.G0_2 columnPainter2 = o0.F0_2.a(o0.m_2.a, measurePolicy, composer2, 48);
                int hashCode1 = Long.hashCode(composerImpl3.T);
                S0.s0_2 context1 = composerImpl3.m();
                g1.r_2 innerModifier = g1.a_2.d(composer2, paddedInner);
                composerImpl3.g0();
                if (composerImpl3.S) {
                    composerImpl3.l(nodeSetter);
                } else {
                    composerImpl3.q0();
                }
                S0.i_2.K(factoryNode, composer2, columnPainter2);
                S0.i_2.K(contextSetter, composer2, context1);
                // i4.k0_2.r here takes the place of the separate hash and block setter calls made
                // for the outer column.
                i4.k0_2.r(hashCode1, composer2, hashSetter, composer2, nodeBlock);
                S0.i_2.K(modifierSetter, composer2, innerModifier);
                long spacing = k4.b4_2.b(16);
                V1.k weight = V1.k.f;
                long textColor = AppColors.textColor(composer2);
                // The weight, fixed at 1.0, is checked to be positive and bounded by k4.U2_2.c
                // before it is wrapped in o0.n0_2 with true.
                double weightValue = 1.0F;
                if ((weightValue > 0.0 ? 1 : 0) == 0) {
                    p0.a_2.a("invalid weight; must be greater than zero");
                }
                float clampedWeight = k4.U2_2.c(1.0F, Float.MAX_VALUE);
                N6.c("\u8f6c\u53d1\u7ed9", new o0.n0_2(clampedWeight, true), textColor, spacing, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1597446, 0, 262056);
                t1.f_2 vector = app.ui.K5_2.a();
                long iconColor = AppColors.iconColor(composer2);
                float iconSize = 20;
                g1.r_2 iconModifier = o0.K0.o(modifier, iconSize);
                // Each c0(key)…t() pair brackets one remembered value; the icon's StateAction is
                // rebuilt only when onClick changes, not when the state holder does.
                composerImpl3.c0(-1534027162);
                O5.a_2 onClick = (O5.a_2) action;
                boolean changedClick = composerImpl3.g(onClick);
                Object clickBlock = composerImpl3.Q();
                S0.c0_2 stateHolder = (S0.c0_2) state;
                if (changedClick || clickBlock == empty) {
                    clickBlock = new StateAction(onClick, stateHolder, 20);
                    composerImpl3.n0(clickBlock);
                }
                O5.a_2 clickCallback = (O5.a_2) clickBlock;
                composerImpl3.t();
                I2_2.a(vector, null, i0.z.o(iconModifier, false, null, clickCallback, 15), iconColor, composer2, 48, 0);
                // This s() ends the header row, which holds the text and the icon; the text field
                // and list that follow belong to the outer column, which the last s() closes.
                composerImpl3.s();
                S0.c0_2 labelState = (S0.c0_2) label;
                // The text field shows labelState's current value and writes edits back through
                // ClickHandler(16, labelState), which is created once with no keys.
                String labelValue = (String) labelState.getValue();
                g1.r_2 textModifier = o0.b_2.D(o0.K0.e(modifier, 1.0F), 12, 8);
                x0.d_2 shape = x0.e_2.b(iconSize);
                d4_2 colorsSet = d4_2.a;
                // Only two colors are set explicitly, a fixed value from graphicslayer.C_2.d and
                // the theme field color; zeros fill the remaining color arguments.
                B6_2 textColors = d4_2.c(0L, 0L, 0L, 0L, 0L, graphicslayer.C_2.d(4278698336L), AppColors.fieldColor(composer2), 0L, composer2, 2147477503);
                composerImpl3.c0(-1356616738);
                Object textBlock = composerImpl3.Q();
                if (textBlock == empty) {
                    textBlock = new ClickHandler(16, labelState);
                    composerImpl3.n0(textBlock);
                }
                Function1 textCallback = (Function1) textBlock;
                composerImpl3.t();
                l4_2.b(labelValue, textCallback, textModifier, false, false, null, null, ComposeLambdaCache.lambda28, ComposeLambdaCache.lambda29, null, null, null, null, false, null, null, null, true, 0, 0, null, shape, textColors, composer2, 113246640, 12582912, 0, 1965688);
                if (!(weightValue > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero");
                }
                float clampedWeight2 = k4.U2_2.c(1.0F, Float.MAX_VALUE);
                o0.n0_2 weightModifier = new o0.n0_2(clampedWeight2, true);
                composerImpl3.c0(-1356592256);
                List list = (List) items;
                boolean changedList = composerImpl3.i(list);
                Y5.x_2 scope = (Y5.x_2) listener;
                boolean changedScope = changedList | composerImpl3.i(scope);
                String titleText = (String) title;
                boolean changedTitle = changedScope | composerImpl3.g(titleText);
                String subtitleText = (String) subtitle;
                boolean changedSubtitle = changedTitle | composerImpl3.g(subtitleText);
                Context context2 = (Context) context;
                // onClick is checked again here as a key for the list block, because
                // MiniappScreenBlock captures it too.
                boolean changedContext = changedSubtitle | composerImpl3.i(context2) | composerImpl3.g(onClick);
                List list1 = (List) entries;
                boolean changedEntries = changedContext | composerImpl3.i(list1);
                Object listBlock = composerImpl3.Q();
                // MiniappScreenBlock captures extra, labelState and stateHolder, but they are not
                // keys, so replacing those objects without changing a key keeps the old block.
                if (changedEntries || listBlock == empty) {
                    S0.c0_2 extraState = (S0.c0_2) extra;
                    listBlock = new MiniappScreenBlock(list, list1, scope, titleText, subtitleText, context2, onClick, stateHolder, extraState, labelState);
                    composerImpl3.n0(listBlock);
                }
                Function1 listCallback = (Function1) listBlock;
                composerImpl3.t();
                // The list receives the weight modifier, and the remembered MiniappScreenBlock as
                // its last callback.
                app.account.ui.P3_2.a(weightModifier, null, null, false, null, null, null, false, null, listCallback, composer2, 0, 510);
                composerImpl3.s();
                return unit;
        }
    }
}
