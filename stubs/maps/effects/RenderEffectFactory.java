package effects;

import remap.Real;

/** Name map: an R8 outline of RenderEffect.createBlurEffect with fixed radii, mapped to remap.Outlines. */
public final class RenderEffectFactory {
    private RenderEffectFactory() { }

    @Real(value = "blurEffect", owner = "remap.Outlines")
    public static android.graphics.RenderEffect create(android.graphics.Shader.TileMode edgeTreatment) { throw null; }
}
