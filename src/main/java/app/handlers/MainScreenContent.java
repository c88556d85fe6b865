/*
 * Composable body for the main activity, built as three nested variants: variant 2 wraps variant 1
 * in AppTheme.ThemedContent, variant 1 wraps variant 0 in a Surface, and variant 0 is the screen
 * itself. Variant 0 remembers two Boolean states and hands both to a SplashWaitCoroutine run
 * through LaunchedEffect. The first state starts from initialValue and the second from false.
 * While the first is true the screen shows the main navigation content and the update checker,
 * plus a confirm dialog while the second is true. While the first is false it shows the onboarding
 * screen with four remembered callbacks.
 */
package app.handlers;

import app.account.ui.AppNavGraph;
import app.account.ui.UpdateDialogKt;
import app.composable.ComposableLambdas;
import app.layout.SizeKt;
import app.shop.ui.SurfaceKt;
import app.snapshot.Composer;
import app.snapshot.ComposerCompanion;
import app.snapshot.ComposerEmpty;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.MutableState;
import app.ui.RectUtils;
import app.ui.TeenModeScreens;
import app.ui.theme.AppTheme;

import com.belleno.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Invoked as a Function2 with a Composer and a Number of change flags. Each outer variant builds
 * its inner variant from the same activity and initialValue.
 */
public final class MainScreenContent implements Function2 {
    public final int variant;
    public final MainActivity activity;
    /**
     * Read only when the first state has no remembered value yet. A later instance with a
     * different initialValue does not reset a state that is already remembered.
     */
    public final boolean initialValue;

