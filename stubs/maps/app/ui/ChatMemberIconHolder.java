package app.ui;

import remap.Real;

/**
 * Name map: Icons.Filled.Group (the getter GroupKt.getGroup, its unused receiver passed as null), under the name that
 * app/ui3/ChatScreenContent2.java gives it (kind 25, CHAT_MEMBER_ICON). Not certain.
 */
@Real("androidx.compose.material.icons.filled.GroupKt")
public final class ChatMemberIconHolder {
    private ChatMemberIconHolder() { }

    @Real(value = "getGroup", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 getIcon() { throw null; }
}
