package app.ui3;

import java.util.Date;

/**
 * Kind 0 expects source to be a String, and other kinds expect the state holding one. When
 * parseDate returns null, the current time is used. 86400000 ms is 24 hours.
 */
public final class DateRangeCondition implements O0.U4_2 {
    public final int kind;
    public final Object source;

    public DateRangeCondition(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean a(long millis) {
        switch (kind) {
            case 0:
                {
                    // Accepts dates from one day before the given date on.
                    Date date = HotelScreens.parseDate((String) source);
                    return millis >= (date == null ? new Date() : date).getTime() - 86400000L;
                }
            default:
                {
                    // Accepts dates from one day after the date held in the state on.
                    Date date = HotelScreens.parseDate((String) ((S0.c0_2) source).getValue());
                    return millis >= (date == null ? new Date() : date).getTime() + 86400000L;
                }
        }
    }
}
