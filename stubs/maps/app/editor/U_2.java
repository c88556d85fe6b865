package app.editor;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.text.KeyboardOptions under R8's name. Its callers build it as
 * (U_2(null, keyboardType, imeAction, mask)): the defaults mask of the real constructor (bit 2 keyboardType,
 * bit 3 imeAction), after a null that R8 put first (remap.Outlines.keyboardOptions).
 */
@Real("androidx.compose.foundation.text.KeyboardOptions")
public class U_2 extends androidx.compose.foundation.text.KeyboardOptions {
    @Real(value = "keyboardOptions", owner = "remap.Outlines")
    public U_2(Object unused, int keyboardType, int imeAction, int mask) { throw null; }
}
