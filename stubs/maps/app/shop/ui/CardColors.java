package app.shop.ui;

import remap.Real;

/** Name map: androidx.compose.material3.CardColors (final, so the declaration stands alone). */
@Real("androidx.compose.material3.CardColors")
public class CardColors {
}
