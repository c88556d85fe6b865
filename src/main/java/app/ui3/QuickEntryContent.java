/*
 * Carries the ten values that the friends tab's quick-entry rows need. When invoked as a list
 * item's content, it passes them in the same order to FriendsTabPartsKt.FriendsQuickEntries. The
 * counts and callbacks are fixed at construction, so new badge counts need a new instance. The
 * item scope and the incoming changed value are ignored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import app.ui.FriendsTabPartsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** ContactListContent's first item, the friends tab's entries (written from its caller; the rows are FriendsTabPartsKt.FriendsQuickEntries). */
public final class QuickEntryContent implements Function3<Object, Composer, Integer, Unit> {
    private final Function0<Unit> onAddFriend;
    private final int friendRequestCount;
    private final Function0<Unit> onNewFriendsClick;
    private final int groupUnreadCount;
    private final Function0<Unit> onGroupsClick;
    private final Function0<Unit> onTagsClick;
    private final Function0<Unit> onStarredClick;
    /**
     * showWorkEntry, workUnreadCount and onWorkClick belong to the same entry and are passed
     * through as given, without checks here.
     */
    private final boolean showWorkEntry;
    private final int workUnreadCount;
    private final Function0<Unit> onWorkClick;

    public QuickEntryContent(Function0<Unit> onAddFriend, int friendRequestCount, Function0<Unit> onNewFriendsClick,
            int groupUnreadCount, Function0<Unit> onGroupsClick, Function0<Unit> onTagsClick, Function0<Unit> onStarredClick,
            boolean showWorkEntry, int workUnreadCount, Function0<Unit> onWorkClick) {
        this.onAddFriend = onAddFriend;
        this.friendRequestCount = friendRequestCount;
        this.onNewFriendsClick = onNewFriendsClick;
        this.groupUnreadCount = groupUnreadCount;
        this.onGroupsClick = onGroupsClick;
        this.onTagsClick = onTagsClick;
        this.onStarredClick = onStarredClick;
        this.showWorkEntry = showWorkEntry;
        this.workUnreadCount = workUnreadCount;
        this.onWorkClick = onWorkClick;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        // Passing 0 as the changed flags gives no hints about unchanged arguments, so
        // FriendsQuickEntries compares them itself before deciding whether to skip.
        FriendsTabPartsKt.FriendsQuickEntries(onAddFriend, friendRequestCount, onNewFriendsClick, groupUnreadCount,
                onGroupsClick, onTagsClick, onStarredClick, showWorkEntry, workUnreadCount, onWorkClick, composer, 0);
        return Unit.INSTANCE;
    }
}
