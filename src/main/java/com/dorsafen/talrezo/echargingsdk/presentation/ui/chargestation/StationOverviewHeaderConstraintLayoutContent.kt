/*
 * Draws the charge-station overview header inside a ConstraintLayout scope. A favorite button sits
 * beside a title of at most two lines, with a certificate below them, then a half-width row
 * showing charge speed and availability, then a row holding the route and start-charging buttons.
 * Each data slot is wrapped in a ShimmerEffect whose loading flag is true only while isLoading is
 * set and that slot's own value is null. The invoke call marks the tracker and composition source,
 * resets the scope and creates fresh refs, and after composition queues the end constraint set on
 * the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.model.CertificateModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.shimmer.ShimmerEffect

import kotlinx.coroutines.channels.Channel

/**
 * Pairs the state it shares with the surrounding ConstraintLayout (tracker, composition source,
 * scope, channel and the start and end constraint sets) with the header's data and callbacks; a
 * null data field is what lets its slot shimmer while isLoading is true.
 */
private class StationOverviewHeaderConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val isLoading: Boolean,
    private val name: String?,
    private val isFavorite: Boolean?,
    private val score: CertificateModel?,
    private val onFavorite: () -> Unit,
    private val chargeSpeed: ECChargingSpeed?,
    private val availability: ECAvailabilityType?,
    private val onShowRoute: () -> Unit,
    private val isStartButtonEnabled: Boolean?,
    private val onStartCharging: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker forces the measure policy to re-read the content in this pass
        contentTracker.value = Unit
        // Only an unset source is claimed here, so a source that was already recorded stays
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first means the refs and constraints declared below are the ones this
        // pass contributes, not leftovers from an earlier composition.
        scope.reset()
        val (titleRef, scoreRef, iconFavoriteRef, chargingSpeedRef,
            chargeButtonRef) = scope.createRefs()
        val spacingLevel01 = TalreZoTheme.spacingDimensions.spacingLevel01
        val spacingLevel02 = TalreZoTheme.spacingDimensions.spacingLevel02
        val spacingLevel04 = TalreZoTheme.spacingDimensions.spacingLevel04
        val spacingLevel06 = TalreZoTheme.spacingDimensions.spacingLevel06

        // The title starts at the favorite icon's end, while the icon takes its top and bottom
        // from the title; the solver resolves this mutual link into a row with the icon vertically
        // centred on the title.
        ShimmerEffect(
            modifier = with(scope) {
                Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top, margin = spacingLevel02)
                    start.linkTo(iconFavoriteRef.end, margin = spacingLevel04)
                    end.linkTo(parent.end)
                    // The title shrinks to fit a short name and wraps a long one at no more than
                    // 512dp wide.
                    width = Dimension.preferredWrapContent.atMost(512.dp)
                }
            },
            loading = isLoading && name == null,
        ) {
            // When name is null, the newline still lays out two empty lines, so the slot keeps the
            // height of a full two-line title.
            Text(
                text = name ?: "\n",
                style = TalreZoTheme.typography.titleExtraSmall.copy(fontWeight = FontWeight.SemiBold),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = TalreZoTheme.colorScheme.secondaryDark400
            )
        }
        ShimmerEffect(
            modifier = with(scope) {
                Modifier.constrainAs(iconFavoriteRef) {
                    top.linkTo(titleRef.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(titleRef.bottom)
                }
            },
            loading = isLoading && isFavorite == null
        ) {
            // The first call builds the favorite content object and the trailing () composes it.
            FavoriteButtonContent(
                isFavorite = isFavorite,
                onFavorite = onFavorite
            )()
        }
        ShimmerEffect(
            modifier = with(scope) {
                Modifier.constrainAs(scoreRef) {
                    top.linkTo(titleRef.bottom, margin = spacingLevel01)
                    start.linkTo(titleRef.start)
                }
            },
            loading = isLoading && score == null
        ) {
            // With no score and no loading, this slot is empty, but scoreRef still exists, so the
            // charging row below can keep linking to it.
            score?.let { CertificateContent(it)() }
        }

        Row(
            modifier = with(scope) {
                Modifier.constrainAs(chargingSpeedRef) {
                    top.linkTo(scoreRef.bottom, margin = spacingLevel04)
                    start.linkTo(scoreRef.start)
                    // The row is half the parent's width, and SpaceBetween pushes speed to its
                    // left edge and availability to its right.
                    width = Dimension.percent(0.5f)
                }
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerEffect(
                loading = isLoading && chargeSpeed == null
            ) {
                // A null speed returns from the shimmer content, so nothing is drawn in that slot
                // once loading ends.
                ChargeSpeedContent(
                    chargeSpeed ?: return@ShimmerEffect,
                )()
            }

            ShimmerEffect(
                loading = isLoading && availability == null
            ) {
                AvailabilityContent(
                    availability ?: return@ShimmerEffect,
                )()
            }
        }

        Row(
            modifier = with(scope) {
                Modifier.constrainAs(chargeButtonRef) {
                    top.linkTo(
                        chargingSpeedRef.bottom,
                        margin = spacingLevel06
                    )
                    start.linkTo(parent.start, margin = spacingLevel06)
                    end.linkTo(parent.end, margin = spacingLevel06)
                }
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomButton(
                onClick = onShowRoute,
                text = stringResource(id = R.string.station_route_button_label),
                startIcon = TalreZoTheme.icons.route.size20,
                theme = ButtonTheme.noBackgroundPrimaryM
            )

            CustomButton(
                onClick = onStartCharging,
                text = stringResource(id = R.string.station_charge_button_label),
                theme = ButtonTheme.filledM,
                enabled = isStartButtonEnabled ?: false
            )
        }
        // Keyed on scope and channel, the same lambda is reused across recompositions until one of
        // them changes.
        val publishConstraints = remember(scope, channel) {
            {
                // Queue the end constraints once both sets are known
                val target = end.value
                if (start.value != null && target != null) {
                    // trySend does not suspend, and its result is ignored, so a full or closed
                    // channel just drops this set.
                    channel.trySend(target)
                }
            }
        }
        // SideEffect runs after every successful composition, so constraints are published only
        // once the content above has been applied.
        SideEffect(publishConstraints)
    }
}
