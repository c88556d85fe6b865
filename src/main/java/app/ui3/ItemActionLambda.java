/*
 * No-argument action for one conversation item in a chat list, choosing by `variant` between a pin
 * toggle, a read/unread toggle and a mute toggle. The pin and mute branches hand a lambda to
 * `Y5.z.u` with the view model's scope, flipping the item's captured flag. The read/unread branch
 * changes the view model's list directly. Every branch then sets `loadingState` to false, right
 * after the call returns.
 */
package app.ui3;

import java.util.ListIterator;

import androidx.lifecycle.ViewModelKt;
import app.chat2.ChatViewModel;
import app.chat2.ConversationItem;
import app.chat2.MuteConversationJobKt;
import app.chat2.PinStateUpdaterKt;

public final class ItemActionLambda implements O5.a_2 {
    /**
     * 0 toggles pin, 1 toggles read/unread, and any other value toggles mute.
     */
    public final int variant;
    public final ConversationItem item;
    public final S0.c0_2 loadingState;
    public final ChatViewModel viewModel;

    /**
     * This constructor always sets variant 1; the other takes the variant explicitly.
     */
    public ItemActionLambda(ConversationItem conversationItem, ChatViewModel viewModel, S0.c0_2 mutableState) {
        this.variant = 1;
        this.item = conversationItem;
        this.viewModel = viewModel;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                int i = this.item.getConversationId();
                // The new value comes from the item captured at construction, not from the current
                // list entry.
                boolean z = !this.item.isPinned();
                ChatViewModel viewModel = this.viewModel;
                // A null view model throws `NullPointerException` here, before the lambda is
                // built.
                viewModel.getClass();
                Y5.z.u(ViewModelKt.getViewModelScope(viewModel), null, null, (kotlin.jvm.functions.Function2) (s, c) -> PinStateUpdaterKt.pinStateUpdater(i, z, viewModel, (kotlin.coroutines.Continuation) c), 3);
                this.loadingState.setValue(Boolean.FALSE);
                return B5.C_2.a;
            }
            case 1: {
                // Any unread count above zero is cleared through the view model instead of being
                // toggled.
                if (this.item.getUnread() > 0) {
                    this.viewModel.clearUnreadCount(this.item.getConversationId());
                } else {
                    // Mark the conversation as unread
                    ChatViewModel viewModel2 = this.viewModel;
                    int i7 = this.item.getConversationId();
                    // Linear search by conversation id; `index` ends at -1 when no entry matches.
                    java.util.List conversations = viewModel2.conversations;
                    ListIterator listIterator = conversations.listIterator();
                    int index = 0;
                    while (true) {
                        D5.a_2 iterator = (D5.a_2) listIterator;
                        if (iterator.hasNext()) {
                            if (((ConversationItem) iterator.next()).getConversationId() == i7) {
                                break;
                            }
                            index++;
                        } else {
                            index = -1;
                            break;
                        }
                    }
                    // The list entry's own unread count is checked again, since the captured item
                    // may be out of date. For ids [5, 9, 12] and item id 9 with unread 0, index is
                    // 1 and that entry is replaced.
                    if (index >= 0 && ((ConversationItem) conversations.get(index)).getUnread() == 0) {
                        ConversationItem old = (ConversationItem) conversations.get(index);
                        // Every field is carried over except unread, which is set to 1.
                        conversations.set(index, old.copy(old.getId(), old.getConversationId(), old.getChatType(), old.getName(), old.getAvatar(), old.getLastMessage(), old.getTime(), 1, old.isOnline(), old.isPinned(), old.isMuted(), old.isVip(), old.getIpCity(), old.getHideIP(), old.getCategory(), old.getHasMention()));
                        // Saved only when an entry actually changed.
                        viewModel2.saveConversations();
                    }
                }
                this.loadingState.setValue(Boolean.FALSE);
                return B5.C_2.a;
            }
            default: {
                int i9 = this.item.getConversationId();
                boolean z3 = !this.item.isMuted();
                ChatViewModel viewModel3 = this.viewModel;
                viewModel3.getClass();
                Y5.z.u(ViewModelKt.getViewModelScope(viewModel3), null, null, (kotlin.jvm.functions.Function2) (s, c) -> MuteConversationJobKt.muteConversationJob(i9, z3, viewModel3, (kotlin.coroutines.Continuation) c), 3);
                this.loadingState.setValue(Boolean.FALSE);
                return B5.C_2.a;
            }
        }
    }

    /**
     * Takes the variant explicitly, so callers choose pin (0), read/unread (1) or mute (other).
     */
    public ItemActionLambda(ChatViewModel viewModel, ConversationItem conversationItem, S0.c0_2 mutableState, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.item = conversationItem;
        this.loadingState = mutableState;
    }
}
