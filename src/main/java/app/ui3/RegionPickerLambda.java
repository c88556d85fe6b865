/*
 * Implements three two-argument callbacks in one class, and the classId each constructor fixes
 * chooses between them. Case 0 emits a column sheet with three parts: a header row holding a title
 * and a tappable cancel text wired to callback, a rounded search row whose text field shows the
 * String in state, and a list built from subject, index and extra. Case 1 hands a
 * ToggleMemberAdminCoroutine to Y5.z.u. Case 2 emits an icon button whose click action is stored
 * with the composer. The shared fields change type with classId, so each branch casts them back to
 * what its constructor stored.
 */
package app.ui3;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Merged lambda: the region picker sheet (classId 0), the admin toggle launcher (classId 1)
 * and the icon button that opens the picker (classId 2).
 */
public final class RegionPickerLambda implements O5.d_2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, and read by invoke. Any value other than 0 or 1
     * falls to the icon-button branch.
     */
    public final int classId;
    /**
     * Holds a List in case 0 and a Y5.x_2 scope in cases 1 and 2. A branch that sees the other
     * kind throws ClassCastException at its cast.
     */
    public final Object subject;
    public final int index;
    /**
     * Holds an O5.a_2 cancel action in case 0, a second S0.c0_2 in case 1 and the first click
     * action in case 2.
     */
    public final Object callback;
    public final Object extra;
    public final S0.c0_2 state;

    /**
     * Builds the picker sheet. state must hold a String query, and callback is attached to the
     * cancel text.
     */
    public RegionPickerLambda(List subject, int index, Function1 extra, O5.a_2 callback, S0.c0_2 state) {
        classId = 0;
        this.subject = subject;
        this.index = index;
        this.extra = extra;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Builds the toggle launcher. Here callback holds a state rather than an action, and it is
     * passed on as the coroutine's second state.
     */
    public RegionPickerLambda(Y5.x_2 subject, S0.c0_2 state, Context extra, S0.c0_2 callback, int index) {
        classId = 1;
        this.subject = subject;
        this.index = index;
        this.extra = extra;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Builds the icon button. All five values end up in the ScopedClickAction built in the default
     * branch.
     */
    public RegionPickerLambda(int index, O5.a_2 callback, O5.a_2 extra, S0.c0_2 state, Y5.x_2 subject) {
        classId = 2;
        this.subject = subject;
        this.index = index;
        this.callback = callback;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.classId) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) firstArg;
                    S0.t_2 skippable;
                    // The sheet is skipped only when the low two bits of secondArg equal 2 and F()
                    // returns true, in which case W() is called and nothing is emitted. For flags
                    // 6 (binary 110) the bits are 2, so F() is consulted. For 7 they are 3, so the
                    // sheet is always built. The && keeps F() from being called at all unless the
                    // bits are 2.
                    if ((((Number) secondArg).intValue() & 3) == 2 && (skippable = (S0.t_2) composer).F()) {
                        skippable.W();
                    } else {
                        // Every modifier chain in this branch starts from this root, including the
                        // ones passed to the cancel text and the search icon.
                        g1.o_2 modifier = g1.o_2.a;
                        g1.r_2 clipped = k1.h_2.c(o0.K0.i(o0.K0.e(modifier, 1.0F), 0.0F, 500, 1), x0.e_2.b(20));
                        long backgroundColor = n1.t_2.f;
                        graphicslayer.O_2 rectangleShape = graphicslayer.C_2.b;
                        g1.r_2 sheetModifier = i0.z.g(clipped, backgroundColor, rectangleShape);
                        o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        // Each of the four nested nodes (column, header row, search row, box)
                        // opens with the same steps, kept in this order. First take a key hash
                        // from composerImpl.T, read locals with m() and resolve the modifier with
                        // g1.a_2.d. Then call g0(), followed by l(nodeFactory) when S is true or
                        // q0() otherwise. Finally set the policy, locals, key hash and modifier.
                        // Long.hashCode folds T as (int)(T ^ (T >>> 32)), so T = 0x100000002 gives
                        // 2 ^ 1 = 3.
                        int columnKeyHash = Long.hashCode(composerImpl.T);
                        S0.s0_2 columnLocals = composerImpl.m();
                        g1.r_2 columnModifier = g1.a_2.d(composer, sheetModifier);
                        G1.h_2.W.getClass();
                        G1.f_2 nodeFactory = G1.g_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        G1.e_2 setMeasurePolicy = G1.g_2.f;
                        S0.i_2.K(setMeasurePolicy, composer, columnPolicy);
                        G1.e_2 setLocals = G1.g_2.e;
                        S0.i_2.K(setLocals, composer, columnLocals);
                        Integer columnKey = columnKeyHash;
                        G1.e_2 setKeyHash = G1.g_2.g;
                        // The column boxes its key and uses the separate x and G calls. Later
                        // nodes pass the raw int through i4.k0_2.r with the same setter and
                        // G1.g_2.h instead.
                        S0.i_2.x(composer, columnKey, setKeyHash);
                        G1.d_2 applyKeyHash = G1.g_2.h;
                        S0.i_2.G(composer, applyKeyHash);
                        G1.e_2 setModifier = G1.g_2.d;
                        S0.i_2.K(setModifier, composer, columnModifier);
                        g1.r_2 headerBase = o0.K0.e(modifier, 1.0F);
                        float horizontalPadding = 16;
                        g1.r_2 headerModifier = o0.b_2.D(headerBase, horizontalPadding, 14);
                        g1.i_2 centerVertically = g1.c_2.k;
                        o0.f_2 startArrangement = o0.m_2.a;
                        o0.G0_2 headerPolicy = o0.F0_2.a(startArrangement, centerVertically, composer, 48);
                        int headerKeyHash = Long.hashCode(composerImpl.T);
                        S0.s0_2 headerLocals = composerImpl.m();
                        g1.r_2 headerNodeModifier = g1.a_2.d(composer, headerModifier);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        S0.i_2.K(setMeasurePolicy, composer, headerPolicy);
                        S0.i_2.K(setLocals, composer, headerLocals);
                        i4.k0_2.r(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        S0.i_2.K(setModifier, composer, headerNodeModifier);
                        long titleSize = k4.b4_2.b(17);
                        V1.k titleWeight = V1.k.g;
                        long titleColor = graphicslayer.C_2.d(4280232247L);
                        O0.N6.c("选择区号", o0.H0_2.a(1.0F), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 1597830, 0, 262056);
                        long cancelSize = k4.b4_2.b(15);
                        long cancelColor = w3.a_2.j(composer);
                        // callback is cast to O5.a_2 here, so in this branch it must be an action.
                        O0.N6.c("取消", ClickModifiers.clickable(1, (O5.a_2) callback, composer, modifier, false), cancelColor,
                                cancelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0,
                                262120);
                        composerImpl.s();
                        g1.r_2 searchModifier = o0.b_2.E(i0.z.g(k1.h_2.c(o0.K0.g(o0.b_2.E(o0.K0.e(modifier, 1.0F),
                                horizontalPadding, 0.0F, 2), 40), x0.e_2.b(10)), graphicslayer.C_2.d(4294178038L), rectangleShape), 12,
                                0.0F, 2);
                        o0.G0_2 searchPolicy = o0.F0_2.a(startArrangement, centerVertically, composer, 48);
                        int searchKeyHash = Long.hashCode(composerImpl.T);
                        S0.s0_2 searchLocals = composerImpl.m();
                        g1.r_2 searchNodeModifier = g1.a_2.d(composer, searchModifier);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        S0.i_2.K(setMeasurePolicy, composer, searchPolicy);
                        S0.i_2.K(setLocals, composer, searchLocals);
                        i4.k0_2.r(searchKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        S0.i_2.K(setModifier, composer, searchNodeModifier);
                        t1.f_2 searchIcon = app.dispatch2.V4_2.a();
                        long hintColor = graphicslayer.C_2.d(4288455599L);
                        O0.I2_2.a(searchIcon, null, o0.K0.o(modifier, 18), hintColor, composer, 3504, 0);
                        float spacing = 8;
                        o0.b_2.h(composer, o0.K0.s(modifier, spacing));
                        g1.r_2 fieldBoxModifier = o0.H0_2.a(1.0F);
                        E1.V_2 boxPolicy = o0.t_2.d(g1.c_2.a, false);
                        int boxKeyHash = Long.hashCode(composerImpl.T);
                        S0.s0_2 boxLocals = composerImpl.m();
                        g1.r_2 boxNodeModifier = g1.a_2.d(composer, fieldBoxModifier);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        S0.i_2.K(setMeasurePolicy, composer, boxPolicy);
                        S0.i_2.K(setLocals, composer, boxLocals);
                        i4.k0_2.r(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        S0.i_2.K(setModifier, composer, boxNodeModifier);
                        // The optional placeholder sits between c0(1015680363) and q(false). Both
                        // calls run whether or not the text is emitted.
                        composerImpl.c0(1015680363);
                        S0.c0_2 query = this.state;
                        // The placeholder appears only while the query is empty. state must hold a
                        // non-null String, because the cast and length() throw on anything else.
                        if (((String) query.getValue()).length() == 0) {
                            O0.N6.c("搜索区号/地区", null, graphicslayer.C_2.d(4288455599L), k4.b4_2.b(14),
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0,
                                    262122);
                        }
                        composerImpl.t();
                        String queryText = (String) query.getValue();
                        R1.P_2 fieldStyle = new R1.P_2(graphicslayer.C_2.d(4280232247L), k4.b4_2.b(14), null, null, 0L, null, null, 0,
                                0L, null, 16777212);
                        g1.r_2 fieldModifier = o0.K0.e(modifier, 1.0F);
                        composerImpl.c0(1015685896);
                        // Q() returns a stored value. Only when that value is the sentinel
                        // S0.n_2.a is a RetryPageAction(2, query) built and passed to n0. There is
                        // no change check, so later passes reuse the first instance.
                        Object onQueryChange = composerImpl.Q();
                        S0.f_2 empty = S0.n_2.a;
                        if (onQueryChange == empty) {
                            onQueryChange = new RetryPageAction(2, query);
                            composerImpl.n0(onQueryChange);
                        }
                        Function1 onQueryChangeFunction = (Function1) onQueryChange;
                        composerImpl.t();
                        y0.i_2.b(queryText, onQueryChangeFunction, fieldModifier, false, false, fieldStyle, null, null, true,
                                0, 0, null, null, null, null, null, composer, 100860336, 0, 65240);
                        o0.b_2.h(composer, app.ui2.F1_2.f(spacing, composerImpl, modifier, true, true));
                        // 1.0F > 0.0 compares two constants and is always true, so p0.a_2.a is
                        // never reached with this literal.
                        if (!(1.0F > 0.0)) {
                            p0.a_2.a("invalid weight; must be greater than zero");
                        }
                        float weight = k4.U2_2.c(1.0F, Float.MAX_VALUE);
                        o0.n0_2 weightModifier = new o0.n0_2(weight, true);
                        composerImpl.c0(961199485);
                        List items = (List) subject;
                        boolean itemsChanged = composerImpl.i(items);
                        int selectedIndex = this.index;
                        // The non-short-circuit | makes i, e and g all run on every pass, even
                        // after an earlier one has reported a change. With || the later calls
                        // would be skipped.
                        boolean indexChanged = itemsChanged | composerImpl.e(selectedIndex);
                        Function1 onSelect = (Function1) extra;
                        boolean anyChanged = indexChanged | composerImpl.g(onSelect);
                        Object listContent = composerImpl.Q();
                        // B3.f_2 is rebuilt when items, selectedIndex or onSelect changed, or when
                        // the stored value is still the sentinel. Otherwise the stored instance is
                        // reused.
                        if (anyChanged || listContent == empty) {
                            listContent = new B3.f_2(items, selectedIndex, onSelect, 4);
                            composerImpl.n0(listContent);
                        }
                        Function1 listContentFunction = (Function1) listContent;
                        composerImpl.t();
                        app.account.ui.P3_2.a(weightModifier, null, null, false, null, null, null, false, null, listContentFunction,
                                composer, 0, 510);
                        composerImpl.s();
                    }
                    return B5.C_2.a;
                }
            case 1:
                {
                    // firstArg is read as a position. secondArg must be a non-null Boolean,
                    // because unboxing null throws NullPointerException.
                    int position = ((Number) firstArg).intValue();
                    boolean checked = (Boolean) secondArg;
                    S0.c0_2 state = this.state;
                    S0.c0_2 otherState = (S0.c0_2) callback;
                    int index = this.index;
                    Context context = (Context) extra;
                    ToggleMemberAdminCoroutine toggleMemberAdminCoroutine = new ToggleMemberAdminCoroutine(index, position,
                            checked, context, state, otherState, null);
                    // Y5.z.u receives the scope in subject, two nulls, the coroutine and 3. Its
                    // result is ignored and B5.C_2.a is returned.
                    Y5.z.u((Y5.x_2) subject, null, null, toggleMemberAdminCoroutine, 3);
                    return B5.C_2.a;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) firstArg;
                    S0.t_2 skippable;
                    // This is the same skip test as the sheet branch: when the low two bits equal
                    // 2 and F() returns true, the button is not emitted.
                    if ((((Number) secondArg).intValue() & 3) == 2 && (skippable = (S0.t_2) composer).F()) {
                        skippable.W();
                    } else {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        composerImpl.c0(19207210);
                        // All four checks run because of |. state is not among them, so passing a
                        // different state object alone keeps the stored action.
                        boolean changed = composerImpl.i((Y5.x_2) subject) | composerImpl.e(this.index)
                                | composerImpl.g((O5.a_2) callback) | composerImpl.g((O5.a_2) extra);
                        Object onClick = composerImpl.Q();
                        if (changed || onClick == S0.n_2.a) {
                            S0.c0_2 state = this.state;
                            int index = this.index;
                            Y5.x_2 scope = (Y5.x_2) subject;
                            O5.a_2 firstAction = (O5.a_2) callback;
                            O5.a_2 secondAction = (O5.a_2) extra;
                            onClick = new ScopedClickAction(index, firstAction, secondAction, state, scope);
                            composerImpl.n0(onClick);
                        }
                        O5.a_2 onClickAction = (O5.a_2) onClick;
                        composerImpl.t();
                        // The stored action and IconButtonContents.icon are passed to O0.E4_2.r,
                        // and the other arguments are null or false.
                        O0.E4_2.r(onClickAction, null, false, null, null, null, null, null, null,
                                IconButtonContents.icon, composerImpl, 805306368, 510);
                    }
                    return B5.C_2.a;
                }
        }
    }
}
