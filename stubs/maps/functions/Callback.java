package functions;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function0 (app/ui/FriendInviteScreen.java's callbacks and click handlers). */
@Real("kotlin.jvm.functions.Function0")
public interface Callback extends kotlin.jvm.functions.Function0 {
}
