/*
 * Action that passes one fixed value to a single callback chosen by kind. Kind 0 sends an escaped
 * message string, and kinds 1 to 3 send the FriendStatusCache, MediaLoader or GsonHolder
 * singleton. Any other kind sends a second escaped string. The callback must accept whatever type
 * its kind supplies.
 */
package app.video;

import kotlin.jvm.functions.Function1;

public final class ToastCallback implements O5.a_2 {
    public final int kind;
    public final Function1 callback;

    public ToastCallback(int i, Function1 function1) {
        super();
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String string = "\u5df2\u5206\u4eab\u7ed9\u597d\u53cb";
                this.callback.invoke(string);
                return B5.C_2.a;
            }
            case 1: {
                FriendStatusCache friendStatusCache = FriendStatusCache.INSTANCE;
                this.callback.invoke(friendStatusCache);
                return B5.C_2.a;
            }
            case 2: {
                MediaLoader mediaLoader = MediaLoader.INSTANCE;
                this.callback.invoke(mediaLoader);
                return B5.C_2.a;
            }
            case 3: {
                GsonHolder gsonHolder = GsonHolder.INSTANCE;
                this.callback.invoke(gsonHolder);
                return B5.C_2.a;
            }
            // Any kind outside 0 to 3 lands here, not only kind 4.
            default: {
                String string2 = "\u5df2\u4fdd\u5b58";
                this.callback.invoke(string2);
                return B5.C_2.a;
            }
        }
    }
}
