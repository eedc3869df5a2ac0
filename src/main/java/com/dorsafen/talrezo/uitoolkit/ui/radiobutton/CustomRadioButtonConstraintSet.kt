/*
 * Positions a leading icon, a label and a radio button in one row for Compose ConstraintLayout:
 * the radio button is pinned to the parent's end, the label fills the gap before it, and the icon
 * sits at the start.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

/**
 * Each child composable's layoutId must equal one of these strings.
 */
const val RADIO_BUTTON_REF = "radioButtonRef"
const val LEADING_ICON_REF = "leadingIconRef"
const val LABEL_TEXT_REF = "labelRef"

val customRadioButtonConstraintSet = ConstraintSet(description = {
    val leadingIconRef = createRefFor(LEADING_ICON_REF)
    val labelTextRef = createRefFor(LABEL_TEXT_REF)
    val radioButtonRef = createRefFor(RADIO_BUTTON_REF)

    constrain(ref = leadingIconRef) {
        // Linking top and bottom to the label centres the icon vertically on the label, not on the
        // parent.
        top.linkTo(anchor = labelTextRef.top)
        start.linkTo(anchor = parent.start)
        end.linkTo(anchor = labelTextRef.start)
        bottom.linkTo(anchor = labelTextRef.bottom)
    }

    constrain(ref = labelTextRef) {
        top.linkTo(anchor = radioButtonRef.top)
        start.linkTo(anchor = leadingIconRef.end)
        end.linkTo(anchor = radioButtonRef.start)
        bottom.linkTo(anchor = radioButtonRef.bottom)

        // The label takes exactly the width between the icon's end and the radio button's start.
        width = Dimension.fillToConstraints
    }

    constrain(ref = radioButtonRef) {
        // With no start link, the radio button hugs the parent's end and is centred vertically.
        top.linkTo(anchor = parent.top)
        end.linkTo(anchor = parent.end)
        bottom.linkTo(anchor = parent.bottom)
    }
})
