package collections;

import remap.Real;

/** Name map: kotlin.collections.EmptySet (an object): app/ui/FriendInviteScreen.java's selection starts as it. */
@Real("kotlin.collections.EmptySet")
public abstract class EmptySet implements java.util.Set, java.io.Serializable {
    @Real("INSTANCE") public static EmptySet INSTANCE;
}
