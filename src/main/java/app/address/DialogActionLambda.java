/*
 * Stores the arguments of one of three composables and calls it again on invoke. Kind 0 calls
 * ComposableWidgets.ToggleButton, kind 1 calls FollowScreens.FollowListScreen, and any other value
 * calls VideoComposables.showCommentButton. Both constructors fill argument, which each branch
 * casts to the type its target needs.
 */
package app.address;

import app.ui.FollowScreens;

import app.video.VideoComposables;

import kotlin.jvm.functions.Function1;

public final class DialogActionLambda implements O5.d_2 {
    // Selects which composable this lambda recomposes
    public final int kind;
    public final Object argument;
    public final int count;
    public final boolean checked;
    public final O5.a_2 onClick;
    public final int changed;

    /**
     * The caller supplies kind, so the callback must have the type that kind's branch casts to,
     * Function1 for kind 1 and O5.a_2 for any value above 1, or invoke throws ClassCastException.
     */
    public DialogActionLambda(int count, boolean checked, O5.a_2 onClick, B5.e_2 callback, int changed, int kind) {
        this.kind = kind;
        this.argument = callback;
        this.count = count;
        this.checked = checked;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                ComposableWidgets.ToggleButton((String) this.argument, this.checked, this.onClick, this.count, composer, S0.i_2.N(this.changed | 1));
                return B5.C_2.a;
            case 1:
                S0.o_2 composer2 = (S0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                FollowScreens.FollowListScreen(this.count, this.checked, this.onClick, (Function1) this.argument, composer2, S0.i_2.N(this.changed | 1));
                return B5.C_2.a;
            default:
                S0.o_2 composer3 = (S0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                VideoComposables.showCommentButton(this.count, this.checked, this.onClick, (O5.a_2) this.argument, composer3, S0.i_2.N(this.changed | 1));
                return B5.C_2.a;
        }
    }

    /**
     * This constructor always sets kind 0, so text reaches ToggleButton as its first argument.
     */
    public DialogActionLambda(String text, boolean checked, O5.a_2 onClick, int count, int changed) {
        this.kind = 0;
        this.argument = text;
        this.checked = checked;
        this.onClick = onClick;
        this.count = count;
        this.changed = changed;
    }
}
