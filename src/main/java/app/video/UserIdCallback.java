/*
 * Calls a two-argument callback with a user id and a flag: mode 0 passes false and any other mode
 * passes true. The id comes from the given VideoUserInfo, or from SessionManager's current user
 * when no info was given. The callback runs only when the id is above zero.
 */
package app.video;

import com.belleno.app.data.model.User;
import com.belleno.app.data.model.VideoUserInfo;

import app.api.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserIdCallback implements Function0 {
    public final int switchField;
    public final VideoUserInfo info;
    public final Function2 callback;

    public UserIdCallback(VideoUserInfo info, Function2 callback, int switchField) {
        this.switchField = switchField;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int switchField = this.switchField;
        switch (switchField) {
            case 0:
                {
                    VideoUserInfo info = this.info;
                    int uid;
                    // A non-null info is used even if its id is 0 or less; in that case the
                    // session user is not consulted and nothing is called.
                    if (info != null) {
                        uid = info.getId();
                    } else {
                        User user = SessionManager.getCurrentUser();
                        // With no info and no current user the id is 0, so the call below is
                        // skipped.
                        uid = user != null ? user.getId() : 0;
                    }
                    if (uid > 0) {
                        Integer boxedUid = uid;
                        Boolean flag = Boolean.FALSE;
                        this.callback.invoke(boxedUid, flag);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    VideoUserInfo info = this.info;
                    int uid;
                    if (info != null) {
                        uid = info.getId();
                    } else {
                        User user = SessionManager.getCurrentUser();
                        uid = user != null ? user.getId() : 0;
                    }
                    if (uid > 0) {
                        Integer boxedUid = uid;
                        // Uses the same lookup as mode 0; only the flag differs.
                        Boolean flag = Boolean.TRUE;
                        this.callback.invoke(boxedUid, flag);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