    public MainScreenContent(MainActivity mainActivity, boolean z, int i) {
        this.variant = i;
        this.activity = mainActivity;
        this.initialValue = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The content is rebuilt unless the low two bits of the flags equal 2 and the
                    // composer reports skipping. In that case skipToGroupEnd keeps what was
                    // composed before.
                    if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(328936024);
                        // rememberedValue takes no key, so each remembered slot is matched by the
                        // order of calls inside its group. Keep every remember call and every
                        // start/end group pair in the same order across compositions, or values
                        // are read back into the wrong slots.
                        Object objRememberedValue = composerImpl.rememberedValue();
                        ComposerEmpty composerEmpty = ComposerCompanion.Empty;
                        MutableState mutableState = (MutableState) (objRememberedValue == composerEmpty
                                ? androidx.media3.extractor.b_2.g(this.initialValue, composerImpl)
                                : objRememberedValue);
                        // The second state is stored as false on first composition and reused
                        // after that. The confirm dialog below depends on it.
                        Object objRememberedValue2 = androidx.media3.extractor.b_2.j(composerImpl, false, 328938798);
                        if (objRememberedValue2 == composerEmpty) {
                            objRememberedValue2 = ComposerKt.mutableStateOf(Boolean.FALSE);
                            composerImpl.updateRememberedValue(objRememberedValue2);
                        }
                        MutableState mutableState2 = (MutableState) objRememberedValue2;
                        composerImpl.endReplaceGroup();
                        // The current value of the first state is passed to LaunchedEffect as its
                        // key argument, next to the remembered coroutine.
                        boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                        composerImpl.startReplaceableGroup(328942728);
                        MainActivity mainActivity = this.activity;
                        // The coroutine is rebuilt when changed reports a different activity, so
                        // it does not keep an earlier activity. Otherwise the remembered instance
                        // is reused.
                        boolean zChanged = composerImpl.changed(mainActivity);
                        Object objRememberedValue3 = composerImpl.rememberedValue();
                        if (zChanged || objRememberedValue3 == composerEmpty) {
                            objRememberedValue3 = new SplashWaitCoroutine(mainActivity, mutableState, mutableState2, null);
                            composerImpl.updateRememberedValue(objRememberedValue3);
                        }
                        composerImpl.endReplaceGroup();
                        ComposerKt.LaunchedEffect((Function2) objRememberedValue3, composerImpl, Boolean.valueOf(booleanValue));
                        // The two branches open groups with different keys, so each branch keeps
                        // its own remembered callbacks.
                        if (((Boolean) mutableState.getValue()).booleanValue()) {
                            composerImpl.startReplaceableGroup(1607907591);
                            AppNavGraph.MainContent(null, null, null, null, composerImpl, 0);
                            UpdateDialogKt.UpdateChecker(0, composerImpl);
                            // Shown only while the second state is true. Its two callbacks are
                            // OnboardingAction variants 0 and 1, both holding the second state.
                            if (((Boolean) mutableState2.getValue()).booleanValue()) {
                                composerImpl.startReplaceableGroup(328976636);
                                boolean zChanged2 = composerImpl.changed(mainActivity);
                                Object objRememberedValue4 = composerImpl.rememberedValue();
                                if (zChanged2 || objRememberedValue4 == composerEmpty) {
                                    objRememberedValue4 = new OnboardingAction(mainActivity, mutableState2, 0);
                                    composerImpl.updateRememberedValue(objRememberedValue4);
                                }
                                Function0 function0 = (Function0) objRememberedValue4;
                                composerImpl.endReplaceGroup();
                                composerImpl.startReplaceableGroup(328986721);
                                boolean zChanged3 = composerImpl.changed(mainActivity);
                                Object objRememberedValue5 = composerImpl.rememberedValue();
                                if (zChanged3 || objRememberedValue5 == composerEmpty) {
                                    objRememberedValue5 = new OnboardingAction(mainActivity, mutableState2, 1);
                                    composerImpl.updateRememberedValue(objRememberedValue5);
                                }
                                composerImpl.endReplaceGroup();
                                TeenModeScreens.showConfirmDialog(function0, (Function0) objRememberedValue5, composerImpl, 0);
                            }
                            composerImpl.endReplaceGroup();
                        } else {
                            // False branch: four callbacks for the onboarding screen are
                            // remembered in a fixed order, and each one is rebuilt when the
                            // activity changes.
                            composerImpl.startReplaceableGroup(1608937845);
                            composerImpl.startReplaceableGroup(328998222);
                            boolean zChanged4 = composerImpl.changed(mainActivity);
                            Object objRememberedValue6 = composerImpl.rememberedValue();
                            if (zChanged4 || objRememberedValue6 == composerEmpty) {
                                // Of the four callbacks, this one alone receives the first state,
                                // the value that chooses between the two branches.
                                objRememberedValue6 = new OnboardingAction(mainActivity, mutableState, 2);
                                composerImpl.updateRememberedValue(objRememberedValue6);
                            }
                            Function0 function02 = (Function0) objRememberedValue6;
                            composerImpl.endReplaceGroup();
                            composerImpl.startReplaceableGroup(329012581);
                            boolean zChanged5 = composerImpl.changed(mainActivity);
                            Object objRememberedValue7 = composerImpl.rememberedValue();
                            if (zChanged5 || objRememberedValue7 == composerEmpty) {
                                // MainActivityAction 0, 1 and 2 finish and remove the task, open
                                // the privacy page, and open the agreement page.
                                objRememberedValue7 = new MainActivityAction(mainActivity, 0);
                                composerImpl.updateRememberedValue(objRememberedValue7);
                            }
                            Function0 function03 = (Function0) objRememberedValue7;
                            composerImpl.endReplaceGroup();
                            composerImpl.startReplaceableGroup(329014888);
                            boolean zChanged6 = composerImpl.changed(mainActivity);
                            Object objRememberedValue8 = composerImpl.rememberedValue();
                            if (zChanged6 || objRememberedValue8 == composerEmpty) {
                                objRememberedValue8 = new MainActivityAction(mainActivity, 1);
                                composerImpl.updateRememberedValue(objRememberedValue8);
                            }
                            Function0 function04 = (Function0) objRememberedValue8;
                            composerImpl.endReplaceGroup();
                            composerImpl.startReplaceableGroup(329018218);
                            boolean zChanged7 = composerImpl.changed(mainActivity);
                            Object objRememberedValue9 = composerImpl.rememberedValue();
                            if (zChanged7 || objRememberedValue9 == composerEmpty) {
                                objRememberedValue9 = new MainActivityAction(mainActivity, 2);
                                composerImpl.updateRememberedValue(objRememberedValue9);
                            }
                            Function0 function05 = (Function0) objRememberedValue9;
                            composerImpl.endReplaceGroup();
                            // Arguments go in this order: the onboarding action, then close,
                            // privacy and agreement.
                            RectUtils.showOnboardingScreen(function02, function03, function04, function05, composerImpl, 0);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Middle variant: composableLambda wraps a new variant-0 instance under its own key
            // and passes it as the Surface content, sized by SizeKt.modifier.
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                        SurfaceKt.Surface(SizeKt.modifier, null, 0L, 0L, 0.0f, 0.0f, null,
                                ComposableLambdas.composableLambda(231246412,
                                        new MainScreenContent(this.activity, this.initialValue, 0), composer),
                                composer, 12582918, 126);
                    } else {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Outer variant: ThemedContent receives false as its first argument and a new
            // variant-1 instance as its content.
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                        AppTheme.ThemedContent(false,
                                ComposableLambdas.composableLambda(355991367,
                                        new MainScreenContent(this.activity, this.initialValue, 1), composer),
                                composer, 48);
                    } else {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
