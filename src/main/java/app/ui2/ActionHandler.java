/*
 * Zero-argument callback that applies one of three state updates chosen by caseIndex. Case 0 sets
 * the int selection to 0 and the second state to false. Case 1 sets the selection to 60 and stores
 * InputMode.CODE in the second state. Any other value clears the flag and increments the
 * selection. stateA must really be an IntSelectionState, or each branch throws ClassCastException.
 */
package app.ui2;

import app.base.Unit;
import app.functions.Function0;
import app.session.InputMode;
import app.snapshot.IntSelectionState;
import app.snapshot.MutableState;
import app.snapshot.StateHolder;

public final class ActionHandler implements Function0 {
    public final int caseIndex;
    public final StateHolder stateA;
    public final MutableState stateB;

    public ActionHandler(StateHolder stateHolder, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.stateA = stateHolder;
        this.stateB = mutableState;
    }

    @Override
    public final Object invoke() {
        // Case 2 and every other value run the same steps: the flag goes false first, then the
        // selection is read and written back one higher, so 4 becomes 5.
        switch (this.caseIndex) {
            case 0:
                ((IntSelectionState) this.stateA).setIntValue(0);
                this.stateB.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((IntSelectionState) this.stateA).setIntValue(60);
                this.stateB.setValue(InputMode.CODE);
                return Unit.INSTANCE;
            case 2:
                this.stateB.setValue(Boolean.FALSE);
                IntSelectionState intSelectionState3 = (IntSelectionState) this.stateA;
                intSelectionState3.setIntValue(intSelectionState3.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                this.stateB.setValue(Boolean.FALSE);
                IntSelectionState intSelectionState4 = (IntSelectionState) this.stateA;
                intSelectionState4.setIntValue(intSelectionState4.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the same three fields as the first constructor, but takes the two state arguments in
     * the opposite order.
     */
    public ActionHandler(MutableState mutableState, StateHolder stateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.stateB = mutableState;
        this.stateA = stateHolder;
    }
}
