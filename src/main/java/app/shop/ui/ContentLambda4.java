/*
 * Captures every argument of one OutlinedTextFieldKt.OutlinedTextField call, plus three
 * changed-flag words, so the call can be replayed later as a Function2 that takes a Composer and
 * an Integer. The constructor only stores its arguments in final fields. invoke reads them back in
 * the same parameter order, inserts the given Composer after colors, and adjusts only the three
 * flag words. Each invoke therefore repeats the same call with the same values.
 */
package app.shop.ui;

import app.base.Unit;
import app.editor.KeyboardActions;
import app.editor.KeyboardOptions;
import app.functions.Function2;
import app.interaction.MutableInteractionSource;
import app.modifier.Modifier;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.text.TextStyle;
import app.textinput.TextFieldValue;
import app.textinput.VisualTransformation;
import graphicslayer.Shape;

import kotlin.jvm.functions.Function1;

/**
 * As a two-argument Function2, callers pass the Composer first and a boxed Integer second, and
 * invoke returns Unit.INSTANCE rather than null.
 */
public final class ContentLambda4 implements Function2 {
    public final int changedFlags;
    public final boolean showPlaceholder;
    public final boolean readOnly;
    /**
     * Despite its name, this holds the TextStyle given as the textStyle constructor argument, and
     * it becomes the sixth argument of OutlinedTextField, right after readOnly.
     */
    public final TextStyle modifier;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * changed, changedFlags and extraChangedFlags become the last three arguments of
     * OutlinedTextField in that order, and only changed has its lowest bit forced on in invoke.
     */
    public final int changed;
    public final int extraChangedFlags;
    public final Function1 onValueChange;
    public final TextFieldValue value;
    public final Modifier layoutModifier;
    /**
     * Parameters follow OutlinedTextField's order without the Composer, and the three int flag
     * words come last.
     */
    public ContentLambda4(
            final TextFieldValue value,
            final Function1 onValueChange,
            final Modifier layoutModifier,
            boolean showPlaceholder,
            boolean readOnly,
            final TextStyle textStyle,
            final Function2 label,
            final Function2 placeholder,
            final Function2 leadingIcon,
            final Function2 trailingIcon,
            final Function2 prefix,
            final Function2 suffix,
            final Function2 supportingText,
            final boolean isError,
            final VisualTransformation visualTransformation,
            final KeyboardOptions keyboardOptions,
            final KeyboardActions keyboardActions,
            final boolean singleLine,
            final int maxLines,
            final int minLines,
            final MutableInteractionSource interactionSource,
            final Shape shape,
            final TextFieldColors colors,
            final int changed,
            final int changedFlags,
            final int extraChangedFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.layoutModifier = layoutModifier;
        this.showPlaceholder = showPlaceholder;
        this.readOnly = readOnly;
        this.modifier = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }
    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // OR-ing 1 sets the lowest bit before updateChangedFlags runs, so a stored changed of 6
        // enters as 7 and one of 7 stays 7; the other two words go in as stored.
        int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
        int updatedChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags);
        int updatedExtraChangedFlags = ComposerKt.updateChangedFlags(this.extraChangedFlags);
        // These locals only copy fields, so reading the fields directly in the call below would
        // pass the same values.
        TextStyle textStyle = this.modifier;
        Function2 label = this.label;
        Function2 placeholder = this.placeholder;
        Function2 leadingIcon = this.leadingIcon;
        Function2 prefix = this.prefix;
        Function2 suffix = this.suffix;
        Function2 supportingText = this.supportingText;
        KeyboardActions keyboardActions = this.keyboardActions;
        int maxLines = this.maxLines;
        int minLines = this.minLines;
        MutableInteractionSource interactionSource = this.interactionSource;
        Shape shape = this.shape;
        TextFieldColors colors = this.colors;
        // The Composer sits between colors and the three updated flag words, matching the
        // OutlinedTextField signature called here.
        OutlinedTextFieldKt.OutlinedTextField(this.value, this.onValueChange, this.layoutModifier, this.showPlaceholder, this.readOnly, textStyle, label, placeholder, leadingIcon, this.trailingIcon, prefix, suffix, supportingText, this.isError, this.visualTransformation, this.keyboardOptions, keyboardActions, this.singleLine, maxLines, minLines, interactionSource, shape, colors, composer, updatedChanged, updatedChangedFlags, updatedExtraChangedFlags);
        return Unit.INSTANCE;
    }
}
