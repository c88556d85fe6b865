/*
 * Forwards a string and two ints, with the first argument, to one of four count or avatar widgets
 * chosen by $ownerId. Id 0 goes to FriendRequestUiKt.StatCount, 1 to
 * StarPathComposables.SingBeanCount, 2 to ProfileScreenKt.drawAvatar, and anything else to
 * ProfileScreenKt.CountBadge. Every target takes (value, flags, first argument, string) in that
 * order.
 */
package app.ui3;

import app.ui.FriendRequestUiKt;
import app.video.ProfileScreenKt;

public final class StatCountBlock implements O5.d_2 {
    public final int $ownerId;
    public final String $tag;
    public final int $value$inlined;
    public final int $value$inlined$1;

    /**
     * Parameters are (tag, value, flags, id), with the id last.
     */
    public StatCountBlock(String str, int i, int i2, int i3) {
        this.$ownerId = i3;
        this.$tag = str;
        this.$value$inlined = i;
        this.$value$inlined$1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String str = this.$tag;
        int i = this.$ownerId;
        S0.o_2 composer = (S0.o_2) p1;
        ((Integer) p2).intValue();
        switch (i) {
            case 0:
                // $value$inlined$1 is ORed with 1 before S0.i_2.N, e.g. 2 goes in as 3, while
                // $value$inlined reaches the widget unchanged.
                int updateChangedFlags = S0.i_2.N(this.$value$inlined$1 | 1);
                FriendRequestUiKt.StatCount(this.$value$inlined, updateChangedFlags, composer, str);
                return B5.C_2.a;
            case 1:
                int updateChangedFlags2 = S0.i_2.N(this.$value$inlined$1 | 1);
                StarPathComposables.SingBeanCount(this.$value$inlined, updateChangedFlags2, composer, str);
                return B5.C_2.a;
            case 2:
                int updateChangedFlags3 = S0.i_2.N(this.$value$inlined$1 | 1);
                ProfileScreenKt.drawAvatar(this.$value$inlined, updateChangedFlags3, composer, str);
                return B5.C_2.a;
            // Any id outside 0 to 2, negatives included, shows CountBadge.
            default:
                int updateChangedFlags4 = S0.i_2.N(this.$value$inlined$1 | 1);
                ProfileScreenKt.CountBadge(this.$value$inlined, updateChangedFlags4, composer, str);
                return B5.C_2.a;
        }
    }

    /**
     * The id is fixed at 2, so this form always draws the avatar. The int comes before the string
     * here, the reverse of the other constructor.
     */
    public StatCountBlock(int i, String str, int i2) {
        this.$ownerId = 2;
        this.$value$inlined = i;
        this.$tag = str;
        this.$value$inlined$1 = i2;
    }
}
