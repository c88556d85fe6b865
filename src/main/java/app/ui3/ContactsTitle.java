package app.ui3;

import androidx.compose.runtime.Composer;
import app.ui.FriendsTabPartsKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * ContactListContent's title (kind 0) and count (kind 1) items, written from its caller. The title's
 * own row is in no file and the friends tab drew none, so kind 0 draws nothing.
 */
public final class ContactsTitle implements Function3<Object, Composer, Integer, Unit> {
    private final List<?> items;
    private final int kind;

    public ContactsTitle(List<?> items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        if (kind == 1) FriendsTabPartsKt.FriendsCountFooter((List<Object>) items, composer, 0);
        return Unit.INSTANCE;
    }
}
