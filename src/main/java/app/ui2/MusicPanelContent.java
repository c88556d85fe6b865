/*
 * Compose content lambda with four layouts, chosen by a kind value that each constructor fixes.
 * Kind 0 shows an ExoPlayer view with loading, error-and-retry and close overlays. Kind 1 shows
 * entries for a MiniappItem, adding a second entry when that item is already in the saved list.
 * Kind 2 passes a ScreenLambda holding every field to E4_2.d, and kind 3 passes a remembered
 * ResetAndLoadAction to E4_2.r. The same fields carry different types in each kind, so invoke
 * casts them per branch, and a mismatched constructor call fails only there. Callbacks are stored
 * through composerImpl.Q() and n0() and rebuilt only when their keys change.
 */
package app.ui2;

import O0.B6_2;
import O0.E4_2;
import O0.N6;
import O0.z4_2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.belleno.app.data.model.MiniappItem;
import com.belleno.app.data.model.MusicPost;

import app.ui.K5_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import k4.b4_2;

import kotlin.jvm.functions.Function1;

import app.ui3.ThemeColors;
import app.ui3.ResetAndLoadAction;
import app.ui3.MiniappItemContent;
import app.ui3.ComposableLambdaSet;
import app.ui3.StateActionCallback;

public final class MusicPanelContent implements O5.d_2 {
    /**
     * The constructors set it to 2, 3, 1 and 0 in the order they appear; invoke switches on it,
     * and the default branch serves kind 3.
     */
    public final int kind;
    /**
     * Holds an O5.a_2 dismiss callback in kinds 0 and 2, the MiniappItem in kind 1 and a state
     * holder in kind 3.
     */
    public final Object onDismiss;
    public final S0.c0_2 showLoading;
    public final S0.c0_2 errorMessage;
    /**
     * An ExoPlayer in kind 0, a Context in kinds 1 and 3, and a B6_2 in kind 2.
     */
    public final Object host;
    /**
     * Passed to every remembered callback; kinds 0, 1 and 3 also compare it as a remember key.
     */
    public final Y5.x_2 scope;
    /**
     * An S0.b0_2 that must also be an S0.k0_2 in kind 0, the MusicPost in kind 2, and a state
     * holder in kinds 1 and 3.
     */
    public final Object musicPost;
    /**
     * A String in kind 0, an O5.a_2 callback in kind 2, and a state holder in kinds 1 and 3.
     */
    public final Object onRetry;
    /**
     * Title and subtitle are Strings in kind 0 and state holders elsewhere; in kind 1, subtitle
     * holds the list of MiniappItems already added.
     */
    public final Object title;
    public final Object subtitle;

