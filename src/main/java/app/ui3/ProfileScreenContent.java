/*
 * Two content lambdas selected by type, sharing one onClick callback and one state holder. Type 0
 * emits a row: a clickable box backed by two colors with AppIcons.selectorIcon inside, a spacer, a
 * narrow bar backed by two colors, and a text label looked up from the key held in state. Type 1
 * emits a single O0.E4_2.r control that gets onClick and is enabled only while the state holds
 * false. Both branches skip their body and call W() instead when the changed check and F() allow
 * it.
 */
package app.ui3;

import common.AppIcons;
import common.NodeHelpers;

import java.util.Collection;
import java.util.Iterator;

import social.SocialComposables;

import app.ui.theme.AppColors;

import widgets.RowHelpers;
import app.ui2.StateAction;

public final class ProfileScreenContent implements O5.d_2 {
    public final int type;
    public final O5.a_2 onClick;
    public final S0.c0_2 state;

    public ProfileScreenContent(O5.a_2 onClick, S0.c0_2 state, int type) {
        this.type = type;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (type) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    S0.t_2 skipImpl;
                    // Only the low two bits of changed matter here. For example, changed 6 gives 6
                    // & 3 = 2, so skipping then depends on F(); changed 7 gives 3, and the body
                    // always runs.
                    if ((((Number) changedObject).intValue() & 3) == 2 && (skipImpl = (S0.t_2) composer).F()) {
                        skipImpl.W();
                    } else {
                        g1.o_2 base = g1.o_2.a;
                        // The row modifier is a full-width fill (1.0F) passed through D with 16
                        // and spacing; spacing is reused later by endWithSpacer.
                        g1.r_2 fillModifier = o0.b_2.I(o0.K0.e(base, 1.0F));
                        float spacing = 12;
                        g1.r_2 rowModifier = o0.b_2.D(fillModifier, 16, spacing);
                        g1.i_2 verticalAlignment = g1.c_2.k;
                        o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.a, verticalAlignment, composer, 48);
                        S0.t_2 impl = (S0.t_2) composer;
                        int hashCode = Long.hashCode(impl.T);
                        S0.s0_2 locals = impl.m();
                        g1.r_2 rowMaterialized = g1.a_2.d(composer, rowModifier);
                        G1.h_2.W.getClass();
                        G1.f_2 nodeFactory = G1.g_2.b;
                        // Node setup follows a fixed order: g0, then l(nodeFactory) when S is true
                        // or q0 otherwise, then the measure-policy, locals, key-hash,
                        // onNodeCreated and modifier setters. The inner box repeats this order
                        // with its own hash and locals.
                        impl.g0();
                        if (impl.S) {
                            impl.l(nodeFactory);
                        } else {
                            impl.q0();
                        }
                        G1.e_2 setMeasurePolicy = G1.g_2.f;
                        S0.i_2.K(setMeasurePolicy, composer, rowPolicy);
                        G1.e_2 setLocals = G1.g_2.e;
                        S0.i_2.K(setLocals, composer, locals);
                        Integer keyHash = hashCode;
                        G1.e_2 setKeyHash = G1.g_2.g;
                        S0.i_2.x(composer, keyHash, setKeyHash);
                        G1.d_2 onNodeCreated = G1.g_2.h;
                        S0.i_2.G(composer, onNodeCreated);
                        G1.e_2 setModifier = G1.g_2.d;
                        S0.i_2.K(setModifier, composer, rowMaterialized);
                        g1.r_2 iconBoxModifier = k1.h_2.c(o0.K0.o(base, 34), x0.e_2.a);
                        n1.t_2[] boxColors = new n1.t_2[2];
                        // The box colors come from the same two base values as the bar further
                        // down, but scaled through n1.t_2.c with 0.12F and 0.1F; the bar uses the
                        // base values unchanged.
                        long boxStart = n1.t_2.c(0.12F, graphicslayer.C_2.d(4279548070L));
                        boxColors[0] = new n1.t_2(boxStart);
                        long boxEnd = n1.t_2.c(0.1F, graphicslayer.C_2.d(4278630100L));
                        boxColors[1] = new n1.t_2(boxEnd);
                        g1.r_2 boxBackground = i0.z.f(iconBoxModifier, app.push3.U_2.p(C5.o_2.h(boxColors), 0L, 0L, 14), null, 6);
                        // The click action is cached inside this c0/t group. A new
                        // StateAction(onClick, state, 11) is built and stored with n0 only when
                        // g(onClick) reports a change or Q() returns S0.n_2.a. Otherwise the
                        // remembered object is reused.
                        impl.c0(112395103);
                        O5.a_2 onClick = this.onClick;
                        boolean changed = impl.g(onClick);
                        Object remembered = impl.Q();
                        S0.c0_2 state = this.state;
                        if (changed || remembered == S0.n_2.a) {
                            remembered = new StateAction(onClick, state, 11);
                            impl.n0(remembered);
                        }
                        O5.a_2 clickAction = (O5.a_2) remembered;
                        impl.t();
                        g1.r_2 clickableBox = i0.z.o(boxBackground, false, null, clickAction, 15);
                        E1.V_2 boxPolicy = o0.t_2.d(g1.c_2.e, false);
                        S0.j1_2 selectedState = state;
                        int boxHashCode = Long.hashCode(impl.T);
                        S0.s0_2 boxLocals = impl.m();
                        g1.r_2 boxMaterialized = g1.a_2.d(composer, clickableBox);
                        impl.g0();
                        if (impl.S) {
                            impl.l(nodeFactory);
                        } else {
                            impl.q0();
                        }
                        S0.i_2.K(setMeasurePolicy, composer, boxPolicy);
                        S0.i_2.K(setLocals, composer, boxLocals);
                        // NodeHelpers.applyKeyHash performs the key-hash and onNodeCreated steps
                        // that the row does inline.
                        NodeHelpers.applyKeyHash(boxHashCode, composer, setKeyHash, composer, onNodeCreated);
                        S0.i_2.K(setModifier, composer, boxMaterialized);
                        t1.f_2 icon = AppIcons.selectorIcon();
                        long iconTint = graphicslayer.C_2.d(4279600241L);
                        float iconSize = 18;
                        // The icon size 18 is also used as the bar's second dimension below.
                        O0.I2_2.a(icon, null, o0.K0.o(base, iconSize), iconTint, composer, 3504, 0);
                        RowHelpers.endWithSpacer(impl, true, base, spacing, composer);
                        g1.r_2 barModifier = k1.h_2.c(o0.K0.p(base, 3, iconSize), x0.e_2.b(2));
                        n1.t_2[] barColors = new n1.t_2[2];
                        long barStart = graphicslayer.C_2.d(4279548070L);
                        barColors[0] = new n1.t_2(barStart);
                        long barEnd = graphicslayer.C_2.d(4278630100L);
                        barColors[1] = new n1.t_2(barEnd);
                        o0.t_2.a(i0.z.f(barModifier, app.push3.U_2.u(C5.o_2.h(barColors)), null, 6), composer, 0);
                        o0.b_2.h(composer, o0.K0.s(base, 6));
                        // Label of the selected option, or the default string when nothing matches.
                        String label;
                        if ((String) selectedState.getValue() != null) {
                            impl.c0(-809972714);
                            // Searches the primary options followed by the secondary ones and
                            // stops at the first whose key equals the selected value, so a
                            // duplicate key in the secondary list is never reached; candidate ends
                            // as null when nothing matches.
                            Iterator iterator = C5.n_2.O((Collection) SelectableOptions.primary, (Iterable) SelectableOptions.secondary).iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!((SelectableOption) candidate).key.equals((String) selectedState.getValue()));
                            SelectableOption option = (SelectableOption) candidate;
                            // This group is nested inside the -809972714 group, so the two t()
                            // calls below close them innermost first.
                            impl.c0(112422211);
                            String optionLabel;
                            if (option == null) {
                                optionLabel = null;
                            } else {
                                optionLabel = k4.A_2.a(option.labelRes, composer);
                            }
                            impl.t();
                            // Example: a selected key found in neither list gives option null, so
                            // the label falls back to resource 2131821076, the same string used
                            // when the state is null.
                            label = optionLabel == null ? k4.A_2.a(2131821076, composer) : optionLabel;
                            impl.t();
                        } else {
                            impl.c0(112425801);
                            label = k4.A_2.a(2131821076, composer);
                            impl.t();
                        }
                        long fontSize = k4.b4_2.b(18);
                        V1.k fontWeight = V1.k.g;
                        O0.N6.c(label, null, AppColors.textColor(composer), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 1597440, 0, 262058);
                        impl.s();
                    }
                    return B5.C_2.a;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    S0.t_2 skipImpl;
                    if ((((Number) changedObject).intValue() & 3) == 2 && (skipImpl = (S0.t_2) composer).F()) {
                        skipImpl.W();
                    } else {
                        // The control is enabled only while the state holds false; the state must
                        // hold a Boolean, because null throws on unboxing.
                        boolean enabled = !(Boolean) this.state.getValue();
                        a1.e_2 iconContent = SocialComposables.iconContent;
                        O0.E4_2.r(this.onClick, null, enabled, null, null, null, null, null, null, iconContent, composer, 805306368, 506);
                    }
                    return B5.C_2.a;
                }
        }
    }
}
