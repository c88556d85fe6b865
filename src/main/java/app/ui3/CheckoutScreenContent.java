/*
 * Composable card wrapper for a checkout screen. It builds a full-width card with a brush
 * background and rounded corners, then fills it with a CheckoutScreenBody. The class reads none of
 * its states itself. It only forwards the item lists, launcher, user, scope, context, index and
 * nine states to the body, so changes to what the checkout shows belong in that body.
 */
package app.ui3;

import android.content.Context;

import app.foundation.BackgroundKt;
import app.lambda.ComposableLambdas;
import app.launcher.ResultLauncher;
import app.layout.SizeKt;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import graphicslayer.Brush;
import app.paint.ColorConstants;
import app.shape.Shape;
import app.shape.ShapeDefaults;
import app.shop.ui.CardColors;
import app.shop.ui.IconButtonKt;
import app.snapshot.Composer;
import app.snapshot.ComposerImpl;
import app.snapshot.MutableState;

import com.belleno.app.data.model.User;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutScreenContent implements Function2 {
    public final Brush brush;
    public final List items;
    public final ArrayList selectedItems;
    public final ResultLauncher launcher;
    public final MutableState editState;
    public final MutableState fieldState;
    public final MutableState groupState;
    public final MutableState hintState;
    public final MutableState inputState;
    public final User user;
    public final CoroutineScope scope;
    public final Context context;
    public final int index;
    public final MutableState selectedState;
    public final MutableState updateState;
    public final MutableState activeState;
    public final MutableState busyState;

    /**
     * Callers must keep this parameter order; everything after brush is handed to
     * CheckoutScreenBody in exactly the same order.
     */
    public CheckoutScreenContent(Brush brush, List items, ArrayList selectedItems, ResultLauncher launcher, MutableState editState,
            MutableState fieldState, MutableState groupState, MutableState hintState, MutableState inputState, User user,
            CoroutineScope scope, Context context, int index, MutableState selectedState, MutableState updateState,
            MutableState activeState, MutableState busyState) {
        this.brush = brush;
        this.items = items;
        this.selectedItems = selectedItems;
        this.launcher = launcher;
        this.editState = editState;
        this.fieldState = fieldState;
        this.groupState = groupState;
        this.hintState = hintState;
        this.inputState = inputState;
        this.user = user;
        this.scope = scope;
        this.context = context;
        this.index = index;
        this.selectedState = selectedState;
        this.updateState = updateState;
        this.activeState = activeState;
        this.busyState = busyState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Same skip check as the other composables here: low two bits equal to 2 together with a
        // skipping composer skip the whole card.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The card fills the full width and has a height bound of 520.
            Modifier heightIn = SizeKt.heightIn(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 520, 1);
            // One radius of 20 feeds both shapes, so the background brush is clipped to the same
            // rounded outline as the card.
            float radius = 20;
            Shape shape = ShapeDefaults.ofSize(radius);
            Modifier background = BackgroundKt.background(heightIn, this.brush, shape, 4);
            Shape cardShape = ShapeDefaults.ofSize(radius);
            // Card container colours come from a fixed colour constant rather than from any state.
            CardColors cardColors = IconButtonKt.cardColors(ColorConstants.CARD_CONTAINER, composer, 6);
            // brush is used only for the background above; every other field is copied to a local
            // and passed on to the body.
            MutableState updateState = this.updateState;
            List items = this.items;
            ArrayList selectedItems = this.selectedItems;
            MutableState editState = this.editState;
            MutableState activeState = this.activeState;
            MutableState busyState = this.busyState;
            ResultLauncher launcher = this.launcher;
            MutableState fieldState = this.fieldState;
            MutableState groupState = this.groupState;
            MutableState hintState = this.hintState;
            MutableState inputState = this.inputState;
            User user = this.user;
            CoroutineScope scope = this.scope;
            Context context = this.context;
            int index = this.index;
            MutableState selectedState = this.selectedState;
            // Each pass builds a new CheckoutScreenBody and hands it, under a fixed numeric key,
            // to ComposableLambdas.composable as the card content.
            IconButtonKt.Card(background, cardShape, cardColors, null, null,
                    ComposableLambdas.composable(773117867, new CheckoutScreenBody(items, selectedItems, launcher, editState, fieldState, groupState, hintState, inputState, user, scope, context, index, selectedState, updateState, activeState, busyState), composer),
                    composer, 196608, 24);
        }
        return Unit.INSTANCE;
    }
}
