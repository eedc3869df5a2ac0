/*
 * Draws a parking pin and its puck as two linked pieces of a Compose ConstraintLayout map overlay.
 * Both fade in with zoom, using the same alpha formula, and are drawn only when that alpha is
 * positive. The pin's bottom links to the puck's top, and the puck is centred on the pin's start
 * and end, so both must be placed in the same ConstraintLayoutScope with each other's references.
 * ParkingUiData becomes a PinUiModel through mapPinUi, which picks the non-billable,
 * passes-available or plain enabled model. That model's state then sets the pin and puck theme,
 * the tooltip lines, and whether a prediction or the NONE fallback is shown.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.mapsdk.presentation.R
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.alpha
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getAvailability
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getText
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingPinTextType
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingPinUiDataState
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.PinUiDataText
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.PinUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularXXS
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.Availability
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.PinButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.Tooltip
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.TooltipItem
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.TooltipItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.TooltipTheme
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.autoWith
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.regularS
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.semiBoldS

private const val TOOLTIP_ALPHA_MAX = 14.0
/**
 * Zoom level where the derived alpha is zero; at or below it neither the pin nor the puck is
 * composed.
 */
private const val TOOLTIP_ALPHA_MIN = 12.0

/**
 * Durations in milliseconds for the tween fades used by the pin, the extra tooltip and the puck;
 * fading in takes twice as long as fading out.
 */
const val ANIMATION_OUT_DURATION = 100
const val ANIMATION_IN_DURATION = 200

/**
 * Places the pin above the puck. Top to bottom it stacks an optional prediction tooltip, the zone
 * tooltip and a PinButton, with a second fading column layered in the same Box. The caller drives
 * pin and tooltip visibility separately through showPin and showTooltip. When isEnabled is false
 * the pin takes the non-billable theme and drops clicks.
 */
@Composable
fun ConstraintLayoutScope.ParkingPinPoint(
    isEnabled: Boolean = true,
    reference: ConstrainedLayoutReference,
    parkingUiData: ParkingUiData,
    puckRef: ConstrainedLayoutReference,
    showPin: Boolean,
    showTooltip: Boolean,
    showPinLoading: Boolean,
    zoom: Double,
    favoriteLicensePlate: String?,
    configuration: PredictionConfiguration?,
    onClick: () -> Unit,
) {
    // Linear ramp of two zoom steps above TOOLTIP_ALPHA_MIN. Zoom 13 gives 0.5, zoom 14 gives 1.0
    // and zoom 12 gives 0.
    val alphaValue = ((zoom - TOOLTIP_ALPHA_MIN) / 2).toFloat()

    // A zero or negative alpha skips the whole subtree, so nothing takes part in the layout at low
    // zoom.
    if (alphaValue > 0) {
        Box(
            modifier = Modifier
                .constrainAs(reference) {
                    // Centred horizontally on the parent, with the bottom edge tied to the puck's
                    // top so the pin stands on the puck.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(puckRef.top)
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            AnimatedVisibility(
                visible = showPin,
                enter = fadeIn(animationSpec = tween(ANIMATION_IN_DURATION)),
                exit = fadeOut(animationSpec = tween(ANIMATION_OUT_DURATION)),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alphaValue),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // pinUiModel always uses the non-billable mapping and only supplies the theme
                    // when the pin is disabled. resolvedPinUiModel goes through the full branch
                    // choice and feeds the tooltips.
                    val pinUiModel = mapNoneBillablePinUi(parkingUiData)
                    val resolvedPinUiModel = mapPinUi(parkingUiData)

                    // The prediction tooltip needs three things: a configuration,
                    // showPredictionTooltip set to true, and a non-null current on-street
                    // prediction. If any is missing, both the tooltip and its spacer are left out.
                    configuration?.let { config ->
                        if (config.showPredictionTooltip) {
                            config.currentOnStreetPrediction?.let { prediction ->
                                val isTooltipClickable = config.onTooltipClick != null

                                // Clicks register only when onTooltipClick is set. The same flag
                                // goes to the content so it matches how the tooltip is wired.
                                Tooltip(
                                    modifier = Modifier
                                        .clickable(
                                            enabled = isTooltipClickable,
                                            onClick = {
                                                config.onTooltipClick?.invoke()
                                            }
                                        ),
                                    theme = TooltipTheme.autoWith,
                                    description = {
                                        PredictionTooltipContent(
                                            type = prediction,
                                            state = resolvedPinUiModel.state,
                                            isTooltipClickable = isTooltipClickable,
                                        )
                                    }
                                )

                                VerticalSpacer02()
                            }
                        }
                    }

                    // hideValue is true only when hasPredictionFilter is exactly true, so a null
                    // configuration still shows every line of the tooltip.
                    Tooltip(
                        theme = TooltipTheme.autoWith,
                        description = {
                            TooltipContent(
                                hideValue = configuration?.hasPredictionFilter == true,
                                favoriteLicensePlate = favoriteLicensePlate,
                                uiModel = resolvedPinUiModel,
                            )
                        }
                    )

                    VerticalSpacer03()

                    // Example: if the data is billable but isEnabled is false, the pin shows the
                    // theme of the DISABLED non-billable model instead of the ENABLED one.
                    val pinTheme =
                        if (isEnabled) resolvedPinUiModel.state.theme else pinUiModel.state.theme
                    PinButton(
                        theme = pinTheme,
                        showPuck = false,
                        icon = TalreZoTheme.icons.car.size40,
                        label = stringResource(R.string.parking_sdk_pin_street_init),
                        isLoading = showPinLoading,
                        onClick = {
                            if (isEnabled) {
                                // The button always gets a click handler, but onClick runs only
                                // while the pin is enabled.
                                onClick()
                            }
                        }
                    )
                }
            }

            // A second column with the same zoom alpha that fades on showTooltip, independent of
            // showPin. Its tooltip has an empty description.
            AnimatedVisibility(
                visible = showTooltip,
                enter = fadeIn(animationSpec = tween(ANIMATION_IN_DURATION)),
                exit = fadeOut(animationSpec = tween(ANIMATION_OUT_DURATION)),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alphaValue),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Tooltip(
                        theme = TooltipTheme.autoWith,
                        description = {
                        }
                    )

                    VerticalSpacer04()
                }
            }

        }
    }
}

