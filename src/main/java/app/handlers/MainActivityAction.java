/*
 * A no-argument callback that MainScreenContent builds for its onboarding screen. The action code
 * chosen at construction picks one effect on the given activity, and every path returns Unit.
 */
package app.handlers;

import com.belleno.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0 {
    public final int action;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // 0 finishes the activity and removes its task, 1 opens the privacy page in the browser,
        // and any other value (2 in MainScreenContent) opens the agreement page.
        switch (this.action) {
            case 0:
                this.activity.finishAndRemoveTask();
                return Unit.INSTANCE;
            case 1:
                MainActivity.openUrlInBrowser(this.activity, "https://app.example/legal/privacy.html");
                return Unit.INSTANCE;
            default:
                MainActivity.openUrlInBrowser(this.activity, "https://app.example/legal/agreement.html");
                return Unit.INSTANCE;
        }
    }
}
