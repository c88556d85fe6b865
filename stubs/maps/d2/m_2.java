package d2;

import remap.Real;

/** Name map: androidx.compose.ui.unit.LayoutDirection. */
@Real("androidx.compose.ui.unit.LayoutDirection")
public enum m_2 {
    Ltr, Rtl
}