/**
 * Draws the puck as a filled circle the size of the theme's puckSize. It uses the same zoom alpha
 * rule as the pin and fades with showPuck. While isMoving is true the circle takes onMoveColor
 * instead of the theme colour.
 */
@Composable
fun ConstraintLayoutScope.ParkingPuck(
    isBillable: Boolean = true,
    parkingUiData: ParkingUiData,
    reference: ConstrainedLayoutReference,
    pinRef: ConstrainedLayoutReference,
    showPuck: Boolean,
    zoom: Double,
    isMoving: Boolean,
    onMoveColor: Color
) {
    val alphaValue = ((zoom - TOOLTIP_ALPHA_MIN) / 2).toFloat()
    // isBillable set to false forces the non-billable model. When it is true, mapPinUi can still
    // pick the non-billable model if data.isBillable is false.
    val pinUiModel = if (isBillable) {
        mapPinUi(parkingUiData)
    } else {
        mapNoneBillablePinUi(parkingUiData)
    }
    val theme = pinUiModel.state.theme

    if (alphaValue > 0) {
        AnimatedVisibility(
            visible = showPuck,
            modifier = Modifier
                .constrainAs(reference) {
                    top.linkTo(parent.top)
                    // The bottom margin of one puckSize lifts the puck off the parent's bottom
                    // edge. Top and bottom links to the parent keep it between them, centred under
                    // the pin reference.
                    bottom.linkTo(parent.bottom, margin = theme.puckSize)
                    start.linkTo(pinRef.start)
                    end.linkTo(pinRef.end)
                },
            enter = fadeIn(animationSpec = tween(ANIMATION_IN_DURATION)),
            exit = fadeOut(animationSpec = tween(ANIMATION_OUT_DURATION))
        ) {
            Canvas(
                modifier = Modifier
                    .size(theme.puckSize)
                    .alpha(alphaValue)
            ) {
                // Without a radius, drawCircle fills the canvas, so the diameter equals puckSize.
                drawCircle(
                    color = if (!isMoving) {
                        theme.outerLayerPrimaryColor
                    } else {
                        onMoveColor
                    }
                )
            }
        }
    }
}

/**
 * Body of the prediction tooltip. It shows either an availability badge with the prediction text,
 * a message and an info icon, or a single fallback line.
 */
@Composable
internal fun PredictionTooltipContent(
    type: ParkingPredictionType,
    state: ParkingPinUiDataState,
    isTooltipClickable: Boolean,
) {
    // Both a NONE prediction and a non-ENABLED pin state (for example a non-billable zone) show
    // the NONE text in a muted colour, so a disabled pin never shows a prediction.
    if (type == ParkingPredictionType.NONE || state != ParkingPinUiDataState.ENABLED) {
        Text(
            text = ParkingPredictionType.NONE.getText(),
            style = TalreZoTheme.typography.componentLabelRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
    } else {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The badge theme and the text beside it come from the same prediction value,
                    // so the colour and the wording stay in step.
                    Availability(
                        theme = type.getAvailability()
                    )
                    HorizontalSpacer02()
                    Text(
                        text = type.getText(),
                        style = TalreZoTheme.typography.textSemiBoldS,
                        color = TalreZoTheme.colorScheme.secondaryDark500
                    )
                }

                Text(
                    text = stringResource(R.string.parking_helper_tooltip_prediction_message),
                    style = TalreZoTheme.typography.componentLabelRegularXXS,
                    color = TalreZoTheme.colorScheme.secondaryDark100
                )
            }

            HorizontalSpacer05()

            // The info icon has no content description, so accessibility services skip it.
            Icon(
                imageVector = TalreZoTheme.icons.information.size24,
                contentDescription = null,
                tint = TalreZoTheme.colorScheme.secondaryDark300
            )
        }
    }
}

