/*
 * Builds a lookup table from the position of each PowerStatsType constant to a case number from 1
 * to 12, so switch code can branch on the table's value instead of on the constant. Each entry is
 * set in its own try block, so one failed entry leaves that slot at zero and the rest are still
 * filled.
 */
package app.push3;

public abstract class PowerStatsSwitchMap {

    /**
     * Sized to the number of PowerStatsType constants; any slot not assigned below stays 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$push$PowerStatsType = new int[PowerStatsType.values().length];

    static {
        try {
            $SwitchMap$push$PowerStatsType[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Case numbers do not follow position order here: positions 10 and 11 get 9 and 10, while
        // positions 8 and 9 below get 11 and 12.
        try {
            $SwitchMap$push$PowerStatsType[10] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[11] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[8] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$push$PowerStatsType[9] = 12;
        } catch (NoSuchFieldError e) {
        }
    }
}
