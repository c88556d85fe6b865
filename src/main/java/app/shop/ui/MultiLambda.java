/*
 * Packs seven composable calls into one Function2, chosen by kind in invoke: 0
 * PlayerRenderer.Content, 1 LoginScreens.AgreementSection, 2 LoginScreens.PasswordField, 3
 * NearbyComposeKt.UserInfoCard, 4 SecretSessionUiKt.SecretSessionFooter, 5
 * SettingsScreens.SwitchSettingRow, and any other value FollowScreens.FollowUserItem. Four
 * constructors fix kind, and the fifth takes it from the caller, which is the only way to reach 3,
 * 4 or the default. The fields are shared and Object-typed, so each branch casts them back to the
 * types its constructor stored, and every branch sets the lowest bit of changed before
 * updateChangedFlags.
 */
package app.shop.ui;

import com.belleno.app.data.model.FollowUserListItem;
import com.belleno.app.data.model.NearbyUser;
import com.belleno.app.data.model.SecretSession;

import app.base.ComposeFunction3;
import app.base.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.lambda.ComposableLambda;
import app.modifier.Modifier;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.ui.FollowScreens;
import app.ui.NearbyComposeKt;
import app.ui.SettingsScreens;
import app.ui3.LoginScreens;
import app.ui3.SecretSessionUiKt;
import kotlin.jvm.functions.Function1;

public final class MultiLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean enabled;
    /**
     * This holds a Function0 in every kind except 5, where it holds the first String passed to
     * SwitchSettingRow.
     */
    public final Object onClick;
    /**
     * This holds a ComposableLambda in kind 0, a Function0 in kinds 1, 3, 4 and the default, and a
     * Function1 in kinds 2 and 5.
     */
    public final Object callback;
    public final int changed;

    /**
     * For kind 0, payload is the Modifier and callback is the composable content.
     */
    public MultiLambda(final Function0 onClick, final boolean enabled, final Modifier payload, final ComposableLambda callback, final int changed) {
        this.kind = 0;
        this.onClick = onClick;
        this.enabled = enabled;
        this.payload = payload;
        this.callback = callback;
        this.changed = changed;
    }
    /**
     * For kind 1, all three lambdas are Function0 and reach AgreementSection as onClick, payload
     * and callback, in that order.
     */
    public MultiLambda(final boolean enabled, final Function0 onClick, final Function0 payload, final Function0 callback, final int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.payload = payload;
        this.callback = callback;
        this.changed = changed;
    }
    /**
     * For kind 2, payload is the String value and callback a Function1; PasswordField gets them
     * first and second, with enabled third and onClick last.
     */
    public MultiLambda(final int changed, final Function0 onClick, final String payload, final Function1 callback, final boolean enabled) {
        this.kind = 2;
        this.payload = payload;
        this.enabled = enabled;
        this.onClick = onClick;
        this.callback = callback;
        this.changed = changed;
    }
    /**
     * payload is an Object here, so its type is checked only by the cast in whichever branch kind
     * selects: NearbyUser for 3, SecretSession for 4 and FollowUserListItem for the default.
     */
    public MultiLambda(Object payload, final boolean enabled, final Function0 onClick, final Function0 callback, final int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.onClick = onClick;
        this.callback = callback;
        this.changed = changed;
    }
    /**
     * For kind 5, onClick and payload are the two Strings, passed to SwitchSettingRow in that
     * order.
     */
    public MultiLambda(final String onClick, final String payload, final boolean enabled, final Function1 callback, final int changed) {
        this.kind = 5;
        this.onClick = onClick;
        this.payload = payload;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // For example, a stored changed of 4 enters updateChangedFlags as 5.
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                PlayerRenderer.Content((Function0) this.onClick, this.enabled, (Modifier) this.payload, (ComposableLambda) this.callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                LoginScreens.AgreementSection(this.enabled, (Function0) this.onClick, (Function0) this.payload, (Function0) this.callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the field order: payload comes first and onClick
                // last.
                LoginScreens.PasswordField((String) this.payload, (Function1) this.callback, this.enabled, (Function0) this.onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                NearbyComposeKt.UserInfoCard((NearbyUser) this.payload, this.enabled, (Function0) this.onClick, (Function0) this.callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                SecretSessionUiKt.SecretSessionFooter((SecretSession) this.payload, this.enabled, (Function0) this.onClick, (Function0) this.callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                SettingsScreens.SwitchSettingRow((String) this.onClick, (String) this.payload, this.enabled, (Function1) this.callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 5 ends up here, and only the constructor with a
            // caller-chosen kind can produce one.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                FollowScreens.FollowUserItem((FollowUserListItem) this.payload, this.enabled, (Function0) this.onClick, (Function0) this.callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