    /**
     * Panel variant: invoke forwards all fields, unchanged, into a ScreenLambda.
     */
    public MusicPanelContent(O5.a_2 onDismiss, S0.c0_2 showLoading, S0.c0_2 errorMessage, B6_2 host, Y5.x_2 scope,
            MusicPost musicPost, O5.a_2 onRetry, S0.c0_2 title, S0.c0_2 subtitle) {
        this.kind = 2;
        this.onDismiss = onDismiss;
        this.showLoading = showLoading;
        this.errorMessage = errorMessage;
        this.host = host;
        this.scope = scope;
        this.musicPost = musicPost;
        this.onRetry = onRetry;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        g1.o_2 modifier = g1.o_2.a;
        // Marker for a slot that has not been remembered yet
        S0.f_2 empty = S0.n_2.a;
        // Every branch returns this value, including the early skip paths.
        B5.C_2 unit = B5.C_2.a;
        Object title = this.title;
        Object musicPost = this.musicPost;
        Object onRetry = this.onRetry;
        Object onDismiss = this.onDismiss;
        Object subtitle = this.subtitle;
        Object host = this.host;
        switch (this.kind) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    // The outer box fills the available size over a background; backgroundShape is
                    // reused for the retry and close backdrops, and backgroundColor for the close
                    // backdrop.
                    o0.N_2 fillMaxSize = o0.K0.c;
                    long backgroundColor = n1.t_2.b;
                    graphicslayer.O_2 backgroundShape = graphicslayer.C_2.b;
                    g1.r_2 background = i0.z.g(fillMaxSize, backgroundColor, backgroundShape);
                    g1.j_2 topStart = g1.c_2.a;
                    E1.V_2 boxPolicy = o0.t_2.d(topStart, false);
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    // Long.hashCode folds the 64-bit composerImpl.T into an int by XORing its two
                    // halves, so T = 0x1_00000002 gives 1 ^ 2 = 3. Each nested node below reads T
                    // again at its own point.
                    int compositeKey = Long.hashCode(composerImpl.T);
                    S0.s0_2 localMap = composerImpl.m();
                    g1.r_2 boxModifier = g1.a_2.d(composer, background);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeFactory = G1.g_2.b;
                    // Node emission pattern used for every box and column here: g0(), then
                    // l(nodeFactory) when composerImpl.S is true or q0() otherwise, then the
                    // measure policy, local map, composite key and modifier setters. A later s()
                    // closes the node.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    G1.e_2 setMeasurePolicy = G1.g_2.f;
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy);
                    G1.e_2 setLocalMap = G1.g_2.e;
                    S0.i_2.K(setLocalMap, composer, localMap);
                    Integer boxedKey = compositeKey;
                    G1.e_2 setCompositeKey = G1.g_2.g;
                    S0.i_2.x(composer, boxedKey, setCompositeKey);
                    G1.d_2 applyKey = G1.g_2.h;
                    S0.i_2.G(composer, applyKey);
                    G1.e_2 setModifier = G1.g_2.d;
                    S0.i_2.K(setModifier, composer, boxModifier);
                    o0.y_2 boxScope = o0.y_2.a;
                    // Each c0 call with a fixed key is paired with a following t() call; every
                    // remembered value below sits inside such a pair.
                    composerImpl.c0(-646869184);
                    ExoPlayer player = (ExoPlayer) host;
                    // Remember pattern: Q() reads the stored slot, and n0() stores a newly built
                    // value only when a key changed or the slot still holds the empty marker. The
                    // PlayerViewFactory is therefore reused across recompositions for as long as
                    // the same player is passed.
                    boolean playerChanged = composerImpl.i(player);
                    Object factory = composerImpl.Q();
                    if (playerChanged || factory == empty) {
                        factory = new PlayerViewFactory(player, 0);
                        composerImpl.n0(factory);
                    }
                    Function1 viewFactory = (Function1) factory;
                    composerImpl.t();
                    g2.l_2.a(viewFactory, fillMaxSize, null, composer, 48, 4);
                    composerImpl.c0(-646854941);
                    S0.c0_2 loadingState = this.showLoading;
                    boolean loading = (Boolean) loadingState.getValue();
                    g1.h_2 centerHorizontally = g1.c_2.s;
                    g1.j_2 center = g1.c_2.e;
                    S0.c0_2 errorState = errorMessage;
                    // The loading column appears only while showLoading is true and no error is
                    // set. Once errorMessage holds text, the error column shows instead, even if
                    // loading is still true.
                    if (loading && (String) errorState.getValue() == null) {
                        g1.r_2 loadingModifier = boxScope.align(modifier, center);
                        o0.D_2 loadingPolicy = o0.C_2.a(o0.m_2.i(10), centerHorizontally, composer, 54);
                        int loadingKey = Long.hashCode(composerImpl.T);
                        S0.s0_2 loadingLocalMap = composerImpl.m();
                        g1.r_2 loadingMaterialized = g1.a_2.d(composer, loadingModifier);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        S0.i_2.K(setMeasurePolicy, composer, loadingPolicy);
                        S0.i_2.K(setLocalMap, composer, loadingLocalMap);
                        i4.k0_2.r(loadingKey, composer, setCompositeKey, composer, applyKey);
                        S0.i_2.K(setModifier, composer, loadingMaterialized);
                        long textColor = n1.t_2.f;
                        z4_2.a(o0.K0.o(modifier, 40), textColor, 3, 0L, 0, 0.0F, composer, 438, 56);
                        // The double cast requires the kind 0 musicPost to be both an S0.b0_2 and
                        // an S0.k0_2; its e() value is read as the percent.
                        S0.k0_2 progress = (S0.k0_2) (S0.b0_2) musicPost;
                        int percent = progress.e();
                        // Only values 1 through 99 get a formatted label: e() = 42 gives
                        // u.o_2.d(42, "正在加载 ", "%"), while 0, 100 or any value outside that range
                        // shows the fixed "正在加载…".
                        N6.c(1 <= percent && percent < 100 ? u.o_2.d(progress.e(), "正在加载 ", "%")
                                : "正在加载…", null, textColor, b4_2.b(14), null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
                        // Closes the loading column opened above.
                        composerImpl.s();
                    }
                    composerImpl.t();
                    // The error text is read on its own, apart from the loading check, and decides
                    // by itself whether the second overlay appears.
                    String error = (String) errorState.getValue();
                    composerImpl.c0(-646833375);
                    if (error != null) {
                        g1.r_2 errorModifier = boxScope.align(modifier, center);
                        o0.D_2 errorPolicy = o0.C_2.a(o0.m_2.i(14), centerHorizontally, composer, 54);
                        int errorKey = Long.hashCode(composerImpl.T);
                        S0.s0_2 errorLocalMap = composerImpl.m();
                        g1.r_2 errorMaterialized = g1.a_2.d(composer, errorModifier);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        S0.i_2.K(setMeasurePolicy, composer, errorPolicy);
                        S0.i_2.K(setLocalMap, composer, errorLocalMap);
                        i4.k0_2.r(errorKey, composer, setCompositeKey, composer, applyKey);
                        S0.i_2.K(setModifier, composer, errorMaterialized);
                        long textColor = n1.t_2.f;
                        N6.c(error, null, textColor, b4_2.b(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 24960, 0, 262122);
                        g1.r_2 retryBackground = i0.z.g(k1.h_2.c(modifier, x0.e_2.b(18)), n1.t_2.c(0.2F, textColor),
                                backgroundShape);
                        composerImpl.c0(295964386);
                        Y5.x_2 coroutineScope = this.scope;
                        // The keys are combined with the non-short-circuit |, so every i() and g()
                        // comparison runs on each pass, even after an earlier key has changed.
                        boolean scopeChanged = composerImpl.i(coroutineScope);
                        // In kind 0, the onRetry, title and subtitle fields are plain Strings;
                        // they serve both as remember keys and as ClearCallback arguments.
                        String retryText = (String) onRetry;
                        boolean retryTextChanged = scopeChanged | composerImpl.g(retryText);
                        String titleText = (String) title;
                        boolean titleChanged = retryTextChanged | composerImpl.g(titleText);
                        String subtitleText = (String) subtitle;
                        boolean retryChanged = titleChanged | composerImpl.g(subtitleText) | composerImpl.i(player);
                        Object retry = composerImpl.Q();
                        if (retryChanged || retry == empty) {
                            // ClearCallback gets the same errorState and loadingState that choose
                            // the overlays, together with the three strings, the player and tag 0.
                            retry = new ClearCallback(coroutineScope, errorState, loadingState, retryText, titleText,
                                    subtitleText, player, 0);
                            composerImpl.n0(retry);
                        }
                        O5.a_2 onRetryClick = (O5.a_2) retry;
                        composerImpl.t();
                        g1.r_2 retryModifier = o0.b_2.D(i0.z.o(retryBackground, false, null, onRetryClick, 15), 22, 8);
                        E1.V_2 retryPolicy = o0.t_2.d(topStart, false);
                        int retryKey = Long.hashCode(composerImpl.T);
                        S0.s0_2 retryLocalMap = composerImpl.m();
                        g1.r_2 retryMaterialized = g1.a_2.d(composer, retryModifier);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        S0.i_2.K(setMeasurePolicy, composer, retryPolicy);
                        S0.i_2.K(setLocalMap, composer, retryLocalMap);
                        i4.k0_2.r(retryKey, composer, setCompositeKey, composer, applyKey);
                        S0.i_2.K(setModifier, composer, retryMaterialized);
                        N6.c("重试", null, textColor, b4_2.b(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 24966, 0, 262122);
                        // The first s() closes the retry box, and the second closes the error
                        // column.
                        composerImpl.s();
                        composerImpl.s();
                    }
                    composerImpl.t();
                    // The close button sits at the box's top start; its backdrop applies n1.t_2.c
                    // to 0.4 and the background color.
                    g1.r_2 closeBackground = i0.z.g(
                            k1.h_2.c(o0.K0.o(o0.b_2.C(o0.b_2.I(boxScope.align(modifier, topStart)), 12), 40), x0.e_2.a),
                            n1.t_2.c(0.4F, backgroundColor), backgroundShape);
                    composerImpl.c0(-646797655);
                    O5.a_2 dismiss = (O5.a_2) onDismiss;
                    // Only the dismiss callback keys this stored value; it is checked with g(),
                    // unlike the i() used for the player.
                    boolean dismissChanged = composerImpl.g(dismiss);
                    Object close = composerImpl.Q();
                    if (dismissChanged || close == empty) {
                        close = new O0.WrappedClick(dismiss, 10);
                        composerImpl.n0(close);
                    }
                    O5.a_2 onClose = (O5.a_2) close;
                    composerImpl.t();
                    g1.r_2 closeModifier = i0.z.o(closeBackground, false, null, onClose, 15);
                    E1.V_2 closePolicy = o0.t_2.d(center, false);
                    int closeKey = Long.hashCode(composerImpl.T);
                    S0.s0_2 closeLocalMap = composerImpl.m();
                    g1.r_2 closeMaterialized = g1.a_2.d(composer, closeModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, closePolicy);
                    S0.i_2.K(setLocalMap, composer, closeLocalMap);
                    i4.k0_2.r(closeKey, composer, setCompositeKey, composer, applyKey);
                    S0.i_2.K(setModifier, composer, closeMaterialized);
                    O0.I2_2.a(K5_2.a(), "关闭", null, n1.t_2.f, composer, 3120, 4);
                    // Closes the close button box, then the outer box opened at the start of this
                    // branch.
                    composerImpl.s();
                    composerImpl.s();
                    return unit;
                }
            case 1:
                {
                    S0.o_2 composer = (S0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    // Kind 1 lays its entries out in a column with no extra modifier.
                    o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    int compositeKey = Long.hashCode(composerImpl.T);
                    S0.s0_2 localMap = composerImpl.m();
                    g1.r_2 columnModifier = g1.a_2.d(composer, modifier);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeFactory = G1.g_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(G1.g_2.f, composer, columnPolicy);
                    S0.i_2.K(G1.g_2.e, composer, localMap);
                    S0.i_2.x(composer, compositeKey, G1.g_2.g);
                    S0.i_2.G(composer, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composer, columnModifier);
                    float openDefaults = O0.T2_2.a;
                    O0.S2_2 openColors = O0.T2_2.a(n1.t_2.j, composer);
                    composerImpl.c0(629738514);
                    Y5.x_2 coroutineScope = this.scope;
                    boolean scopeChanged = composerImpl.i(coroutineScope);
                    Context context = (Context) host;
                    boolean contextChanged = scopeChanged | composerImpl.i(context);
                    MiniappItem item = (MiniappItem) onDismiss;
                    // Only scope, context and item key the open action. The five state holders
                    // captured when it is first built stay inside it until one of those keys
                    // changes.
                    boolean openChanged = contextChanged | composerImpl.i(item);
                    Object open = composerImpl.Q();
                    S0.c0_2 loadingState = this.showLoading;
                    S0.c0_2 errorState = errorMessage;
                    if (openChanged || open == empty) {
                        S0.c0_2 retryState = (S0.c0_2) onRetry;
                        S0.c0_2 titleState = (S0.c0_2) title;
                        S0.c0_2 postState = (S0.c0_2) musicPost;
                        open = new StateActionCallback(item, loadingState, errorState, coroutineScope, postState, context,
                                retryState, titleState);
                        composerImpl.n0(open);
                    }
                    O5.a_2 onOpen = (O5.a_2) open;
                    composerImpl.t();
                    g1.r_2 openModifier = i0.z.o(modifier, false, null, onOpen, 15);
                    // The first entry's content comes from a MiniappItemContent with tag 1 for
                    // this item, remembered under a fixed key; the whole entry is clickable
                    // through onOpen.
                    O0.Z2_2.a(a1.RememberComposableLambda.d(152195050, new MiniappItemContent(item, 1), composer), openModifier, null, null,
                            null, null, openColors, 0.0F, 0.0F, composer, 6, 444);
                    composerImpl.c0(629746132);
                    // The held value is cast to List, so in kind 1 subtitle has to hold a List of
                    // MiniappItems.
                    S0.j1_2 addedItemsState = (S0.c0_2) subtitle;
                    Iterable addedItems = (Iterable) (List) addedItemsState.getValue();
                    // The second entry is shown only when the item is already in the list
                    if (!(addedItems instanceof Collection) || !((Collection) addedItems).isEmpty()) {
                        Iterator iterator = addedItems.iterator();
                        // Items are matched by getId, not by equals. The empty-collection test
                        // skips the scan entirely. When the iterator runs out without a match, the
                        // branch returns early and still runs the same t() and s() pair as the
                        // normal exit below.
                        do {
                            if (!iterator.hasNext()) {
                                composerImpl.t();
                                composerImpl.s();
                                return unit;
                            }
                        } while (((MiniappItem) iterator.next()).getId() != item.getId());
                        float removeDefaults = O0.T2_2.a;
                        O0.S2_2 removeColors = O0.T2_2.a(n1.t_2.j, composer);
                        composerImpl.c0(629756221);
                        // The remove action is keyed on scope, item and context; as with the open
                        // action, the captured state holders are not keys.
                        boolean removeChanged = composerImpl.i(coroutineScope) | composerImpl.i(item)
                                | composerImpl.i(context);
                        Object remove = composerImpl.Q();
                        if (removeChanged || remove == empty) {
                            // The remove action also receives addedItemsState, the list this
                            // branch just scanned, and passes tag 10 to d1.SixValueActions.
                            remove = new d1.SixValueActions(coroutineScope, loadingState, errorState, item, context, addedItemsState,
                                    10);
                            composerImpl.n0(remove);
                        }
                        O5.a_2 onRemove = (O5.a_2) remove;
                        composerImpl.t();
                        g1.r_2 removeModifier = i0.z.o(modifier, false, null, onRemove, 15);
                        // The second entry shows the fixed ThemeColors.c content rather than an
                        // item-specific lambda.
                        O0.Z2_2.a(ThemeColors.c, removeModifier, null, null, null, null, removeColors, 0.0F, 0.0F,
                                composer, 6, 444);
                    }
                    // Closes the group opened before the list check, then the column.
                    composerImpl.t();
                    composerImpl.s();
                    return unit;
                }
            case 2:
                {
                    S0.o_2 composer = (S0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    // Kind 2 builds the panel modifier from o0 helpers with the arguments 1.0, 0.6
                    // and 24.
                    g1.r_2 panelModifier = o0.b_2.C(o0.K0.c(o0.K0.e(modifier, 1.0F), 0.6F), 24);
                    x0.d_2 panelShape = x0.e_2.b(20);
                    O0.S_2 panelColors = E4_2.t(w3.a_2.b(composer), composer, 0);
                    // Each field is cast to its kind 2 type here, so a mismatched constructor call
                    // fails at this point, before ScreenLambda is built.
                    MusicPost post = (MusicPost) musicPost;
                    B6_2 panelHost = (B6_2) host;
                    S0.c0_2 titleState = (S0.c0_2) title;
                    S0.c0_2 subtitleState = (S0.c0_2) subtitle;
                    O5.a_2 dismiss = (O5.a_2) onDismiss;
                    S0.c0_2 loadingState = this.showLoading;
                    S0.c0_2 errorState = errorMessage;
                    Y5.x_2 coroutineScope = this.scope;
                    O5.a_2 retry = (O5.a_2) onRetry;
                    // The ScreenLambda is remembered under the fixed key 175369263 and receives
                    // every field, so the panel's content is built in that lambda rather than
                    // here.
                    E4_2.d(panelModifier, panelShape, panelColors, null, null,
                            a1.RememberComposableLambda.d(175369263, new ScreenLambda(dismiss, loadingState, errorState, panelHost,
                                    coroutineScope, post, retry, titleState, subtitleState), composer),
                            composer, 196614, 24);
                    return unit;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    // Kind 3 keys its action only on scope and context; the seven state holders
                    // are captured when the action is first built.
                    composerImpl.c0(2114943588);
                    boolean changed = composerImpl.i(this.scope) | composerImpl.i((Context) host);
                    Object action = composerImpl.Q();
                    if (changed || action == empty) {
                        S0.c0_2 subtitleState = (S0.c0_2) subtitle;
                        S0.c0_2 errorState = errorMessage;
                        S0.c0_2 dismissState = (S0.c0_2) onDismiss;
                        S0.c0_2 retryState = (S0.c0_2) onRetry;
                        Y5.x_2 coroutineScope = this.scope;
                        S0.c0_2 loadingState = this.showLoading;
                        Context context = (Context) host;
                        S0.c0_2 postState = (S0.c0_2) musicPost;
                        S0.c0_2 titleState = (S0.c0_2) title;
                        action = new ResetAndLoadAction(loadingState, errorState, dismissState, postState, retryState,
                                titleState, subtitleState, coroutineScope, context);
                        composerImpl.n0(action);
                    }
                    O5.a_2 onClick = (O5.a_2) action;
                    composerImpl.t();
                    // The remembered action goes in as the first argument, and
                    // ComposableLambdaSet.c supplies the content.
                    E4_2.r(onClick, null, false, null, null, null, null, null, null, ComposableLambdaSet.c, composerImpl,
                            805306368, 510);
                    return unit;
                }
        }
    }

    /**
     * Reset variant: host must be a Context, and every other value except scope must be a state
     * holder.
     */
    public MusicPanelContent(S0.c0_2 showLoading, S0.c0_2 errorMessage, S0.c0_2 onDismiss, S0.c0_2 musicPost,
            S0.c0_2 onRetry, S0.c0_2 title, S0.c0_2 subtitle, Y5.x_2 scope, Context host) {
        this.kind = 3;
        this.scope = scope;
        this.host = host;
        this.showLoading = showLoading;
        this.errorMessage = errorMessage;
        this.onDismiss = onDismiss;
        this.musicPost = musicPost;
        this.onRetry = onRetry;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Miniapp variant: the MiniappItem travels in onDismiss, and subtitle must hold a List of
     * MiniappItems.
     */
    public MusicPanelContent(Y5.x_2 scope, Context host, MiniappItem onDismiss, S0.c0_2 showLoading,
            S0.c0_2 errorMessage, S0.c0_2 musicPost, S0.c0_2 onRetry, S0.c0_2 title, S0.c0_2 subtitle) {
        this.kind = 1;
        this.scope = scope;
        this.host = host;
        this.onDismiss = onDismiss;
        this.showLoading = showLoading;
        this.errorMessage = errorMessage;
        this.musicPost = musicPost;
        this.onRetry = onRetry;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Player variant: at runtime musicPost must also be an S0.k0_2 for the progress read, and the
     * three strings go to ClearCallback.
     */
    public MusicPanelContent(ExoPlayer host, O5.a_2 onDismiss, S0.c0_2 showLoading, S0.c0_2 errorMessage,
            S0.b0_2 musicPost, Y5.x_2 scope, String onRetry, String title, String subtitle) {
        this.kind = 0;
        this.host = host;
        this.onDismiss = onDismiss;
        this.showLoading = showLoading;
        this.errorMessage = errorMessage;
        this.musicPost = musicPost;
        this.scope = scope;
        this.onRetry = onRetry;
        this.title = title;
        this.subtitle = subtitle;
    }
}
