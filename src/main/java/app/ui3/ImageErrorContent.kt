/*
 * Supplies the error slot of a subcomposed async image as a callable object: it either calls W()
 * on the composer or passes o0.t_2.a a modifier built from o0.K0.c, a fixed colour and iconSize
 * sent through AppTheme.scaledElevation.
 */
package app.ui3

import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

class ImageErrorContent(val iconSize: Float) :
    (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, S0.o_2, Int) -> Unit {
    override fun invoke(
        subcomposeAsyncImageScope: SubcomposeAsyncImageScope,
        errorState: AsyncImagePainter.State.Error,
        composer: S0.o_2,
        changed: Int
    ) {
        // With changed = 0x80 the mask gives 128, so F() decides; with 0x81 it gives 129, so the
        // placeholder branch runs whatever F() returns.
        if ((changed and 0x81) == 128 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            // Full-size grey placeholder in the shape for the given size
            o0.t_2.a(
                i0.z.g(
                    o0.K0.c,
                    graphicslayer.C_2.d(0xFFD1D5DB),
                    AppTheme.scaledElevation(iconSize.dp)
                ),
                composer,
                0
            )
        }
    }
}
