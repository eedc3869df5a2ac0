/*
 * Stacks a timer, a validity block and a chooser block upward from the parent's bottom, with a
 * surface laid behind them. Each child gets its constraints only if its layoutId matches one of
 * the string constants above.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.constraints

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

const val TIMER_REF = "timerRef"
const val SURFACE_REF = "surfaceRef"
const val VALIDITY_INFORMATION_REF = "validityInformationRef"
const val CHOOSER_INFORMATION_REF = "vehicleInformationRef"

// The surface starts at the vertical middle of the timer and stretches down to the parent's bottom.
fun shortDurationConstraintSet(timerSize: Dp) = ConstraintSet {

    val surfaceRef = this.createRefFor(SURFACE_REF)
    val timerRef = this.createRefFor(TIMER_REF)
    val validityInformationRef = this.createRefFor(VALIDITY_INFORMATION_REF)
    val vehicleInformationRef = this.createRefFor(CHOOSER_INFORMATION_REF)

    constrain(surfaceRef) {
        // With a 96.dp timer, the margin is 48.dp below the timer's top.
        top.linkTo(timerRef.top, margin = timerSize / 2)
        bottom.linkTo(parent.bottom)
        height = Dimension.fillToConstraints
    }

    constrain(timerRef) {
        centerHorizontallyTo(parent)
        // The timer has no top link, so only this 4.dp gap above the validity block sets its
        // height.
        bottom.linkTo(validityInformationRef.top, margin = 4.dp)
    }

    constrain(validityInformationRef) {
        this.bottom.linkTo(vehicleInformationRef.top)
    }

    constrain(vehicleInformationRef) {
        this.bottom.linkTo(parent.bottom)
        height =  Dimension.preferredWrapContent
    }
}
