/*
 * Draws a centered row of icon buttons, one for each item of a ChooserState, each with an optional
 * label underneath. CustomChooser walks the state's items and passes each one to ChooserButton.
 * ChooserButton compares the item with state.selectedItem to choose its icon, and it calls
 * state.selectItem when the button is clicked. Each item's enabled flag decides whether the icon
 * and label take their normal theme colours or the theme's disable colour.
 */
package com.dorsafen.talrezo.uitoolkit.ui.chooser

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.chooser.model.ChooserItem
import com.dorsafen.talrezo.uitoolkit.ui.chooser.state.ChooserState
import com.dorsafen.talrezo.uitoolkit.ui.chooser.theme.CustomChooserTheme
import com.dorsafen.talrezo.uitoolkit.ui.chooser.theme.default

@Composable
public fun <I> CustomChooser(
    modifier: Modifier = Modifier,
    state: ChooserState<I>,
    theme: CustomChooserTheme = CustomChooserTheme.default
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Buttons appear left to right in the order of state.items, and the row fills the width
        // and centers them.
        state.items.forEach { item ->
            ChooserButton(
                state = state,
                item = item,
                theme = theme
            )
        }
    }
}

@Composable
private fun <I> ChooserButton(state: ChooserState<I>, item: ChooserItem<I>, theme: CustomChooserTheme) {
    Column(
        modifier = Modifier.padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel06),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An item counts as checked when it equals state.selectedItem, so at most one item shows
        // its selected icon if items are distinct. A change in the selection crossfades between
        // the unselected and selected icons, and a disabled item's button does not respond to
        // clicks.
        Crossfade(
            targetState = state.selectedItem == item,
            content = { checked ->
                IconButton(
                    onClick = {
                        state.selectItem(item = item)
                    },
                    enabled = item.enabled,
                    content = {
                        val buttonIcon = if (checked) item.selectedIcon else item.unselectedIcon
                        Icon(
                            imageVector = buttonIcon,
                            contentDescription = item.label,
                            tint = if (item.enabled) theme.iconTint else theme.disableColor
                        )
                    }
                )
            }
        )
        // An item with a null label gets no text, and its icon then has a null content description
        // as well.
        item.label?.let { label ->
            Text(
                text = label,
                textAlign = theme.labelTextAlign,
                maxLines = theme.labelMaxLines,
                style = theme.labelTextStyle.copy(
                    color = if (item.enabled) theme.labelTextColor else theme.disableColor
                )
            )
        }
    }
}
