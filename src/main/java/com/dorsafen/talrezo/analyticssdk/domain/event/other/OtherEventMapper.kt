/*
 * Maps an OtherEvent to its own name, lowercased, so Star logs as "star". It also builds a
 * parameter map for each subtype. Enum fields are sent by constant name, so a SAVE star gives
 * action_name "SAVE".
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.other

import com.dorsafen.talrezo.analyticssdk.domain.event.EventMapper
import javax.inject.Inject

class OtherEventMapper @Inject constructor() : EventMapper<OtherEvent>() {

    override fun getEventName(event: OtherEvent): String {
        return event.name.lowercase()
    }

    /**
     * Because this when is exhaustive over the sealed class, a new subtype fails to compile here
     * until it gets a mapping.
     */
    override fun getEventParams(event: OtherEvent): Map<String, String> {
        return when (event) {
            is OtherEvent.Star -> mapStarOptionEvent(event)
            is OtherEvent.Filter -> mapFilterOptionEvent(event)
        }
    }

    private fun mapStarOptionEvent(event: OtherEvent.Star): Map<String, String> {
        return mapOf(
            "action_name" to event.actionName.name,
            "location" to event.location,
            "section_name" to event.sectionName.name
        )
    }

    private fun mapFilterOptionEvent(event: OtherEvent.Filter): Map<String, String> {
        return mapOf(
            "filter_type" to event.filterType.name,
            "filter_criteria" to event.filterCriteria,
            "section_name" to event.sectionName.name
        )
    }
}
