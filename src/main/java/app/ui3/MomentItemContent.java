/*
 * Item content for a moments list, called with an item scope, an index, a composer and changed
 * flags. It builds extra flag bits from the first two arguments. When `composer.T` accepts them,
 * it takes the moment at that index and works out the liked flag and like count, preferring
 * entries in `likedStates`. It also marks whether the moment belongs to `userId` and remembers
 * five click handlers for the moment. All of this goes to `MomentCard.renderMomentItem`. Otherwise
 * only `composer.W()` runs.
 */
package app.ui3;

import com.belleno.app.data.model.Moment;

import java.util.List;
import java.util.Map;

import app.ui2.ClickAction;

public final class MomentItemContent implements O5.e_2 {
    public final Y5.x_2 scope;
    /**
     * Its value is read as a `Map` from moment id to a `B5.l_2` whose `a` is a Boolean liked flag
     * and whose `b` is a Number like count.
     */
    public final S0.c0_2 likedStates;
    /**
     * This holder and the next three are each handed to a `MomentStateSetter`, with codes 0
     * (like), 1 (comment), 2 (share) and 3 (more).
     */
    public final S0.c0_2 onComment;
    public final S0.c0_2 onLike;
    public final S0.c0_2 onMore;
    public final S0.c0_2 onShare;
    public final List<Moment> moments;
    public final int userId;

    public MomentItemContent(List<Moment> list, int i, Y5.x_2 coroutineScope, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5) {
        this.moments = list;
        this.userId = i;
        this.scope = coroutineScope;
        this.likedStates = mutableState;
        this.onLike = mutableState2;
        this.onComment = mutableState3;
        this.onShare = mutableState4;
        this.onMore = mutableState5;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        t0.f_2 itemScope = (t0.f_2) obj;
        int intValue = ((Number) obj2).intValue();
        S0.o_2 composerHandle = (S0.o_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If bits 6 of the flags are clear, bit value 4 is added when `composer.g(itemScope)` is
        // true, otherwise 2.
        if ((intValue2 & 6) == 0) {
            i = (((S0.t_2) composerHandle).g(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        // Same scheme for the index, in bits 48: 32 when `composer.e(intValue)` is true, otherwise
        // 16.
        if ((intValue2 & 48) == 0) {
            i |= ((S0.t_2) composerHandle).e(intValue) ? 32 : 16;
        }
        S0.t_2 composer = (S0.t_2) composerHandle;
        // The mask 147 covers bits 1, 2, 16 and 128. With incoming flags 0, `g` false and `e`
        // false, i is 18; 18 & 147 is 18, not 146, so true is passed.
        if (composer.T(i & 1, (i & 147) != 146)) {
            // An index past the end of `moments` throws `IndexOutOfBoundsException`.
            Moment moment = this.moments.get(intValue);
            composer.c0(-1825084574);
            // Locally toggled like state overrides the loaded values
            B5.l_2 pair = (B5.l_2) ((Map) this.likedStates.getValue()).get(moment.getId());
            // A map entry of (true, 8) gives liked true and count 8, whatever the moment itself
            // reports.
            boolean liked = pair != null ? ((Boolean) pair.a).booleanValue() : moment.isLiked();
            B5.l_2 pair2 = (B5.l_2) ((Map) this.likedStates.getValue()).get(moment.getId());
            int likeCount = pair2 != null ? ((Number) pair2.b).intValue() : moment.getLikeCount();
            boolean isOwnMoment = moment.getUserId() == this.userId;
            composer.c0(1049513484);
            Y5.x_2 coroutineScope = this.scope;
            // The `|` is not short-circuiting, so both `i` calls run every time.
            boolean changed = composer.i(coroutineScope) | composer.i(moment);
            Object remembered = composer.Q();
            S0.f_2 empty = S0.n_2.a;
            // A stored handler is reused unless the scope or the moment changed or nothing was
            // stored yet. The constant 12 is passed to `ClickAction` unchanged.
            if (changed || remembered == empty) {
                remembered = new ClickAction(moment, coroutineScope, this.likedStates, 12);
                composer.n0(remembered);
            }
            O5.a_2 toggleLikeAction = (O5.a_2) remembered;
            composer.t();
            composer.c0(1049515151);
            boolean changed2 = composer.i(moment);
            Object remembered2 = composer.Q();
            if (changed2 || remembered2 == empty) {
                // Each setter is keyed only on the moment, so a new state holder alone does not
                // rebuild it.
                remembered2 = new MomentStateSetter(moment, this.onLike, 0);
                composer.n0(remembered2);
            }
            O5.a_2 likeAction = (O5.a_2) remembered2;
            composer.t();
            composer.c0(1049516975);
            boolean changed3 = composer.i(moment);
            Object remembered3 = composer.Q();
            if (changed3 || remembered3 == empty) {
                remembered3 = new MomentStateSetter(moment, this.onComment, 1);
                composer.n0(remembered3);
            }
            O5.a_2 commentAction = (O5.a_2) remembered3;
            composer.t();
            composer.c0(1049518832);
            boolean changed4 = composer.i(moment);
            Object remembered4 = composer.Q();
            if (changed4 || remembered4 == empty) {
                remembered4 = new MomentStateSetter(moment, this.onShare, 2);
                composer.n0(remembered4);
            }
            O5.a_2 shareAction = (O5.a_2) remembered4;
            composer.t();
            composer.c0(1049520687);
            boolean changed5 = composer.i(moment);
            Object remembered5 = composer.Q();
            if (changed5 || remembered5 == empty) {
                remembered5 = new MomentStateSetter(moment, this.onMore, 3);
                composer.n0(remembered5);
            }
            O5.a_2 moreAction = (O5.a_2) remembered5;
            composer.t();
            // `Moment.$stable` is passed as the final int argument.
            MomentCard.renderMomentItem(moment, liked, likeCount, isOwnMoment, toggleLikeAction, likeAction, commentAction, shareAction, moreAction, composer, Moment.$stable);
            composer.t();
        } else {
            composer.W();
        }
        return B5.C_2.a;
    }
}
