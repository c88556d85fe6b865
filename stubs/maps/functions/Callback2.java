package functions;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function2 (app/ui/FriendInviteScreen.java's suspend block for LaunchedEffect). */
@Real("kotlin.jvm.functions.Function2")
public interface Callback2 extends kotlin.jvm.functions.Function2 {
}
