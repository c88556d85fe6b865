/*
 * Binds one sticker pack to a one-argument click callback so it can be used where a no-argument
 * action is expected; invoking it calls onClick with that pack, and both mode branches make the
 * same call.
 */
package app.ui3;

import com.belleno.app.data.model.StickerPackData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StickerPackClickTask implements Function0 {
    public final int mode;
    public final Function1 onClick;
    public final StickerPackData pack;

    public StickerPackClickTask(Function1 onClick, StickerPackData pack, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.pack = pack;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onClick.invoke(this.pack);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.pack);
                return Unit.INSTANCE;
        }
    }
}
