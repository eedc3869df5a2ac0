/*
 * Defines the star and filter analytics events. OtherEventMapper logs each one under its lowercase
 * name, with no category prefix, and flattens its fields into string parameters.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.other

import com.dorsafen.talrezo.analyticssdk.domain.event.Event
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName

sealed class OtherEvent : Event {
    data class Star(
        val actionName: OtherActionName,
        val location: String,
        val sectionName: SectionName
    ) : OtherEvent() {
        override val name: String
            get() = "star"
    }

    data class Filter(
        val filterType: FilterType,
        val filterCriteria: String,
        val sectionName: SectionName
    ) : OtherEvent() {
        override val name: String
            get() = "filter"
    }
}
