/*
 * bold is null here, while Compose's FontWeight.Bold is weight 700.
 */
package text;

import remap.Real;

/** Name map: androidx.compose.ui.text.font.FontWeight (see font.FontWeight). */
@Real("androidx.compose.ui.text.font.FontWeight")
public class FontWeight extends font.FontWeight {
    @Real(value = "getBold", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static FontWeight bold;
}
