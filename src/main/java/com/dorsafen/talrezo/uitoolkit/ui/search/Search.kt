/*
 * Builds a search bar: an outlined text field inside a card, whose text style, colors, line count
 * and leading icon size come from a SearchTheme. The ScaledIcon overload only picks an icon size
 * for the theme and forwards everything to the ImageVector overload, which does the work. That
 * overload keeps the edited text in its own remembered state and reports every change through
 * onQueryChanged. A fading clear button empties the text, and the current text goes to
 * onSearchAction when the keyboard action key is pressed. Two previews render the bar at the M and
 * L sizes.
 */
package com.dorsafen.talrezo.uitoolkit.ui.search

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.dorsafen.commons.core.presentation.compose.modifiers.clearFocusOnKeyboardDismiss
import com.dorsafen.talrezo.uitoolkit.extension.toIconButtonIfNotNull
import com.dorsafen.talrezo.uitoolkit.theme.ScaledIcon
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.sizeM

/**
 * Entry point for callers holding a ScaledIcon; it behaves like the ImageVector overload once the
 * icon is resolved.
 */
@Composable
fun Search(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    shape: Shape = DefaultSearchBarStyles.defaultShape,
    theme: SearchTheme = SearchTheme.sizeL,
    elevation: Dp = DefaultSearchBarStyles.defaultElevation,
    enabled: Boolean = true,
    showClearAction: Boolean = true,
    leadingIcon: ScaledIcon,
    leadingIconAction: (() -> Unit)? = null,
    placeholder: String,
    query: String = "",
    imeAction: ImeAction = ImeAction.Done,
    onQueryChanged: (String) -> Unit,
    onSearchAction: (String) -> Unit = {},
) {
    // The theme picks the icon variant; for example, sizeM gives size20. Every argument is passed
    // explicitly, so this overload's defaults apply, not the other overload's.
    Search(
        modifier = modifier,
        focusRequester = focusRequester,
        shape = shape,
        theme = theme,
        elevation = elevation,
        enabled = enabled,
        showClearAction = showClearAction,
        leadingIcon = leadingIcon.getSize(theme = theme),
        leadingIconAction = leadingIconAction,
        placeholder = placeholder,
        query = query,
        imeAction = imeAction,
        onQueryChanged = onQueryChanged,
        onSearchAction = onSearchAction
    )
}


/**
 * leadingIconAction is handed along with the icon to toIconButtonIfNotNull to build the field's
 * leading icon.
 */
@Composable
fun Search(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    shape: Shape = DefaultSearchBarStyles.defaultShape,
    theme: SearchTheme = SearchTheme.sizeL,
    elevation: Dp = DefaultSearchBarStyles.defaultElevation,
    enabled: Boolean = true,
    showClearAction: Boolean = true,
    leadingIcon: ImageVector,
    leadingIconAction: (() -> Unit)? = null,
    placeholder: String,
    query: String = "",
    imeAction: ImeAction = ImeAction.Done,
    onQueryChanged: (String) -> Unit,
    onSearchAction: (String) -> Unit = {},
) {
    // query seeds the state only on first composition, because remember has no key; after that the
    // field owns its text, and later query values are not read. The selection starts collapsed at
    // the end: for example, query "tea" gives TextRange(3), so the caret sits after the last
    // letter.
    val textValue = remember { mutableStateOf(TextFieldValue(text = query, selection = TextRange(query.length))) }

    // The same shape goes to the card and to the field, so the outline follows the card's corners.
    CustomCard(
        modifier = modifier,
        shape = shape,
        elevation = elevation
    ) {
        // The focus requester is attached only when one is given; otherwise an empty Modifier
        // leaves the chain unchanged. singleLine is derived from maxLines, so a theme with
        // maxLines 1 gets a one-line field, and any other value lets the text wrap up to that
        // count.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clearFocusOnKeyboardDismiss()
                .then(focusRequester?.let { Modifier.focusRequester(focusRequester = it) } ?: Modifier),
            value = textValue.value,
            enabled = enabled,
            onValueChange = {
                textValue.value = it
                onQueryChanged(it.text)
            },
            textStyle = theme.textStyle,
            placeholder = {
                Text(
                    text = placeholder,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = theme.maxLines,
                    style = theme.textStyle
                )
            },
            leadingIcon = leadingIcon.toIconButtonIfNotNull(action = leadingIconAction),
            trailingIcon = {
                AnimatedVisibility(
                    visible = showClearAction && textValue.value.text.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The button is shown only while clearing is allowed and there is text. It
                    // empties the local text and reports "", so the caller's query matches what
                    // the field shows. The fade keeps it from popping in and out as the first
                    // character is typed or deleted.
                    IconButton(
                        onClick = {
                            textValue.value = textValue.value.copy(text = "")
                            onQueryChanged("")
                        },
                        content = {
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = null
                            )
                        }
                    )
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = imeAction
            ),
            // The keyboard's action key, whichever imeAction it shows, runs the search and then
            // that action's default, so Done still hides the keyboard.
            keyboardActions = KeyboardActions(
                onAny = {
                    onSearchAction(textValue.value.text)
                    defaultKeyboardAction(imeAction)
                }
            ),
            maxLines = theme.maxLines,
            singleLine = theme.maxLines == 1,
            shape = shape,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = theme.textColor,
                focusedPlaceholderColor = theme.placeholderTextColor,
                unfocusedTextColor = theme.textColor,
                disabledContainerColor = theme.disabledContainerColor,
                unfocusedPlaceholderColor = theme.placeholderTextColor,
                disabledPlaceholderColor = theme.disabledContentColor,
                cursorColor = theme.textColor,
                focusedBorderColor = theme.focusedBorderColor,
                unfocusedBorderColor = theme.unfocusedBorderColor,
                disabledBorderColor = theme.disabledBorderColor,
                focusedLeadingIconColor = theme.leadingIconColor,
                unfocusedLeadingIconColor = theme.leadingIconColor,
                disabledLeadingIconColor = theme.disabledContentColor,
                disabledTextColor = theme.disabledContentColor,
            )
        )
    }
}

/**
 * Maps a theme to one of the ScaledIcon size variants.
 */
@Composable
private fun ScaledIcon.getSize(
    theme: SearchTheme
): ImageVector {
    // when compares by equality, so only sizeM and sizeL get the 20 and 24 variants; any other
    // theme falls back to size16.
    return when (theme) {
        SearchTheme.sizeM -> this.size20
        SearchTheme.sizeL -> this.size24
        else -> this.size16
    }
}

/**
 * Preview of the medium bar with an empty query, so only the placeholder and leading icon show and
 * the clear button stays hidden.
 */
@Preview
@Composable
fun PreviewSearchBarM() {
    TalreZoTheme {
        Search(
            leadingIcon = TalreZoTheme.icons.refresh,
            placeholder = "Placeholder",
            query = "",
            theme = SearchTheme.sizeM,
            onQueryChanged = {}
        )
    }
}

/**
 * Same setup as the medium preview at size L, for comparing the two sizes.
 */
@Preview
@Composable
fun PreviewSearchBarL() {
    TalreZoTheme {
        Search(
            leadingIcon = TalreZoTheme.icons.refresh,
            placeholder = "Placeholder",
            query = "",
            theme = SearchTheme.sizeL,
            onQueryChanged = {}
        )
    }
}
