/*
 * Restart callback that keeps three strings, a click callback and change flags, and on each call
 * replays one composable with them. caseIndex 0 calls videoMessage, 1 calls captchaSection, and
 * any other value calls showThirdPartyDialog.
 */
package app.ui2;

import app.base.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.ui.ThirdPartyDialog;

public final class SectionContent implements Function2 {
    public final int caseIndex;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Function0 onClick;
    public final int flags;

    public SectionContent(String firstText, String secondText, String thirdText, Function0 onClick, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to Composer and unboxes the second, so a null or
        // non-Integer second argument throws before any composable runs.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The same conversion is used in all three branches: the lowest bit is ORed into
                // flags before updateChangedFlags, so flags 0 go in as 1.
                VideoMessageKt.videoMessage(this.firstText, this.secondText, this.thirdText, this.onClick, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CaptchaConstants.captchaSection(this.firstText, this.secondText, this.thirdText, this.onClick, composer2, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ThirdPartyDialog.showThirdPartyDialog(this.firstText, this.secondText, this.thirdText, this.onClick, composer3, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
