/*
 * Draws one of six variants of the same control, chosen by kind. Each variant opens its own group
 * key on the composer, then builds or reuses an ActionCallback around onSelect and state with a
 * variant-specific code. It passes that callback, plus a label lambda from LambdaHolder,
 * SettingsComposables, TextStyles3 or ButtonStyles3, to E4_2.r. The callback is held through the
 * composer's Q and n0 calls between passes.
 */
package app.ui2;

import O0.E4_2;

import kotlin.jvm.functions.Function1;

import app.ui3.ButtonStyles3;
import app.ui3.SettingsComposables;
import app.ui3.TextStyles3;

public final class ContentSwitcher implements O5.d_2 {
    /**
     * Selects the branch in invoke: 0 to 4 each have their own case, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Handed to every ActionCallback built here, but it is never passed to g, so only onSelect
     * decides when the callback is rebuilt.
     */
    public final S0.c0_2 state;
    public final Function1 onSelect;

    /**
     * Parameter order is (onSelect, state, kind), with the kind last.
     */
    public ContentSwitcher(Function1 function1, S0.c0_2 mutableState, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    // Early exit: when the low two bits of the second argument equal 2 and the
                    // composer's F() returns true, W() is called and nothing else runs for this
                    // pass. For example, 6 & 3 = 2 can take this path if F() agrees, while 7 & 3 =
                    // 3 never does.
                    if ((((Number) obj2).intValue() & 3) == 2 && ((S0.t_2) composer).F()) {
                        ((S0.t_2) composer).W();
                        return B5.C_2.a;
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    // Each branch opens a different key, here 491309117, and closes it with t()
                    // before E4_2.r runs; every path past the early exit reaches that t().
                    composerImpl.c0(491309117);
                    Function1 onSelect = this.onSelect;
                    boolean invalid = composerImpl.g(onSelect);
                    Object callback = composerImpl.Q();
                    // A new callback is built only if g(onSelect) reports true or Q() returned the
                    // S0.n_2.a marker. Otherwise the stored one is reused as it is, whatever state
                    // now holds.
                    if (invalid || callback == S0.n_2.a) {
                        // Code 1 belongs to kind 0; kinds 1 to 4 and the default use 4, 5, 7, 8
                        // and 11.
                        callback = new ActionCallback(onSelect, this.state, 1);
                        composerImpl.n0(callback);
                    }
                    composerImpl.t();
                    // The callback is cast to O5.a_2, LambdaHolder.lambda7 supplies the label
                    // content, and all six branches pass the same fixed ints 805306368 and 510.
                    E4_2.r((O5.a_2) callback, null, false, null, null, null, null, null, null, LambdaHolder.lambda7, composerImpl, 805306368, 510);
                    return B5.C_2.a;
                }
            case 1:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && ((S0.t_2) composer).F()) {
                        ((S0.t_2) composer).W();
                        return B5.C_2.a;
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    // Same steps as kind 0, with its own key, ActionCallback code 4 and
                    // SettingsComposables.lambda1.
                    composerImpl.c0(1614822045);
                    Function1 onSelect = this.onSelect;
                    boolean invalid = composerImpl.g(onSelect);
                    Object callback = composerImpl.Q();
                    if (invalid || callback == S0.n_2.a) {
                        callback = new ActionCallback(onSelect, this.state, 4);
                        composerImpl.n0(callback);
                    }
                    composerImpl.t();
                    E4_2.r((O5.a_2) callback, null, false, null, null, null, null, null, null, SettingsComposables.lambda1, composerImpl, 805306368, 510);
                    return B5.C_2.a;
                }
            case 2:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && ((S0.t_2) composer).F()) {
                        ((S0.t_2) composer).W();
                        return B5.C_2.a;
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    // Kind 2 uses code 5 with SettingsComposables.lambda2.
                    composerImpl.c0(1614840829);
                    Function1 onSelect = this.onSelect;
                    boolean invalid = composerImpl.g(onSelect);
                    Object callback = composerImpl.Q();
                    if (invalid || callback == S0.n_2.a) {
                        callback = new ActionCallback(onSelect, this.state, 5);
                        composerImpl.n0(callback);
                    }
                    composerImpl.t();
                    E4_2.r((O5.a_2) callback, null, false, null, null, null, null, null, null, SettingsComposables.lambda2, composerImpl, 805306368, 510);
                    return B5.C_2.a;
                }
            case 3:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && ((S0.t_2) composer).F()) {
                        ((S0.t_2) composer).W();
                        return B5.C_2.a;
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    // Kind 3 uses code 7 with TextStyles3.lambda7.
                    composerImpl.c0(-799668366);
                    Function1 onSelect = this.onSelect;
                    boolean invalid = composerImpl.g(onSelect);
                    Object callback = composerImpl.Q();
                    if (invalid || callback == S0.n_2.a) {
                        callback = new ActionCallback(onSelect, this.state, 7);
                        composerImpl.n0(callback);
                    }
                    composerImpl.t();
                    E4_2.r((O5.a_2) callback, null, false, null, null, null, null, null, null, TextStyles3.lambda7, composerImpl, 805306368, 510);
                    return B5.C_2.a;
                }
            case 4:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && ((S0.t_2) composer).F()) {
                        ((S0.t_2) composer).W();
                        return B5.C_2.a;
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    // Kind 4 uses code 8 with TextStyles3.lambda8.
                    composerImpl.c0(-799687118);
                    Function1 onSelect = this.onSelect;
                    boolean invalid = composerImpl.g(onSelect);
                    Object callback = composerImpl.Q();
                    if (invalid || callback == S0.n_2.a) {
                        callback = new ActionCallback(onSelect, this.state, 8);
                        composerImpl.n0(callback);
                    }
                    composerImpl.t();
                    E4_2.r((O5.a_2) callback, null, false, null, null, null, null, null, null, TextStyles3.lambda8, composerImpl, 805306368, 510);
                    return B5.C_2.a;
                }
            default:
                {
                    // Every kind outside 0 to 4 lands here and uses code 11 with
                    // ButtonStyles3.lambda12.
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && ((S0.t_2) composer).F()) {
                        ((S0.t_2) composer).W();
                        return B5.C_2.a;
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    composerImpl.c0(-1794647419);
                    Function1 onSelect = this.onSelect;
                    boolean invalid = composerImpl.g(onSelect);
                    Object callback = composerImpl.Q();
                    if (invalid || callback == S0.n_2.a) {
                        callback = new ActionCallback(onSelect, this.state, 11);
                        composerImpl.n0(callback);
                    }
                    composerImpl.t();
                    E4_2.r((O5.a_2) callback, null, false, null, null, null, null, null, null, ButtonStyles3.lambda12, composerImpl, 805306368, 510);
                    return B5.C_2.a;
                }
        }
    }
}
