/*
 * Two-argument callback that calls SecretSessionHeader when classId is 0 and PeerAvatar otherwise,
 * each time with the stored session and changedFlags.
 */
package app.ui3;

import com.belleno.app.data.model.SecretSession;

public final class SecretSessionContent implements O5.d_2 {
    public final int classId;
    public final SecretSession session;
    public final int changedFlags;

    public SecretSessionContent(SecretSession session, int changedFlags, int classId) {
        this.classId = classId;
        this.session = session;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int classId = this.classId;
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) flagsArg).intValue();
        switch (classId) {
            case 0:
                {
                    // Both branches set bit 0 before S0.i_2.N: changedFlags 4 becomes 5, and a
                    // value that is already odd, such as 5, is unchanged.
                    int flags = S0.i_2.N(changedFlags | 1);
                    SecretSessionUiKt.SecretSessionHeader(session, composer, flags);
                    return B5.C_2.a;
                }
            default:
                {
                    int flags = S0.i_2.N(changedFlags | 1);
                    SecretSessionUiKt.PeerAvatar(session, composer, flags);
                    return B5.C_2.a;
                }
        }
    }
}
