/*
 * Shows one consent question as a bordered block: a title, an optional description, an optional
 * "know more" button that opens a modal sheet, a yes/no segmented control and an optional footer.
 * Each optional part is left out, together with the spacer above it, when its argument is null.
 * The button and the sheet share one remembered coroutine scope and sheet state, which is how a
 * tap reaches the sheet.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodyMRegular
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.SegmentedControl
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.SegmentedControlOption
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.theme.SegmentedControlTheme
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

import kotlinx.coroutines.launch

/**
 * Draws the block from top to bottom in a fixed order. Only title is required; null description,
 * knowMoreBottomSheetContent or footer each drop their section.
 */
@Composable
fun ConsentInfoContent(
    title: String,
    description: String? = null,
    knowMoreBottomSheetContent: @Composable (() -> Unit)? = null,
    footer: String? = null
) {
    // bottomBorder is chained before padding, so it sits outside the padding in the modifier chain
    // and is not inset by it.
    Column(
        modifier = Modifier
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.bodyMRegular
        )
        // The spacer is inside the let, so a null description adds no gap under the title.
        description?.let {
            VerticalSpacer05()

            Text(
                text = it,
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark100,
            )
        }
        knowMoreBottomSheetContent?.let {
            // These remember calls only run when the sheet content is given. Their scope and sheet
            // state then persist across recompositions, so the sheet keeps its open state.
            val scope = rememberCoroutineScope()
            val knowMoreSheetState = rememberModalBottomSheetState()

            VerticalSpacer04()

            // expand() is a suspend call, so the click handler launches it in the remembered scope
            // instead of calling it directly.
            CustomButton(
                onClick = { scope.launch { knowMoreSheetState.expand() } },
                startIcon = TalreZoTheme.icons.plus.size16,
                text = stringResource(R.string.know_more),
                theme = ButtonTheme.noBackgroundPrimaryS
            )

            // The sheet gets the same scope and state as the button, so the button's expand call
            // opens this sheet. It fills the whole screen when shown.
            CustomBottomSheet.modal(
                modifier = Modifier.fillMaxSize(),
                scope = scope,
                sheetState = knowMoreSheetState,
                content = { it() }
            )
        }

        // This spacer is always drawn, so the control keeps the same gap whether or not the
        // optional parts above it are present.
        VerticalSpacer07()

        // The options are listed yes first, then no. selectedOptionColor is set to the same colour
        // as containerColor, so the chosen option gets no fill that differs from the container.
        SegmentedControl(
            options = listOf(
                SegmentedControlOption(text = stringResource(R.string.yes), action = {}),
                SegmentedControlOption(text = stringResource(R.string.no), action = {})
            ),
            theme = SegmentedControlTheme.defaultStyle.copy(
                containerColor = TalreZoTheme.colorScheme.secondaryLight100,
                containerElevation = 0.dp,
                spaceSizeBetweenOptions = TalreZoTheme.spacingDimensions.spacingLevel14,
                selectedOptionColor = TalreZoTheme.colorScheme.secondaryLight100,
            )
        )

        // As with description, a null footer drops both its spacer and its text, and the block
        // ends at the segmented control.
        footer?.let {
            VerticalSpacer05()
            Text(
                text = it,
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark100,
            )
        }
    }
}
