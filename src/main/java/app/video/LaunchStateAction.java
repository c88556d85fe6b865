/*
 * Click action that sets loading to true and clears the error, then launches
 * BulletSenderKt.sendBullet on the stored scope. The call receives both tab indices, the two
 * callbacks and four state holders. The two states are written before the launch, so they change
 * even if the coroutine has not started yet.
 */
package app.video;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LaunchStateAction implements O5.a_2 {
    public final Y5.x_2 scope;
    public final S0.c0_2 isLoading;
    public final S0.c0_2 error;
    public final int videoSubTabIndex;
    public final int mainTabIndex;
    public final Function1 showEditPopup;
    public final O5.a_2 navigateToLogin;
    public final S0.c0_2 userProfile;
    public final S0.c0_2 videoList;

    /**
     * Argument order differs from field order. i is the video sub-tab index and i2 the main tab
     * index. The four states go to isLoading, error, userProfile and videoList, in that order.
     */
    public LaunchStateAction(int i, int i2, O5.a_2 function0, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, Y5.x_2 coroutineScope, Function1 function1) {
        this.scope = coroutineScope;
        this.isLoading = mutableState;
        this.error = mutableState2;
        this.videoSubTabIndex = i;
        this.mainTabIndex = i2;
        this.showEditPopup = function1;
        this.navigateToLogin = function0;
        this.userProfile = mutableState3;
        this.videoList = mutableState4;
    }

    @Override
    public final Object invoke() {
        List items = VideoComposables.colorPalette;
        final S0.c0_2 loading = this.isLoading;
        loading.setValue(Boolean.TRUE);
        final S0.c0_2 errorState = this.error;
        errorState.setValue(null);
        kotlin.jvm.functions.Function2 task = (s, c) -> BulletSenderKt.sendBullet(this.videoSubTabIndex, this.mainTabIndex, this.showEditPopup, this.navigateToLogin, this.userProfile, this.videoList, errorState, loading, (F5.Continuation) c);
        // The launched lambda ignores its first argument and casts the second to F5.Continuation.
        // Two nulls and 3 are passed along with it.
        Y5.z.u(this.scope, null, null, task, 3);
        return B5.C_2.a;
    }
}
