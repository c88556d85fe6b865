package n1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.Path; its factory a() is AndroidPath_androidKt's Path(). */
@Real("androidx.compose.ui.graphics.Path")
public interface j_2 extends androidx.compose.ui.graphics.Path {
    @Real(value = "Path", owner = "androidx.compose.ui.graphics.AndroidPath_androidKt") static j_2 a() { throw null; }
    @Real("moveTo") void g(float x, float y);
    @Real("lineTo") void f(float x, float y);
    @Real("close") void d();
}
