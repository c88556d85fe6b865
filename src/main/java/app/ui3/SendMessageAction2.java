/*
 * Two no-argument chat actions, chosen by the constructor. Kind 0 writes an empty string to its
 * first holder and calls ChatListContent.onSearchQueryChanged with an empty query. Kind 1 sends
 * the message text as a private text message to each selected id, writes a status built from the
 * count, clears the message and selection, and launches ResetAfterDelay on the status holder.
 */
package app.ui3;

import app.chat2.ChatViewModel;
import java.util.List;
import java.util.Set;
import app.ui.ChatListContent;

public final class SendMessageAction2 implements O5.a_2 {
    public final int kind;
    public final S0.c0_2 sendingState;
    public final ChatViewModel repository;
    public final Y5.x_2 scope;
    public final S0.c0_2 messageState;
    public final S0.c0_2 selectedIdsState;
    public final S0.c0_2 statusState;

    public SendMessageAction2(S0.c0_2 sendingState, ChatViewModel repository, Y5.x_2 scope,
                           S0.c0_2 messageState, S0.c0_2 selectedIdsState, S0.c0_2 statusState) {
        this.kind = 0;
        this.sendingState = sendingState;
        this.repository = repository;
        this.scope = scope;
        this.messageState = messageState;
        this.selectedIdsState = selectedIdsState;
        this.statusState = statusState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // In this kind, sendingState receives a String, while kind 1 writes Booleans to
                // the same field. Each constructor receives its own holder.
                sendingState.setValue("");

                ChatListContent.onSearchQueryChanged(this.repository, this.scope, 
                                                  this.messageState, this.selectedIdsState, this.statusState, "");
                return B5.C_2.a;
            }
            case 1:
            default: {
                S0.c0_2 mutableState = this.sendingState;
                Boolean trueBoolean = Boolean.TRUE;
                mutableState.setValue(trueBoolean);

                S0.c0_2 mutableState2 = this.messageState;
                String bool9 = (String) mutableState2.getValue();
                // The text is read once before the loop, so every recipient gets the same string.
                String obj = V5.q_2.c0(bool9).toString();

                S0.c0_2 mutableState4 = this.selectedIdsState;
                Iterable iterable = (Iterable) (Set) mutableState4.getValue();
                // C5.n_2.Y turns the set into a list before sending, and that list's size drives
                // the status. Example: ids {7, 9} give two sendTextMessage$default calls and a
                // size of 2.
                List list = C5.n_2.Y(iterable);

                for (Number number : (List<Number>) list) {
                    int id = number.intValue();
                    // Each call passes "private", the id, the text, four nulls, false and the
                    // default mask 248. An empty selection sends nothing but still writes a status
                    // for 0.
                    ChatViewModel.sendTextMessage$default(this.repository, "private", id, obj, null, null, null, null, false, 248);
                }

                S0.c0_2 mutableState3 = this.statusState;
                int size = list.size();
                String formatted = u.o_2.d(size, "\u5df2\u53d1\u9001\u7ed9 ", " \u4f4d\u597d\u53cb");

                mutableState3.setValue(formatted);
                // Message and selection are cleared only after every send. sendingState returns to
                // false before the delayed reset is launched on statusState.
                mutableState2.setValue("");
                mutableState4.setValue(C5.y_2.a);
                trueBoolean = Boolean.FALSE;
                mutableState.setValue(trueBoolean);

                ResetAfterDelay resetAfterDelay = new ResetAfterDelay(this.statusState, null);
                Y5.z.u(this.scope, null, null, resetAfterDelay, 3);
                return B5.C_2.a;
            }
        }
    }

    public SendMessageAction2(Y5.x_2 scope, S0.c0_2 sendingState, S0.c0_2 messageState,
                           S0.c0_2 selectedIdsState, ChatViewModel repository, S0.c0_2 statusState) {
        this.kind = 1;
        this.scope = scope;
        this.sendingState = sendingState;
        this.messageState = messageState;
        this.selectedIdsState = selectedIdsState;
        this.repository = repository;
        this.statusState = statusState;
    }
}
