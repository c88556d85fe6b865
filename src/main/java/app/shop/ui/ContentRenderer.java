/*
 * Acts as the content lambda of one lazy-list item: Compose calls it with the item scope, the
 * composer and the changed flags. It draws the friend row from the list and click handler it was
 * built with.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import app.ui.FriendsTabPartsKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** ContactListContent's online friends item (its kind 2), written from its caller; the row is FriendsTabPartsKt.FriendsOnlineRow. */
public final class ContentRenderer implements Function3<Object, Composer, Integer, Unit> {
    private final List<?> items;
    private final int kind;
    private final Function1<Object, Unit> onClick;

    public ContentRenderer(List<?> items, int kind, Function1<Object, Unit> onClick) {
        this.items = items;
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        // The unchecked cast hands the whole list, not one element, to the row. A changed value of
        // 0 leaves Compose to compare the arguments itself.
        FriendsTabPartsKt.FriendsOnlineRow((List<Object>) items, onClick, composer, 0);
        return Unit.INSTANCE;
    }
}
