package com.xiaomi.push.service;

import remap.Real;

/** Name map: an R8 outline; c() is RenderEffect.createOffsetEffect(0, 0), an effect that changes nothing. */
public final class G_2 {
    @Real(value = "createOffsetEffect", owner = "android.graphics.RenderEffect", args = "-1,-1",
            desc = "(FF)Landroid/graphics/RenderEffect;")
    public static android.graphics.RenderEffect c() { throw null; }
}
