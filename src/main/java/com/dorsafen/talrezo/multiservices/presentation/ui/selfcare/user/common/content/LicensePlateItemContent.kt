/*
 * Builds one license plate row inside a ConstraintLayout scope: the plate text, a helper line only
 * for special-format plates, and a close icon that calls onRemoveClick. Each run resets the scope,
 * creates three references, and constrains each child with the constraint classes in this package.
 * Every run writes contentTracker and, if it is still Unknown, moves compositionSource to Content.
 * After a composition succeeds, a SideEffect runs ConstraintSetCapture, which stores the resulting
 * constraints in start/end or sends them to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.LicensePlate
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS

import kotlinx.coroutines.channels.Channel

internal class LicensePlateItemContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource?>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val licensePlate: LicensePlate,
    val onRemoveClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value that is already set stays
        // as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the scope so that createRefs starts fresh on each composition.
        scope.reset()
        val constraints =
            scope.createRefs()
        // The references come by position: the first is the plate text, the second the helper, and
        // the third the accessory icon.
        val body: ConstrainedLayoutReference = constraints.component1()
        val helper: ConstrainedLayoutReference = constraints.component2()
        val accessory: ConstrainedLayoutReference = constraints.component3()
        Text(
            text = licensePlate.plate,
            modifier = with(scope) {
                Modifier.constrainAs(
                    body,
                    LicensePlateTextConstraint(licensePlate, helper, accessory)
                )
            },
            style = TalreZoTheme.typography.bodyLarge
        )
        // Without this text the helper reference is never constrained; LicensePlateTextConstraint
        // then anchors the plate text to the accessory instead.
        if (licensePlate.isSpecialFormat) {
            Text(
                text = stringResource(R.string.user_parking_config_authorized_vehicles_license_plate_not_pt_helper_text),
                modifier = with(scope) {
                    Modifier.constrainAs(
                        helper,
                        LicensePlateHelperConstraint(body, accessory)
                    )
                }.padding(start = TalreZoTheme.spacingDimensions.spacingLevel03),
                style = TalreZoTheme.typography.textRegularXS,
                color = TalreZoTheme.colorScheme.secondaryDark100
            )
        }
        Icon(
            TalreZoTheme.icons.close.size16,
            modifier = with(scope) {
                Modifier.constrainAs(
                    accessory,
                    LicensePlateAccessoryConstraint(body)
                )
            }.clickable(onClick = onRemoveClick),
            contentDescription = null
        )

        // remember, keyed on scope and channel, keeps one capture instance; SideEffect runs it
        // after each successful composition, so the snapshot holds this pass's constraints.
        SideEffect(
            effect = remember(scope, channel) { ConstraintSetCapture(scope, start, end, channel) }
        )
    }
}
