/*
 * Composes one row of a list. Method a(scope, index, composer, changed) reads the entry at index,
 * and kind, fixed by the constructor, picks the row type. Kind 0 reads MusicPost entries and
 * builds showMusicPostCard, with three remembered callbacks that are rebuilt only when their keys
 * change. Kind 1 reads FriendRequest entries and hands a ScreenContentLambda, a remembered Boolean
 * state and an enter transition to k4.h4_2.c, after registering a RevealEffect built from the
 * index and that state. Both branches pass the scope and the three state holders into the row
 * callbacks.
 */
package app.ui3;

import app.chat2.ChatViewModel;
import com.belleno.app.data.model.FriendRequest;
import com.belleno.app.data.model.MusicPost;
import app.ui.compose.ActionLambda;
import http.ScopeLambda;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import app.ui.ComposeUtils;
import app.ui.MusicShareScreens;
import ui2.GroupHelpers;
import app.ui2.ScreenContentLambda;

public final class PostListItem implements O5.e_2 {
    public final int kind;
    public final List posts;
    public final Y5.x_2 scope;
    /**
     * Holds an S0.c0_2 for kind 0 or a ChatViewModel for kind 1. Each branch casts it back to its
     * own type.
     */
    public final Object repository;
    public final S0.c0_2 selectedState;
    public final S0.c0_2 inputState;
    public final S0.c0_2 resultState;

    public PostListItem(List posts, Y5.x_2 scope, S0.c0_2 selectedState, S0.c0_2 inputState, S0.c0_2 resultState, S0.c0_2 repository) {
        this.kind = 0;
        this.posts = posts;
        this.scope = scope;
        this.selectedState = selectedState;
        this.inputState = inputState;
        this.resultState = resultState;
        this.repository = repository;
    }

