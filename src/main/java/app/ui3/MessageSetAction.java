/*
 * Publishes a chosen message into one state holder and clears a loading state when invoked. Both
 * kind branches perform the same two writes, so kind does not change the result.
 */
package app.ui3;

import com.belleno.app.data.model.Message;

public final class MessageSetAction implements O5.a_2 {
    public final int kind;
    public final Message message;
    public final S0.c0_2 messageState;
    public final S0.c0_2 loadingState;

    public MessageSetAction(Message message, S0.c0_2 messageState, S0.c0_2 loadingState, int kind) {
        this.kind = kind;
        this.message = message;
        this.messageState = messageState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        S0.c0_2 loadingState = this.loadingState;
        Message message = this.message;
        S0.c0_2 messageState = this.messageState;
        switch (this.kind) {
            case 0:
                {
                    float baseSize = CallMessageUtils.baseSize;
                    // The message is written before loading is set to null, so an observer between
                    // the two writes sees the message with loading still set, never both empty.
                    messageState.setValue(message);
                    loadingState.setValue(null);
                    return unit;
                }
            default:
                {
                    float baseSize = CallMessageUtils.baseSize;
                    messageState.setValue(message);
                    loadingState.setValue(null);
                    return unit;
                }
        }
    }
}
