/*
 * Stores the ten arguments of one of two calls, in seven untyped slots, two Function1 fields and a
 * changed int, and replays them through the two-argument invoke. Kind 0 forwards them to O0.S1_2.g
 * and kind 1 forwards them to AppNavigation.ProductSection. Each slot is read back in the order it
 * was filled.
 */
package app.shop.ui;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.ui3.AppNavigation;

public final class StateCallWrapper implements O5.d_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int changed;

    /**
     * Fixes kind 0; arguments fill the fields in declaration order, with onChange and onSelect in
     * their own typed fields.
     */
    public StateCallWrapper(q0.y_2 state, Long selected, Function1 onChange, Function1 onSelect, P0.N_2 model, T5.d_2 range, O0.d1_2 style, O0.U4_2 provider, O0.V0_2 palette, int changed) {
        this.kind = 0;
        this.first = state;
        this.second = selected;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.third = model;
        this.fourth = range;
        this.fifth = style;
        this.sixth = provider;
        this.seventh = palette;
        this.changed = changed;
    }

    /**
     * Fixes kind 1; the third callback, onItem, is stored in fifth as an Object and cast back to
     * Function1 in invoke.
     */
    public StateCallWrapper(String text, List items, String selected, Map entries, Function1 onChange, Function1 onSelect, Function1 onItem, String label, String hint, int changed) {
        this.kind = 1;
        this.first = text;
        this.second = items;
        this.third = selected;
        this.fourth = entries;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.fifth = onItem;
        this.sixth = label;
        this.seventh = hint;
        this.changed = changed;
    }

    /**
     * The second parameter must be a non-null Integer, since it is cast and dereferenced but
     * unused. Both constructors fix kind to 0 or 1, so the default branch runs only for kind 1.
     */
    @Override
    public final Object invoke(Object composerObject, Object value) {
        switch (this.kind) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    O0.S1_2.g((q0.y_2) first, (Long) second, onChange, onSelect, (P0.N_2) third, (T5.d_2) fourth, (O0.d1_2) fifth, (O0.U4_2) sixth, (O0.V0_2) seventh, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    AppNavigation.ProductSection((String) first, (List) second, (String) third, (Map) fourth, onChange, onSelect, (Function1) fifth, (String) sixth, (String) seventh, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
        }
    }
}
