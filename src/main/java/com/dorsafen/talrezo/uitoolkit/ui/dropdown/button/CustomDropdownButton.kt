/*
 * Builds a dropdown trigger from a read-only text field with a transparent clickable box stacked
 * over it. The field measures itself on layout, converts the pixel size to dp and stores it in
 * state, and the overlay reads that state to match its size. A tap on the overlay moves focus to
 * the field through a shared FocusRequester and then runs the caller's onClick. Edits to the field
 * are discarded because onValueChange does nothing and the field is read-only. A preview lists
 * enabled, recolored-with-ripple and disabled examples, each showing a Toast on click.
 */
package com.dorsafen.talrezo.uitoolkit.ui.dropdown.button

import android.widget.Toast
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue300Color
import com.dorsafen.talrezo.uitoolkit.ui.textfield.DefaultTextFieldStyles
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.TextFieldTheme
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall

/**
 * Passing null for styles falls back to the outline theme, the same as the default. The enabled
 * flag goes to both the field and the overlay's clickable, so a disabled button neither looks
 * active nor reacts to taps. The ripple appears only when showRipple is true.
 */
@Composable
fun CustomDropdownButton(
    modifier: Modifier = Modifier,
    styles: TextFieldTheme? = DefaultTextFieldStyles.outline,
    enabled: Boolean = true,
    value: String,
    label: String,
    isError: Boolean = false,
    supportingText: String? = null,
    placeholder: String? = null,
    showRipple: Boolean = false,
    trailingIcon: ImageVector? = TalreZoTheme.icons.chevronRight.size16,
    onClick: () -> Unit
) {
    // Density is read during composition so the layout callback can turn pixels into dp.
    val density = LocalDensity.current
    // The source is remembered so press state survives recomposition, and it is handed only to the
    // overlay's clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // This starts at 0 by 0, so until the first layout pass reports a size, the overlay is empty
    // and takes no taps.
    var buttonSize by remember {
        mutableStateOf(DpSize(0.dp, 0.dp))
    }
    // This ties the overlay tap to the field, since the field never receives the touch itself.
    val requester = remember {
        FocusRequester()
    }

    // The overlay is declared after the field, so it is drawn on top and gets touches first. Its
    // clip to the theme's rounded corner keeps any ripple inside that shape.
    Box {
        // The caller's modifier is applied here and again to the overlay. Any padding in it, such
        // as the preview's 8.dp, therefore offsets both children by the same amount.
        TextField(
            modifier =
            modifier
                .focusRequester(requester)
                .onGloballyPositioned { coordinates ->
                    val size = coordinates.size.toSize()
                    // onGloballyPositioned comes after the caller's modifier, so the stored size
                    // excludes that padding. The overlay applies the same padding before its size,
                    // which lines the two up. Writing an equal DpSize does not recompose, so only
                    // a real size change resizes the overlay.
                    buttonSize =
                        with(density) {
                            // For example, a field measured at 960 by 168 px at density 3 is
                            // stored as 320 by 56 dp.
                            DpSize(size.width.toDp(), size.height.toDp())
                        }
                },
            value = value,
            onValueChange = {},
            enabled = enabled,
            readOnly = true,
            placeHolder = placeholder,
            label = label,
            isError = isError,
            helperText = supportingText,
            maxLength = Int.MAX_VALUE,
            trailingIcon = trailingIcon,
            theme = styles ?: DefaultTextFieldStyles.outline
        )
        // Transparent overlay sized to the text field that handles the clicks
        Box(
            modifier =
            modifier
                .background(Color.Unspecified)
                .size(buttonSize)
                .clip(RoundedCornerShape(TalreZoTheme.borderDimensions.borderXXL))
                .clickable(
                    interactionSource = interactionSource,
                    indication = if (showRipple) LocalIndication.current else null,
                    enabled = enabled,
                    onClick = {
                        requester.requestFocus()
                        onClick()
                    }
                )
        )
    }
}

/**
 * Three variants are stacked in a scrolling list, all inside the theme so the TalreZoTheme values
 * resolve.
 */
@Composable
fun CustomDropdownButtonPreview(modifier: Modifier = Modifier) {
    TalreZoTheme {
        // The context is captured once here and used by every Toast in the click lambdas below.
        val context = LocalContext.current

        Surface(modifier = modifier.fillMaxSize()) {
            // Theme padding is used both around the list and between items.
            LazyColumn(modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default), verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default)) {
                // First item: default outline styles, no ripple and enabled.
                item {
                    Column(
                        modifier =
                        Modifier
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Dropdown button - enabled",
                            style = TalreZoTheme.typography.titleExtraSmall,
                            textAlign = TextAlign.Center
                        )
                        // Only value, label, padding and onClick are set, so styles, trailing icon
                        // and ripple keep their defaults.
                        CustomDropdownButton(
                            modifier = Modifier
                                .padding(8.dp),
                            value = "Portugal",
                            label = "País",
                            onClick = {
                                Toast.makeText(
                                    context,
                                    "Dropdown clicked",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        )
                    }
                }
                // Second item: the same field recolored through a copied theme, with ripple
                // enabled.
                item {
                    Column(
                        modifier =
                        Modifier
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Dropdown button - enabled - different colors and ripple effect",
                            style = TalreZoTheme.typography.titleExtraSmall,
                            textAlign = TextAlign.Center
                        )
                        // Use [TextFieldTheme] to change the color of the component
                        val themeNoPrimary = DefaultTextFieldStyles.outline.copy(
                            labelColor = TalreZoTheme.colorScheme.contentBlue300Color,
                            trailingIconColor = TalreZoTheme.colorScheme.contentBlue300Color,
                            focusBorderColor = TalreZoTheme.colorScheme.contentBlue300Color,
                            textColor = TalreZoTheme.colorScheme.contentBlue300Color
                        )
                        // The theme is a copy of the outline style with label, trailing icon,
                        // focus border and text set to one color. The other fields are left as
                        // they were.
                        CustomDropdownButton(
                            modifier = Modifier
                                .padding(8.dp),
                            styles = themeNoPrimary,
                            value = "Portugal",
                            label = "País",
                            // Show ripple effect over the component
                            showRipple = true,
                            onClick = {
                                Toast.makeText(
                                    context,
                                    "Dropdown clicked",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        )
                    }
                }
                // Third item: the disabled state.
                item {
                    Column(
                        modifier =
                        Modifier
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Dropdown button - disabled",
                            style = TalreZoTheme.typography.titleExtraSmall,
                            textAlign = TextAlign.Center
                        )
                        // With enabled set to false, the overlay's clickable is off, so this Toast
                        // never appears.
                        CustomDropdownButton(
                            modifier = Modifier
                                .padding(8.dp),
                            enabled = false,
                            value = "Portugal",
                            label = "País",
                            onClick = {
                                Toast.makeText(
                                    context,
                                    "Dropdown clicked",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        )
                    }
                }
            }
        }
    }
}
