package coil.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function1;
import remap.Real;

/**
 * Name map: coil's own SingletonAsyncImageKt, which the files call under a made-up member name (the
 * mangled name with '_' for '-'). It shadows the library's class (tools/remap puts that back).
 */
@Real("coil.compose.SingletonAsyncImageKt")
public final class SingletonAsyncImageKt {
    /** AsyncImage(model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, modelEqualityDelegate). */
    @Real("AsyncImage-gl8XCv8")
    public static void AsyncImage_gl8XCv8(Object model, String contentDescription, Modifier modifier, Function1 transform,
            Function1 onState, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter,
            int filterQuality, boolean clipToBounds, EqualityDelegate modelEqualityDelegate, Composer composer,
            int changed, int changed1, int defaults) { throw null; }
}
