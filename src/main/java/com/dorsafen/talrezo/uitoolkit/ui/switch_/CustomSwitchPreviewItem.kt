/*
 * Renders two preview rows of CustomSwitch inside a lazy list item, each under a caption: one
 * whose description has a styled span the user can click, and one with a pair of clickable labels.
 * The checked state of each switch lives in a MutableState owned by the caller. The item only
 * reads and writes that state, so a toggle shows up wherever else the caller uses it. Because
 * invoke is an extension operator on LazyItemScope, an instance can be called like a composable
 * inside a lazy list item block.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelMediumM
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary600
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.ClickableLabel

/**
 * switchTag is passed to the string builder and is also the tag looked up on click, so the span
 * toggles the switch only if the builder attached its annotation under that same tag.
 */
internal class CustomSwitchPreviewItem(
    private val switchTag: String,
    private val thirdSwitchChecked: MutableState<Boolean>,
    private val fourthSwitchChecked: MutableState<Boolean>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        val annotationStyle = SpanStyle(
            color = TalreZoTheme.colorScheme.getPrimary600(),
            textDecoration = TextDecoration.Underline
        )
        // The click handler below captures this same instance, so the character offsets it
        // receives are resolved against the exact text that was drawn.
        val annotatedString = buildStyledSpanAnnotatedString(
            "click",
            "description with %s",
            annotationStyle,
            switchTag
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                text = "Switch with annotated description",
                style = TalreZoTheme.typography.getComponentLabelMediumM(),
                color = TalreZoTheme.colorScheme.getSecondaryDark400()
            )
            // CustomSwitch only reports the new value through onToggle. Writing it back into the
            // caller's state is what makes the thumb move; without that the switch would keep
            // showing the old value.
            CustomSwitch(
                modifier = Modifier
                    .topBorder(
                        TalreZoTheme.borderDimensions.borderM,
                        TalreZoTheme.colorScheme.getSecondaryLight300()
                    )
                    .padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                title = "Title and switch",
                annotatedDescription = annotatedString,
                checked = thirdSwitchChecked.value,
                onToggle = { thirdSwitchChecked.value = it },
                onAnnotatedStringClick = {
                    // Toggle only when the click lands on the tagged span
                    annotatedString.getStringAnnotations(switchTag, it, it).firstOrNull()
                        ?.let {
                            // Using the click offset as both start and end returns only the
                            // annotations that cover that one character. A click inside the span
                            // gives one match and flips the state, while a click outside gives an
                            // empty list, so firstOrNull is null and nothing changes.
                            thirdSwitchChecked.value = !thirdSwitchChecked.value
                        }
                }
            )
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                text = "Switch with clickable labels",
                style = TalreZoTheme.typography.getComponentLabelMediumM(),
                color = TalreZoTheme.colorScheme.getSecondaryDark400()
            )
            // No onAnnotatedStringClick is passed here, and both labels have empty click handlers,
            // so tapping a label does nothing in this preview.
            CustomSwitch(
                modifier = Modifier
                    .topBorder(
                        TalreZoTheme.borderDimensions.borderM,
                        TalreZoTheme.colorScheme.getSecondaryLight300()
                    )
                    .padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                title = "Dias úteis (2ª a 6ª feira)",
                labels = listOf(
                    ClickableLabel("das", "00:00") { },
                    ClickableLabel("às", "23:59") { }
                ),
                checked = fourthSwitchChecked.value,
                onToggle = { fourthSwitchChecked.value = it }
            )
        }
    }
}
