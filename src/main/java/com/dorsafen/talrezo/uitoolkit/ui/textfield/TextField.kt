/*
 * Renders a themed outlined text field whose label can carry clickable inline icons, and which
 * caps input at a maximum length. The public TextField builds an annotated label from the label
 * text, optional icon placeholders and spacers. It also builds a map of inline content keyed by
 * the same ids, then hands both to the private overload. The private overload turns an empty value
 * into placeholder styling, colours and a PlaceholderTransformation, rejects edits past maxLength,
 * and in multi-line mode overlays a character counter. TextFieldWithoutToolbar renders the same
 * field with LocalTextToolbar set to an EmptyTextToolbar for its subtree.
 */
package com.dorsafen.talrezo.uitoolkit.ui.textfield

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dorsafen.commons.core.presentation.compose.modifiers.clearFocusOnKeyboardDismiss
import com.dorsafen.commons.core.presentation.compose.text.visualtransformation.PlaceholderTransformation
import com.dorsafen.talrezo.uitoolkit.extension.appendSpacer
import com.dorsafen.talrezo.uitoolkit.extension.spacerInlineContent
import com.dorsafen.talrezo.uitoolkit.extension.toIconButtonIfNotNull
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary500
import com.dorsafen.talrezo.uitoolkit.ui.textfield.texttoolbar.EmptyTextToolbar
import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.TextFieldTheme

/**
 * Each id passed to appendInlineContent must equal a key in the inline content map, or the icon is
 * not drawn; the bracketed strings are the alternate text stored for that span.
 */
private const val LABEL_LEADING_ICON_ID = "labelLeadingIcon"
private const val LABEL_LEADING_ICON_PLACEHOLDER = "[leadingIcon]"
private const val LABEL_TRAILING_ICON_ID = "labelTrailingIcon"
private const val LABEL_TRAILING_ICON_PLACEHOLDER = "[trailingIcon]"

/**
 * Forwards every argument unchanged to the public TextField, so the two entry points differ only
 * in the text toolbar seen by the field.
 */
@Composable
fun TextFieldWithoutToolbar(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeHolder: String? = null,
    label: String,
    labelLeadingIcon: ImageVector? = null,
    labelLeadingIconAction: () -> Unit = {},
    labelTrailingIcon: ImageVector? = null,
    labelTrailingIconAction: () -> Unit = {},
    helperText: String? = null,
    maxLength: Int,
    leadingIcon: ImageVector? = null,
    leadingIconAction: (() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    trailingIconAction: (() -> Unit)? = null,
    singleLine: Boolean = true,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    theme: TextFieldTheme = DefaultTextFieldStyles.outline
) {
    // The provider covers only this subtree, so other text fields keep the toolbar from the
    // surrounding composition.
    CompositionLocalProvider(LocalTextToolbar provides EmptyTextToolbar()) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            placeHolder = placeHolder,
            label = label,
            labelLeadingIcon = labelLeadingIcon,
            labelLeadingIconAction = labelLeadingIconAction,
            labelTrailingIcon = labelTrailingIcon,
            labelTrailingIconAction = labelTrailingIconAction,
            helperText = helperText,
            maxLength = maxLength,
            leadingIcon = leadingIcon,
            leadingIconAction = leadingIconAction,
            trailingIcon = trailingIcon,
            trailingIconAction = trailingIconAction,
            singleLine = singleLine,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            theme = theme
        )
    }
}

