/*
 * Writes the captured VideoComment into the captured state each time it is invoked, then returns
 * B5.C_2.a.
 */
package app.video;

import com.belleno.app.data.model.VideoComment;

public final class CommentStateSetter implements O5.a_2 {
    public final VideoComment comment;
    public final S0.c0_2 state;
    public final int mode;

    public CommentStateSetter(VideoComment comment, S0.c0_2 state, int mode) {
        super();
        this.mode = mode;
        this.comment = comment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches write the same value, so mode has no effect on the result.
        switch(this.mode) {
        case 0:
            this.state.setValue(this.comment);
            return B5.C_2.a;
        default:
            this.state.setValue(this.comment);
            return B5.C_2.a;
        }
    }
}
