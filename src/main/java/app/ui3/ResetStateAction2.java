/*
 * Zero-argument action that writes to one MutableState, with variant choosing the write. Most
 * variants set a fixed value: false, true, null, an empty string, "bank", "offline" or 0.0f.
 * Variants 4 and 5 flip a boolean read through VoiceCallScreen helpers, and variants 8 to 10
 * remove the last character of a string. Every branch returns Unit.a, and any int outside 0 to 28
 * writes false.
 */
package app.ui3;

import app.snapshot.MutableState;
import app.ui.VoiceCallScreen;
import core.Unit;
import functions.Function0;
import strings.StringUtils;

public final class ResetStateAction2 implements Function0 {
    /**
     * The state's held type must suit the branch: Boolean for most, String for 8 to 10 and 13 to
     * 15, Float for 27. A non-String value in 8 to 10 throws ClassCastException when read.
     */
    public final int variant;
    public final MutableState $state;

    public ResetStateAction2(int i, MutableState mutableState) {
        this.variant = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        MutableState mutableState = this.$state;
        switch (this.variant) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                // Variants 3 and 6 write false through VoiceCallScreen.setBooleanValue rather than
                // setValue.
                VoiceCallScreen.setBooleanValue(mutableState, false);
                return unit;
            case 4:
                // Variant 4 reads with getBooleanValueOf and variant 5 with getBooleanValue; both
                // write the negation, so true becomes false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!VoiceCallScreen.getBooleanValueOf(mutableState)));
                return unit;
            case 5:
                mutableState.setValue(Boolean.valueOf(!VoiceCallScreen.getBooleanValue(mutableState)));
                return unit;
            case 6:
                VoiceCallScreen.setBooleanValue(mutableState, false);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                // Only non-empty strings are shortened, so repeated calls stop: "12" gives "1",
                // then an empty string, then no further change. A null value throws
                // NullPointerException at length().
                if (((String) mutableState.getValue()).length() > 0) {
                    mutableState.setValue(StringUtils.dropLast(1, (String) mutableState.getValue()));
                }
                return unit;
            case 9:
                if (((String) mutableState.getValue()).length() > 0) {
                    mutableState.setValue(StringUtils.dropLast(1, (String) mutableState.getValue()));
                }
                return unit;
            case 10:
                if (((String) mutableState.getValue()).length() > 0) {
                    mutableState.setValue(StringUtils.dropLast(1, (String) mutableState.getValue()));
                }
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue("");
                return unit;
            case 14:
                mutableState.setValue("bank");
                return unit;
            case 15:
                mutableState.setValue("offline");
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(null);
                return unit;
            case 23:
                mutableState.setValue(null);
                return unit;
            case 24:
                mutableState.setValue(null);
                return unit;
            case 25:
                mutableState.setValue(null);
                return unit;
            case 26: {
                int stable = ImagePickerState.stable;
                mutableState.setValue(null);
                return unit;
            }
            case 27: {
                int stable = ImagePickerState.stable;
                mutableState.setValue(Float.valueOf(0.0f));
                return unit;
            }
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
