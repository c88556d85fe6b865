/*
 * Runs one of four small actions chosen by kind and always returns Unit. target and payload are
 * read as a different type in each branch. Kind 0 sets a flag state when a bitmap is present. Kind
 * 1 shows a toast or runs a callback. Kind 2 hands a Moment to a callback. Every other kind
 * toggles a tag in a state. The casts define the contract: pairing a kind with objects of other
 * types fails with ClassCastException when invoked.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.belleno.app.data.model.Moment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import S0.c0_2;

import app.ui3.TagUtilsKt;

public final class CommitStateAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Object target;
    public final Object payload;

    public CommitStateAction(int kind, Object target, Object payload, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object payload = this.payload;
        boolean enabled = this.enabled;
        switch (this.kind) {
            case 0:
                // Kind 0 acts only when enabled is false and target holds a non-null Bitmap. Then
                // payload's state becomes TRUE; in every other case nothing changes.
                if (!enabled) {
                    if ((Bitmap) ((c0_2) target).getValue() != null) {
                        Boolean trueValue = Boolean.TRUE;
                        ((c0_2) payload).setValue(trueValue);
                    }
                }
                return unit;
            case 1:
                // target must be a Context. A duration of 0 is Toast.LENGTH_SHORT. The payload
                // callback runs only when enabled is true.
                if (!enabled) {
                    Toast.makeText((Context) target,
                            "请填写企业名称、统一社会信用代码和联系人",
                            0).show();
                } else {
                    ((Function0) payload).invoke();
                }
                return unit;
            case 2:
                if (enabled) {
                    ((Function1) target).invoke((Moment) payload);
                }
                return unit;
            default:
                {
                    String tag = (String) payload;
                    c0_2 state = (c0_2) target;
                    if (enabled) {
                        TagUtilsKt.removeTag(state, tag);
                    } else {
                        TagUtilsKt.addTag(state, tag);
                    }
                    return unit;
                }
        }
    }

    // Tag toggle action
    public CommitStateAction(boolean enabled, String payload, c0_2 target) {
        // This constructor takes enabled, payload, target, unlike the four-argument one. Kind 3
        // falls into the default branch, where true removes the tag and false adds it.
        this.kind = 3;
        this.enabled = enabled;
        this.payload = payload;
        this.target = target;
    }
}
