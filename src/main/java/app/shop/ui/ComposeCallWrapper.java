/*
 * Stores the arguments of one of twenty-five calls in four untyped slots plus a changed int, and
 * makes that call when the two-argument invoke runs. The kind field picks the callee: kinds 0 to
 * 23 each have their own case, and every other value goes to VideoBatchSection. Each constructor
 * spreads its arguments over first, second, third and fourth in its own pattern. Each case reads
 * the slots in the pattern that gives its callee the arguments back in constructor order. A kind
 * therefore works only with a constructor whose layout its case expects; a mismatch either fails a
 * cast inside invoke or hands values to the wrong parameters.
 */
package app.shop.ui;

import com.belleno.app.data.model.FriendRequest;
import com.belleno.app.data.model.LoginChallenge;
import com.belleno.app.data.model.MusicPost;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty0;

import app.account.ui.AppNavGraph;
import app.chat2.AuthViewModel;
import app.chat2.CallViewModel;
import app.chat2.ChatViewModel;
import app.chat2.ConversationCacheViewModel;
import app.chat2.ConversationItem;
import app.ui.ChatListContent;
import app.ui.FeedScreens;
import app.ui.FriendProfileScreens;
import app.ui.FriendRequestUiKt;
import app.ui.LoginChallengeComponents;
import app.ui.MusicShareScreens;
import app.ui.PaymentScreensKt;
import app.ui2.CaptchaConstants;
import app.ui2.ChatSheets;
import app.ui2.PageTransform;
import app.ui2.PhotoPagerScreen;
import app.ui3.CountryCode;
import app.ui3.HotelScreens;
import app.ui3.IdentityScreens;
import app.ui3.LoginScreens;
import app.ui3.MomentCard;
import app.ui3.ProfileScreenKt;
import app.ui3.ShopScreensKt;
import app.ui3.SheetScreens;
import app.video.TabKind;
import app.video.VideoBatch;
import app.video.VideoComposables;

public final class ComposeCallWrapper implements O5.d_2 {
    /**
     * Selects the case in invoke. The four constructors without a kind parameter fix it to 1, 20,
     * 4 or 5. The others take it from the caller, who must pick a kind whose case reads the slots
     * in that constructor's layout.
     */
    public final int kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    /**
     * Combined with 1 and passed through S0.i_2.N, then handed to every callee as its last
     * argument.
     */
    public final int changed;
    public final Object third;

    /**
     * Fixes kind 1: content goes to first and the three arguments go to second, third and fourth
     * in order, which case 1 passes unchanged to content's h method.
     */
    public ComposeCallWrapper(a1.e_2 content, Object firstArg, Object secondArg, Object thirdArg, int changed) {
        this.kind = 1;
        this.first = content;
        this.second = firstArg;
        this.third = secondArg;
        this.fourth = thirdArg;
        this.changed = changed;
    }

    /**
     * Layout: target in third, callback in second, onChange in fourth, content in first. Cases 9,
     * 17 and the default read third, second, fourth, first, so their callees receive the arguments
     * in the order given here.
     */
    public ComposeCallWrapper(Object target, O5.a_2 callback, Function1 onChange, B5.e_2 content, int changed, int kind) {
        this.kind = kind;
        this.third = target;
        this.second = callback;
        this.fourth = onChange;
        this.first = content;
        this.changed = changed;
    }

    /**
     * Layout third, fourth, second, first for target, extra, callback, content; cases 16 and 18
     * read the slots in that order.
     */
    public ComposeCallWrapper(Object target, Object extra, O5.a_2 callback, B5.e_2 content, int changed, int kind) {
        this.kind = kind;
        this.third = target;
        this.fourth = extra;
        this.second = callback;
        this.first = content;
        this.changed = changed;
    }

    /**
     * Layout third, fourth, first, second for target, extra, other, callback, read back in that
     * order by cases 7, 8, 12, 13, 14 and 23.
     */
    public ComposeCallWrapper(Object target, Object extra, Object other, O5.a_2 callback, int changed, int kind) {
        this.kind = kind;
        this.third = target;
        this.fourth = extra;
        this.first = other;
        this.second = callback;
        this.changed = changed;
    }

    /**
     * Layout second, third, fourth, first, used by cases 0, 2, 6, 10, 11 and 22; kind 6, for
     * example, gets the four view models back in the order passed here. Java picks the most
     * specific matching overload, so arguments whose static types also fit one of the constructors
     * above land in that constructor's layout instead.
     */
    public ComposeCallWrapper(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changed, int kind) {
        this.kind = kind;
        this.second = firstArg;
        this.third = secondArg;
        this.fourth = thirdArg;
        this.first = fourthArg;
        this.changed = changed;
    }

    /**
     * Layout second, fourth, first, third for text, extra, other, modifier. Cases 3, 15, 19 and 21
     * read that order, so each of them takes the modifier from third.
     */
    public ComposeCallWrapper(String text, Object extra, Object other, g1.r_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.second = text;
        this.fourth = extra;
        this.first = other;
        this.third = modifier;
        this.changed = changed;
    }

    /**
     * Fixes kind 20 with title in fourth, subtitle in first, onClick in second and modifier in
     * third. Case 20 reads fourth, first, second, third, so ClickableRow gets title, subtitle,
     * onClick, modifier.
     */
    public ComposeCallWrapper(String title, String subtitle, O5.a_2 onClick, g1.r_2 modifier, int changed) {
        this.kind = 20;
        this.fourth = title;
        this.first = subtitle;
        this.second = onClick;
        this.third = modifier;
        this.changed = changed;
    }

