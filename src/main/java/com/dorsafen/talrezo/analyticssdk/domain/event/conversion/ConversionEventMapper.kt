/*
 * Builds a conversion event's name from its fixed name and type, with section_name as its single
 * parameter.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.conversion

import com.dorsafen.talrezo.analyticssdk.domain.event.EventMapper
import javax.inject.Inject

class ConversionEventMapper @Inject constructor() : EventMapper<ConversionEvent>() {
    override fun getEventName(event: ConversionEvent): String {
        // The enum prints as its constant name before lowercasing, so Extend(ELECTRIC, …) gives
        // "extend_electric".
        return "${event.name}_${event.type}".lowercase()
    }

    override fun getEventParams(event: ConversionEvent): Map<String, String> {
        return mapOf(
            Pair("section_name", event.sectionName.name)
        )
    }
}
