package remap;

import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.intl.LocaleList;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Name map for remap.Outlines: KeyboardOptions' constructor with its defaults mask, which javac can't call (synthetic). */
@Real("androidx.compose.foundation.text.KeyboardOptions")
public final class KeyboardOptionsNew {
    public KeyboardOptionsNew(int capitalization, Boolean autoCorrectEnabled, int keyboardType, int imeAction,
            PlatformImeOptions platformImeOptions, Boolean showKeyboardOnFocus, LocaleList hintLocales, int mask,
            DefaultConstructorMarker marker) { throw null; }
}
