/*
 * Captures the arguments of a card with title, subtitle, a click function and two actions, and
 * replays them later through invoke(composer, changed). kind picks the target: 0 calls
 * DeepLinkScreenKt.ChatLinkCard, and any other value calls ProfileUiKt.showConfirmDialog. Both
 * paths pass the same six fields in the same order, then the composer and the stored flags.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import app.ui.DeepLinkScreenKt;
import app.ui.ProfileUiKt;

public final class DelegatingComposable2 implements O5.d_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    public final O5.a_2 leadingAction;
    public final O5.a_2 trailingAction;
    public final boolean enabled;
    /**
     * Flag word captured at construction. invoke ORs in bit 1 and passes the result through
     * S0.i_2.N. The call-time changed argument is only unboxed, so a value that is not a Number
     * throws ClassCastException.
     */
    public final int changedFlags;

    public DelegatingComposable2(String title, String subtitle, Function1 onClick, 
                           O5.a_2 leadingAction, O5.a_2 trailingAction, 
                           boolean enabled, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // case 1 and default share one body, so any kind other than 0, including negative values,
        // reaches showConfirmDialog.
        switch (this.kind) {
            case 1:
            default: {
                S0.o_2 com$composer = (S0.o_2) composer;
                ((Number) changed).intValue();
                int $changed = this.changedFlags | 0x00000001;
                
                String sub5 = this.subtitle;
                String buy = this.title;
                int mask = S0.i_2.N($changed);

                ProfileUiKt.showConfirmDialog(buy, sub5, this.onClick, this.leadingAction, this.trailingAction, this.enabled, com$composer, mask);

                return B5.C_2.a;
            }
            case 0: {
                S0.o_2 v0 = (S0.o_2) composer;
                ((Number) changed).intValue();

                int v8 = this.changedFlags | 0x00000001;
                int v10 = S0.i_2.N(v8);

                DeepLinkScreenKt.ChatLinkCard(this.title, this.subtitle, 
                                        this.onClick, this.leadingAction, this.trailingAction, 
                                        this.enabled, v0, v10);

                return B5.C_2.a;
            }
        }
    }
}
