package icons;

import remap.Real;

/**
 * Name map: Icons.Outlined.People (the getter PeopleKt.getPeople, whose unused receiver R8 removed: passed as null), the
 * 48 dp grey icon over app/ui/FriendInviteScreen.java's empty friends list; a judgement from that use.
 */
@Real("androidx.compose.material.icons.outlined.PeopleKt")
public final class EmptyFriendsIcon {
    private EmptyFriendsIcon() { }

    @Real(value = "getPeople", desc = "(Landroidx/compose/material/icons/Icons$Outlined;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static app.graphics.ImageVector get() { throw null; }
}