/**
 * Builds the label and its inline content, then calls the private overload, which is chosen
 * because it takes an AnnotatedString label and a content map.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeHolder: String? = null,
    label: String,
    labelLeadingIcon: ImageVector? = null,
    labelLeadingIconAction: () -> Unit = {},
    labelTrailingIcon: ImageVector? = null,
    labelTrailingIconAction: () -> Unit = {},
    helperText: String? = null,
    maxLength: Int,
    leadingIcon: ImageVector? = null,
    leadingIconAction: (() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    trailingIconAction: (() -> Unit)? = null,
    singleLine: Boolean = true,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    theme: TextFieldTheme = DefaultTextFieldStyles.outline
) {
    // The label reads leading icon, spacer, text, spacer, trailing icon, with each icon's spacer
    // added only when that icon is present; with only a trailing icon and label "Name" it is
    // "Name", a spacer, then the trailing placeholder.
    val labelText = buildAnnotatedString {
        labelLeadingIcon?.let {
            appendInlineContent(
                LABEL_LEADING_ICON_ID,
                LABEL_LEADING_ICON_PLACEHOLDER
            )
            appendSpacer()
        }
        append(label)
        labelTrailingIcon?.let {
            appendSpacer()
            appendInlineContent(
                LABEL_TRAILING_ICON_ID,
                LABEL_TRAILING_ICON_PLACEHOLDER
            )
        }
    }

    // Only icons that are non-null get an entry, matching the spans appended above; each
    // placeholder is a square of the label font size, so the icon scales with theme.labelSize.
    val inlineContent = buildMap<String, InlineTextContent> {
        labelLeadingIcon?.let { safeLabelLeadingIcon ->
            put(
                LABEL_LEADING_ICON_ID,
                InlineTextContent(
                    Placeholder(
                        width = theme.labelSize.fontSize,
                        height = theme.labelSize.fontSize,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    // The icon is clickable even with the default no-op action, and its empty
                    // content description gives it no spoken label.
                    Icon(
                        imageVector = safeLabelLeadingIcon,
                        modifier = Modifier.clickable(
                            onClick = labelLeadingIconAction
                        ),
                        contentDescription = "",
                        tint = TalreZoTheme.colorScheme.getPrimary500()
                    )
                }
            )
        }

        labelTrailingIcon?.let { safeLabelTrailingIcon ->
            put(
                LABEL_TRAILING_ICON_ID,
                InlineTextContent(
                    Placeholder(
                        width = theme.labelSize.fontSize,
                        height = theme.labelSize.fontSize,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    Icon(
                        imageVector = safeLabelTrailingIcon,
                        modifier = Modifier.clickable(
                            onClick = labelTrailingIconAction
                        ),
                        contentDescription = "",
                        tint = TalreZoTheme.colorScheme.getPrimary500()
                    )
                }
            )
        }
    }

    // Spacer content is built on every call, even when neither icon is present and no spacer span
    // exists.
    val spacerInlineContent = spacerInlineContent(TalreZoTheme.spacingDimensions.spacingLevel02)

    // Map plus keeps the right-hand entry on a key clash, so a spacer id equal to an icon id would
    // replace that icon.
    val mergedContentMap = inlineContent + spacerInlineContent

    // Placeholder text counts toward isNotBlank, so a blank label with an icon still shows a
    // label, while a blank label with no icons passes null and the field gets no label slot.
    val labelTextOrNull = labelText.takeIf { it.isNotBlank() }

    // Arguments are positional, so their order must track the private parameter list; same-typed
    // neighbours such as enabled and readOnly, or the icon and action pairs, would swap silently
    // if reordered.
    TextField(
        value,
        onValueChange,
        modifier,
        enabled,
        readOnly,
        placeHolder,
        labelTextOrNull,
        mergedContentMap,
        helperText,
        maxLength,
        leadingIcon,
        leadingIconAction,
        trailingIcon,
        trailingIconAction,
        singleLine,
        isError,
        visualTransformation,
        keyboardOptions,
        keyboardActions,
        theme
    )

}

/**
 * Every emptiness-dependent choice (text style, text colours, visual transformation) reads the
 * single isEmpty flag, so they switch together when the first character is typed or the last is
 * deleted.
 */