/**
 * Emits the pin tooltip lines in order: the title, then the value line if there is one, then the
 * favourite licence plate. When hideValue is true, only the title is shown.
 */
@Composable
private fun TooltipContent(
    hideValue: Boolean,
    favoriteLicensePlate: String?,
    uiModel: PinUiModel,
) {
    // The title line always appears; its weight is SemiBold or Regular as the model's semiBold
    // flag sets.
    TooltipItem(
        text = uiModel.title.text,
        color = uiModel.title.type.color,
        theme = if (uiModel.title.semiBold) {
            TooltipItemTheme.semiBoldS
        } else {
            TooltipItemTheme.regularS
        },
    )

    // With a prediction filter only the title is shown
    if (hideValue) {
        return
    }

    // The value line is optional. Enabled zones without passes have no value, so only their title
    // shows.
    uiModel.value?.let {
        TooltipItem(
            text = it.text,
            color = it.type.color,
            theme = if (it.semiBold) {
                TooltipItemTheme.semiBoldS
            } else {
                TooltipItemTheme.regularS
            },
        )
    }

    // The plate appears only on ENABLED pins and uses the title's colour. Disabled zones never
    // show it, even when a plate is given.
    if (uiModel.state == ParkingPinUiDataState.ENABLED && favoriteLicensePlate != null) {
        TooltipItem(
            text = favoriteLicensePlate,
            color = uiModel.title.type.color,
            theme = TooltipItemTheme.regularS,
        )
    }
}

/**
 * Branch order matters here. A zone that is not billable but has passes still gets the
 * non-billable model, because the billable check runs first.
 */
@Composable
private fun mapPinUi(data: ParkingUiData): PinUiModel {
    return when {
        !data.isBillable -> {
            mapNoneBillablePinUi(data)
        }

        data.hasParkingPasses -> {
            mapPassesAvailablePinUi(data)
        }

        else -> {
            mapEnabledPinUi(data)
        }
    }
}

/**
 * Every result from this mapping is DISABLED. With a null colour it gives fixed not-billable title
 * and message strings; otherwise only the zone name is shown.
 */
@Composable
private fun mapNoneBillablePinUi(data: ParkingUiData): PinUiModel {
    val context: Context = LocalContext.current

    if (data.color == null) {
        return PinUiModel(
            state = ParkingPinUiDataState.DISABLED,
            title = PinUiDataText(
                text = context.getString(R.string.parking_sdk_zone_not_billable_title),
                semiBold = true,
                type = ParkingPinTextType.ZONE_NOT_BILLABLE
            ),
            value = PinUiDataText(
                text = context.getString(R.string.parking_sdk_zone_not_billable_message),
                semiBold = false,
                type = ParkingPinTextType.ZONE_BILLABLE
            )
        )
    }

    // A null zone name gives an empty title string rather than leaving out the title line.
    return PinUiModel(
        state = ParkingPinUiDataState.DISABLED,
        title = PinUiDataText(
            text = data.zoneName ?: "",
            semiBold = false,
            type = ParkingPinTextType.ZONE_BILLABLE
        )
    )
}

/**
 * Used for billable zones with parking passes: it shows the zone name as the title plus a SemiBold
 * line saying passes are available.
 */
@Composable
private fun mapPassesAvailablePinUi(data: ParkingUiData): PinUiModel {
    val context: Context = LocalContext.current

    return PinUiModel(
        state = ParkingPinUiDataState.ENABLED,
        title = PinUiDataText(
            text = data.zoneName ?: "",
            semiBold = false,
            type = ParkingPinTextType.ZONE_BILLABLE
        ),
        value = PinUiDataText(
            text = context.getString(R.string.parking_sdk_passes_available),
            semiBold = true,
            type = ParkingPinTextType.PASS_AVAILABLE
        )
    )
}

/**
 * Used for billable zones without passes: ENABLED state, zone name as the title and no value line.
 */
@Composable
private fun mapEnabledPinUi(data: ParkingUiData): PinUiModel {
    return PinUiModel(
        state = ParkingPinUiDataState.ENABLED,
        title = PinUiDataText(
            text = data.zoneName ?: "",
            semiBold = false,
            type = ParkingPinTextType.ZONE_BILLABLE
        )
    )
}

@Preview
@Composable
fun PreviewTooltip() {
    TalreZoTheme {
    }
}
