/*
 * Callback that forwards its eight captured values to MomentCard.startLoading and then returns
 * B5.C_2.a. The mode 0 branch and the default branch make the identical call, so the value of mode
 * does not change what happens.
 */
package app.ui3;

import com.belleno.app.data.model.Moment;

public final class MomentCardContentLambda implements O5.a_2 {
    public final int mode;
    public final Moment moment;
    public final Y5.x_2 scope;
    public final S0.c0_2 likesState;
    public final S0.c0_2 commentsState;
    public final S0.c0_2 shareState;
    public final g0.d_2 dialogState;
    public final app.ui.home.F0_2 menuState;
    public final O5.a_2 actionCallback;

    /**
     * The parameter order matches the startLoading argument order, except for mode, which comes
     * last here and is not forwarded. Each field is stored as given and passed on in that same
     * order.
     */
    public MomentCardContentLambda(Moment moment, Y5.x_2 scope,
                                   S0.c0_2 likesState, S0.c0_2 commentsState,
                                   S0.c0_2 shareState, g0.d_2 dialogState,
                                   app.ui.home.F0_2 menuState, O5.a_2 actionCallback, int mode) {
        this.mode = mode;
        this.moment = moment;
        this.scope = scope;
        this.likesState = likesState;
        this.commentsState = commentsState;
        this.shareState = shareState;
        this.dialogState = dialogState;
        this.menuState = menuState;
        this.actionCallback = actionCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MomentCard.startLoading(this.moment, this.scope, this.likesState, this.commentsState, this.shareState, this.dialogState, this.menuState, this.actionCallback);
                return B5.C_2.a;
            default:
                MomentCard.startLoading(this.moment, this.scope, this.likesState, this.commentsState, this.shareState, this.dialogState, this.menuState, this.actionCallback);
                return B5.C_2.a;
        }
    }
}