@Composable
private fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    placeHolder: String?,
    annotatedLabel: AnnotatedString?,
    labelContentMap: Map<String, InlineTextContent> = mapOf(),
    helperText: String?,
    maxLength: Int,
    leadingIcon: ImageVector?,
    leadingIconAction: (() -> Unit)?,
    trailingIcon: ImageVector?,
    trailingIconAction: (() -> Unit)?,
    singleLine: Boolean,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    theme: TextFieldTheme
) {
    // An empty value makes the field show placeholder text through the transformation below, so
    // the style and colours switch to the placeholder ones to draw it.
    val isEmpty = value.isEmpty()
    val textStyle =
        if (isEmpty) theme.placeHolderStyle else theme.textStyle
    val label: (@Composable () -> Unit)? = annotatedLabel?.let {
        {
            Text(
                text = it,
                inlineContent = labelContentMap,
                style = theme.labelSize
            )
        }
    }

    // Disabled text uses the same placeholder or text colour at 0.38 alpha; the label colour does
    // not change in error state, while borders, icons and helper text switch to theme.errorColor.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor =
        if (isEmpty)
            theme.placeHolderColor
        else theme.textColor,
        unfocusedTextColor =
        if (isEmpty)
            theme.placeHolderColor
        else
            theme.textColor,
        disabledTextColor =
        (if (isEmpty)
            theme.placeHolderColor
        else
            theme.textColor).copy(alpha = 0.38f),
        errorTextColor = if (isEmpty) theme.placeHolderColor else theme.textColor,
        cursorColor = theme.textColor,
        errorCursorColor = theme.textColor,
        focusedBorderColor = theme.focusBorderColor,
        unfocusedBorderColor = theme.unFocusBorderColor,
        errorBorderColor = theme.errorColor,
        focusedLeadingIconColor = theme.leadingIconColor,
        unfocusedLeadingIconColor = theme.leadingIconColor,
        errorLeadingIconColor = theme.errorColor,
        focusedTrailingIconColor = theme.trailingIconColor,
        unfocusedTrailingIconColor = theme.trailingIconColor,
        errorTrailingIconColor = theme.errorColor,
        focusedLabelColor = theme.labelColor,
        unfocusedLabelColor = theme.labelColor,
        errorLabelColor = theme.labelColor,
        focusedPlaceholderColor = theme.placeHolderColor,
        focusedSupportingTextColor = theme.helperTextColor,
        unfocusedSupportingTextColor = theme.helperTextColor,
        errorSupportingTextColor = theme.errorColor
    )


    val shape = RoundedCornerShape(6.5.dp)


    // Input longer than maxLength is dropped
    val onValueChangeListener = remember(onValueChange, maxLength) {
        { value: String ->
            if (value.length <= maxLength) {
                // The lambda is remembered per onValueChange and maxLength pair, so a new limit
                // takes effect at once. The whole edit is rejected rather than trimmed: with
                // maxLength 5 and value "abc", pasting "defg" would give 7 characters, so the
                // value stays "abc".
                onValueChange(value)
            }
        }
    }

    // The Box lets the counter be drawn over the field's bottom-right corner instead of below it.
    Box {

        // The caller's modifier comes first in the chain, followed by centring, focus clearing
        // when the keyboard is dismissed and the height rule.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChangeListener,
            modifier = modifier
                .align(Alignment.Center)
                .clearFocusOnKeyboardDismiss()
                .textFieldHeight(singleLine),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            leadingIcon = leadingIcon?.toIconButtonIfNotNull(
                leadingIconAction,
                tint = theme.leadingIconColor
            ),
            trailingIcon = if (isError) {
                // In error state the error icon replaces any trailing icon, and trailingIconAction
                // cannot be reached.
                errorIcon()
            } else {
                trailingIcon?.toIconButtonIfNotNull(
                    trailingIconAction,
                    tint = theme.trailingIconColor
                )
            },
            supportingText = {
                Text(
                    text = helperText ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = theme.helperTextStyle
                )
            },
            isError = isError,
            visualTransformation =
            if (isEmpty)
                PlaceholderTransformation(placeHolder.orEmpty())
            else visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            shape = shape,
            colors = colors
        )

        // The counter shows only in multi-line mode, where the fixed 109 dp height leaves room for
        // it under the supporting text. The supporting text always reserves two lines, even when
        // helperText is null.
        if (!singleLine) {
            CharacterCounter(
                modifier = Modifier.align(Alignment.BottomEnd),
                length = value.length,
                maxLength = maxLength,
                color = theme.counterTextColor,
                style = theme.counterTextStyle
            )
        }

    }
}

/**
 * Shows the current and maximum lengths as "length/maxLength", for example 12/200. Because
 * over-limit edits are dropped, length never rises above maxLength through typing.
 */
@Composable
private fun CharacterCounter(
    modifier: Modifier,
    length: Int,
    maxLength: Int,
    color: Color,
    style: TextStyle
) {
    Text(
        text = "$length/$maxLength",
        modifier = modifier.padding(end = 14.5.dp, bottom = 10.5.dp),
        color = color,
        style = style
    )
}

/**
 * Single-line fields size to their content; multi-line fields get a fixed height, so extra lines
 * scroll inside the field rather than growing it.
 */
private fun Modifier.textFieldHeight(singleLine: Boolean): Modifier = if (singleLine) {
    this.wrapContentHeight()
} else {
    this.height(109.dp)
}

/**
 * Wraps empty content in TalreZoTheme, so the preview renders no text field.
 */
@Preview
@Composable
private fun TextFieldPreview() {
    TalreZoTheme {
    }
}

/**
 * Returns the shared errorIcon composable held by TextFieldComposableSingletons, reused on every
 * recomposition.
 */
@Composable
private fun errorIcon(): (@Composable () -> Unit) = TextFieldComposableSingletons.errorIcon
