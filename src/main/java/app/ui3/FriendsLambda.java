/*
 * When invoked, launches one of two coroutines on the scope: caseIndex 0 runs
 * GroupSettingsSaver.save, and any other value runs ReportSubmitter.submit, both with the same
 * nine values. The two constructors take identical values, and only the order of id and context
 * decides which caseIndex is set, so a call site picks the action by the argument order it uses.
 */
package app.ui3;

import android.content.Context;

public final class FriendsLambda implements O5.a_2 {
    public final int caseIndex;
    public final Y5.x_2 scope;
    public final Context context;
    public final int id;
    public final S0.c0_2 saving;
    public final S0.c0_2 nameInput;
    public final S0.c0_2 announcementInput;
    public final S0.c0_2 savedName;
    public final S0.c0_2 savedAnnouncement;
    public final S0.c0_2 toastMessage;
    public final S0.c0_2 finished;

    /**
     * Putting id before context selects caseIndex 0, the GroupSettingsSaver path.
     */
    public FriendsLambda(Y5.x_2 scope, int id, Context context, S0.c0_2 saving, S0.c0_2 nameInput, S0.c0_2 announcementInput, S0.c0_2 savedName, S0.c0_2 savedAnnouncement, S0.c0_2 toastMessage, S0.c0_2 finished) {
        this.caseIndex = 0;
        this.scope = scope;
        this.id = id;
        this.context = context;
        this.saving = saving;
        this.nameInput = nameInput;
        this.announcementInput = announcementInput;
        this.savedName = savedName;
        this.savedAnnouncement = savedAnnouncement;
        this.toastMessage = toastMessage;
        this.finished = finished;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The saver is constructed inside the block, so each launch builds a new one from
                // the current field values.
                Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> new GroupSettingsSaver(this.id, this.context, this.saving, this.nameInput, this.announcementInput, this.savedName, this.savedAnnouncement, this.toastMessage, this.finished).save((kotlin.coroutines.Continuation) c), 3);
                return B5.C_2.a;
            default:
                // ReportSubmitter takes context before id, the reverse of GroupSettingsSaver,
                // matching the constructor that sets caseIndex 1.
                Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> new ReportSubmitter(this.context, this.id, this.saving, this.nameInput, this.announcementInput, this.savedName, this.savedAnnouncement, this.toastMessage, this.finished).submit((kotlin.coroutines.Continuation) c), 3);
                return B5.C_2.a;
        }
    }

    /**
     * Putting context before id selects caseIndex 1; swapping those two arguments at a call site
     * silently switches the action.
     */
    public FriendsLambda(Y5.x_2 scope, Context context, int id, S0.c0_2 saving, S0.c0_2 nameInput, S0.c0_2 announcementInput, S0.c0_2 savedName, S0.c0_2 savedAnnouncement, S0.c0_2 toastMessage, S0.c0_2 finished) {
        this.caseIndex = 1;
        this.scope = scope;
        this.context = context;
        this.id = id;
        this.saving = saving;
        this.nameInput = nameInput;
        this.announcementInput = announcementInput;
        this.savedName = savedName;
        this.savedAnnouncement = savedAnnouncement;
        this.toastMessage = toastMessage;
        this.finished = finished;
    }
}
