package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.LinkAnnotation.Url. */
@Real("androidx.compose.ui.text.LinkAnnotation$Url")
public final class l_2 extends m_2 {
    private l_2() { throw null; }
}
