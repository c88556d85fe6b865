package H1;

import remap.Real;

/** Name map: androidx.compose.ui.platform.DelegatingSoftwareKeyboardController (the platform's keyboard controller). */
@Real("androidx.compose.ui.platform.DelegatingSoftwareKeyboardController")
public abstract class u0_2 implements W0_2 {
    @Real("hide") public final void a() { throw null; }
    @Real("show") public final void b() { throw null; }
}
