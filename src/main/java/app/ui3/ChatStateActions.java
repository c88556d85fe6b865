/*
 * One zero-argument action type serves several screens: step picks a branch that writes new values
 * into three states. The branches use those states as booleans, strings, a name list, a User or a
 * WebRtcSession. Callers must pass states whose current values suit the chosen step, since several
 * branches cast those values and a wrong type throws ClassCastException.
 */
package app.ui3;

import com.belleno.app.data.model.User;
import androidx.compose.runtime.MutableState;
import app.call.WebRtcSession;
import app.call.WebRtcTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class ChatStateActions implements Function0 {
    public final int step;
    public final MutableState $i;
    public final MutableState $action;
    public final MutableState $candidate;

    public ChatStateActions(int step, MutableState selectedNames, MutableState nicknameState, MutableState resultState) {
        this.step = step;
        $i = selectedNames;
        $action = nicknameState;
        $candidate = resultState;
    }

    @Override
    public final Object invoke() {
        // Fallback for steps 4 to 7: the empty suffix in step 4, and the value written in steps 5
        // to 7 when the user or its field is null.
        String s = "";
        Unit unit = Unit.INSTANCE;
        MutableState resultState = $candidate;
        MutableState nicknameState = $action;
        MutableState selectedNames = $i;

        switch (step) {
            case 0:
                selectedNames.setValue(null);
                nicknameState.setValue("");
                resultState.setValue(null);
                return unit;
            case 1:
                selectedNames.setValue(Boolean.FALSE);
                nicknameState.setValue("");
                resultState.setValue(null);
                return unit;
            case 2:
                // Toggles the flag, then reads it again; only when it has just turned true are the
                // other two flags cleared.
                selectedNames.setValue(!CallMessageUtils.readFlag(selectedNames));
                if (CallMessageUtils.readFlag(selectedNames)) {
                    CallMessageUtils.writeFlag(nicknameState, false);
                    CallMessageUtils.writeSecondFlag(resultState, false);
                }
                return unit;
            case 3:
                selectedNames.setValue("");
                nicknameState.setValue("harassment");
                resultState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                // Fewer than two names leaves all three states untouched. With five names the
                // suffix argument is "等", and with two or three it is empty; the joined piece is
                // built from C5.n_2.T with limit 3.
                if (((List) selectedNames.getValue()).size() >= 2) {
                    nicknameState.setValue(B.p_2.k(C5.n_2.J((Iterable) C5.n_2.T((Iterable) ((List) selectedNames.getValue()), 3), "、", null, null, new ListItemLabel(10), 30), ((List) selectedNames.getValue()).size() > 3 ? "等" : s, "的群聊"));
                    resultState.setValue("edit");
                }
                return unit;
            case 5: {
                // Steps 5 to 7 share one pattern: store a field key in the first state, then copy
                // that field of the User held in the second state into the third. If the user or
                // the field is null, an empty string is copied instead.
                selectedNames.setValue("nickname");
                User user = (User) nicknameState.getValue();
                if (user != null) {
                    String nickname = user.getNickname();
                    if (nickname != null) {
                        s = nickname;
                    }
                }
                resultState.setValue(s);
                return unit;
            }
            case 6: {
                selectedNames.setValue("gender");
                User user2 = (User) nicknameState.getValue();
                if (user2 != null) {
                    String gender = user2.getGender();
                    if (gender != null) {
                        s = gender;
                    }
                }
                resultState.setValue(s);
                return unit;
            }
            case 7: {
                selectedNames.setValue("region");
                User user3 = (User) nicknameState.getValue();
                if (user3 != null) {
                    String region = user3.getRegion();
                    if (region != null) {
                        s = region;
                    }
                }
                resultState.setValue(s);
                return unit;
            }
            case 8: {
                List list = GroupSettingsKt.memberSections;
                // Copies the first state's string into the second and marks the third TRUE; the
                // first state itself is left as it is.
                nicknameState.setValue((String) selectedNames.getValue());
                resultState.setValue(Boolean.TRUE);
                return unit;
            }
            case 9:
                selectedNames.setValue(Boolean.TRUE);
                nicknameState.setValue("");
                resultState.setValue(null);
                return unit;
            case 10: {
                List list2 = TagUtils.defaultTags;
                // The input is read and passed to TagUtils.addTag before it is cleared on the next
                // line; swapping the two would add the empty string instead.
                TagUtils.addTag(nicknameState, V5.q_2.c0((String) selectedNames.getValue()).toString());
                selectedNames.setValue("");
                resultState.setValue(Boolean.FALSE);
                return unit;
            }
            case 11:
                // Unboxing throws NullPointerException if either flag state holds null. The task
                // is submitted only when the third state reads false and a session is present.
                nicknameState.setValue(!(Boolean) nicknameState.getValue());
                if (!(Boolean) resultState.getValue()) {
                    WebRtcSession webRtcSession = (WebRtcSession) selectedNames.getValue();
                    if (webRtcSession != null) {
                        WebRtcTask webRtcTask = new WebRtcTask(webRtcSession, 4);
                        webRtcSession.executor.execute(webRtcTask);
                    }
                }
                return unit;
            case 12:
                // Steps 9 and 12 write the same values; step 1 differs only in writing FALSE
                // instead of TRUE.
                selectedNames.setValue(Boolean.TRUE);
                nicknameState.setValue("");
                resultState.setValue(null);
                return unit;
            default:
                selectedNames.setValue("");
                nicknameState.setValue("");
                resultState.setValue(C5.w_2.a);
                return unit;
        }
    }
}