    /**
     * Takes an ArrayList because the kind 1 branch casts posts to ArrayList before reading the
     * item.
     */
    public PostListItem(ArrayList posts, Y5.x_2 scope, ChatViewModel repository, S0.c0_2 selectedState, 
                        S0.c0_2 inputState, S0.c0_2 resultState) {
        this.kind = 1;
        this.posts = posts;
        this.scope = scope;
        this.repository = repository;
        this.selectedState = selectedState;
        this.inputState = inputState;
        this.resultState = resultState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object a(Object lazyItemScope, Object integer, Object composer, Object integer2) {
        switch (this.kind) {
            case 1: {
                q0.d_2 com$lazyItemScope = (q0.d_2) lazyItemScope;
                int it = ((Number) integer).intValue();
                S0.o_2 compo$composer = (S0.o_2) composer;
                int changedBits = ((Number) integer2).intValue();
                int dirty;
                // When the caller leaves bits 0x6 at zero, they are filled here: 4 if g(scope) is
                // true, otherwise 2. Bits 0x30 get the same treatment for the index, with 0x20 or
                // 0x10 from e(index). Example: changed 0, g false and e true give dirty 0x2 | 0x20
                // = 0x22.
                if ((changedBits & 0x00000006) == 0) {
                    dirty = (((S0.t_2) compo$composer).g(com$lazyItemScope) ? 0x00000004 : 0x00000002) | changedBits;
                } else {
                    dirty = changedBits;
                }

                if ((changedBits & 0x00000030) == 0) {
                    dirty |= ((S0.t_2) compo$composer).e(it) ? 0x00000020 : 0x00000010;
                }

                // bool2 is false only when bits 0x80, 0x10 and 0x2 are all set and bit 1 is clear,
                // e.g. dirty 0x92. Dirty 0x22 gives 0x02, so bool2 is true. When T returns false,
                // the row body is skipped and W is called instead.
                boolean bool2 = (dirty & 0x00000093) != 0x00000092;

                int flag = dirty & 0x00000001;
                S0.t_2 dots = (S0.t_2) compo$composer;
                B5.C_2 unit = B5.C_2.a;
                if (dots.T(flag, bool2)) {
                    // The index is not range-checked, so an index at or past the list size throws
                    // IndexOutOfBoundsException.
                    FriendRequest friendRequest = (FriendRequest) ((ArrayList) this.posts).get(it);
                    Object rememberedValue = GroupHelpers.startGroupsAndGetRemembered(dots, 1722288260, 1441028366);
                    S0.f_2 empty = S0.n_2.a;
                    // A new holder is built from Boolean.FALSE and stored with n0 only when the
                    // returned value equals S0.n_2.a. Otherwise the returned object is used as is.
                    if (rememberedValue == empty) {
                        rememberedValue = S0.i_2.C(Boolean.FALSE);
                        dots.n0(rememberedValue);
                    }
                    S0.c0_2 visibleState = (S0.c0_2) rememberedValue;
                    dots.t();
                    dots.c0(1441031028);
                    // Re-create the effect only when the item index changed
                    boolean indexChanged = (((dirty & 0x70) ^ 0x30) > 32 && dots.e(it)) || (dirty & 0x30) == 32;
                    Object rememberedEffect = dots.Q();
                    if (indexChanged || rememberedEffect == empty) {
                        rememberedEffect = new RevealEffect(it, visibleState, null);
                        dots.n0(rememberedEffect);
                    }
                    O5.d_2 effect = (O5.d_2) rememberedEffect;
                    dots.t();
                    S0.i_2.f(effect, dots, unit);
                    boolean visible = (Boolean) visibleState.getValue();
                    // Two separate specs are built from g0.e_2.r(200, 0, null, 6). One goes to
                    // f0.L_2.e with 2, the other to f0.L_2.m with the offset function, and a joins
                    // the two into the enter transition.
                    f0.Q_2 firstTransition = f0.L_2.e(g0.e_2.r(200, 0, null, 6), 2);
                    app.ui.home.F0_2 tween = g0.e_2.r(200, 0, null, 6);
                    dots.c0(1441040982);
                    Object rememberedOffset = dots.Q();
                    // The only test is against S0.n_2.a, with no key, so changes to the index or
                    // the data never replace the stored OffsetLambdas.initial.
                    if (rememberedOffset == empty) {
                        rememberedOffset = OffsetLambdas.initial;
                        dots.n0(rememberedOffset);
                    }
                    Function1 initialOffset = (Function1) rememberedOffset;
                    dots.t();
                    f0.Q_2 enter = firstTransition.a(f0.L_2.m(tween, initialOffset));
                    // The content lambda gets the request, the scope, repository cast to
                    // ChatViewModel, the three states and 8. The call uses the fixed masks 1575936
                    // and 26.
                    k4.h4_2.c(visible, null, enter, null, null,
                            a1.RememberComposableLambda.d(2043032503, new ScreenContentLambda(friendRequest, this.scope, (ChatViewModel) this.repository,
                                    this.selectedState, this.inputState, this.resultState, 8), dots),
                            dots, 1575936, 26);
                    dots.t();
                } else {
                    dots.W();
                }
                return unit;
            }
            case 0:
            default: {
                q0.d_2 lazyItemScope2 = (q0.d_2) lazyItemScope;
                int index = ((Number) integer).intValue();
                S0.o_2 compose$composer = (S0.o_2) composer;
                int changedBits = ((Number) integer2).intValue();
                int dirty;
                if ((changedBits & 0x00000006) == 0) {
                    dirty = (((S0.t_2) compose$composer).g(lazyItemScope2) ? 0x00000004 : 0x00000002) | changedBits;
                } else {
                    dirty = changedBits;
                }

                if ((changedBits & 0x00000030) == 0) {
                    dirty |= ((S0.t_2) compose$composer).e(index) ? 0x00000020 : 0x00000010;
                }

                boolean bool = (dirty & 0x00000093) != 0x00000092;

                int mask = dirty & 0x00000001;
                S0.t_2 composerImpl = (S0.t_2) compose$composer;
                if (composerImpl.T(mask, bool)) {
                    MusicPost musicPost = (MusicPost) this.posts.get(index);
                    composerImpl.c0(1370416940);

                    composerImpl.c0(1152587967);
                    Y5.x_2 coroutineScope = this.scope;
                    // onSelect is rebuilt when i(scope) or g(post) is true, or when nothing is
                    // stored. The non-short-circuit | makes sure both checks run.
                    boolean changed4 = composerImpl.i(coroutineScope) | composerImpl.g(musicPost);
                    Object rememberedValue4 = composerImpl.Q();
                    S0.f_2 empty4 = S0.n_2.a;
                    if (changed4 || rememberedValue4 == empty4) {
                        MusicPostAction musicPostAction = new MusicPostAction(this.scope, musicPost, 
                                                                                  this.selectedState, this.inputState, this.resultState, 0);
                        composerImpl.n0(musicPostAction);
                        rememberedValue4 = musicPostAction;
                    }
                    O5.a_2 onSelect = (O5.a_2) rememberedValue4;
                    // The boolean from updateAndCheck, given the composer, false, a key and the
                    // scope, decides whether a new ScopeLambda(3, scope) replaces the stored
                    // onClick.
                    boolean changed5 = ComposeUtils.updateAndCheck(composerImpl, false, 1152599794, coroutineScope);
                    
                    Object rememberedValue5 = composerImpl.Q();
                    if (changed5 || rememberedValue5 == empty4) {
                        rememberedValue5 = new ScopeLambda(3, coroutineScope);
                        composerImpl.n0(rememberedValue5);
                    }
                    Function1 onClick = (Function1) rememberedValue5;

                    composerImpl.t();
                    composerImpl.c0(1152610154);
                    // onResult is keyed only on the post, so a new scope does not rebuild it. It
                    // wraps the post, 16 and repository cast to S0.c0_2.
                    boolean changed6 = composerImpl.g(musicPost);
                    Object rememberedValue6 = composerImpl.Q();
                    if (changed6 || rememberedValue6 == empty4) {
                        S0.c0_2 mutableState = (S0.c0_2) this.repository;
                        ActionLambda actionLambda = new ActionLambda(musicPost, 16, mutableState);
                        composerImpl.n0(actionLambda);
                        rememberedValue6 = actionLambda;
                    }
                    O5.a_2 onResult = (O5.a_2) rememberedValue6;
                    composerImpl.t();
                    MusicShareScreens.showMusicPostCard(musicPost, onSelect, onClick, onResult, composerImpl, 0);

                    composerImpl.t();
                } else {
                    composerImpl.W();
                }
                return B5.C_2.a;
            }
        }
    }
}
