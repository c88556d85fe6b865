package app.ui;

import remap.Real;

/**
 * Name map: Icons.Filled.Contacts (the getter ContactsKt.getContacts, whose unused receiver R8 removed: passed as
 * null). Worked out from its one use, the empty contact list's icon above "从通讯录导入联系人"; not certain.
 */
@Real("androidx.compose.material.icons.filled.ContactsKt")
public final class U5_2 {
    private U5_2() { }

    @Real(value = "getContacts", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
