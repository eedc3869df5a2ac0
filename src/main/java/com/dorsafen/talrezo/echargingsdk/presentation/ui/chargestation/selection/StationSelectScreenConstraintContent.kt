/*
 * Draws one station entry inside a ConstraintLayout scope: a category label, an optional
 * certificate badge and an optional list of services, and reports a chosen service together with
 * the station id and offer id. The class serves as the content function the composer calls. Each
 * run sets the content tracker, records the composition source, resets the scope and then runs the
 * composable content. After every composition a side effect copies the scope's constraints: the
 * first copy fills both start and end, and later copies are sent through the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.common.ServiceItems
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.convertToCertificateDataType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationBodyUiData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.certificate.Certificate
import kotlinx.coroutines.channels.Channel

internal class StationSelectScreenConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val layoutScope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val station: StationBodyUiData,
    private val onSelected: (String, String, String) -> Unit
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        with(layoutScope) {
            // The category's constraints point at the certificate ref even when no certificate is
            // drawn because the score is null.
            val (category, certificate, serviceList) = createRefs()

            val listSpacing = TalreZoTheme.spacingDimensions.spacingLevel03

            Text(
                modifier = Modifier.constrainAs(category) {
                    // The label is centred on the certificate's height and, with
                    // fillToConstraints, stretches from the parent's start to the certificate's
                    // start.
                    top.linkTo(certificate.top)
                    start.linkTo(parent.start)
                    end.linkTo(certificate.start)
                    bottom.linkTo(certificate.bottom)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(
                    R.string.station_category_placeholder,
                    formatArgs = arrayOf(
                        station.code
                    )
                ),
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark300
            )

            // The badge is drawn only when the station has a score.
            station.score?.let { score ->
                Certificate(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .constrainAs(certificate) {
                            // Pin the certificate to the top end corner of the parent
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    data = score.type.convertToCertificateDataType()
                )
            }


            // The service column is composed only when services is non-null. It sits listSpacing
            // below the label and spans the parent's full width.
            station.services?.let { services ->
                Column(
                    modifier = Modifier.constrainAs(
                        serviceList
                    ) {
                        top.linkTo(
                            anchor = category.bottom,
                            margin = listSpacing
                        )
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                ) {
                    // Items appear only when both id and offerId are non-null. Otherwise the
                    // column stays empty but still takes its constraints.
                    station.id?.let { id ->
                        station.offerId?.let { offerId ->
                            ServiceItems(servicesList = services) {
                                // The callback gets the station id, the offer id and the value
                                // that ServiceItems passes for the tapped item.
                                onSelected(id, offerId, it)
                            }
                        }
                    }
                }
            }
        }

        // Publishes the constraint set after every composition: the first one seeds both states,
        // later ones are sent through the channel.
        androidx.compose.runtime.SideEffect(
            remember(layoutScope, channel) {
                {
                    // The snapshot is a clone, so it is a different object from the container that
                    // the next reset clears.
                    val value = RawConstraintSet(
                        layoutScope.containerObject.clone()
                    )
                    // If either state is still unset, both get the same snapshot, so start and end
                    // match until a later one arrives.
                    if (start.value == null || end.value == null) {
                        start.value = value
                        end.value = start.value
                    } else {
                        // trySend does not suspend, and its result is ignored, so a snapshot the
                        // channel refuses is dropped.
                        channel.trySend(value)
                    }
                }
            }
        )
    }

    /**
     * This runs whenever the composer calls this function as the layout's content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. Otherwise the content is composed again.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            contentTracker.value = Unit
            // Content is set only when the source is still Unknown, so any source recorded earlier
            // is kept.
            if (compositionSource.value == CompositionSource.Unknown) compositionSource.value =
                CompositionSource.Content
            val scope = layoutScope
            // The scope is cleared first so the content below creates its refs and constraints
            // again.
            scope.reset()
            composer.startReplaceGroup(-789070875)
            // Composable lambdas compile to (Composer, Int) functions, so the content can be run with this composer.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            // When skipping, the composer keeps what the previous composition emitted.
            composer.skipToGroupEnd()
        }
    }
}
