/*
 * Composes a charging-service status screen as ConstraintLayout content, with a column holding the
 * status header, an optional elapsed timer, an optional profile label and the service address
 * above a terminate button pinned to the bottom. The owner supplies the layout scope and the
 * shared state holders, and invoke runs inside that scope, rebuilding the two refs on each
 * composition. After each applied composition, a snapshot of the scope's constraint data is stored
 * as both the start and end sets the first time, and sent to the channel on later runs.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.common.ServiceAddressInfo
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.divider.DividerSmall
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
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

import kotlinx.coroutines.channels.Channel

/**
 * Holds the owner's state objects by reference, so writes made here to contentTracker,
 * compositionSource, start and end are seen by whoever created them.
 */
internal class ConstraintLayoutContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val isTerminating: Boolean,
    val onEndCharge: () -> Unit,
    val activeService: ECServiceDataUiModel,
    val elapsedTimer: String?,
    val profileName: String?,
    val showProfile: Boolean
) {
    @Composable
    operator fun invoke() = with(scope) {
        // Written each time this content composes, so code that reads contentTracker is tied to
        // content recompositions.
        contentTracker.value = Unit
        // Only fills in the source when nothing has set it yet, so a value already recorded is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the refs and constraints left from the previous composition, so the refs created
        // next start from the same state on every pass.
        reset()
        val (content, footer) = createRefs()

        // Keyed on footer because the block links the content's bottom to footer.top, so a new
        // footer ref must produce a new block.
        val contentZoneRef = remember(footer) {
            { constrainScope: ConstrainScope ->
                constrainScope.top.linkTo(constrainScope.parent.top)
                constrainScope.start.linkTo(constrainScope.parent.start)
                constrainScope.end.linkTo(constrainScope.parent.end)
                constrainScope.bottom.linkTo(footer.top)
                // With its top at the parent's top and its bottom at the footer's top, the column
                // takes exactly the height left above the button.
                constrainScope.height = Dimension.fillToConstraints
            }
        }
        Column(
            modifier = Modifier.constrainAs(ref = content, constrainBlock = contentZoneRef),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Header(
                title = activeService.status,
                theme = HeaderTheme.echargingFilledL.copy(
                    textColor = TalreZoTheme.colorScheme.background,
                    iconBackgroundColor = TalreZoTheme.colorScheme.serviceEchargingDarkColor
                )
            )

            VerticalSpacer05()

            // When no timer string is given, both the timer text and the spacer after it are
            // skipped.
            elapsedTimer?.let {
                Text(
                    text = it,
                    style = TalreZoTheme.typography.displayLarge,
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                )
                VerticalSpacer07()
            }

            DividerSmall()

            // Both checks must pass, so a non-null name with showProfile false shows neither the
            // label nor its extra divider.
            if (profileName != null && showProfile) {
                InformationLabel(
                    modifier = Modifier.padding(
                        vertical = TalreZoTheme.spacingDimensions.spacingLevel03,
                    ),
                    icon = TalreZoTheme.icons.user.size32,
                    label = profileName,
                    theme = InformationLabelTheme.default.copy(
                        centerInformation = true
                    )
                )
                DividerSmall()
            }

            VerticalSpacer07()

            ServiceAddressInfo(service = activeService)
        }

        // Needs no key, because the block links only to parent anchors and captures no ref.
        val footerZoneRef = remember {
            { constrainScope: ConstrainScope ->
                constrainScope.bottom.linkTo(constrainScope.parent.bottom)
                constrainScope.start.linkTo(constrainScope.parent.start)
                constrainScope.end.linkTo(constrainScope.parent.end)
                constrainScope.width = Dimension.fillToConstraints
            }
        }

        // Disabled while isTerminating is true, so onEndCharge cannot be clicked again in that
        // state.
        CustomButton(
            text = stringResource(id = R.string.button_terminate),
            enabled = isTerminating.not(),
            onClick = onEndCharge,
            modifier = Modifier
                .padding(TalreZoTheme.spacingDimensions.spacingLevel05)
                .constrainAs(ref = footer, constrainBlock = footerZoneRef),
            theme = ButtonTheme.filledM.copy(
                colors = ButtonDefaults.buttonColors(
                    containerColor = TalreZoTheme.colorScheme.contentRed200Color,
                    contentColor = TalreZoTheme.colorScheme.background
                )
            )
        )

        // Runs after this composition is applied, so the cloned constraint data reflects the refs
        // and blocks set above.
        SideEffect {
            val content = RawConstraintSet(scope.containerObject.clone())
            // On the first composition start and end are null, so both receive snapshot A. Later
            // compositions find both set and send their snapshot B through the channel with
            // trySend, which does not suspend.
            if (start.value != null && end.value != null) {
                channel.trySend(content)
            } else {
                start.value = content
                end.value = start.value
            }
        }
    }
}
