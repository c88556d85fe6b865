/*
 * Static helpers that create a PrecomputedText.Params.Builder from a TextPaint and run its build
 * step; these classes need API level 28.
 */
package app.ui2;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextPaintCompat {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
