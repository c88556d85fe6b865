/*
 * Composable body that draws a colored Surface holding nested content only while a shared count is
 * positive. The color, the two states, the coupon map and the content callback given to the
 * constructor are handed on unchanged to a MiniappLazyContent lambda, which is built as the
 * Surface's content.
 */
package app.ui.compose;

import app.snapshot.ReadableState;

import app.state.ClaimedCouponMap;

import kotlin.jvm.functions.Function1;

import app.function.Function2;

import app.lang.Unit;

import app.snapshot.Composer;
import app.snapshot.ComposerImpl;

import app.shop.ui.SurfaceKt;

import app.runtime.ComposableLambdas;

import graphicslayer.ColorKt;

public final class CountBadgeContent implements Function2 {
    public final ReadableState $count;
    public final Function1 $content;
    public final long $countColor;
    public final ReadableState $arg0;
    public final ClaimedCouponMap $label;

    public CountBadgeContent(long j, ReadableState readableState, ReadableState readableState2, ClaimedCouponMap label, Function1 content) {
        this.$count = readableState;
        this.$content = content;
        this.$countColor = j;
        this.$arg0 = readableState2;
        this.$label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 the inputs are unchanged, and if the
        // composer can also skip, the whole group is skipped; in every other case the body runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).skipping()) {
            // Reading $count here means a count of 0 or below draws nothing; for example, count 3
            // draws the Surface and count 0 leaves the group empty.
            if (((Number) this.$count.getValue()).intValue() > 0) {
                SurfaceKt.Surface(null, ColorKt.colorOf(4280427042L), 0L, 0.0f, null, null, ComposableLambdas.composableLambda(1286583346, new MiniappLazyContent(this.$countColor, this.$count, this.$arg0, this.$label, this.$content), composer), composer, 1572912);
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
