/*
 * Holds one schedule bound, which is a visibility flag plus an integer-pair time.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule

data class SpecificSchedule(val shouldBeDisplayed: Boolean, val time: Pair<Int, Int>)
