/*
 * Forwards a composer to one of two composable screens, chosen by kind, with the stored content,
 * function and flag word; invoke ignores its second argument.
 */
package app.ui2;

import app.ui.FriendSelector;

import kotlin.jvm.functions.Function3;

import app.account.ui.FriendCardPicker;

public final class ContentRenderer implements O5.d_2 {
    public final int kind;
    public final O5.a_2 content;
    public final Function3 function;
    public final int flags;

    /**
     * Arguments arrive as (content, function, flags, kind), so the last int picks the branch and
     * the third is the flag word.
     */
    public ContentRenderer(O5.a_2 content, Function3 function, int i, int i2) {
        this.kind = i2;
        this.content = content;
        this.function = function;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // flags | 1 sets the lowest bit before S0.i_2.N, so flags 6 becomes 7 while flags
                // 7 stays 7.
                FriendCardPicker.FriendCardPicker(this.content, this.function, (S0.o_2) composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            // Any kind other than 0, not just 1, goes to FriendSelector.selectScreen.
            default:
                FriendSelector.selectScreen(this.content, this.function, (S0.o_2) composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
        }
    }
}
