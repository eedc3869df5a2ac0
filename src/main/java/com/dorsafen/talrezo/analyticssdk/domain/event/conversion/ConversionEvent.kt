/*
 * Models conversion events as four subtypes that differ only in their fixed name. Each carries a
 * conversion type and an app section. ConversionEventMapper joins the name and type into the event
 * name and sends the section as a parameter.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.conversion

import com.dorsafen.talrezo.analyticssdk.domain.event.Event
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName

sealed class ConversionEvent : Event {
    abstract val type: ConversionType
    abstract val sectionName: SectionName

    data class Start(
        override val type: ConversionType,
        override val sectionName: SectionName,
    ): ConversionEvent() {
        /**
         * This getter has no backing field, so the name is not a constructor argument and is left
         * out of equals, hashCode and copy.
         */
        override val name: String
            get() = "start"
    }
    data class End(
        override val type: ConversionType,
        override val sectionName: SectionName,
    ): ConversionEvent() {
        override val name: String
            get() = "end"
    }
    data class Extend(
        override val type: ConversionType,
        override val sectionName: SectionName,
    ): ConversionEvent() {
        override val name: String
            get() = "extend"
    }
    data class Join(
        override val type: ConversionType,
        override val sectionName: SectionName,
    ): ConversionEvent() {
        override val name: String
            get() = "join"
    }
}
