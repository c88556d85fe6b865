/*
 * Performs one of many small resets on two states chosen by kind, mostly writing fixed values such
 * as false, null or empty text. Kind 0 returns a fitted result or null and kind 5 returns a
 * Boolean; every other kind returns Unit. Each kind casts and writes specific types, so a state
 * holding another type fails with ClassCastException. A null where a Boolean is unboxed throws
 * NullPointerException.
 */
package app.ui2;

import android.webkit.WebView;

import app.ui3.CallMessageUtils;
import app.ui3.RealNameScreensKt;
import app.ui3.TagUtilsKt;

import S0.c0_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import m1.e_2;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final c0_2 stateA;
    public final c0_2 stateB;

    public ResetStateAction(c0_2 stateA, c0_2 stateB, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        boolean trueValue = true;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        c0_2 stateB = this.stateB;
        c0_2 stateA = this.stateA;
        switch (this.kind) {
            case 0:
                {
                    // Returns null when stateA is null or when e_2.a on stateB's packed size and
                    // 0L is true. Otherwise both packed longs go to ChatSheets.computeFitRect and
                    // its result is returned.
                    e_2 size = (e_2) stateA.getValue();
                    if (size != null && !e_2.a(ChatSheets.getPackedSize(stateB), 0L)) {
                        long packed = ((e_2) stateB.getValue()).a;
                        result = ChatSheets.computeFitRect(size.a, packed);
                    }
                    return result;
                }
            case 1:
                stateA.setValue("");
                stateB.setValue(C5.w_2.a);
                return unit;
            case 2:
                stateA.setValue(null);
                stateB.setValue(null);
                return unit;
            case 3:
                {
                    Boolean falseValue = Boolean.FALSE;
                    stateA.setValue(falseValue);
                    stateB.setValue(falseValue);
                    return unit;
                }
            case 4:
                {
                    Boolean falseValue = Boolean.FALSE;
                    stateA.setValue(falseValue);
                    stateB.setValue(falseValue);
                    return unit;
                }
            case 5:
                {
                    float bubbleRadius = CallMessageUtils.BubbleRadius;
                    // Yields true only when stateA is TRUE and readBooleanState(stateB) is true.
                    // When stateA is false, readBooleanState is not called and false is returned.
                    return !((Boolean) stateA.getValue()).booleanValue() || !CallMessageUtils.readBooleanState(stateB) ? false : trueValue;
                }
            case 6:
                // Kinds 6 to 9 and 14 can only clear: when stateA is false, stateB becomes false;
                // when stateA is true, nothing is written.
                if (!((Boolean) stateA.getValue())) {
                    stateB.setValue(Boolean.FALSE);
                }
                return unit;
            case 7:
                if (!((Boolean) stateA.getValue())) {
                    stateB.setValue(Boolean.FALSE);
                }
                return unit;
            case 8:
                if (!((Boolean) stateA.getValue())) {
                    stateB.setValue(Boolean.FALSE);
                }
                return unit;
            case 9:
                if (!((Boolean) stateA.getValue())) {
                    stateB.setValue(Boolean.FALSE);
                }
                return unit;
            case 10:
                // Kinds 10, 11, 12, 15 and 22 set stateA's flag and set stateB to null. Only kind
                // 10 writes TRUE.
                stateA.setValue(Boolean.TRUE);
                stateB.setValue(null);
                return unit;
            case 11:
                stateA.setValue(Boolean.FALSE);
                stateB.setValue(null);
                return unit;
            case 12:
                stateA.setValue(Boolean.FALSE);
                stateB.setValue(null);
                return unit;
            case 13:
                {
                    stateA.setValue(Boolean.FALSE);
                    // The WebView is reloaded only if stateB holds one; stateA is cleared either
                    // way.
                    WebView webView = (WebView) stateB.getValue();
                    if (webView != null) {
                        webView.reload();
                    }
                    return unit;
                }
            case 14:
                {
                    int zeroInt = RealNameScreensKt.zeroInt;
                    if (!((Boolean) stateA.getValue())) {
                        stateB.setValue(Boolean.FALSE);
                    }
                    return unit;
                }
            case 15:
                stateA.setValue(Boolean.FALSE);
                stateB.setValue(null);
                return unit;
            case 16:
                {
                    Boolean falseValue = Boolean.FALSE;
                    stateA.setValue(falseValue);
                    stateB.setValue(falseValue);
                    return unit;
                }
            case 17:
                {
                    List defaultTags = TagUtilsKt.getDefaultTags();
                    stateA.setValue(Boolean.FALSE);
                    stateB.setValue("");
                    return unit;
                }
            case 18:
                stateA.setValue(Boolean.FALSE);
                stateB.setValue("");
                return unit;
            case 19:
                // Kind 19 writes boxed Integers 1 and 0, not Booleans.
                stateA.setValue(1);
                stateB.setValue(0);
                return unit;
            case 20:
                // Formats stateA's number with two decimals, so 3.14159 becomes 3.14 and 2 becomes
                // 2.00. Without a Locale, String.format uses the default locale, so the decimal
                // separator may be a comma.
                stateB.setValue(String.format("%.2f",
                        Arrays.copyOf(new Object[]{Double.valueOf(((Number) stateA.getValue()).doubleValue())}, 1)));
                return unit;
            case 21:
                stateA.setValue(null);
                stateB.setValue("已转发");
                return unit;
            case 22:
                stateA.setValue(Boolean.FALSE);
                stateB.setValue(null);
                return unit;
            case 23:
                stateA.setValue(null);
                stateB.setValue(Boolean.TRUE);
                return unit;
            case 24:
                stateA.setValue(null);
                stateB.setValue(Boolean.TRUE);
                return unit;
            case 25:
                // stateA must hold a non-null list. stateB becomes TRUE only when the list is
                // non-empty; an empty list leaves stateB as it was.
                if (!((Collection) (List) stateA.getValue()).isEmpty()) {
                    stateB.setValue(Boolean.TRUE);
                }
                return unit;
            default:
                // Any kind not listed, including 26 and above and negatives, clears stateA and
                // writes a fixed text to stateB.
                stateA.setValue(Boolean.FALSE);
                stateB.setValue("举报已提交，感谢反馈");
                return unit;
        }
    }
}
