/*
 * Click handler for a moment. Mode 1 passes the moment itself to the callback. Mode 0 and any
 * other value pass the moment's user id boxed as an Integer, but only when the moment has a user
 * whose id is above zero; otherwise nothing is called.
 */
package app.ui3;

import com.belleno.app.data.model.Moment;
import com.belleno.app.data.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MomentUserClickHandler implements Function0 {
    public final int mode;
    public final Moment moment;
    public final Function1 callback;

    public MomentUserClickHandler(Moment moment, Function1 callback, int mode) {
        this.mode = mode;
        this.moment = moment;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                User user = this.moment.getUser();
                if (user != null) {
                    int id = user.getId();
                    // An id of 0 or below is skipped, so the callback never receives one.
                    if (id > 0) {
                        this.callback.invoke(Integer.valueOf(id));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                this.callback.invoke(this.moment);
                return Unit.INSTANCE;
            default: {
                User user = this.moment.getUser();
                if (user != null) {
                    int id = user.getId();
                    if (id > 0) {
                        this.callback.invoke(Integer.valueOf(id));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut for mode 1, taking the callback first and the moment second, the reverse of the
     * other constructor.
     */
    public MomentUserClickHandler(Function1 callback, Moment moment) {
        this.mode = 1;
        this.callback = callback;
        this.moment = moment;
    }
}
