package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.LinkAnnotation. */
@Real("androidx.compose.ui.text.LinkAnnotation")
public abstract class m_2 implements androidx.compose.ui.text.AnnotatedString.Annotation {
    m_2() { throw null; }
}
