/*
 * Replays a call that takes a target, an index and an offset. Kind 0 sends a String target to
 * IdentityScreens.IdRulesScreen, and every other kind sends an Evolution target to
 * CheckInScreen.LevelNode.
 */
package app.ui3;

import app.asr.Evolution;

public final class TextOrItemComposable implements O5.d_2 {
    public final int kind;
    public final Object target;
    public final int index;
    public final int offset;
    public final int changedFlags;

    /**
     * target's runtime type must match kind, because invoke casts it without a check: a String for
     * 0, an Evolution otherwise.
     */
    public TextOrItemComposable(Object target, int index, int offset, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.offset = offset;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        S0.o_2 v0 = (S0.o_2) composer;
        ((Number) changed).intValue();
        switch (this.kind) {
            case 1:
            default: {
                int offset = this.offset;
                int index = this.index;
                Evolution target = (Evolution) this.target;

                // As in the other branch, bit 1 is ORed into the stored flags before S0.i_2.N, and
                // the changed argument is only unboxed.
                int changedFlags2 = this.changedFlags | 0x00000001;
                int changedFlags3 = S0.i_2.N(changedFlags2);

                CheckInScreen.LevelNode(target, index, offset, v0, changedFlags3);
                return B5.C_2.a;
            }
            case 0: {
                int offset2 = this.offset;
                int index2 = this.index;
                String target2 = (String) this.target;
                
                int changedFlags4 = this.changedFlags | 0x00000001;
                int changedFlags5 = S0.i_2.N(changedFlags4);

                IdentityScreens.IdRulesScreen(target2, index2, offset2, v0, changedFlags5);

                return B5.C_2.a;
            }
        }
    }
}
