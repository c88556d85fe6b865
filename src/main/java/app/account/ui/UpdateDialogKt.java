/*
 * Shows an app-update prompt. UpdateChecker reads the Android context, remembers a nullable
 * update-info state and a saveable dismissed flag, and runs UpdateCheckEffect to fill the state.
 * When the info reports an update, it builds update and dismiss callbacks and calls UpdateDialog.
 * UpdateDialog fills in the title, version label and notes, using fixed fallbacks where needed,
 * and passes them to the UpdateDialogCard content shown through k4.t4_2.a; dismissal is allowed
 * only for non-forced updates. ThemedText is a separate clickable box whose text color and weight
 * follow selected.
 */
package app.account.ui;

import O0.N6;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.belleno.app.data.model.AppVersionInfo;

public abstract class UpdateDialogKt {

    public static final void UpdateChecker(int changed, androidx.compose.runtime.Composer composer) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(327386118);
        // Apart from changed there are no parameters, so the checker skips only when changed is 0
        // and F() is true.
        if (changed == 0 && composerImpl.F()) {
            composerImpl.W();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalContext());
            // Each remembered slot follows the same steps: c0 opens a group, Q() reads the slot, a
            // new value is built and stored with n0 only when the slot equals the empty marker
            // S0.n_2.a or an input changed, and t() closes the group. The state built here starts
            // as null and is created only once.
            composerImpl.c0(-70818793);
            Object rememberedValue = composerImpl.Q();
            S0.f_2 empty = S0.n_2.a;
            if (rememberedValue == empty) {
                rememberedValue = S0.i_2.C(null);
                composerImpl.n0(rememberedValue);
            }
            S0.c0_2 updateInfoState = (S0.c0_2) rememberedValue;
            composerImpl.t();
            Object[] inputs = new Object[0];
            composerImpl.c0(-70813858);
            Object rememberedInit = composerImpl.Q();
            if (rememberedInit == empty) {
                rememberedInit = new d1.KindOnlyLambdas(22);
                composerImpl.n0(rememberedInit);
            }
            O5.a_2 initDismissed = (O5.a_2) rememberedInit;
            composerImpl.t();
            // The dismissed flag is kept with rememberSaveable, so it survives state restoration,
            // while the info state above is plain remembered state.
            S0.j1_2 dismissedState = (S0.c0_2) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, initDismissed, composerImpl, 48);
            B5.C_2 unit = B5.C_2.a;
            composerImpl.c0(-70811279);
            // The effect is rebuilt when the context changes. It receives updateInfoState so that
            // it can write the loaded info into it.
            boolean contextChanged = composerImpl.i(context);
            Object rememberedEffect = composerImpl.Q();
            if (contextChanged || rememberedEffect == empty) {
                rememberedEffect = new s3.UpdateCheckEffect(null, updateInfoState, context);
                composerImpl.n0(rememberedEffect);
            }
            O5.d_2 loadUpdateInfo = (O5.d_2) rememberedEffect;
            composerImpl.t();
            // The effect is launched with the constant key unit, so the key itself never changes.
            S0.i_2.f(loadUpdateInfo, composerImpl, unit);
            AppVersionInfo updateInfo = (AppVersionInfo) updateInfoState.getValue();
            // A forced update is shown even after the user dismissed the dialog.
            if (updateInfo != null && updateInfo.getHasUpdate() && (updateInfo.getForce() || !(Boolean) dismissedState.getValue())) {
                composerImpl.c0(-70775939);
                // The update action depends on both the context and the info, and it is recreated
                // when either changes.
                boolean updateChanged = composerImpl.i(context) | composerImpl.g(updateInfo);
                Object rememberedUpdate = composerImpl.Q();
                if (updateChanged || rememberedUpdate == empty) {
                    rememberedUpdate = new D0.TwoValueActions(context, 23, updateInfo);
                    composerImpl.n0(rememberedUpdate);
                }
                O5.a_2 onUpdate = (O5.a_2) rememberedUpdate;
                composerImpl.t();
                composerImpl.c0(-70773014);
                boolean dismissChanged = composerImpl.g(updateInfo) | composerImpl.g(dismissedState) | composerImpl.i(context);
                Object rememberedDismiss = composerImpl.Q();
                if (dismissChanged || rememberedDismiss == empty) {
                    // The dismiss action receives both states as well as the info and the context,
                    // so it can change the dismissed flag and the held info.
                    O0.FourValueActions dismissAction = new O0.FourValueActions(updateInfo, dismissedState, context, updateInfoState, 4);
                    composerImpl.n0(dismissAction);
                    rememberedDismiss = dismissAction;
                }
                O5.a_2 onDismiss = (O5.a_2) rememberedDismiss;
                composerImpl.t();
                UpdateDialog(updateInfo, onUpdate, onDismiss, composerImpl, 0);
            }
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invoke this composable on recomposition.
            scope.updateScope(new p3.FlagsOnlyRecompose(changed, 2));
        }
    }

    /**
     * Draws a clickable box with text at size 16. selected picks between two fixed colors and
     * between weights V1.k.g and V1.k.d.
     */
    public static final void ThemedText(String text, boolean selected, O5.a_2 onClick, g1.r_2 modifier, boolean enabled,
            S0.o_2 composer, int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(1334234818);
        int dirty;
        // text, selected, onClick and modifier use the groups 0x6, 0x30, 0x180 and 0xc00. Each
        // group gets its higher bit when the value changed and its lower bit when it is the same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onClick) ? 256 : 128;
        }
        // enabled is never compared; OR-ing 0x6000 always sets its group, and 0x2000 is inside the
        // skip mask.
        int dirtyAll = ((changed & 0xc00) == 0 ? dirty | (composerImpl.g(modifier) ? 2048 : 1024) : dirty) | 0x6000;
        // 0x2493 keeps bit 1 and the low bit of each group. The result equals 9362 (0x2000 + 1024
        // + 128 + 16 + 2) only when text, selected, onClick and modifier are all unchanged and bit
        // 1 is clear.
        if ((dirtyAll & 0x2493) == 9362 && composerImpl.F()) {
            composerImpl.W();
        } else {
            long textColor = graphicslayer.C_2.d(selected ? 4279600241L : 4285231744L);
            V1.k fontWeight = selected ? V1.k.g : V1.k.d;
            g1.j_2 alignment = g1.c_2.e;
            composerImpl.c0(1019635880);
            Object rememberedValue = composerImpl.Q();
            S0.f_2 empty = S0.n_2.a;
            // The interaction source is created only when the slot is empty. Nothing here stores
            // it with n0, so Q() finds the value only if androidx.media3.extractor.b_2.r stores it
            // itself.
            m0.k interactionSource = (m0.k) (rememberedValue == empty ? androidx.media3.extractor.b_2.r(composerImpl) : rememberedValue);
            composerImpl.t();
            composerImpl.c0(1019637486);
            // This is 1 when the onClick group is exactly 256, which means onClick was found
            // changed; the wrapper is then rebuilt around the new callback.
            int onClickChanged = (dirtyAll & 0x380) == 256 ? 1 : 0;
            Object rememberedClick = composerImpl.Q();
            if (onClickChanged != 0 || rememberedClick == empty) {
                rememberedClick = new O0.WrappedClick(onClick, 4);
                composerImpl.n0(rememberedClick);
            }
            O5.a_2 clickHandler = (O5.a_2) rememberedClick;
            composerImpl.t();
            // The clickable modifier is built on the caller's modifier, and enabled is forwarded
            // here, so a disabled text still renders but gets the flag.
            g1.r_2 clickableModifier = i0.z.m(modifier, interactionSource, null, enabled, null, clickHandler, 24);
            E1.V_2 measurePolicy = o0.t_2.d(alignment, false);
            int keyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 localMap = composerImpl.m();
            g1.r_2 materialized = g1.a_2.d(composerImpl, clickableModifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy);
            S0.i_2.K(G1.g_2.e, composerImpl, localMap);
            S0.i_2.x(composerImpl, keyHash, G1.g_2.g);
            S0.i_2.G(composerImpl, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl, materialized);
            N6.c(text, null, textColor, k4.b4_2.b(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, dirtyAll & 0xe | 0x6000, 0, 262058);
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invoke this composable on recomposition.
            scope.updateScope(new app.ui2.TextFieldLambda(text, selected, onClick, modifier, enabled, changed));
        }
    }

    /**
     * Derives display strings from info and shows a dialog, with dismissal governed by
     * info.getForce().
     */
    public static final void UpdateDialog(AppVersionInfo info, O5.a_2 onUpdate, O5.a_2 onDismiss, S0.o_2 composer, int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(1231580070);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(info) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onUpdate) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 256 : 128;
        }
        // 0x93 keeps bit 1 and the low bits of the info, onUpdate and onDismiss groups. The result
        // equals 146 (128 + 16 + 2) only when all three are unchanged.
        if ((dirty & 0x93) == 146 && composerImpl.F()) {
            composerImpl.W();
        } else {
            String title = info.getTitle();
            String releaseNotesText = null;
            // A null title, or one for which V5.q_2.E is true, falls back to the fixed escaped
            // title; any other title is used as is.
            if (title != null) {
                if (V5.q_2.E(title)) {
                    title = null;
                }
                if (title == null) {
                    title = "\u53d1\u73b0\u65b0\u7248\u672c";
                }
            } else {
                title = "\u53d1\u73b0\u65b0\u7248\u672c";
            }
            String latestVersion = info.getLatestVersion();
            String versionLabel;
            // The version label gets a "v" prefix, so "1.2.0" becomes "v1.2.0". A null version, or
            // one for which V5.q_2.E is true, gives an empty label.
            if (latestVersion != null) {
                if (V5.q_2.E(latestVersion)) {
                    latestVersion = null;
                }
                if (latestVersion != null) {
                    versionLabel = "v".concat(latestVersion);
                    if (versionLabel == null) {
                        versionLabel = "";
                    }
                } else {
                    versionLabel = "";
                }
            } else {
                versionLabel = "";
            }
            String releaseNotes = info.getReleaseNotes();
            // The release notes follow the same rule as the title: a null value, or one for which
            // V5.q_2.E is true, is replaced by a fixed escaped text.
            if (releaseNotes != null) {
                if (!V5.q_2.E(releaseNotes)) {
                    releaseNotesText = releaseNotes;
                }
                if (releaseNotesText == null) {
                    releaseNotesText = "\u6211\u4eec\u6539\u8fdb\u4e86\u4f53\u9a8c\u5e76\u4fee\u590d\u4e86\u82e5\u5e72\u95ee\u9898\uff0c\u5efa\u8bae\u7acb\u5373\u66f4\u65b0\u3002";
                }
            } else {
                releaseNotesText = "\u6211\u4eec\u6539\u8fdb\u4e86\u4f53\u9a8c\u5e76\u4fee\u590d\u4e86\u82e5\u5e72\u95ee\u9898\uff0c\u5efa\u8bae\u7acb\u5373\u66f4\u65b0\u3002";
            }
            // Only optional updates may be dismissed.
            boolean dismissible = !info.getForce();
            composerImpl.c0(1881813312);
            // The guarded request is rebuilt when dismissible changes or when onDismiss is marked
            // changed (its group equals 256).
            boolean invalid = composerImpl.h(dismissible) | (dirty & 0x380) == 256;
            Object rememberedValue = composerImpl.Q();
            if (invalid || rememberedValue == S0.n_2.a) {
                rememberedValue = new j0.GuardedDismissRequest(1, onDismiss, dismissible);
                composerImpl.n0(rememberedValue);
            }
            O5.a_2 onDismissRequest = (O5.a_2) rememberedValue;
            composerImpl.t();
            // dismissible fills both of the first two h2.t_2 flags. The card content is wrapped
            // with the fixed key 108072303 and receives the derived strings together with both
            // callbacks.
            k4.t4_2.a(onDismissRequest, new h2.t_2(dismissible, dismissible, false),
                    a1.RememberComposableLambda.d(108072303, new s3.UpdateDialogCard(info, onUpdate, title, versionLabel, releaseNotesText, onDismiss), composerImpl),
                    composerImpl, 384, 0);
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-invoke this composable on recomposition.
            scope.updateScope(new D0.ThreeValueLambdas(info, onUpdate, onDismiss, changed, 12));
        }
    }
}
