/*
 * Represents a rule schedule as one of three shapes: bounds with visibility flags, plain
 * integer-pair bounds, or no schedule.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule

sealed class RulesSchedule {
    data class SpecificDate(val from: SpecificSchedule, val to: SpecificSchedule) : RulesSchedule()
    data class DefaultDate(val from: Pair<Int, Int>, val to: Pair<Int, Int>) : RulesSchedule()
    data object NoDate : RulesSchedule()
}
