/*
 * Builds the content of an active charging-service screen inside a ConstraintLayout scope: a
 * column pinned to the top with the status header, an optional elapsed timer, an optional profile
 * row and the service address, plus a terminate button pinned to the bottom. Each composition
 * writes contentTracker, which ConstraintLayoutMeasurePolicy reads, so every recomposition
 * invalidates that measurement. The scope's helpers hash is read before reset and compared after
 * the refs are rebuilt. Only when the two differ is onHelpersChanged called, and then after the
 * composition commits. The file-level suppressions let this code reach ConstraintLayout members
 * that are not public, such as reset and helpersHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.common.ServiceAddressInfo
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.divider.DividerSmall
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.echargingFilledL
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor

internal class ActiveServiceStatusConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isTerminating: Boolean,
    private val onEndCharge: () -> Unit,
    private val activeService: ECServiceDataUiModel,
    private val elapsedTimer: String?,
    private val profileName: String?,
    private val showProfile: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writing the state marks the content as recomposed for the measure policy.
        contentTracker.value = Unit
        // Read before reset, because the hash afterwards reflects only what this pass creates, and
        // the check at the end needs both values.
        val previousHelpersHashCode = scope.helpersHashCode
        // Resetting before createRefs makes this pass build its references and constraints from
        // scratch rather than on top of the previous pass's.
        scope.reset()
        with(scope) {
            // The destructuring order fixes which reference the column uses and which the button
            // uses.
            val (column, terminateButton) = createRefs()

            Column(
                modifier = Modifier.constrainAs(column) {
                    // The column starts at the parent's top, above the terminate button.
                    top.linkTo(parent.top)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Header(
                    activeService.status,
                    theme = HeaderTheme.echargingFilledL.copy(
                        iconBackgroundColor = TalreZoTheme.colorScheme.background,
                        textColor = TalreZoTheme.colorScheme.serviceEchargingDarkColor
                    )
                )
                VerticalSpacer05()

                // With a null timer, both the text and its spacer are skipped, so DividerSmall
                // follows VerticalSpacer05 directly.
                elapsedTimer?.let {
                    Text(
                        text = elapsedTimer,
                        color = TalreZoTheme.colorScheme.secondaryDark400,
                        style = TalreZoTheme.typography.displayLarge
                    )
                    VerticalSpacer07()
                }
                DividerSmall()
                // Both conditions must hold. A non-null name with showProfile false renders
                // neither the label nor its trailing divider, which leaves one divider above the
                // address instead of two.
                if (profileName != null && showProfile) {
                    InformationLabel(
                        modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel03),
                        icon = TalreZoTheme.icons.user.size32,
                        label = profileName,
                        theme = InformationLabelTheme.default.copy(labelMaxLines = 1)
                    )
                    DividerSmall()
                }
                VerticalSpacer07()
                ServiceAddressInfo(activeService)
            }

            CustomButton(
                modifier = Modifier
                    .padding(TalreZoTheme.spacingDimensions.spacingLevel05)
                    .constrainAs(terminateButton) {
                        bottom.linkTo(parent.bottom)
                    },
                enabled = !isTerminating,
                onClick = onEndCharge,
                text = stringResource(id = com.dorsafen.talrezo.echargingsdk.presentation.R.string.button_terminate),
                theme = ButtonTheme.filledM.copy(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = TalreZoTheme.colorScheme.contentRed200Color,
                        contentColor = TalreZoTheme.colorScheme.background
                    )
                ),
            )
        }
        // The hash differs only when this pass built different helpers from the previous one. An
        // identical layout fires no callback.
        val contentChanged = scope.helpersHashCode != previousHelpersHashCode
        if (contentChanged) {
            // SideEffect defers the callback until the composition has been applied, so
            // onHelpersChanged never runs in the middle of composing.
            SideEffect {
                onHelpersChanged()
            }
        }
    }
}
