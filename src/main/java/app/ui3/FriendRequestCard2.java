/*
 * Draws a send-friend-request card in two layers that share one class. An instance with any
 * switchIndex other than 0 emits a full-width bordered Surface whose content is a second instance
 * carrying the same fields with switchIndex 0. That inner instance lays out a centred column with
 * an icon badge, a title, a subtitle naming the recipient, a message field, an optional error line
 * and a row of cancel and send buttons. $onMessageChange, $onCancel and $onSend go straight to the
 * field and buttons, so the caller handles every edit and action.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class FriendRequestCard2 implements functions.Function2 {
    /**
     * 0 renders the inner column; every other value renders the outer Surface, which builds the 0
     * instance itself.
     */
    public final int switchIndex;
    /**
     * Accent colour reused for the badge tint, the badge's faint background, two of the field's
     * colour slots and the send button.
     */
    public final long $containerColor;
    public final String $toName;
    public final String $message;
    public final Function1 $onMessageChange;
    /**
     * Null hides the error line; any non-null value is shown under the field.
     */
    public final String $errorText;
    public final functions.Function0 $onCancel;
    public final functions.Function0 $onSend;
    /**
     * Passed only into the SendButtonContent lambda used as the send button's content.
     */
    public final boolean $sending;

    public FriendRequestCard2(long containerColor, String toName, String message, Function1 onMessageChange, String errorText, functions.Function0 onCancel, functions.Function0 onSend, boolean sending, int switchIndex) {
        this.switchIndex = switchIndex;
        this.$containerColor = containerColor;
        this.$toName = toName;
        this.$message = message;
        this.$onMessageChange = onMessageChange;
        this.$errorText = errorText;
        this.$onCancel = onCancel;
        this.$onSend = onSend;
        this.$sending = sending;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        base.Unit unit = base.Unit.INSTANCE;
        ui.ModifierCompanion modifier = ui.ModifierCompanion.INSTANCE;
        switch (this.switchIndex) {
            case 0: {
                app.snapshot.Composer composer = (app.snapshot.Composer) obj;
                // Low two bits equal to 2 mean the caller reported no changed arguments. Only
                // then, and only if the composer is skipping, is the whole body skipped and the
                // previous output kept.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    app.snapshot.ComposerImpl composerImpl = (app.snapshot.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // 24 is used twice: as the column's padding and, further down, as the spacer
                // height above the button row.
                float padding = 24;
                ui.Modifier paddedModifier = layout.LayoutHelpers.padding(modifier, padding);
                ui.HorizontalAlignment centerHorizontally = ui.Alignments.CenterHorizontally;
                // Column children are stacked from the top and centred horizontally.
                layout.ColumnMeasurePolicy columnPolicy = layout.Columns.columnMeasurePolicy(layout.Arrangement.Top, centerHorizontally, composer, 48);
                app.snapshot.ComposerImpl composerImpl = (app.snapshot.ComposerImpl) composer;
                // The key hash, locals and materialized modifier are captured before the node is
                // started, then applied by the setters below. The badge box and the button row
                // later repeat this same sequence.
                int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                ui.Modifier columnModifier = ui.ComposedModifiers.materialize(composer, paddedModifier);
                node.NodeConstructor constructor = node.ComposeUiNodeCompanion.Constructor;
                composerImpl.startReusableNode();
                // inserting is true on first composition, so a node is constructed; on later
                // passes the existing node is reused and the setters are applied to it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                node.NodeSetter setMeasurePolicy = node.ComposeUiNodeCompanion.SetMeasurePolicy;
                runtime.Updaters.set(setMeasurePolicy, composer, columnPolicy);
                node.NodeSetter setLocals = node.ComposeUiNodeCompanion.SetResolvedCompositionLocals;
                runtime.Updaters.set(setLocals, composer, columnLocals);
                Integer keyHash = columnKeyHash;
                node.NodeSetter setKeyHash = node.ComposeUiNodeCompanion.SetCompositeKeyHash;
                runtime.Updaters.setCompositeKeyHash(composer, keyHash, setKeyHash);
                node.NodeInitializer initNode = node.ComposeUiNodeCompanion.InitializeNode;
                runtime.Updaters.initialize(composer, initNode);
                node.NodeSetter setModifier = node.ComposeUiNodeCompanion.SetModifier;
                runtime.Updaters.set(setModifier, composer, columnModifier);
                // Badge: a 64 circle filled with the accent at 9% alpha. The icon inside is 32, so
                // the centring box policy leaves 16 of margin on each side.
                ui.Modifier iconCircle = draw.Clips.clip(layout.Sizes.size(modifier, 64), shape.Shapes.CircleShape);
                long accentColor = this.$containerColor;
                ui.Modifier iconBackground = foundation.FoundationHelpers.background(iconCircle, graphics.Colors.withAlpha(0.09F, accentColor), graphics.GraphicsShapes.RectangleShape);
                measure.MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.Alignments.Center, false);
                int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                ui.Modifier boxModifier = ui.ComposedModifiers.materialize(composer, iconBackground);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                runtime.Updaters.set(setMeasurePolicy, composer, boxPolicy);
                runtime.Updaters.set(setLocals, composer, boxLocals);
                common.ComposeOutlines.setKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, initNode);
                runtime.Updaters.set(setModifier, composer, boxModifier);
                material.IconComposables.icon(icons.AddFriendIcon.get(), null, layout.Sizes.size(modifier, 32), accentColor, composer, 432, 0);
                // Closes the badge box only; the column stays open for the text and field below.
                composerImpl.end(true);
                long titleSize = common.ComposeOutlines.spacerThenFontSize(modifier, 16, composer, 18);
                font.FontWeight bold = font.FontWeight.Bold;
                material.TextComposables.text("\u53d1\u9001\u597d\u53cb\u7533\u8bf7", null, app.ui.theme.AppColors.textPrimary(composer), titleSize, null, bold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
                layout.LayoutHelpers.spacer(composer, layout.Sizes.height(modifier, 4));
                // The recipient's name sits between two fixed fragments, so the subtitle follows
                // $toName on each composition.
                String subtitle = androidx.media3.extractor.b_2.m(new StringBuilder("\u5411 "), this.$toName,
                        " \u53d1\u9001\u9a8c\u8bc1\u6d88\u606f");
                long subtitleSize = units.TextUnits.sp(14);
                material.TextComposables.text(subtitle, null, app.ui.theme.AppColors.textSecondary(composer), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 24576, 0, 262122);
                // The field shows $message and sends every keystroke to $onMessageChange. Nothing
                // here stores text, so the shown value changes only when the caller supplies a new
                // $message.
                ui.Modifier fieldModifier = shared.LayoutOutlines.spacerThenFillWidth(modifier, 20, composer, modifier, 1.0F);
                float cornerRadius = 12;
                shape.RoundedCornerShape fieldShape = shape.Shapes.roundedCornerShape(cornerRadius);
                material.OutlinedTextFieldDefaults fieldDefaults = material.OutlinedTextFieldDefaults.INSTANCE;
                long borderColor = app.ui.theme.AppColors.border(composer);
                material.TextFieldColors fieldColors = material.OutlinedTextFieldDefaults.colors(app.ui.theme.AppColors.textPrimary(composer), app.ui.theme.AppColors.textPrimary(composer), 0L, 0L, accentColor, accentColor, borderColor, 0L, composer, 2147477244);
                lambdas.ComposableLambda placeholder = FriendRequestSingletons.placeholder;
                // The placeholder is a shared singleton lambda, so it is not rebuilt for each
                // card.
                material.OutlinedTextFields.outlinedTextField(this.$message, this.$onMessageChange, fieldModifier, false, false, null, null, placeholder, null, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, fieldShape, fieldColors, composer, 12583296, 12582912, 0, 1965944);
                // The error text has its own replace group, so switching between null and non-null
                // adds or removes only that text. endGroupThenSpacer below closes this group.
                composerImpl.startReplaceGroup(-1058765438);
                String errorText = this.$errorText;
                if (errorText != null) {
                    long errorSize = common.ComposeOutlines.spacerThenFontSize(modifier, 8, composer, 13);
                    app.snapshot.ProvidableCompositionLocal localColorScheme = material.ColorSchemes.LocalColorScheme;
                    // The error colour comes from the current colour scheme, not from the card's
                    // accent.
                    long errorColor = ((material.ColorScheme) ((app.snapshot.ComposerImpl) composer).consume(localColorScheme)).error;
                    material.TextComposables.text(errorText, layout.Sizes.fillMaxWidth(modifier, 1.0F), errorColor, errorSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 24624, 0, 262120);
                }
                common.ComposeOutlines.endGroupThenSpacer(composerImpl, false, modifier, padding, composer);
                ui.Modifier rowModifier = layout.Sizes.fillMaxWidth(modifier, 1.0F);
                layout.RowMeasurePolicy rowPolicy = layout.Rows.rowMeasurePolicy(layout.Arrangement.Start, ui.Alignments.Top, composer, 0);
                int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                ui.Modifier rowMaterialized = ui.ComposedModifiers.materialize(composer, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                runtime.Updaters.set(setMeasurePolicy, composer, rowPolicy);
                runtime.Updaters.set(setLocals, composer, rowLocals);
                common.ComposeOutlines.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, initNode);
                runtime.Updaters.set(setModifier, composer, rowMaterialized);
                // Both buttons get weight 1 with a 12 spacer between them, so each takes half of
                // the row width left after the spacer; for example, a 300 wide row gives 144 per
                // button.
                ui.Modifier cancelModifier = layout.Weights.weight(1.0F);
                shape.RoundedCornerShape cancelShape = shape.Shapes.roundedCornerShape(cornerRadius);
                foundation.BorderStroke cancelBorder = foundation.FoundationHelpers.borderStroke((float) 0.5, app.ui.theme.AppColors.border(composer));
                layout.PaddingValues contentPadding = app.shop.ui.ButtonDefaults.ContentPadding;
                app.shop.ui.ButtonColors cancelColors = app.shop.ui.ButtonDefaults.outlinedButtonColors(0L, app.ui.theme.AppColors.textSecondary(composer), composer, 13);
                lambdas.ComposableLambda cancelContent = FriendRequestSingletons.cancelContent;
                material.Buttons.outlinedButton(this.$onCancel, cancelModifier, false, cancelShape, cancelColors, null, cancelBorder, null, null, cancelContent, composer, 805306368, 420);
                // cornerRadius (12) is reused here as the gap width.
                layout.LayoutHelpers.spacer(composer, layout.Sizes.width(modifier, cornerRadius));
                ui.Modifier sendModifier = layout.Weights.weight(1.0F);
                shape.RoundedCornerShape sendShape = shape.Shapes.roundedCornerShape(cornerRadius);
                app.shop.ui.ButtonColors sendColors = app.shop.ui.ButtonDefaults.buttonColors(accentColor, 0L, 0L, 0L, composer, 14);
                // The send label is a remembered lambda for this call site, built around the
                // current $sending value.
                lambdas.ComposableLambda sendContent = lambdas.ComposableLambdas.rememberComposableLambda(486617829, new SendButtonContent(this.$sending, 0), composer);
                material.Buttons.button(this.$onSend, sendModifier, false, sendShape, sendColors, null, null, null, null, sendContent, composer, 805306368, 484);
                // Closes the row, then the column, matching the two nodes still open.
                composerImpl.end(true);
                composerImpl.end(true);
                return unit;
            }
            default: {
                app.snapshot.Composer composer = (app.snapshot.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    app.snapshot.ComposerImpl composerImpl = (app.snapshot.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Outer card: 20 corner radius, card background, a 0.5 border in the border colour
                // at 45% alpha, and full width.
                shape.RoundedCornerShape cardShape = shape.Shapes.roundedCornerShape(20);
                long cardColor = app.ui.theme.AppColors.cardBackground(composer);
                foundation.BorderStroke cardBorder = foundation.FoundationHelpers.borderStroke((float) 0.5, graphics.Colors.withAlpha(0.45F, app.ui.theme.AppColors.border(composer)));
                ui.Modifier cardModifier = layout.Sizes.fillMaxWidth(modifier, 1.0F);
                functions.Function0 onSend = this.$onSend;
                boolean sending = this.$sending;
                // The content lambda builds the inner instance with switchIndex forced to 0, so
                // the nesting is only one level deep.
                material.Surfaces.surface(cardModifier, cardShape, cardColor, 0L, 0.0F, 0.0F, cardBorder,
                        lambdas.ComposableLambdas.rememberComposableLambda(-1980516241, new FriendRequestCard2(this.$containerColor, this.$toName, this.$message, this.$onMessageChange, this.$errorText, this.$onCancel, onSend, sending, 0), composer), composer, 12582918, 56);
                return unit;
            }
        }
    }
}
