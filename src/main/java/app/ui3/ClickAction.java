/*
 * Click handler that sets a flag state to true and launches a list loader on the stored scope.
 * Mode 0 starts a ChatListLoader and any other mode starts a DefaultListLoader. Both receive the
 * view model, stateE and the same stateC that was just set.
 */
package app.ui3;

import app.chat2.ChatViewModel;

public final class ClickAction implements O5.a_2 {

    public final int mode;

    public final Y5.x_2 scope;

    public final S0.c0_2 stateC;

    public final ChatViewModel item;

    public final S0.c0_2 stateE;

    public ClickAction(Y5.x_2 scope,S0.c0_2 stateC, ChatViewModel item, S0.c0_2 stateE,int mode) {
        this.mode = mode;
        this.scope = scope;
        this.stateC = stateC;
        this.item = item;
        this.stateE = stateE;
    }

    @Override
    public final Object invoke() {
        switch (mode){
            case 0:{
                S0.c0_2 set = this.stateC;
                Boolean n = Boolean.TRUE;
                // stateC becomes TRUE synchronously, before the launch, so the flag is already
                // true when the loader starts.
                set.setValue(n);
                ChatViewModel v2 = this.item ;
                S0.c0_2 state = this.stateE;
                ChatListLoader loader = new ChatListLoader(v2, state ,set, null);
                // Y5.z.u receives the scope, two nulls, the loader and 3, and its result is
                // discarded; the handler always returns unit.
                Y5.z.u(this.scope, null, null, loader, 3);
                return B5.C_2.a;
            }
            default:{
                S0.c0_2 set2 = this.stateC;
                Boolean n2=Boolean.TRUE;
                set2.setValue(n2);
                DefaultListLoader defaultListLoader = new DefaultListLoader(item, stateE, set2,null);
                Y5.z.u(scope, null, null, defaultListLoader, 3);
                return B5.C_2.a;
            }
        }
    }
}
