/*
 * Holds the arguments of one of two composable calls so they can be replayed later as a Function2
 * taking a Composer and an Integer. The constructor used fixes tag. The VideoComment constructor
 * sets 1 and sends invoke to CommentSheetKt.CommentItem. The other sets 0 and sends it to
 * RefreshIndicatorKt.PullRefreshContainer. Both shapes share the same fields, so target and
 * content hold different types depending on tag, and invoke casts them back.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.ui.CommentSheetKt;

import com.belleno.app.data.model.VideoComment;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommentActionWrapper implements Function2
{
    /**
     * Picks the branch in invoke and never changes after construction, so the casts in each branch
     * match what that tag's constructor stored.
     */
    public final int tag;
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 action;
    public final Function content;
    public final int changed;
    public final int defaults;

    public CommentActionWrapper(VideoComment videocomment, boolean flag, boolean flag1, Function0 function0, Function0 function0_1, int i, int j)
    {
        tag = 1;
        target = videocomment;
        firstFlag = flag;
        secondFlag = flag1;
        action = function0;
        content = function0_1;
        changed = i;
        defaults = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        switch (tag)
        {
        case 0:
        {
            Composer composer = (Composer)obj;
            ((Integer) (obj1)).getClass();
            // changed is ORed with 1 and passed through S0.i_2.N before it becomes the callee's
            // changed argument, while defaults is forwarded as it is.
            int i = S0.i_2.N(changed | 1);
            a1.e_2 composablelambda = (a1.e_2)content;
            int j = defaults;
            RefreshIndicatorKt.PullRefreshContainer(firstFlag, action, (g1.r_2)target, secondFlag, composablelambda, composer, i, j);
            return Unit.INSTANCE;
        }
        default:
        {
            Composer composer = (Composer)obj;
            ((Integer) (obj1)).getClass();
            int i = S0.i_2.N(changed | 1);
            VideoComment videocomment = (VideoComment)target;
            Function0 function0 = (Function0)content;
            int j = defaults;
            CommentSheetKt.CommentItem(videocomment, firstFlag, secondFlag, action, function0, composer, i, j);
            return Unit.INSTANCE;
        }
        }
    }

    public CommentActionWrapper(boolean flag, Function0 function0, g1.r_2 modifier, boolean flag1, a1.e_2 composablelambda, int i, int j)
    {
        tag = 0;
        firstFlag = flag;
        action = function0;
        target = modifier;
        secondFlag = flag1;
        content = composablelambda;
        changed = i;
        defaults = j;
    }
}
