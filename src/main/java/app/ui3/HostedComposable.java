/*
 * Stores every argument of one of two large screen-content calls and replays it when invoked with
 * a composer. The fields use broad types so one class can hold either argument set. invoke casts
 * each field back, so each field must hold what its branch expects. Both branches OR bit 1 into
 * changedFlags, leave defaultFlags as is, and pass each through S0.i_2.N.
 */
package app.ui3;

import app.chat2.ChatViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.ui.FriendProfileScreens;
import app.ui.GroupChatScreenKt;

/**
 * The overload used at construction fixes kind. invoke then forwards every field to
 * GroupChatScreen.show (the group page's GroupDetailContent) when kind is 1, and to FriendProfileScreens.FriendProfileContent for any
 * other kind.
 */
public final class HostedComposable implements O5.d_2 {
    public final int kind;
    /**
     * Holds the int passed first to either constructor, where the parameter is named kind. It
     * becomes the first argument of either screen call and has nothing to do with the kind field
     * that picks the branch.
     */
    public final int key;
    public final String title;
    public final String subtitle;
    public final O5.a_2 onAction;
    public final Function1 onResult;
    public final B5.e_2 headerContent;
    public final B5.e_2 bodyContent;
    public final B5.e_2 footerContent;
    public final B5.e_2 extra;
    public final B5.e_2 emptyContent;
    /**
     * Holds a ChatViewModel for the group branch or a Function1 for the profile branch. Its Object
     * type lets one field serve both.
     */
    public final Object callback;
    public final int changedFlags;
    public final int defaultFlags;

    public HostedComposable(int kind, String title, String subtitle, ChatViewModel callback, O5.a_2 onAction, 
                         O5.a_2 headerContent, O5.a_2 bodyContent, O5.a_2 footerContent, O5.a_2 emptyContent, 
                         Function1 onResult, O5.a_2 extra, int changedFlags, int defaultFlags) {
        // Set to 1 no matter what is passed. The parameter named kind is saved in key instead.
        this.kind = 1;
        this.key = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.callback = callback;
        this.onAction = onAction;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.footerContent = footerContent;
        this.emptyContent = emptyContent;
        this.onResult = onResult;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public HostedComposable(int kind, String title, String subtitle,
                         O5.a_2 onAction, Function1 onResult,
                         Function3 headerContent, Function3 bodyContent,
                         Function3 footerContent, O5.d_2 extra,
                         Function3 emptyContent, Function1 callback,
                         int changedFlags, int defaultFlags) {
        // Fixed at 0. The Function3 arguments are cast to B5.e_2 below, so a function that is not
        // a B5.e_2 instance fails here with ClassCastException rather than during composition.
        this.kind = 0;
        this.key = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.onResult = onResult;
        this.headerContent = (B5.e_2) headerContent;
        this.bodyContent = (B5.e_2) bodyContent;
        this.footerContent = (B5.e_2) footerContent;
        this.extra = extra;
        this.emptyContent = (B5.e_2) emptyContent;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 1: {
                S0.o_2 com$composer = (S0.o_2) composer;
                ((Number) changed).intValue();
                int $changed = this.changedFlags | 0x00000001;
                
                int buty = S0.i_2.N($changed);
                int bety = this.defaultFlags;
                // Unlike changedFlags, defaultFlags goes to S0.i_2.N without bit 1 ORed in.
                int bity = S0.i_2.N(bety);
                int bsty = this.key;

                // These casts restore the argument types of the first constructor. An object built
                // by the second constructor never gets here, because its kind is 0.
                GroupChatScreenKt.GroupDetailContent(bsty, this.title, this.subtitle, (ChatViewModel) this.callback, this.onAction,
                        (O5.a_2) this.headerContent, (O5.a_2) this.bodyContent, (O5.a_2) this.footerContent,
                        (O5.a_2) this.emptyContent, this.onResult, (O5.a_2) this.extra, com$composer, buty, bity);

                return B5.C_2.a;
            }
            case 0:
            default: {
                S0.o_2 v0 = (S0.o_2) composer;
                ((Number) changed).intValue();
                int v4 = S0.i_2.N(this.changedFlags | 1);
                int v5 = S0.i_2.N(this.defaultFlags);

                FriendProfileScreens.FriendProfileContent(this.key, this.title, this.subtitle, this.onAction, this.onResult, (Function3)this.headerContent, (Function3)this.bodyContent, (Function3)this.footerContent, (O5.d_2)this.extra, (Function3)this.emptyContent, (Function1)this.callback, v0, v4, v5);

                return B5.C_2.a;
            }
        }
    }
}