    /**
     * Fixes kind 4; case 4 reads second, fourth, third, first, giving PhotoStrip items, onClick,
     * modifier, content in constructor order.
     */
    public ComposeCallWrapper(List items, Function1 onClick, g1.r_2 modifier, Function3 content, int changed) {
        this.kind = 4;
        this.second = items;
        this.fourth = onClick;
        this.third = modifier;
        this.first = content;
        this.changed = changed;
    }

    /**
     * Fixes kind 5; case 5 reads fourth, second, first, third, so showCaptcha receives onResult,
     * onDismiss, content, modifier. The content here is itself an O5.d_2, the same interface this
     * class implements.
     */
    public ComposeCallWrapper(Function1 onResult, O5.a_2 onDismiss, O5.d_2 content, g1.r_2 modifier, int changed) {
        this.kind = 5;
        this.fourth = onResult;
        this.second = onDismiss;
        this.first = content;
        this.third = modifier;
        this.changed = changed;
    }

    /**
     * Runs the callee for kind, passing the first parameter cast to S0.o_2 just before the flags
     * argument, and returns B5.C_2.a. The second parameter is cast to Integer and its value
     * discarded, so it must be a non-null Integer: null throws NullPointerException and any other
     * type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObject, Object value) {
        switch (this.kind) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    a1.e_2 content = (a1.e_2) first;
                    // Slots second, third, fourth, first restore the order of the four-Object
                    // constructor.
                    O0.k.d((O5.a_2) second, (g1.r_2) third, (h2.t_2) fourth, content, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 1:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    // Unlike every other case, the call goes to a method on the object stored in
                    // first rather than to a static function, and the composer comes fourth
                    // instead of fifth.
                    int updateChangedFlags = S0.i_2.N(this.changed) | 1;
                    ((a1.e_2) first).h(second, third, fourth, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 2:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    s0.l_2.a((KProperty0) second, (g1.r_2) third, (s0.L_2) fourth, (s0.C_2) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 3:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    // The PageTransform comes from fourth and the Function1 from first, which is
                    // where the String-first constructor stores its second and third arguments.
                    ChatSheets.NetworkImageView((String) second, (PageTransform) fourth, (Function1) first, (g1.r_2) third, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 4:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    PhotoPagerScreen.PhotoStrip((List) second, (Function1) fourth, (g1.r_2) third, (Function3) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 5:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    CaptchaConstants.showCaptcha((Function1) fourth, (O5.a_2) second, (O5.d_2) first, (g1.r_2) third, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 6:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    AppNavGraph.MainContent((AuthViewModel) second, (ChatViewModel) third, (CallViewModel) fourth, (ConversationCacheViewModel) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 7:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    LoginScreens.PhoneField((String) third, (Function1) fourth, (CountryCode) first, (O5.a_2) second, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 8:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    IdentityScreens.PasswordVerifyScreen((String) third, (Function1) fourth, (String) first, (O5.a_2) second, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 9:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    ChatListContent.SearchScreen((ChatViewModel) third, (O5.a_2) second, (Function1) fourth, (Function1) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 10:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    LoginChallengeComponents.ScanLogin((LoginChallenge) second, (Function1) third, (Function1) fourth, (Function1) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 11:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    // Cases 11 and 12 read the slots in different orders, so moving a wrapper from
                    // one kind to the other also needs a different constructor.
                    ProfileScreenKt.infoRow((t1.f_2) second, (String) third, (String) fourth, (String) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 12:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    ProfileScreenKt.statItem((t1.f_2) third, (String) fourth, (String) first, (O5.a_2) second, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 13:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    FriendProfileScreens.TagsSection((String) third, (List) fourth, (O5.a_2) second, (O5.d_2) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 14:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    HotelScreens.renderFilterSheet((String) third, (List) fourth, (Function1) first, (O5.a_2) second, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 15:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    HotelScreens.renderLabeledRow((String) second, (String) fourth, (t1.f_2) first, (g1.r_2) third, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 16:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    PaymentScreensKt.conversationSection((ConversationItem) third, (ChatViewModel) fourth, (O5.a_2) second, (O5.a_2) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 17:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    MusicShareScreens.showMusicPostCard((MusicPost) third, (O5.a_2) second, (Function1) fourth, (O5.a_2) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 18:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    FriendRequestUiKt.FriendRequestItem((FriendRequest) third, (String) fourth, (O5.a_2) second, (O5.a_2) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 19:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    SheetScreens.showSheet((String) second, (String) fourth, (String) first, (g1.r_2) third, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 20:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    ShopScreensKt.ClickableRow((String) fourth, (String) first, (O5.a_2) second, (g1.r_2) third, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 21:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    MomentCard.showActionButton((String) second, (Function1) fourth, (String) first, (g1.r_2) third, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 22:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    // Three O5.a_2 values come from second, third and first. Swapping those slots
                    // would still pass the casts but would silently reorder the callbacks.
                    MomentCard.MomentContent((O5.a_2) second, (O5.a_2) third, (String) fourth, (O5.a_2) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            case 23:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).getClass();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    // The e1.r_2 in third is the caller's first argument under the target, extra,
                    // other, callback layout.
                    FeedScreens.TabContent((e1.r_2) third, (TabKind) fourth, (Function1) first, (O5.a_2) second, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
            // Every kind outside 0 to 23, negative ones included, ends here and needs the target,
            // callback, onChange, content layout.
            default:
                {
                    S0.o_2 composer = (S0.o_2) composerObject;
                    ((Integer) value).intValue();
                    int updateChangedFlags = S0.i_2.N(this.changed | 1);
                    VideoComposables.VideoBatchSection((VideoBatch) third, (O5.a_2) second, (Function1) fourth, (Function1) first, composer, updateChangedFlags);
                    return B5.C_2.a;
                }
        }
    }
}
