package app.shop.ui;

import remap.Real;

/** Name map: androidx.compose.material3.CardColors, under another made-up name (see CardColors). */
@Real("androidx.compose.material3.CardColors")
public class ScrollState extends CardColors {
}
