/*
 * Renders a number-entry text field whose labels show the current locale's name in upper case.
 * showLocaleField looks up locale info from the LocaleHolder, loads resource strings into a
 * remembered LocaleFieldModel, and hands these to drawFieldBody with two label lambdas.
 * drawFieldBody keeps the typed text in saveable state and derives a saveable error string from
 * it. A non-blank error shrinks the bottom padding and sets TextFieldComposable's error flag.
 * Every edit goes through one remembered handler, and two LaunchedEffects run alongside the field:
 * one once on entry, one keyed on date.
 */
package app.shop.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.hotel.screen.LocaleHolder
import app.hotel.screen.LocaleInfo
import app.hotel.screen.ResourceStrings
import app.push3.StateInitLambda
import app.semantics.ErrorSemanticsLambda
import app.state.StateSaver
import app.text.RestoreLambda
import app.text.SaveLambda
import app.ui.compose.SelectionLambda
import java.util.Locale

/**
 * Layout constants shared by both composables; drawFieldBody starts its bottom padding from
 * fieldWidth.
 */
object LocaleField {

    /**
     * Bottom is left at its 0.dp default, so the space below the field comes only from
     * drawFieldBody's bottomPadding.
     */
    val contentPadding: PaddingValues = PaddingValues(start = 24.dp, top = 10.dp, end = 24.dp)
    val fieldWidth = 16.dp
}

@Composable
fun showLocaleField(
    date: Long?,
    onDateSelected: Function1<Long?, Unit>,
    localeHolder: LocaleHolder,
    digits: IntRange,
    style: ContentStyle,
    valueProvider: ValueProvider,
    overlayState: OverlayState,
    extraModifier: FocusRequester?
) {
    val locale = localeHolder.locale
    // Keyed on locale, so localeInfoFor runs again only when the holder reports a different
    // locale.
    val localeInfo = remember(locale) { localeHolder.localeInfoFor(locale) }
    val labelTitle = ResourceStrings.get(R.string.locale_digits)
    val hint = ResourceStrings.get(R.string.locale_hint)
    val uploadHint = ResourceStrings.get(R.string.dropdown_text)
    // The model is rebuilt only when localeInfo or style changes; otherwise the instance from an
    // earlier composition is reused.
    val context = remember(localeInfo, style) {
        LocaleFieldModel(
            localeInfo = localeInfo,
            digits = digits,
            contentStyle = style,
            valueProvider = valueProvider,
            titleTxt = labelTitle,
            hintHtmlTxt = hint,
            uploadHtmlTxt = uploadHint
        )
    }

    // Kotlin's uppercase() uses the root locale, so the casing does not depend on the device
    // locale; both label lambdas receive this text.
    val languageText = localeInfo.name.uppercase()
    val labelHint = ResourceStrings.get(R.string.select_placeholder)

    drawFieldBody(
        modifier = Modifier.fillMaxWidth(1f).padding(LocaleField.contentPadding),
        date = date,
        onDateSelected = onDateSelected,
        localeHolder = localeHolder,
        primaryLabel = rememberComposableLambda(
            -752164549, true, UpperCaseLambda(labelHint, languageText, 0)
        ),
        secondaryLabel = rememberComposableLambda(
            -1179434278, true, SelectionLambda(languageText, 1)
        ),
        labelModel = context,
        localeInfo = localeInfo,
        locale = locale,
        overlayState = overlayState,
        extraModifier = extraModifier
    )
}

@Composable
fun drawFieldBody(
    modifier: Modifier,
    date: Long?,
    onDateSelected: Function1<Long?, Unit>,
    localeHolder: LocaleHolder,
    primaryLabel: ComposableLambda,
    secondaryLabel: ComposableLambda,
    labelModel: LocaleFieldModel,
    localeInfo: LocaleInfo,
    locale: Locale,
    overlayState: OverlayState,
    extraModifier: FocusRequester?
) {
    // The text state survives configuration changes and process recreation through the custom
    // StateSaver.
    val textState: MutableState<TextFieldValue> = rememberSaveable(
        saver = StateSaver(SaveLambda(26), 12, RestoreLambda(11)),
        init = remember { StateInitLambda(11) }
    )
    // Error text, recomputed whenever the entered text changes
    val currentValue: MutableState<String> = rememberSaveable(
        textState.value,
        init = remember(textState, labelModel, localeHolder, localeInfo, locale) {
            ErrorTextInit(labelModel, localeHolder, localeInfo, locale, textState, 0)
        }
    )

    // While an error text is shown, its padding is taken off the bottom padding
    var bottomPadding = LocaleField.fieldWidth
    // A blank error string, whether empty or only whitespace, counts as no error.
    if (!currentValue.value.isBlank()) {
        val errorPadding = errorTextPadding()
        // For example, with 4.dp of top and 4.dp of bottom error padding, the bottom padding drops
        // from 16.dp to 8.dp.
        bottomPadding -= errorPadding.calculateBottomPadding() + errorPadding.calculateTopPadding()
    }

    val currentTextFieldValue = textState.value

    // The handler is keyed on everything it captures, so TextFieldComposable gets the same
    // instance across recompositions until one of those values changes; it receives each edit.
    val handleValueChange: Function1<TextFieldValue, Unit> = remember(
        textState, localeInfo, currentValue, onDateSelected, localeHolder, locale, labelModel
    ) {
        ScreenLambdaHolder(
            localeInfo,
            currentValue,
            onDateSelected,
            localeHolder,
            locale,
            labelModel,
            textState
        )
    }

    // The bottom padding is applied before semantics and focus; when no FocusRequester is given,
    // the empty Modifier leaves the chain unchanged.
    val finalModifier = modifier
        .padding(bottom = bottomPadding)
        .semantics(
            mergeDescendants = false,
            properties = remember(currentValue) { ErrorSemanticsLambda(6, currentValue) }
        )
        .then(if (extraModifier != null) Modifier.focusRequester(extraModifier) else Modifier)

    // The error flag passed here uses the same non-blank test as the padding above, so both always
    // agree. The keyboard is numeric with autocorrect off and a Done action.
    TextFieldComposable(
        currentTextFieldValue,
        handleValueChange,
        finalModifier,
        false,
        false,
        null,
        primaryLabel,
        secondaryLabel,
        null,
        null,
        null,
        null,
        rememberComposableLambda(-357881838, true, LabelLambda(0, currentValue)),
        !currentValue.value.isBlank(),
        VisualTransform(localeInfo),
        KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        null,
        true,
        0,
        0,
        null,
        null,
        overlayState.textFieldColors
    )

    // The Unit key never changes, so this effect runs only once, when the field enters
    // composition.
    LaunchedEffect(
        Unit,
        remember(extraModifier) { ToastRunnable(extraModifier, null) }
    )

    // Brings the text in line with the date passed in
    LaunchedEffect(
        date,
        remember(date, localeHolder, localeInfo, locale, textState) {
            // Each new date, including null, cancels the running coroutine and starts a fresh one
            // with the current text state.
            ComposableStateRunnable(date, localeHolder, localeInfo, locale, textState, null)
        }
    )
}
