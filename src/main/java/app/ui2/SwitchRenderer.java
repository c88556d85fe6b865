/*
 * Forwards a composer to one of two conversation-cache composables with the stored view model and
 * flag word. Kind 0 picks ConversationCacheSection, and every other kind picks
 * ConversationCacheScreen.
 */
package app.ui2;

import app.ui.ConversationCacheScreen;

import app.account.ui.ConversationCacheSection;

import app.chat2.ConversationCacheViewModel;

public final class SwitchRenderer implements O5.d_2 {
    public final int kind;
    public final ConversationCacheViewModel model;
    public final int flags;

    /**
     * Order is (model, flags, kind).
     */
    public SwitchRenderer(ConversationCacheViewModel model, int flags, int kind) {
        this.kind = kind;
        this.model = model;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // flags | 1 sets bit 0 before S0.i_2.N, so flags 0 becomes 1.
                ConversationCacheSection.ConversationCacheSection(this.model, (S0.o_2) obj, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 1:
                ConversationCacheScreen.ConversationCacheScreen(this.model, (S0.o_2) obj, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            // Kind 1 and the default branch make the same call, so any non-zero kind behaves
            // alike.
            default:
                ConversationCacheScreen.ConversationCacheScreen(this.model, (S0.o_2) obj, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
        }
    }
}
