package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.ui.FriendsTabPartsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** ContactListContent's letter header item (its kind 4), written from its caller; the row is FriendsTabPartsKt.FriendSectionHeader. */
public final class ContentLambda2 implements Function3<Object, Composer, Integer, Unit> {
    private final String title;
    private final int kind;

    public ContentLambda2(String title, int kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        FriendsTabPartsKt.FriendSectionHeader(title, composer, 0);
        return Unit.INSTANCE;
    }
}
