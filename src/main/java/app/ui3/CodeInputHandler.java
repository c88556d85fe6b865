/*
 * Click handler whose mode picks one of three jobs on the two states and the callback. Mode 0 sets
 * firstState to true and hands the callback a StateUpdateHandler over both states. Mode 1 grows a
 * six-character code in firstState and submits it once complete. Any other mode keeps the Friend
 * entries of the list in firstState whose ids appear in the set held by secondState, and passes
 * that list on. The states' value types therefore depend on the mode chosen by the caller.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import com.belleno.app.data.model.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui2.StateUpdateHandler;
import app.video.VideoScreens;

public final class CodeInputHandler implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final MutableState firstState;
    public final MutableState secondState;

    public CodeInputHandler(Function1 callback, MutableState firstState, MutableState secondState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final Function1 callback = this.callback;
        final MutableState secondState = this.secondState;
        final MutableState firstState = this.firstState;
        switch (this.mode) {
            case 0:
                firstState.setValue(Boolean.TRUE);
                callback.invoke(new StateUpdateHandler(firstState, secondState, 10));
                break;
            case 1:
                // Appends a digit while the code is shorter than six characters and submits it once complete
                if (((String) firstState.getValue()).length() < 6) {
                    // Each press adds a literal "0". For example, "12345" becomes "123450",
                    // reaches length 6, sets secondState to true and sends "123450" once. A code
                    // already at six characters is left unchanged and nothing is sent again.
                    firstState.setValue((String) firstState.getValue() + "0");
                    if (((String) firstState.getValue()).length() == 6) {
                        secondState.setValue(Boolean.TRUE);
                        callback.invoke((String) firstState.getValue());
                        break;
                    }
                }
                break;
            default:
                List labels = VideoScreens.categoryLabels;
                Iterable friends = (Iterable) (List) firstState.getValue();
                // Keeps list order and any repeated entries. An empty id set yields an empty list,
                // which is still passed to the callback.
                ArrayList selected = new ArrayList();
                for (Object item : friends) {
                    if (((Set) secondState.getValue()).contains(((Friend) item).getId())) {
                        selected.add(item);
                    }
                }
                callback.invoke(selected);
                break;
        }
        return unit;
    }
}
