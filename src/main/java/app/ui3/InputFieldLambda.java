/*
 * Function2 that stores the arguments of PaymentActionsKt.InputField. When invoked with a
 * Composer, it calls InputField again with those same stored values, that composer and refreshed
 * changed flags. The second argument is cast to Integer, but its value is not used.
 */
package app.ui3;

import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.graphics.ImageVector;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final long color;
    public final int defaultFlags;
    public final boolean enabled;
    public final String hint;
    public final int parameterFlags;
    public final Function0 rowContent;
    public final String tag;
    public final ImageVector textStyle;
    public final String title;

    public InputFieldLambda(String str, String str2, ImageVector imageVector, long j, boolean z, String str3, Function0 function0, int i, int i2) {
        this.title = str;
        this.hint = str2;
        this.textStyle = imageVector;
        this.color = j;
        this.enabled = z;
        this.tag = str3;
        this.rowContent = function0;
        this.parameterFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored parameterFlags is ORed with 1 before updateChangedFlags, so its low bit is
        // always set (e.g. 6 becomes 7); defaultFlags is passed through unchanged.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.parameterFlags | 1);
        String str = this.title;
        String str2 = this.hint;
        ImageVector imageVector = this.textStyle;
        long j = this.color;
        boolean z = this.enabled;
        String str3 = this.tag;
        Function0 function0 = this.rowContent;
        int i = this.defaultFlags;
        PaymentActionsKt.InputField(str, str2, imageVector, j, z, str3, function0, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
