/*
 * Captures every argument of MomentCard.MomentCardContent at construction and replays that call
 * each time Compose invokes it with a Composer and an int, so recomposition renders the moment
 * with the same like, count, pin, visibility and callback values.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import com.belleno.app.data.model.Moment;

import app.snapshot.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MomentAction implements Function2 {
    public final Moment moment;
    public final boolean liked;
    public final int count;
    public final boolean pinned;
    public final Function0 onLike;
    public final Function0 onComment;
    public final Function0 onShare;
    public final Function0 onDelete;
    public final Function0 onReport;
    public final boolean visible;
    public final int changedBits;

    public MomentAction(Moment moment, boolean liked, int count, boolean pinned, Function0 onLike, Function0 onComment, Function0 onShare, Function0 onDelete, Function0 onReport, boolean visible, int changedBits) {
        this.moment = moment;
        this.liked = liked;
        this.count = count;
        this.pinned = pinned;
        this.onLike = onLike;
        this.onComment = onComment;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.visible = visible;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        // p1 is unboxed but then replaced; only changedBits with its low bit set reaches the card.
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        MomentCard.MomentCardContent(moment, liked, count, pinned, onLike, onComment, onShare, onDelete, onReport, visible, composer, i);
        return Unit.INSTANCE;
    }

}
